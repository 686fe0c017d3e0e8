package unnamed;

import com.beltetec.ioliving.ui.TemperatureActivityCompose;

/**
 * The Bluetooth recovery made the phone forget the device at text (its address): the screen looks
 * for the device again.
 */
public final class TextUpdateRunnable implements Runnable {
    public final String text;
    public final TemperatureActivityCompose activity;

    public TextUpdateRunnable(String text, TemperatureActivityCompose activity) {
        this.text = text;
        this.activity = activity;
    }

    @Override
    public final void run() {
        if (text.equals(activity.macAddress)) {
            activity.scanIfReady();
        }
    }
}
