package unnamed;

/**
 * Posted on the device's handler. Kind 0 is the connect timeout: the attempt is dropped, and the
 * disconnection that follows is reported as a timeout. Kind 1 reports the device as updated.
 */
public final class BleDeviceTask implements Runnable {
    public final BleDevice device;
    public final byte kind;

    public BleDeviceTask(BleDevice device, byte kind) {
        this.device = device;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0) {
            device.connectRequested = true;
            if (device.gatt != null) {
                device.gatt.disconnect();
            }
            return;
        }
        device.sendDeviceBroadcast("uk.co.galnorio.thermalib.dupd", System.currentTimeMillis());
    }
}
