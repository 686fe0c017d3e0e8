package unnamed;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import java.util.Collection;
import java.util.LinkedList;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import uk.co.galnorio.thermalib.Device.ConnectionState;
import uk.co.galnorio.thermalib.ThermaLib.ClientCallbacks.DeviceDisconnectionReason;

/**
 * BLE GATT CALLBACK
 */
public final class BleGattCallback extends BluetoothGattCallback {

    /**
     * The device whose queue, protocol and state every callback below updates.
     */
    public final BleDevice device;

    public BleGattCallback(BleDevice device) {
        this.device = device;
    }

    @Override
    public final void onCharacteristicChanged(
            final BluetoothGatt gatt,
            final BluetoothGattCharacteristic c
    ) {
        /*
         * callback invoked when characteristic change
         */
        device.protocol.onCharacteristicRead(c);
        // While a disconnect is pending, each notification is recorded as an event stamped with
        // the current time.
        if (device.pendingDisconnect) {
            long timeNow = System.currentTimeMillis();
            if (device.pendingDisconnect) {
                device.sendDeviceBroadcast("uk.co.galnorio.thermalib.dupd", timeNow);
            }
        }
    }

    @Override
    public final void onCharacteristicRead(
            final BluetoothGatt gatt,
            final BluetoothGattCharacteristic c,
            final int status
    ) {
        // The queue advances on every read completion, whatever the status, before the protocol
        // sees the characteristic.
        device.operationQueue.submitNext();
        device.protocol.onCharacteristicRead(c);
    }

