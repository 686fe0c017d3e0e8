/*
 * Stand-in for a catcher's GATT server under Robolectric. Service 83c8aa00-156c-4549-a43c-88920e26aff6
 * has aa01 (activate the measurement stream; indicates the packet count), aa02 (the measurement
 * stream; notifies) and aa03 (command records). When the phone connects, the connection comes up
 * and the service can be discovered; writing 01 01 to aa01 streams the stored readings on aa02, in
 * 20-byte records of ten little-endian tenths of a degree, then indicates 00 00 and the record count
 * on aa01. Command records written to aa03 are kept.
 */
package stubs.devices;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import org.robolectric.shadows.ShadowBluetoothGatt;

import static org.robolectric.Shadows.shadowOf;

public final class CatcherGattDevice {
    static final UUID SERVICE = UUID.fromString("83c8aa00-156c-4549-a43c-88920e26aff6");
    static final UUID ACTIVATE = UUID.fromString("83c8aa01-156c-4549-a43c-88920e26aff6");
    static final UUID STREAM = UUID.fromString("83c8aa02-156c-4549-a43c-88920e26aff6");
    static final UUID COMMAND = UUID.fromString("83c8aa03-156c-4549-a43c-88920e26aff6");
    static final UUID CLIENT_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    public final String address;
    /** The command records the phone wrote to aa03, in order. */
    public final List<byte[]> commandRecords = new ArrayList<>();
    private final List<byte[]> records = new ArrayList<>();
    private final Handler radio = new Handler(Looper.getMainLooper());

    /** Answers every GATT connection the phone makes to address. */
    public CatcherGattDevice(String address, double... degrees) {
        this.address = address;
        for (int from = 0; from < degrees.length; from += 10) {
            byte[] record = new byte[2 * Math.min(10, degrees.length - from)];
            for (int i = 0; i < record.length / 2; i++) {
                int tenths = (int) Math.round(degrees[from + i] * 10);
                record[2 * i] = (byte) tenths;
                record[2 * i + 1] = (byte) (tenths >> 8);
            }
            records.add(record);
        }
        shadowOf(BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address)).setGattConnectionInterceptor(this::connected);
    }

    /** The bytes the device streams, joined. */
    public byte[] streamedBytes() {
        byte[] all = new byte[records.stream().mapToInt(r -> r.length).sum()];
        int at = 0;
        for (byte[] record : records) {
            System.arraycopy(record, 0, all, at, record.length);
            at += record.length;
        }
        return all;
    }

    private void connected(BluetoothGatt gatt) {
        ShadowBluetoothGatt shadow = shadowOf(gatt);
        BluetoothGattService service = new BluetoothGattService(SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        BluetoothGattCharacteristic activate = characteristic(service, ACTIVATE,
                BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_INDICATE);
        BluetoothGattCharacteristic stream = characteristic(service, STREAM, BluetoothGattCharacteristic.PROPERTY_NOTIFY);
        characteristic(service, COMMAND, BluetoothGattCharacteristic.PROPERTY_WRITE);
        shadow.addDiscoverableService(service);
        shadow.allowCharacteristicNotification(activate);
        shadow.allowCharacteristicNotification(stream);
        BluetoothGattCallback phone = shadow.getGattCallback();
        shadow.setGattCallback(new BluetoothGattCallback() {
            @Override
            public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
                phone.onConnectionStateChange(g, status, newState);
            }

            @Override
            public void onServicesDiscovered(BluetoothGatt g, int status) {
                phone.onServicesDiscovered(g, status);
            }

            @Override
            public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor descriptor, int status) {
                phone.onDescriptorWrite(g, descriptor, status);
            }

            @Override
            public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic written, int status) {
                byte[] value = written.getValue();
                phone.onCharacteristicWrite(g, written, status);
                if (COMMAND.equals(written.getUuid())) {
                    commandRecords.add(value.clone());
                } else if (ACTIVATE.equals(written.getUuid()) && Arrays.equals(value, new byte[] {1, 1})) {
                    radio.post(() -> streamTo(phone, g, activate, stream));
                }
            }
        });
        // The link comes up after connectGatt has returned, as on a phone.
        radio.post(() -> shadow.notifyConnection(address));
    }

    private void streamTo(BluetoothGattCallback phone, BluetoothGatt gatt, BluetoothGattCharacteristic activate, BluetoothGattCharacteristic stream) {
        for (byte[] record : records) {
            stream.setValue(record);
            phone.onCharacteristicChanged(gatt, stream);
        }
        activate.setValue(new byte[] {0, 0, (byte) (records.size() >> 8), (byte) records.size()});
        phone.onCharacteristicChanged(gatt, activate);
    }

    private static BluetoothGattCharacteristic characteristic(BluetoothGattService service, UUID uuid, int properties) {
        BluetoothGattCharacteristic characteristic = new BluetoothGattCharacteristic(uuid, properties,
                BluetoothGattCharacteristic.PERMISSION_READ | BluetoothGattCharacteristic.PERMISSION_WRITE);
        characteristic.addDescriptor(new BluetoothGattDescriptor(CLIENT_CONFIG,
                BluetoothGattDescriptor.PERMISSION_READ | BluetoothGattDescriptor.PERMISSION_WRITE));
        service.addCharacteristic(characteristic);
        return characteristic;
    }
}
