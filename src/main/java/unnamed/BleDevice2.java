/*
 * Base protocol layer for one BLE device: it holds characteristic specs and a UUID-to-name map,
 * finds each spec's characteristic in a discovered GATT, and files each match into the owning
 * BleDevice's sets according to the spec's property bits. bindGatt runs the subclass hook
 * setCharacteristics and then rebuilds the device's sensor list with getMode() entries. enableAll
 * later writes CCCD values for the collected sets through the device's operation queue, and
 * publishBindings copies the specs and names onto the device. Hooks that are not overridden log
 * "unimplemented" or return fixed defaults.
 */
package unnamed;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;

public class BleDevice2 {

    public final BleDevice device;

    public final UUID serviceUuid;

    public final UUID dishtempServiceUuid;

    public final UUID cccdUuid;

    /**
     * Specs made by createBinding, kept in creation order; publishBindings copies them into
     * device.services.
     */
    public final ArrayList bindings;

    /**
     * Only characteristics that bindCharacteristic actually found; getBoundCharacteristics hands
     * out this same list, not a copy.
     */
    public final ArrayList boundCharacteristics;

    /**
     * Maps UUID to display name; it has no initializer, so it is still null when the constructor
     * first calls putName.
     */
    public HashMap names;

    static {
        TimeZone.getTimeZone("UTC");
    }

    public BleDevice2(BleDevice device) {
        this.device = device;
        UUID vendorServiceUuid = GattUuids.etiServiceUuid;
        // putName creates the map on this first call, so by the time the check at the end of the
        // constructor runs the map already exists.
        this.putName("Acme Private Service", vendorServiceUuid);
        this.serviceUuid = vendorServiceUuid;
        UUID dishtempUuid = GattUuids.dishtempServiceUuid;
        this.putName("Dishtemp Private Service", dishtempUuid);
        this.dishtempServiceUuid = dishtempUuid;
        UUID cccdUuid = GattUuids.cccdUuid;
        this.putName("CCCD", cccdUuid);
        this.cccdUuid = cccdUuid;
        this.bindings = new ArrayList();
        this.boundCharacteristics = new ArrayList();
        if (this.names == null) this.names = new HashMap();
    }

    public final void enableAll() {
        BleDevice device = this.device;
        // Characteristics in pendingReads get value 1 ORed into the first CCCD byte and those in
        // pendingDescriptors get value 2; in the standard CCCD layout these are the notification
        // and indication bits.
        this.updateDescriptors(device.pendingReads, 1);
        this.updateDescriptors(device.pendingDescriptors, 2);
    }

    public void setCharacteristics(BluetoothGatt gatt) {
        DeviceUtils.logUnimplemented(this.device, "setCharacteristics");
    }

    public void onGattConnected(BluetoothGatt gatt) {
    }

    /**
     * Binds the protocol to a newly discovered GATT and gives the device one sensor per channel
     * that the protocol found.
     */
    public final void bindGatt(BluetoothGatt gatt) {
        // setCharacteristics runs first so a subclass can bind before sensors are built; the list
        // is cleared so a rebind does not pile up listeners, and with the base getMode() of 0 no
        // sensors are added.
        this.setCharacteristics(gatt);
        BleDevice device = this.device;
        device.sensorList.clear();
        for (int i = 0; i < this.getMode(); i++) {
            device.sensorList.add(new CharacteristicListener(device, i));
        }
    }

    public void onCharacteristicRead(BluetoothGattCharacteristic characteristic) {
    }

    public int getSensorCount() {
        return 3;
    }

    public float getSensorReading(int sensorIndex) {
        DeviceUtils.logUnimplemented(this.device, "getSensorReading");
        // -9999 is the value callers get when no subclass supplies a reading.
        return -9999.0F;
    }

    public boolean isSensorEnabled(int sensorIndex) {
        DeviceUtils.logUnimplemented(this.device, "isSensorEnabled");
        return false;
    }

    public void onStart() {
    }

    public void sendCommand() {
        DeviceUtils.logUnimplemented(this.device, "sendCommand");
    }

    public boolean shouldNotify(BluetoothGattCharacteristic characteristic, int writeType) {
        return false;
    }

    public int getDeviceNotificationType(BluetoothGattCharacteristic changed) {
        DeviceUtils.logUnimplemented(this.device, "getDeviceNotificationType");
        return 0;
    }

    public byte[] getDeviceNotificationData() {
        DeviceUtils.logUnimplemented(this.device, "getDeviceNotificationData");
        return new byte[0];
    }

    public int getPriority() {
        return 0;
    }

    public int getMode() {
        return 0;
    }