    @Override
    public final void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic ch, int status) {
        // Every write completion advances the queue, including writes that failed.
        device.operationQueue.submitNext();
    }

    @Override
    public final void onConnectionStateChange(
            final BluetoothGatt g, final int status, final int newState
    ) {
        String address = device.address;
        int oldState = device.connectionStatus;
        // Values outside the four profile states are logged as "UNKNOWN".
        String oldStateName = "UNKNOWN";
        switch (oldState) {
            case BluetoothProfile.STATE_DISCONNECTED:
                oldStateName = "DISCONNECTED";
                break;
            case BluetoothProfile.STATE_CONNECTING:
                oldStateName = "CONNECTING";
                break;
            case BluetoothProfile.STATE_CONNECTED:
                oldStateName = "CONNECTED";
                break;
            case BluetoothProfile.STATE_DISCONNECTING:
                oldStateName = "DISCONNECTING";
                break;
        }
        String newStateName = "UNKNOWN";
        switch (newState) {
            case BluetoothProfile.STATE_DISCONNECTED:
                newStateName = "DISCONNECTED";
                break;
            case BluetoothProfile.STATE_CONNECTING:
                newStateName = "CONNECTING";
                break;
            case BluetoothProfile.STATE_CONNECTED:
                newStateName = "CONNECTED";
                break;
            case BluetoothProfile.STATE_DISCONNECTING:
                newStateName = "DISCONNECTING";
                break;
        }
        ConnectionState cs = null;
        Log.i("BLEDevice", "Device connection state " + address + ": "
                + oldStateName
                + " => "
                + newStateName);
        // A failed status is only logged; the new state is still applied below.
        if (status != BluetoothGatt.GATT_SUCCESS) {
            Log.e("BLEDevice", String.format("Operation on device '%s' (Address: %s) failed: status %d", device.getName(), device.address, status));
        }
        device.connectionStatus = newState;
        // Every state change drops all queued operations under the queue lock, so nothing queued
        // for the old link runs on the new one.
        if (device.operationQueue != null) {
            synchronized (device.operationQueue.lock) {
                ((LinkedList) device.operationQueue.pending).clear();
            }
        }
        Log.d("BLEDevice", "BLE STATE : " + newState);
        /*
         * verify if connection has been established
         */
        switch (newState) {
            case BluetoothProfile.STATE_CONNECTED:
                // Connection arrived, so the pending connect timeout must not fire.
                device.handler.removeCallbacks(device.connectTimeoutTask);
                DeviceUtils.logTiming(device, "BLE State -> connected - reset and start service discovery");
                /*
                 * once connected, reset the characteristics protocol id and characteristic set
                 */
                for (Collection view : device.characteristicSets) {
                    view.clear();
                }
                device.protocolId = 0;
                cs = ConnectionState.CONNECTED;
                device.pendingDisconnect = false;
                /*
                 * connected to the remote device
                 * tries to discover all services present on the remote device
                 */
                DeviceUtils.logTiming(device, "Client Notifications OFF");
                // The result arrives in onServicesDiscovered, which picks the device type and
                // protocol.
                g.discoverServices();
                break;
            case BluetoothProfile.STATE_CONNECTING:
                DeviceUtils.logTiming(device, "BLE State -> connecting");
                cs = ConnectionState.CONNECTING;
                break;
            case BluetoothProfile.STATE_DISCONNECTING:
                DeviceUtils.logTiming(device, "BLE State -> disconnecting");
                cs = ConnectionState.DISCONNECTING;
                break;
            case BluetoothProfile.STATE_DISCONNECTED:
                DeviceUtils.logTiming(device, "BLE State -> disconnected");
                cs = ConnectionState.DISCONNECTED;
                /*
                 * verify if device was trying to establish a connection and retries if necessary
                 */

                if ((device.connectionState == ConnectionState.CONNECTING &&
                        (device.connectionRequestState > 0)) &&
                        (System.currentTimeMillis() - device.connectRequestTime < 5000L)) {
                    device.connectionRequestState--;
                    device.connect();
                    Log.i("BLEDevice", "Retrying connection to device: " + device.getName());
                    // Reported as CONNECTING so listeners do not see the retry as a disconnect.
                    cs = ConnectionState.CONNECTING;
                } else {
                    /*
                     * if not trying to connect verify if device was running a job
                     */

                    if (device.isBusy) {
                        // An interrupted job fails as a shutdown, and the busy flag is cleared so
                        // it fails only once.
                        device.fail("Device Shutdown", DeviceDisconnectionReason.SHUTDOWN);
                        device.isBusy = false;
                        Log.i("BLEDevice", "Device Shutdown: " + device.getName());
                    } else {
                        Context context = device.context;
                        // The adapter is a shared static that is fetched lazily on the first
                        // disconnect that needs it.
                        if (BleDevice.bluetoothAdapter == null) {
                            BluetoothManager manager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
                            if (manager != null) {
                                BleDevice.bluetoothAdapter = manager.getAdapter();
                            }
                        }
                        if (!BleDevice.bluetoothAdapter.isEnabled()) {
                            // A disabled adapter is reported as UNAVAILABLE rather than
                            // DISCONNECTED.
                            cs = ConnectionState.UNAVAILABLE;
                            device.fail("Bluetooth disabled.", DeviceDisconnectionReason.NO_BLUETOOTH);
                            Log.i("BLEDevice", "Bluetooth disabled: " + device.getName());
                        } else {
                            // An outstanding connect request turns the drop into a timeout. The
                            // flag is cleared so the next drop is not counted as a timeout.
                            if (device.connectRequested) {
                                device.fail("Connection Timeout", DeviceDisconnectionReason.CONNECTION_TIMEOUT);
                                Log.i("BLEDevice", "Connection Timeout: " + device.getName());
                                device.connectRequested = false;
                            } else {
                                device.fail("Communication issue", DeviceDisconnectionReason.UNKNOWN);
                                Log.i("BLEDevice", "Communication issue: " + device.getName());
                            }
                        }
                    }
                    // Cleanup runs on every disconnect path except a retry.
                    device.cleanup();
                }
                break;
            default:
                DeviceUtils.logTiming(device, "BLE State -> unknown");
                cs = ConnectionState.UNKNOWN;
        }
        // The connected flag is cleared for every state except CONNECTED and is never set here.
        if (cs != ConnectionState.CONNECTED) {
            device.connected = false;
        }
        // Listeners get a state on every callback, including CONNECTING during a retry.
        device.updateState(cs, System.currentTimeMillis());
    }

    @Override
    public final void onDescriptorRead(
            final BluetoothGatt gatt,
            final BluetoothGattDescriptor descriptor,
            final int status
    ) {
        device.operationQueue.submitNext();
    }

    @Override
    public final void onDescriptorWrite(
            final BluetoothGatt gatt,
            final BluetoothGattDescriptor d,
            final int status
    ) {

        // The queue advances before filtering, so any descriptor write completion, failed or not,
        // moves it on.
        device.operationQueue.submitNext();
        /*
         * Once the client configuration descriptor was written successfully and matches
         * both pending sets, enable local notifications for its characteristic.
         */
        if (!((status == BluetoothGatt.GATT_SUCCESS)
                && (d.getUuid().equals(BleDevice.CLIENT_CONFIG_UUID)))) {
            return;
        }

        // Local notifications are enabled only when both checks pass: state 1 in pendingReads and
        // state 2 in pendingDescriptors.
        boolean anyPendingSubscriptions = BleDevice.matchesNotifyState(d, 1, device.pendingReads);

        if (anyPendingSubscriptions) {
            anyPendingSubscriptions = BleDevice.matchesNotifyState(d, 2, device.pendingDescriptors);

            if (!anyPendingSubscriptions) {
                return;
            }
        } else {
            return;
        }
        BluetoothGattCharacteristic characteristic = d.getCharacteristic();
        boolean success = device.gatt.setCharacteristicNotification(characteristic, true);

        // A failed enable is only logged and is not retried.
        if (!success) {
            Log.e("BLEDevice", "set Notifications for characteristic failed! : ".concat(device.describeCharacteristic(characteristic)));
        } else {
            Log.d("BLEDevice", "set Notifications for characteristic succeeded : ".concat(device.describeCharacteristic(characteristic)));
        }
    }

    /**
     * callback when the MTU has changed
     */

    @Override
    public final void onMtuChanged(BluetoothGatt gatt, int mtu, int status) {
        // The status is ignored. A kind-1 task is posted to the handler and then the queue
        // advances.
        device.handler.post(new BleDeviceTask(device, (byte) 1));
        device.operationQueue.submitNext();
    }

    /**
     * callback to read remote RSSI
     */

    @Override
    public final void onReadRemoteRssi(
           final BluetoothGatt gatt,
           final int rssiValue,
           final int status
    ) {
        SensorDevice sd = device;

        // Integer.MIN_VALUE marks a failed read, and it is still stored and broadcast.
        int rssi = Integer.MIN_VALUE;
        if (status == BluetoothGatt.GATT_SUCCESS) {
            rssi = rssiValue;
        }
        sd.rssi = rssi;

        long timeNow = System.currentTimeMillis();

        // The broadcast carries the address, the constant 1 and the RSSI value.
        Intent i = new Intent("uk.co.galnorio.thermalib.drssi");
        i.putExtra("uk.co.galnorio.thermalib.daddr", sd.address);
        i.putExtra("uk.co.galnorio.thermalib.dtrntyp", 1);
        i.putExtra("uk.co.galnorio.thermalib.drssival", rssi);
        sd.broadcast(i, timeNow);
    }

    /**
     * Callback when services discovered
     */

    @Override
    public final void onServicesDiscovered(final BluetoothGatt g, final int status) {
        DeviceUtils.logTiming(device, "Service discovery complete");
        Log.d("BLEDevice", String.format("onServicesDiscovered: %d services", g.getServices().size()));

        // The map's iteration order decides which type wins when several known services exist. If
        // none exists, deviceType keeps its earlier value.
        for (Map.Entry entry : (Set<Map.Entry>) BleDevice.deviceTypeByUuid.entrySet()) {

            UUID uuid = (UUID) entry.getKey();

            BluetoothGattService service = g.getService(uuid);

            // the first known service present decides the device type
            if (service != null) {
                device.deviceType = (DeviceType) entry.getValue();
                Log.d("BLEDevice", "BLE type was set to " + device.deviceType.name());
                break;
            }
        }

        switch (device.deviceType) {
            // ETI keeps the protocolId of 0 set on connection, and DishTemp Blue sets it to 5. The
            // DishTemp Blue protocol is not in this tree, so that device gets the generic one.
            case ETI: {
                device.protocol = new SensorService(device);
                break;
            }
            case DISHTEMPBLUE: {
                device.protocolId = 5;
                device.protocol = new BleDevice2(device);
                break;
            }
            default: {
                Log.e("BLEDevice", "Cannot set BLE type from characteristics");
            }
        }

        // The GATT is bound before characteristics are read and the protocol started. CONNECTED is
        // reported again only after start.
        if (device.protocol != null) {

            device.protocol.bindGatt(g);
            device.readAllReadableCharacteristics();
            device.protocol.onStart();
            device.ready = true;
            device.updateState(ConnectionState.CONNECTED, System.currentTimeMillis());
        }
    }
}
