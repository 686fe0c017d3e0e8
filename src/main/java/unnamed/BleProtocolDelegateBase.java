/*
 * Registers display names for the four standard GATT services and creates bindings for six Device
 * Information characteristics and the battery level, then publishes them from the constructor.
 * After service discovery, setCharacteristics binds these specs against the live BluetoothGatt,
 * caching the hardware revision and battery level characteristics in fields. Each completed read
 * then goes down exactly one route in onCharacteristicRead: a device notification broadcast, a
 * battery broadcast, or a pass over the device's sensor listeners. Battery readings come from the
 * cached battery characteristic's first byte.
 */
package unnamed;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.content.Intent;
import android.util.Log;

import java.util.ArrayList;
import java.util.UUID;

public abstract class BleProtocolDelegateBase extends BleDevice2 {
    public final BleCharacteristicSpec serialNumber;
    public final BleCharacteristicSpec modelNumber;
    public final BleCharacteristicSpec manufacturerName;
    public final BleCharacteristicSpec hardwareRevision;
    public final BleCharacteristicSpec firmwareRevision;
    public final BleCharacteristicSpec softwareRevision;
    public final BleCharacteristicSpec batteryLevel;
    public final UUID[] serviceUuids;
    public BluetoothGattCharacteristic hardwareRevisionCharacteristic;
    public BluetoothGattCharacteristic batteryLevelCharacteristic;

    public BleProtocolDelegateBase(BleDevice device) {
        super(device);
        this.putName("Generic Access Service", GattUuids.genericAccessServiceUuid);
        this.putName("Generic Attribute Service", GattUuids.genericAttributeServiceUuid);
        this.putName("Battery Service", GattUuids.batteryServiceUuid);
        this.putName("Device Information Service", GattUuids.deviceInfoServiceUuid);

        // serviceUUID is reused so the six bindings below all target the Device Information
        // service, then it is switched to the battery service for the last one.
        UUID serviceUUID = GattUuids.deviceInfoServiceUuid;
        serialNumber = this.createBinding("Serial Number", serviceUUID,
                "00002a25-0000-1000-8000-00805f9b34fb", 1);
        modelNumber = this.createBinding("Model Number", serviceUUID,
                "00002a24-0000-1000-8000-00805f9b34fb", 1);
        manufacturerName = this.createBinding("Manufacturer name", serviceUUID,
                "00002a29-0000-1000-8000-00805f9b34fb", 1);
        hardwareRevision = this.createBinding("Hardware Revision", serviceUUID,
                "00002a27-0000-1000-8000-00805f9b34fb", 1);
        firmwareRevision = this.createBinding("Firmware Revision", serviceUUID,
                "00002a26-0000-1000-8000-00805f9b34fb", 1);
        softwareRevision = this.createBinding("Software Revision", serviceUUID,
                "00002a28-0000-1000-8000-00805f9b34fb", 1);

        serviceUUID = GattUuids.batteryServiceUuid;
        batteryLevel = this.createBinding("Battery Level", serviceUUID,
                "00002a19-0000-1000-8000-00805f9b34fb", 9);

        // Returned as-is by getRequiredServices; it lists the same four services that were given
        // names above.
        this.serviceUuids = new UUID[]{
            GattUuids.genericAccessServiceUuid,
            GattUuids.genericAttributeServiceUuid,
            GattUuids.batteryServiceUuid,
            GattUuids.deviceInfoServiceUuid
        };
        // Runs only after every binding field has been assigned, so all seven bindings exist when
        // they are published.
        this.publishBindings();
    }


