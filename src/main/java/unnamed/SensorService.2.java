/*
 * Drives a two-channel BLE sensor. The constructor declares characteristic specs under one service
 * UUID and publishes them. bindCharacteristics2 resolves them against a GATT connection into
 * fields and index-paired lists. getSensorValue and isSensorAvailable decode readings with the
 * help of the instrument-settings characteristic, and sendCommand and getCommandResult write and
 * interpret the command characteristic. bindCharacteristics2, called directly or through
 * setCharacteristics2, has to run before the command and reading methods, because they dereference
 * the bound characteristics.
 */
package unnamed;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.UUID;

public final class SensorDevice extends BleProtocolDelegateBase {
    public final BleCharacteristicSpec instrumentSettingsChannel;
    public final BleCharacteristicSpec trimSettingsChannel;
    public final BleCharacteristicSpec commandsChannel;
    public final BleCharacteristicSpec[] userSettingsChannels;
    public final BleCharacteristicSpec[] readingChannels;
    /**
     * Despite their names, sensorReadings collects the bound user-settings characteristics and
     * sensorSettings the matching reading characteristics. bindCharacteristics2 adds to both at
     * once, so entry i of one pairs with entry i of the other.
     */
    public final ArrayList sensorReadings;
    public final ArrayList sensorSettings;
    public BluetoothGattCharacteristic rangeCharacteristic;
    public BluetoothGattCharacteristic commandCharacteristic;
    public final UUID[] serviceUuids2;
    /**
     * A reading matched against this array by DeviceUtils.hasMatchingPrefix makes getSensorValue
     * return -9999.0F.
     */
    public static final byte[] NO_DATA = {(byte)255, (byte)255, (byte)255, (byte)255};

    static {
        Charset charset = StandardCharsets.UTF_8;
    }

    public SensorDevice(BleDevice device) {
        super(device);
        BleCharacteristicSpec primaryReadingSpec = this.createBinding("Sensor 1 Reading", this.etiServiceUuid, "45544942-4c55-4554-4845-524db87ad701", 9);
        BleCharacteristicSpec tertiaryReadingSpec = this.createBinding("Sensor 2 Reading", this.etiServiceUuid, "45544942-4c55-4554-4845-524db87ad703", 9);
        this.commandsChannel = this.createBinding("Commands+Notifications", this.etiServiceUuid, "45544942-4c55-4554-4845-524db87ad705", 11);
        BleCharacteristicSpec[] userSettings = new BleCharacteristicSpec[2];
        userSettings[0] = this.createBinding("Sensor 1 User Settings", this.etiServiceUuid, "45544942-4c55-4554-4845-524db87ad707", 3);
        userSettings[1] = this.createBinding("Sensor 2 User Settings", this.etiServiceUuid, "45544942-4c55-4554-4845-524db87ad708", 3);
        this.userSettingsChannels = userSettings;
        this.instrumentSettingsChannel = this.createBinding("Instrument Settings", this.etiServiceUuid, "45544942-4c55-4554-4845-524db87ad709", 3);
        this.trimSettingsChannel = this.createBinding("TrimSettings", this.etiServiceUuid, "45544942-4c55-4554-4845-524db87ad70a", 3);
        BleCharacteristicSpec[] readings = new BleCharacteristicSpec[2];
        readings[0] = primaryReadingSpec;
        readings[1] = tertiaryReadingSpec;
        this.readingChannels = readings;
        this.sensorReadings = new ArrayList();
        this.sensorSettings = new ArrayList();
        this.serviceUuids2 = new UUID[]{this.etiServiceUuid};
        // Runs last, so every spec created above exists when the bindings are published.
        this.publishBindings();
    }

    @Override
    public final boolean shouldNotify(BluetoothGattCharacteristic characteristic, int index) {
        // True only when the characteristic sits at this position in the reading-characteristic
        // list.
        return sensorSettings.indexOf(characteristic) == index;
    }

    @Override
    public final byte[] getPayload() {
        return DefaultPayload.VALUE;
    }

    @Override
    public final void sendCommand() {
        // Needs commandCharacteristic from bindCharacteristics2. An Android setValue at an offset
        // fails on a value that is too short, so a missing or one-byte value is first replaced by
        // two zero bytes.
        byte[] value = this.commandCharacteristic.getValue();
        if (value == null || value.length < 2) {
            this.commandCharacteristic.setValue(new byte[2]);
        }

        BluetoothGattCharacteristic commandSubject = this.commandCharacteristic;
        // Writes 16 as an unsigned 16-bit value (FORMAT_UINT16) at offset 0.
        commandSubject.setValue(16, 18, 0);
        enqueueRead(commandSubject);
    }

