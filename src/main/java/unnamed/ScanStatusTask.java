package unnamed;

import android.util.Log;

import com.beltetec.ioliving.ui.TemperatureActivityCompose;

/**
 * The scan heard a device other than the selected one (kind 1 from a scan result, 2 from any
 * advertisement): the screen keeps the id it is looking for in the prompt's text.
 */
public final class ScanStatusTask implements Runnable {
    public final TemperatureActivityCompose activity;
    public final String targetMac;
    public final byte kind;

    public ScanStatusTask(TemperatureActivityCompose activity, String targetMac, byte kind) {
        this.activity = activity;
        this.targetMac = targetMac;
        this.kind = kind;
    }

    @Override
    public final void run() {
        Log.v("TemperatureActivity", "Other device seen while looking for " + targetMac);
        activity.setBluetoothErrorText(targetMac);
    }
}
