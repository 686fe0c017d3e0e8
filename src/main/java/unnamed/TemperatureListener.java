package unnamed;

import java.util.ArrayList;

/** Receives the answer of get_latest_temperature.php on the main thread. */
public interface TemperatureListener {
    void onTemperatures(ArrayList<DeviceSample> samples);

    void onHttpError(int code);

    void onFailure(Exception e);
}
