/*
 * Wraps one GATT request for the command queue. execute starts the request on the queue's current
 * connection and returns whether it was started. reportStatus logs a failure.
 */
package unnamed;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.util.Log;

import uk.co.galnorio.thermalib.util.CommandQueue;

/**
 * One queued GATT request: kind 0 reads a characteristic, kind 1 writes a descriptor and kind 2
 * writes a characteristic. Each completes in a GATT callback.
 */
public final class GattOperation extends CommandQueue.AsyncCommand {
    public final GattOperationQueue queue;
    public final Object target;
    public final byte kind;

    public GattOperation(GattOperationQueue queue, Object target, byte kind) {
        this.queue = queue;
        this.target = target;
        this.kind = kind;
    }

    public GattOperation(GattOperationQueue queue, BluetoothGattCharacteristic characteristic) {
        this(queue, characteristic, (byte) 2);
    }

    @Override
    public boolean execute() {
        BluetoothGatt gatt = queue.gatt;
        // With no connection on the queue, the request is not started and execute reports false.
        if (gatt == null) {
            return false;
        }
        // Any kind other than 0 or 1 falls through to the characteristic write that the
        // two-argument constructor selects.
        switch (kind) {
            case 0:
                // The result is BluetoothGatt's answer on whether the request was initiated; the
                // outcome arrives later in a callback.
                return gatt.readCharacteristic((BluetoothGattCharacteristic) target);
            case 1:
                return gatt.writeDescriptor((BluetoothGattDescriptor) target);
            default:
                return gatt.writeCharacteristic((BluetoothGattCharacteristic) target);
        }
    }

    @Override
    public void reportStatus(CommandQueue.Status result) {
        // Only FAILED is logged; every other status passes silently.
        if (result == CommandQueue.Status.FAILED) {
            Log.e("BLEDevice", "GATT operation " + kind + " failed for " + queue.device.getName());
        }
    }
}
