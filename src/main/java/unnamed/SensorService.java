/*
 * Adapts a two-sensor device to the BLE protocol base. The constructor declares characteristic
 * specs for two readings, two per-sensor settings, commands, instrument settings and trim
 * settings, and bindCharacteristics later resolves them against a connected GATT. Readings are
 * decoded from the bound reading characteristics, using the input type and enable flag stored in
 * the instrument settings value, and -9999.0 is returned whenever a reading is unavailable or out
 * of range. The command characteristic also acts as the notification source, and its first 16-bit
 * value is mapped to a notification type.
 */
package unnamed;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.UUID;

import uk.co.galnorio.thermalib.Sensor;

public final class SensorService extends BleProtocolDelegateBase {

    public BluetoothGattCharacteristic commandCharacteristic;
    public BluetoothGattCharacteristic userSettings;
    /**
     * Reading and settings characteristics are appended together, so index i in one list matches
     * index i in the other; a sensor whose settings characteristic is absent adds to neither list.
     */
    public final ArrayList readingCharacteristics;
    public final ArrayList settingCharacteristics;
    public final BleCharacteristicSpec[] readingFields;
    public final BleCharacteristicSpec[] serviceUuids2;
    public final BleCharacteristicSpec instrumentSettings;
    public final BleCharacteristicSpec commandsField;
    public final BleCharacteristicSpec trimSettings;
    public final UUID[] serviceUuids;
    public static final byte[] INVALID_READING;

    public SensorService(BleDevice device) {
        super(device);
        this.readingCharacteristics = new ArrayList();
        this.settingCharacteristics = new ArrayList();
        this.readingFields = new BleCharacteristicSpec[] {
            // "Sensor 1 Reading"
            this.createBinding(
                "Sensor 1 Reading",
                serviceUuid,
                "45544942-4c55-4554-4845-524db87ad701",
                9
            ),
            // "Sensor 2 Reading"
            this.createBinding(
                "Sensor 2 Reading",
                serviceUuid,
                "45544942-4c55-4554-4845-524db87ad703",
                9
            ),
        };

        this.commandsField = this.createBinding(
            "Commands+Notifications",
            serviceUuid,
            "45544942-4c55-4554-4845-524db87ad705",
            11
        );
        this.serviceUuids2 = new BleCharacteristicSpec[] {
            // "Sensor 1 User Settings"
            this.createBinding(
                "Sensor 1 User Settings",
                serviceUuid,
                "45544942-4c55-4554-4845-524db87ad707",
                3
            ),
            // "Sensor 2 User Settings"
            this.createBinding(
                "Sensor 2 User Settings",
                serviceUuid,
                "45544942-4c55-4554-4845-524db87ad708",
                3
            ),
        };
        this.instrumentSettings = this.createBinding(
            "Instrument Settings",
            serviceUuid,
            "45544942-4c55-4554-4845-524db87ad709",
            3
        );

        this.trimSettings = this.createBinding(
            "TrimSettings",
            serviceUuid,
            "45544942-4c55-4554-4845-524db87ad70a",
            3
        );
        this.serviceUuids = new UUID[] { serviceUuid };
        // Called last, once every spec field above is assigned.
        this.publishBindings();
    }

    @Override
    public byte[] getDeviceNotificationData() {
        return ProtocolConstants.DEFAULT_PAYLOAD;
    }

    @Override
    public void sendCommand() {
        byte[] value = this.commandCharacteristic.getValue();
        // Makes sure the value holds at least two bytes before the 16-bit write at offset 0.
        if (value == null || value.length < 2) {
            this.commandCharacteristic.setValue(new byte[2]);
        }
        BluetoothGattCharacteristic charack = this.commandCharacteristic;
        // write action code 0x10 as a 16-bit value at offset 0.
        charack.setValue(0x10, BluetoothGattCharacteristic.FORMAT_UINT16, 0x00);
        this.enqueueRead(charack);
    }

    @Override
    public int getDeviceNotificationType(BluetoothGattCharacteristic bluetoothGattCharacteristic) {
        // Only the command characteristic carries a code; any other characteristic maps to type 0.
        boolean isResponseCharack = bluetoothGattCharacteristic == commandCharacteristic;
        if (isResponseCharack) {
            int value = bluetoothGattCharacteristic.getIntValue(BluetoothGattCharacteristic.FORMAT_UINT16, 0x00);
            // Codes 0 to 4 map to themselves; code 5 re-reads all readable characteristics, queues
            // a device operation and maps to 8; any other code maps to 6.
            switch (value) {
                case 0:
                    return 0;
                case 1:
                    break;
                case 2:
                    return 2;
                case 3:
                    return 3;
                case 4:
                    return 4;
                case 5:
                    this.device.readAllReadableCharacteristics();
                    this.device.operationQueue.submit(new BleDeviceOperation(this.device, (byte) 1));
                    return 8;
                default:
                    return 6;
            }
            return 1;
        }
        return 0;
    }