    /**
     * Looks up the spec's service and takes the first characteristic with a matching UUID. A null
     * gatt, a missing service or no match logs an error and returns null. A match always goes into
     * pendingWrites, and property bit 0x1 adds it to readable, 0x2 to notifiable and 0x8 to
     * pendingReads; for example, properties 0x9 put it in pendingWrites, readable and
     * pendingReads.
     */
    public final BluetoothGattCharacteristic bindCharacteristic(BluetoothGatt gatt, BleCharacteristicSpec binding) {
        byte props;
        BluetoothGattService service;
        Iterator chars;
        UUID uuid;
        BluetoothGattCharacteristic characteristic = null;
        BleDevice device = this.device;
        Log.d("BLEDevice", "bindCharacteristic: ".concat(binding.name));
        if (gatt != null && (service = gatt.getService(binding.serviceUuid)) != null) {
            chars = service.getCharacteristics().iterator();
            while (chars.hasNext()) {
                BluetoothGattCharacteristic candidate = (BluetoothGattCharacteristic) chars.next();
                uuid = binding.characteristicUuid;
                UUID serviceUuid = candidate.getService().getUuid();
                Object[] args = new Object[]{uuid.toString(), serviceUuid.toString(), candidate.getInstanceId()};
                String msg = String.format("COMPARING: binding UUID = \"%s\", service characteristic UUID = \"%s\"(instance %d)", args);
                Log.d("BLEDevice", msg);
                if (uuid.equals(candidate.getUuid())) {
                    Log.d("BLEDevice", "Found characteristic for ".concat(binding.name));
                    characteristic = candidate;
                    // Stops at the first match, so if several instances share the UUID only the
                    // earliest listed is bound.
                    break;
                }
            }
        }
        if (characteristic == null) {
            StringBuilder sb3 = new StringBuilder("Could not find BLE characteristic for binding: ");
            sb3.append(binding.toString());
            Log.e("BLEDevice", sb3.toString());
        } else {
            device.pendingWrites.add(characteristic);
            props = binding.properties;
            if ((props & 0x1) != 0) {
                device.readableCharacteristics.add(characteristic);
            }
            if ((props & 0x2) != 0) {
                device.notifiableCharacteristics.add(characteristic);
            }
            if ((props & 0x8) != 0) {
                device.pendingReads.add(characteristic);
            }
        }
        if (characteristic != null) {
            this.boundCharacteristics.add(characteristic);
        }

        return characteristic;
    }

    public boolean isReadable(BluetoothGattCharacteristic characteristic) {
        return false;
    }

    public ArrayList getBoundCharacteristics() {
        return this.boundCharacteristics;
    }

    public UUID[] getRequiredServices() {
        DeviceUtils.logUnimplemented(this.device, "getRequiredServices");
        return new UUID[0];
    }

    public boolean isConnectable() {
        return false;
    }

    /**
     * UUID.fromString throws on a malformed string before anything is added to bindings.
     */
    public final BleCharacteristicSpec createBinding(String name, UUID serviceUuid, String charUuidString, int flags) {
        BleCharacteristicSpec binding = new BleCharacteristicSpec(name, serviceUuid, UUID.fromString(charUuidString), flags);
        this.bindings.add(binding);
        return binding;
    }

    /**
     * A later call with the same UUID replaces the earlier name.
     */
    public final void putName(String name, UUID uuid) {
        HashMap nameMap = this.names;
        if (nameMap == null) {
            nameMap = new HashMap();
            this.names = nameMap;
        }
        nameMap.put(uuid, name);
    }

    /**
     * Characteristics without a CCCD descriptor are skipped. An existing value must have at least
     * two bytes; only byte 0 is changed. For example, {0x01,0x00} with byteParam 2 becomes
     * {0x03,0x00}, and a null value becomes {byteParam,0}. Each updated descriptor is queued as
     * its own operation.
     */
    public final void updateDescriptors(HashSet characteristics, int byteParam) {
        Iterator it = characteristics.iterator();
        while (it.hasNext()) {
            BluetoothGattCharacteristic characteristic = (BluetoothGattCharacteristic) it.next();
            BluetoothGattDescriptor descriptor = characteristic.getDescriptor(this.cccdUuid);
            if (descriptor != null) {
                // OR the given bits into the first byte of the CCCD value
                byte[] existing = descriptor.getValue();
                byte[] newValue;
                if (existing != null) {
                    newValue = new byte[]{(byte) (existing[0] | byteParam), existing[1]};
                } else {
                    newValue = new byte[]{(byte) byteParam, 0};
                }
                descriptor.setValue(newValue);
                GattOperationQueue queue = this.device.operationQueue;
                queue.submit(new GattOperation(queue, descriptor, (byte) 1));
            }
        }
    }

    /**
     * Always queues one operation for the characteristic, and queues a second one with byte 0 when
     * the permission mask has bit 0x1 set, which is BluetoothGattCharacteristic.PERMISSION_READ.
     */
    public final void enqueueRead(BluetoothGattCharacteristic characteristic) {
        BleDevice device = this.device;
        GattOperationQueue queue = device.operationQueue;
        queue.submit(new GattOperation(queue, characteristic));
        int permissions = characteristic.getPermissions();
        if ((permissions & 0x1) != 0) {
            queue = device.operationQueue;
            queue.submit(new GattOperation(queue, characteristic, (byte) 0));
        }
    }

    /**
     * For a null characteristic it prints a stack trace and returns false rather than throwing. A
     * null value also gives false; a 4-byte value passes for bytes 4 and fails for 5.
     */
    public final boolean hasMinLength(BluetoothGattCharacteristic characteristic, int bytes) {
        byte[] data;
        if (characteristic == null) {
            new IllegalArgumentException("checkMinLength called for null characteristic").printStackTrace();
            return false;
        }
        data = characteristic.getValue();
        return (data != null) && (data.length >= bytes);
    }

    /**
     * Name entries overwrite any device entry with the same UUID.
     */
    public final void publishBindings() {
        HashMap names = this.names;
        BleDevice device = this.device;
        device.services.addAll(this.bindings);
        Iterator entryIt = names.entrySet().iterator();
        while (entryIt.hasNext()) {
            Map.Entry entry = (Map.Entry) entryIt.next();
            device.serviceNames.put(entry.getKey(), entry.getValue());
        }
    }
}
