package unnamed;

import android.util.Log;

import com.beltetec.ioliving.ui.TemperatureActivityCompose;

/**
 * A ThermaLib event for the temperature screen, run on its UI thread. Kind 1: an ETI scan ended
 * (value is its error number, 0 for success); the scan is restarted if the screen still waits idle
 * for its probe (after a failed scan, or after a restart refused as too quick). Kind 2: the selected
 * probe's battery is critical (value is the level); the screen shows its low-battery dialog with it.
 */
public final class ScanCompleteRunnable implements Runnable {
    public final TemperatureActivityCompose activity;
    public final int value;
    public final byte kind;

    public ScanCompleteRunnable(TemperatureActivityCompose activity, int value, byte kind) {
        this.activity = activity;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (kind == 1) {
            Log.d("TemperatureActivity", "ETI scan complete, error " + value);
            if (value != 0 && activity.connectionState == 1) {
                activity.connectionState = 0;
            }
            activity.etiScanner.schedule(1200L);
            return;
        }
        activity.progressTracker.h(value);
        activity.setLowBatteryVisible(true);
    }
}