    @Override
    public final int getCommandResult(BluetoothGattCharacteristic ch2) {
        if (ch2 != commandCharacteristic) {
            return 0;
        }
        // Reads the first two bytes as unsigned 16-bit. Codes 0 to 4 pass through unchanged; 5
        // rereads all readable characteristics, queues a ConnectAction and yields 8; any other
        // code yields 6.
        switch (ch2.getIntValue(18, 0)) {
            case 0:
                return 0;
            case 1:
                return 1;
            case 2:
                return 2;
            case 3:
                return 3;
            case 4:
                return 4;
            case 5:
                this.device.readAllReadableCharacteristics2();
                this.device.operationQueue.enqueue(new ConnectAction(this.device, (byte)1));
                return 8;
            default:
                return 6;
        }
    }

    @Override
    public final int getMode() {
        // Counts the user-settings channels bound by bindCharacteristics2, so it is zero before
        // binding.
        return this.sensorReadings.size();
    }

    @Override
    public final float getSensorValue(int index) {
        // Returns -9999.0F when the index is not 0 or 1, the sensor is unavailable, the reading is
        // under four bytes or matches NO_DATA, or the value falls outside its input type's range.
        if (index >= 0 && index < 2) {
            if (this.isSensorAvailable(index)) {
                BluetoothGattCharacteristic ch2 = (BluetoothGattCharacteristic)this.sensorSettings.get(index);
                if (!this.hasMinLength(ch2, 4) || DeviceUtils.hasMatchingPrefix(ch2.getValue(), NO_DATA)) {
                    return -9999.0F;
                }
                // FORMAT_UINT32 reads four bytes as an int, whose bits are taken as the float
                // reading.
                float value = Float.intBitsToFloat(ch2.getIntValue(20, 0));
                InputType inputType = InputType.INPUT_TYPE_UNKNOWN;
                if (index >= 0 && index < 2) {
                    BluetoothGattCharacteristic settings = this.rangeCharacteristic;
                    if (this.hasMinLength(settings, 7)) {
                        // One nibble per sensor: low nibble for sensor 1, high nibble for sensor 2.
                        int inputTypes = settings.getIntValue(17, 6);
                        // Example: a settings byte of 0x21 gives type 1 for index 0 and type 2 for
                        // index 1. Any other code, or a settings value under seven bytes, keeps
                        // INPUT_TYPE_UNKNOWN.
                        int typeCode = (index == 1 ? inputTypes >> 4 : inputTypes) & 0xf;
                        if (typeCode == 1) {
                            inputType = InputType.INPUT_TYPE_K_THERMOCOUPLE;
                        } else if (typeCode == 2) {
                            inputType = InputType.INPUT_TYPE_K_THERMOCOUPLE_FIXED;
                        }
                    }
                }
                ValueRange range = inputType.range;
                // Only a value outside the chosen type's min to max is rejected.
                if ((value < range.min || value > range.max) && value != -9999.0F) {
                    return -9999.0F;
                }
                return value;
            }
        }

        return -9999.0F;
    }

    @Override
    public final boolean isSensorAvailable(int index) {
        // Sensor 1 always counts as available. Sensor 2 counts only when instrument settings hold
        // at least six bytes with byte 5 equal to 1, and negative indexes take that same check.
        if (index == 0) {
            return true;
        }
        if (index > 1) {
            return false;
        }
        return this.hasMinLength(this.rangeCharacteristic, 6) && this.rangeCharacteristic.getValue()[5] == 1;
    }

    @Override
    public final boolean isReadable(BluetoothGattCharacteristic characteristic) {
        return characteristic == this.commandCharacteristic;
    }

    @Override
    public final UUID[] getServiceUuids() {
        return this.serviceUuids2;
    }

    @Override
    public final void bindCharacteristics2(BluetoothGatt gatt) {
        super.bindCharacteristics2(gatt);
        // The instrument-settings characteristic supplies the availability flag and input-type
        // nibbles; the trim characteristic is bound but not kept.
        this.rangeCharacteristic = this.bindCharacteristic(gatt, this.instrumentSettingsChannel);
        this.bindCharacteristic(gatt, this.trimSettingsChannel);
        this.commandCharacteristic = this.bindCharacteristic(gatt, this.commandsChannel);
        for (int i = 0; i < this.userSettingsChannels.length; ++i) {
            BluetoothGattCharacteristic userSettingsCharacteristic = this.bindCharacteristic(gatt, this.userSettingsChannels[i]);
            // A channel is kept only when its user-settings characteristic exists; if only the
            // second one does, it lands at position 0 of both lists.
            if (userSettingsCharacteristic != null) {
                this.sensorReadings.add(userSettingsCharacteristic);
                BluetoothGattCharacteristic readingCharacteristic = this.bindCharacteristic(gatt, this.readingChannels[i]);
                this.sensorSettings.add(readingCharacteristic);
            }
        }
    }

    @Override
    public final void setCharacteristics2(BluetoothGatt gatt) {
        this.bindCharacteristics2(gatt);
        this.enableAll();
    }
}