    @Override
    public final void onCharacteristicRead(BluetoothGattCharacteristic characteristic) {
        // Taken before branching but used only by the battery broadcast; the notification route
        // takes its own time after reading the payload.
        long timestamp = System.currentTimeMillis();
        BleDevice device = this.device;
        // The tests are checked in order, so a characteristic that isReadable accepts never
        // reaches the battery or listener routes even if it is the battery characteristic.
        if (this.isReadable(characteristic)) {
            int notificationId = this.getDeviceNotificationType(characteristic);
            byte[] payload = this.getDeviceNotificationData();
            long notificationTime = System.currentTimeMillis();
            // The notification intent carries the device address, a fixed 1 under dtrntyp, the
            // notification id and the raw payload, and is broadcast with notificationTime.
            Intent intent = new Intent("uk.co.galnorio.thermalib.dnot");
            intent.putExtra("uk.co.galnorio.thermalib.daddr", device.address);
            intent.putExtra("uk.co.galnorio.thermalib.dtrntyp", 1);
            intent.putExtra("uk.co.galnorio.thermalib.dnotid", notificationId);
            intent.putExtra("uk.co.galnorio.thermalib.dnotpyld", payload);
            device.broadcast(intent, notificationTime);

            // After the broadcast, id 2 marks the device busy and id 3 forces a full re-read; any
            // other id just ends the method.
            if (notificationId == 2) {
                device.isBusy = true;
                return;
            }

            if (notificationId == 3) {
                Log.e("BLEProtocolDelegateBase", "DEVICE DETECTED INVALID SETTING. Re-syncing all values...");
                device.readAllReadableCharacteristics();
                // Queued after readAllReadableCharacteristics is called, with 1 as the operation's
                // byte argument.
                device.operationQueue.submit(new BleDeviceOperation(device, (byte) 1));
                return;
            }
        } else if (characteristic == this.batteryLevelCharacteristic) {
            // getPriority returns the battery level here, which is broadcast under the dbatlev
            // extra with this method's start time.
            int priority = this.getPriority();
            Intent intent = new Intent("uk.co.galnorio.thermalib.dbat");
            intent.putExtra("uk.co.galnorio.thermalib.daddr", device.address);
            intent.putExtra("uk.co.galnorio.thermalib.dtrntyp", 1);
            intent.putExtra("uk.co.galnorio.thermalib.dbatlev", priority);
            device.broadcast(intent, timestamp);

        } else {
            // The size is read once before the loop; each listener's index goes to shouldNotify,
            // and onNotify runs only when it returns true.
            ArrayList<CharacteristicListener> listeners = device.sensorList;
            int listenersSize = listeners.size();
            for (int i = 0; i < listenersSize; ++i) {
                CharacteristicListener listener = listeners.get(i);
                int state = listener.index;
                if (this.shouldNotify(characteristic, state))
                    listener.onNotify();
            }
        }
    }

    @Override
    public void setCharacteristics(BluetoothGatt gatt) {
        Log.d("BLEProtocolDelegateBase", "setCharacteristics() called");
        // Binding must come first so the cached characteristic fields are set before enableAll
        // runs.
        this.bindCharacteristics(gatt);
        this.enableAll();
    }

    // Battery level as an unsigned 8-bit value (17 = FORMAT_UINT8), 0 if unavailable
    @Override
    public final int getPriority() {
        // The length check makes sure a byte exists at offset 0; for example, a stored byte of
        // 0xC8 reads as 200 rather than a negative number.
        return this.batteryLevelCharacteristic != null && this.hasMinLength(this.batteryLevelCharacteristic, 1) ?
                this.batteryLevelCharacteristic.getIntValue(17, 0) : 0;
    }

    // Maps the battery level to a coarse bucket from 1 (empty) to 4 (above 50)
    @Override
    public final int getSensorCount() {
        // Worked boundaries: 75 gives 4, 50 and 21 give 3, 20 and 1 give 2, and 0 (also the
        // no-data case) gives 1.
        int level = this.getPriority();
        if (level > 50) {
            return 4;
        }
        if (level > 20) {
            return 3;
        }
        return level > 0 ? 2 : 1;
    }

    @Override
    public final boolean isConnectable() {
        return true;
    }

    @Override
    public final ArrayList getBoundCharacteristics() {
        // Returns the field itself, so callers share this list instance.
        return this.boundCharacteristics;
    }

    @Override
    public UUID[] getRequiredServices() {
        return this.serviceUuids;
    }


    /**
     * Only the hardware revision and battery level results are kept; the other return values are
     * dropped, and the battery field drives both getPriority and the routing in
     * onCharacteristicRead.
     */
    public void bindCharacteristics(BluetoothGatt gatt) {
        Log.d("BLEProtocolDelegateBase", "bindCharacteristics() called");
        this.bindCharacteristic(gatt, this.serialNumber);
        this.bindCharacteristic(gatt, this.modelNumber);
        this.bindCharacteristic(gatt, this.manufacturerName);
        this.hardwareRevisionCharacteristic = this.bindCharacteristic(gatt, this.hardwareRevision);
        this.bindCharacteristic(gatt, this.firmwareRevision);
        this.bindCharacteristic(gatt, this.softwareRevision);
        this.batteryLevelCharacteristic = this.bindCharacteristic(gatt, this.batteryLevel);
    }
}
