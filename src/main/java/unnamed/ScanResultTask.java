package unnamed;

import android.bluetooth.BluetoothDevice;

import uk.co.galnorio.thermalib.ble.ScanRecord;

/** Hands a device seen in a scan to its scanner on the scanner's thread. */
public final class ScanResultTask implements Runnable {
    public final BleScanCallback callback;
    public final BluetoothDevice device;
    public final ScanRecord scanRecord;
    public final byte kind;

    public ScanResultTask(BleScanCallback callback, BluetoothDevice device, ScanRecord scanRecord, byte kind) {
        this.callback = callback;
        this.device = device;
        this.scanRecord = scanRecord;
        this.kind = kind;
    }

    @Override
    public void run() {
        callback.owner.handleDetectedDevice(device, scanRecord);
    }
}
