package unnamed;

import com.beltetec.ioliving.ui.LoggerDeviceActivityCompose;
import com.beltetec.ioliving.ui.TemperatureActivityCompose;

import java.util.Collection;

/** The logger screen's and BleScanner's delayed scan steps; kind picks which one runs. */
public final class ScanTimeoutRunnable implements Runnable {
    public final byte kind;
    public final Object owner;
    public final int generation;

    public ScanTimeoutRunnable(Object owner, byte kind) {
        this.kind = kind;
        this.owner = owner;
        this.generation = 0;
    }

    /** The temperature screen's ETI scan timeout, for the scan attempt (generation) it was posted with. */
    public ScanTimeoutRunnable(TemperatureActivityCompose activity, int generation, byte kind) {
        this.kind = 3;
        this.owner = activity;
        this.generation = generation;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                // 30 s of scanning found no logger: scanning stops and the "no devices" dialog
                // offers a retry. A device listed meanwhile, or collecting, leaves the scan on.
                LoggerDeviceActivityCompose activity = (LoggerDeviceActivityCompose) owner;
                activity.scanTimeoutPending = false;
                if (!activity.isCollecting && ((Collection) activity.deviceListState.getValue()).isEmpty()) {
                    activity.stopScan();
                    activity.bluetoothEnabledState.setValue(Boolean.TRUE);
                }
                return;
            }
            case 1: {
                // A retry after a scan ended or failed, unless the screen stopped wanting one.
                LoggerDeviceActivityCompose activity = (LoggerDeviceActivityCompose) owner;
                if (activity.scanRequested) {
                    activity.startBleScan();
                }
                return;
            }
            case 3: {
                // A timeout of an older scan attempt is stale and does nothing.
                TemperatureActivityCompose activity = (TemperatureActivityCompose) owner;
                if (activity.scanGeneration == generation) {
                    activity.restartScheduled = false;
                    activity.onScanTimeout();
                }
                return;
            }
            default: {
                // The unfiltered fallback scan heard nothing in 10 s: back to the filtered scan.
                BleScanner scanner = (BleScanner) owner;
                scanner.timeoutScheduled = false;
                if (scanner.activity != null) {
                    scanner.restartScan(scanner.activity, false);
                }
                return;
            }
        }
    }
}
