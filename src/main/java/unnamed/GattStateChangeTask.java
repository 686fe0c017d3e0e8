/*
 * Handles one BLE connection-state callback for UartService, first dropping it unless gattSession
 * matches the task's timestamp and gatt. A successful connect cancels the watchdog, resets
 * retries, broadcasts connected and schedules service discovery. A failure or disconnect resets
 * the service, may retry status 133 up to three times under a fresh token, and otherwise reports
 * and broadcasts the outcome. Delayed work goes through gattSession.schedule with a token, a name
 * and a delay.
 */
package unnamed;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.util.Log;

import com.beltetec.ioliving.catcherComms.UartService;

import java.lang.reflect.Method;

public final class GattStateChangeTask implements Runnable {
    public final byte kind;
    public final Object service;
    public final long timestamp;
    public final Object target;
    public final int newState;
    public final int status;

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.kind;
        Object target = this.target;
        Object owner = this.service;
        switch (kind) {
            default:
                final UartService uartService = (UartService) owner;
                final BluetoothGatt gatt = (BluetoothGatt) target;
                final long timestamp = this.timestamp;
                final GattStateTracker gattStateTracker = uartService.gattSession;
                // Callbacks from an older session fail this check and are ignored.
                if (gattStateTracker.matches(timestamp, gatt)) {
                    int status = this.status;
                    int state = this.newState;
                    // newState 2 is BluetoothProfile.STATE_CONNECTED and status 0 is
                    // BluetoothGatt.GATT_SUCCESS.
                    if (state == 2 && status == 0) {
                        uartService.connecting = false;
                        PendingOperation task = gattStateTracker.operations.remove("watchdog");
                        if (task != null) {
                            gattStateTracker.callbackHandler.cancel(task.callback);
                        }
                        gattStateTracker.retryCount = 0;
                        uartService.broadcastUpdate2("com.nordicsemi.nrfUART.ACTION_GATT_CONNECTED");
                        if (uartService.hasConnectPermission()) {
                            try {
                                // Priority 1 is CONNECTION_PRIORITY_HIGH; a failure is only
                                // logged, so discovery is still scheduled.
                                gatt.requestConnectionPriority(1);
                            } catch (Exception e) {
                                Log.w("UartService", "requestConnectionPriority failed", e);
                            }
                            // Discovery runs 600 ms later under the same token; without connect
                            // permission nothing is scheduled.
                            uartService.gattSession.schedule(timestamp, "discovery", 600L, new GattAction((byte) 1, timestamp, uartService, gatt));
                            return;
                        }
                        return;
                    }
                    // A successful callback with any state other than 0, STATE_DISCONNECTED,
                    // changes nothing.
                    if (state != 0 && status == 0) {
                        return;
                    }
                    final BluetoothDevice device = gatt.getDevice();
                    if (status == 133) {
                        // Clears the cached GATT services through the hidden refresh() method.
                        try {
                            Method method = gatt.getClass().getMethod("refresh", new Class[0]);
                            Log.w("UartService", "refresh() result=" + ((Boolean) method.invoke(gatt, new Object[0])).booleanValue());
                        } catch (Exception e) {
                            Log.e("UartService", "refresh() failed", e);
                        }
                    }
                    // Runs for every failure or disconnect, before any retry, so the service is
                    // reset before reconnecting.
                    UartService.resetState(uartService, false, 1);
                    if (status == 133 && uartService.hasConnectPermission()) {
                        int retries = gattStateTracker.retryCount;
                        // Retries happen at counts 0, 1 and 2, so three retries follow the first
                        // failure and a fourth consecutive 133 falls through to the report.
                        if (retries < 3) {
                            gattStateTracker.retryCount = retries + 1;
                            // The reconnect is scheduled under the token nextToken returns and
                            // runs 800 ms later.
                            long session = gattStateTracker.nextToken();
                            uartService.deviceAddress = device.getAddress();
                            uartService.connecting = true;
                            uartService.gattSession.schedule(session, "retry", 800L, new DeviceTask(uartService, device, (byte) 13));
                            return;
                        }
                    }
                    if (status == 133) {
                        Object lock = ErrorReporter.LOCK;
                        String address = device.getAddress();
                        // An empty address is passed on as null.
                        if (address.length() <= 0) {
                            address = null;
                        }
                        ErrorReporter.logError(uartService, 1008, LogSource.BLE, address != null ? LongParser.parseAddress(address) : null, "gatt133", null, 32);
                        gattStateTracker.retryCount = 0;
                        // Bond state 12 is BOND_BONDED; a bonded device loses its bond and gets
                        // only the stale-bond broadcast, not the disconnected one.
                        if (uartService.hasConnectPermission() && device.getBondState() == 12) {
                            uartService.removeBond2(device);
                            uartService.broadcastUpdate2("com.nordicsemi.nrfUART.ACTION_STALE_BOND_REMOVED");
                            return;
                        }
                    }
                    uartService.broadcastUpdate2("com.nordicsemi.nrfUART.ACTION_GATT_DISCONNECTED");
                    return;
                }
                return;
        }
    }

    public GattStateChangeTask(UartService uartService, long timestamp, BluetoothGatt gatt, int status, int newState) {
        this.kind = (byte) 1;
        this.service = uartService;
        this.timestamp = timestamp;
        this.target = gatt;
        this.status = status;
        this.newState = newState;
    }
}
