/*
 * Runs one periodic task for a LoggerDeviceActivityCompose, chosen by mode, and reposts itself on
 * the activity's mainHandler to repeat; any branch that returns without posting ends its loop.
 * Mode 0 schedules uploads, mode 1 prunes stale discovered devices, and every other mode watches
 * Bluetooth and location while a scan is requested.
 */
package unnamed;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;

import com.beltetec.ioliving.ui.LoggerDeviceActivityCompose;

import java.util.ListIterator;

public final class LoggerDevicePoller implements Runnable {

    public final byte mode;
    public final LoggerDeviceActivityCompose activity;

    public LoggerDevicePoller(LoggerDeviceActivityCompose loggerDeviceActivityCompose, byte mode) {
        this.mode = mode;
        this.activity = loggerDeviceActivityCompose;
    }

    @Override
    public final void run() {
        byte mode = this.mode;
        LoggerDeviceActivityCompose loggerDeviceActivityCompose = this.activity;
        switch (mode) {
            case 0:
                UploadScheduler.schedule(loggerDeviceActivityCompose);
                int interval = loggerDeviceActivityCompose.getPrefs().getInt("auto_sync_interval_minutes", 60);
                // The preference is in minutes with a default of 60, so the delay is 60 * 60000 =
                // 3,600,000 ms; the long literal keeps the product in long.
                loggerDeviceActivityCompose.mainHandler.postDelayed(this, interval * 60000L);
                return;
            case 1:
                // Seconds since the epoch: with now = 1000, an item last seen at 399 is removed
                // (601 > 600) while one seen at 400 stays.
                long now = System.currentTimeMillis() / 1000L;
                ListIterator iterator = loggerDeviceActivityCompose.discoveredDevices.listIterator();
                while (iterator.hasNext()) {
                    if (now - ((LoggerItem) iterator.next()).lastSeen > 600) {  // 10 minutes
                        // Removing through the iterator avoids a ConcurrentModificationException.
                        iterator.remove();
                    }
                }
                loggerDeviceActivityCompose.mainHandler.postDelayed(this, 1000L);
                return;
            default:
                if (loggerDeviceActivityCompose.scanRequested) {
                    Object systemService = loggerDeviceActivityCompose.getSystemService("bluetooth");
                    BluetoothAdapter adapter = ((BluetoothManager) systemService).getAdapter();
                    // A missing or disabled adapter stops the scan and sets loadingState without
                    // reposting; with location on, the check repeats in a second.
                    if (adapter == null || !adapter.isEnabled()) {
                        loggerDeviceActivityCompose.stopScan();
                        Boolean bool = Boolean.TRUE;
                        loggerDeviceActivityCompose.loadingState.setValue(bool);
                        return;
                    }
                    if (PreferenceMigrator.isLocationEnabled(loggerDeviceActivityCompose)) {
                        loggerDeviceActivityCompose.mainHandler.postDelayed(this, 1000L);
                        return;
                    }
                    loggerDeviceActivityCompose.stopScan();
                    DialogRunnable task = new DialogRunnable((byte) 8);
                    ActivityVM.instance.o(task);
                    loggerDeviceActivityCompose.locationDisabled = true;
                    loggerDeviceActivityCompose.resumeScanPending = true;
                    return;
                }
                return;
        }
    }
}
