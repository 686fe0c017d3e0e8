package unnamed;

import com.beltetec.ioliving.ui.TemperatureActivityCompose;

import java.util.LinkedHashMap;

/**
 * What the temperature screen's ThermaLib receiver keeps between broadcasts: the screen, the last
 * value of each sensor of the probe and the sensor whose reading is shown.
 */
public final class ThermalState {
    public final TemperatureActivityCompose activity;
    public final LinkedHashMap previousValues = new LinkedHashMap();
    public int lastIndex;

    public ThermalState(TemperatureActivityCompose activity) {
        this.activity = activity;
    }
}
