/*
 * Declares the three BLE requests an implementer carries out asynchronously: reading a
 * characteristic, writing a characteristic, and writing a descriptor.
 */
package uk.co.galnorio.thermalib;

import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;

/** interface used to request asynchronous BLE communication
 */
public interface BLEAsyncIO {
    void readCharacteristic(BluetoothGattCharacteristic c);
    void writeCharacteristic(BluetoothGattCharacteristic c);
    void writeDescriptor(BluetoothGattDescriptor d);
}
