package unnamed;

import android.bluetooth.BluetoothGatt;

import uk.co.galnorio.thermalib.util.CommandQueue;

/**
 * The serial queue of one GATT connection: a GATT operation starts only when the one before it has
 * completed. The GATT callbacks call submitNext on each completion.
 */
public final class GattOperationQueue extends CommandQueue {
    public static int instanceCount;
    public BluetoothGatt gatt;
    public BleDevice device;
}
