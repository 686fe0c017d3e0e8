/*
 * A task that stops an active scan for a cleanliness activity. It acts only while the activity's
 * scan state is both started and pending. It clears the pending flag, cancels the activity's
 * scheduled stopRunnable and calls stopScanning. Variant 0 stops only at the activity level; any
 * other variant also calls stopScan on the activity's bleScanner before that.
 */
package unnamed;

import com.beltetec.ioliving.ui.CleanlinessActivityCompose;
import kotlin.jvm.internal.Intrinsics;

public final class ScanStopTask implements Runnable {
    public final byte variant;
    public final CleanlinessActivityCompose activity;

    public ScanStopTask(CleanlinessActivityCompose cleanlinessActivityCompose, byte b) {
        this.variant = b;
        this.activity = cleanlinessActivityCompose;
    }

    @Override
    public final void run() {
        byte b = this.variant;
        CleanlinessActivityCompose cleanlinessActivityCompose = this.activity;
        switch (b) {
            case 0:
                ScanState scanState = cleanlinessActivityCompose.scanState;
                // Clearing pending first means that running this task again does nothing once one
                // stop has gone through.
                if (scanState.started && scanState.pending) {
                    scanState.pending = false;
                    // Removes the delayed stop from the handler so it cannot fire after this stop.
                    cleanlinessActivityCompose.handler.removeCallbacks(cleanlinessActivityCompose.stopRunnable);
                    cleanlinessActivityCompose.stopScanning();
                    return;
                }
                return;
            default:
                int i = CleanlinessActivityCompose.stability;
                ScanState scanState2 = cleanlinessActivityCompose.scanState;
                if (scanState2.started && scanState2.pending) {
                    scanState2.pending = false;
                    cleanlinessActivityCompose.handler.removeCallbacks(cleanlinessActivityCompose.stopRunnable);
                    BleScanner bleScanner = cleanlinessActivityCompose.bleScanner;
                    // A null bleScanner throws the uninitialized-property exception after pending
                    // has already been cleared, so stopScanning is not reached.
                    if (bleScanner != null) {
                        bleScanner.stopScan();
                        cleanlinessActivityCompose.stopScanning();
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("bleScanner");
                        throw null;
                    }
                }
                return;
        }
    }
}