    @Override
    public void setCharacteristics(final BluetoothGatt gatt) {
        // Binding runs first so the characteristic fields are set before enableAll.
        this.bindCharacteristics(gatt);
        this.enableAll();
    }

    @Override
    public boolean shouldNotify(BluetoothGattCharacteristic characteristic, int index) {
        // indexOf gives -1 for a characteristic not in the list, so it matches no non-negative
        // index.
        return this.readingCharacteristics.indexOf(characteristic) == index;
    }

    @Override
    public boolean isReadable(BluetoothGattCharacteristic n) {
        return n == this.commandCharacteristic;
    }

    @Override
    public float getSensorReading(int n) {
        // Valid only for index 0 or 1 with that sensor enabled; otherwise the -9999.0 sentinel is
        // returned.
        if (n < 0 || n >= 2 || !this.isSensorEnabled(n)) {
            return -9999.0f;
        }
        final BluetoothGattCharacteristic characteristic = (BluetoothGattCharacteristic) this.readingCharacteristics.get(n);
        // A value shorter than four bytes, or one starting with the INVALID_READING bytes, counts
        // as no reading.
        if (!this.hasMinLength(characteristic, 4) || DeviceUtils.hasMatchingPrefix(characteristic.getValue(), INVALID_READING)) {
            return -9999.0f;
        }
        // The first four bytes are read as a 32-bit integer and reinterpreted as the bits of a
        // float.
        final float floatBits = Float.intBitsToFloat(characteristic.getIntValue(BluetoothGattCharacteristic.FORMAT_UINT32, 0x0));
        Sensor.Type inputType = Sensor.Type.INPUT_TYPE_UNKNOWN;
        if (n >= 0 && n < 2) {
            BluetoothGattCharacteristic settings = this.userSettings;
            if (this.hasMinLength(settings, 7)) {
                // byte 6 holds the input type of sensor 1 in its low nibble and of sensor 2 in its high nibble
                int settingsValue = settings.getIntValue(BluetoothGattCharacteristic.FORMAT_UINT8, 6);
                // For example, byte 6 = 0x21 gives type code 1 for index 0 and type code 2 for
                // index 1.
                int typeCode = (n == 1 ? settingsValue >> 4 : settingsValue) & 0xf;
                if (typeCode == 1) {
                    inputType = Sensor.Type.INPUT_TYPE_K_THERMOCOUPLE;
                } else if (typeCode == 2) {
                    inputType = Sensor.Type.INPUT_TYPE_K_THERMOCOUPLE_FIXED;
                } else if (typeCode == 3) {
                    inputType = Sensor.Type.INPUT_TYPE_INFRARED_TYPE_1;
                }
            }
        }
        float n2;
        // A value outside the selected input type's range becomes -9999.0; if the settings are too
        // short or the code is not recognised, the unknown input type's range applies.
        if (floatBits < inputType.range.low || floatBits > inputType.range.high) {
            n2 = -9999.0f;
        }
        else {
            n2 = floatBits;
            if (floatBits == -9999.0f) {
                n2 = -9999.0f;
            }
        }
        return n2;
    }

    @Override
    public boolean isSensorEnabled(final int n) {
        boolean enabled = true;
        // Index 0 is enabled unconditionally; index 1, or a negative index, needs settings of at
        // least six bytes with byte 5 equal to 1; indices above 1 are disabled.
        if (n == 0) {
            return true;
        }
        if (n > 1) {
            return false;
        }
        if (!this.hasMinLength(this.userSettings, 6) || this.userSettings.getValue()[5] != 1) {
            enabled = false;
        }
        return enabled;
    }

    @Override
    public int getMode() {
        // Counts the bound per-sensor settings characteristics, which gives 0 to 2 after one
        // binding pass.
        return this.settingCharacteristics.size();
    }

    @Override
    public UUID[] getRequiredServices() {
        return serviceUuids;
    }

    @Override
    public void bindCharacteristics(final BluetoothGatt bluetoothGatt) {
        super.bindCharacteristics(bluetoothGatt);
        // The instrument settings characteristic is stored as userSettings, which supplies the
        // enable flag and the input types; the trim settings binding is not stored.
        this.userSettings = this.bindCharacteristic(bluetoothGatt, this.instrumentSettings);
        this.bindCharacteristic(bluetoothGatt, this.trimSettings);
        this.commandCharacteristic = this.bindCharacteristic(bluetoothGatt, this.commandsField);
        for (int i = 0; i < this.serviceUuids2.length; ++i) {
            final BluetoothGattCharacteristic bind = this.bindCharacteristic(bluetoothGatt, this.serviceUuids2[i]);
            // A reading is added only when its sensor's settings characteristic bound, and it is
            // added even if its own binding returned null.
            if (bind != null) {
                this.settingCharacteristics.add(bind);
                final BluetoothGattCharacteristic bind2 = this.bindCharacteristic(bluetoothGatt, this.readingFields[i]);
                this.readingCharacteristics.add(bind2);
            }
        }
    }

    static {
        INVALID_READING = new byte[] { -1, -1, -1, -1 };
        Charset charset = StandardCharsets.UTF_8;
    }
}
