/*
 * Handles one step of BLE service discovery for a UartService connection. It acts only if the
 * service's tracker still matches the connection id and GATT handle the task was created with. On
 * step 0 it records a profile from the services found and, if the profile is recognised,
 * broadcasts that services were discovered. Otherwise it logs and reports an error with the device
 * id parsed from the address. It then takes the path every other step takes: broadcasting that
 * UART is unsupported and disconnecting.
 */
package unnamed;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.util.Log;

import com.beltetec.ioliving.catcherComms.UartService;

public final class GattDiscoveryTask implements Runnable {
    public GattDiscoveryTask(UartService uartService, long connectionId, BluetoothGatt bluetoothGatt, int discoveryStep) {
        this.service = uartService;
        this.connectionId = connectionId;
        this.gatt = bluetoothGatt;
        this.discoveryStep = discoveryStep;
    }

    public final void run() {
        GattProfile resolveProfile;
        // A task left over from an earlier or replaced connection does nothing.
        if (this.service.gattSession.matches(this.connectionId, this.gatt)) {
            if (this.discoveryStep == 0) {
                boolean hasFomService = this.gatt.getService(UartService.DFUservice) != null;
                boolean hasNusService = this.gatt.getService(UartService.SERVICE) != null;
                GattStateTracker gattStateTracker = this.service.gattSession;
                long activeConnectionId = gattStateTracker.sequence;

                // The profile is written only while the tracker's current sequence still matches
                // this handle; when the DFU service is present it wins over the other service.
                if (gattStateTracker.matches(activeConnectionId, this.gatt)) {
                    gattStateTracker.profile = hasFomService ? GattProfile.FOM : hasNusService ? GattProfile.NUS : GattProfile.UNKNOWN;
                }
                resolveProfile = this.service.gattSession.profile;

                if (resolveProfile != GattProfile.UNKNOWN) {
                    Log.i("UartService", "Active BLE profile = " + resolveProfile);
                    this.service.broadcastUpdate2("com.nordicsemi.nrfUART.ACTION_GATT_SERVICES_DISCOVERED");
                    return;
                }

                Log.e("UartService", "Unsupported GATT profile \u2013 service UUID not recognised");
                BluetoothGatt connectedGatt = this.service.gattSession.gatt;
                // The device id stays null when there is no connected handle, no device or no
                // non-empty address.
                Long deviceId = null;
                if (connectedGatt != null) {
                    BluetoothDevice device = connectedGatt.getDevice();
                    if (device != null) {
                        String address = device.getAddress();
                        if (address != null && address.length() > 0) {
                            deviceId = LongParser.parseAddress(address);
                        }
                    }
                }
                ErrorReporter.logError(this.service, 1003, LogSource.BLE, deviceId, "unknown_profile", null, 32);
            }
            // Reached for every step other than 0 and after an unrecognised profile.
            this.service.broadcastUpdate2("com.nordicsemi.nrfUART.DEVICE_DOES_NOT_SUPPORT_UART");
            this.service.disconnect();
        }
    }

    public final UartService service;
    public final long connectionId;
    public final BluetoothGatt gatt;
    public final int discoveryStep;
}
