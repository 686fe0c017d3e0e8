package unnamed;

import uk.co.galnorio.thermalib.util.CommandQueue;

/**
 * Queued behind the reads it follows, so it runs once their values are in. Kind 0 starts the
 * protocol the device switched to; kind 1 reports the device as updated after a re-sync.
 */
public final class BleDeviceOperation extends CommandQueue.SyncCommand {
    public final BleDevice device;
    public final byte kind;

    public BleDeviceOperation(BleDevice device, byte kind) {
        this.device = device;
        this.kind = kind;
    }

    @Override
    public boolean execute() {
        if (kind == 0) {
            device.protocol.onStart();
        } else {
            device.sendDeviceBroadcast("uk.co.galnorio.thermalib.dupd", System.currentTimeMillis());
        }
        return true;
    }

    @Override
    public void reportStatus(CommandQueue.Status result) {
    }
}
