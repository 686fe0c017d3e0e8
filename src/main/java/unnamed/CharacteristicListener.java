package unnamed;

import uk.co.galnorio.thermalib.Device;
import uk.co.galnorio.thermalib.Sensor;

/**
 * One sensor channel of a BLE device. Its reading is the protocol's reading for its index, and a
 * notification of that channel tells the app that the device was updated.
 */
public final class CharacteristicListener implements Sensor {
    public final BleDevice device;
    public final int index;

    public CharacteristicListener(BleDevice device, int index) {
        this.device = device;
        this.index = index;
    }

    public final void onNotify() {
        device.sendDeviceBroadcast("uk.co.galnorio.thermalib.dupd", System.currentTimeMillis());
    }

    /** True while the device has this channel switched on. */
    public final boolean isValid() {
        return device.protocol.isSensorEnabled(index);
    }

    public final double getValue() {
        return getReading();
    }

    @Override
    public Device getDevice() {
        return device;
    }

    @Override
    public float getReading() {
        return device.protocol.getSensorReading(index);
    }

    @Override
    public int getIndex() {
        return index;
    }
}
