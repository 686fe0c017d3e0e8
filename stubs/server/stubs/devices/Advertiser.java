/*
 * Stand-in for the radio between BLE devices and the phone: it turns one advertisement (name, a
 * 128-bit service UUID and manufacturer specific data) into the bytes a device sends, parses them
 * the way Android does and hands the scan result to every scan running on the default adapter
 * under Robolectric. The device stand-ins of this package advertise through it.
 */
package stubs.devices;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.os.SystemClock;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.UUID;

import static org.robolectric.Shadows.shadowOf;

public final class Advertiser {
    private Advertiser() {
    }

    /**
     * Sends one advertisement from address; name and data may be null (no such field). Returns the
     * device the scans saw.
     */
    public static BluetoothDevice advertise(String address, String name, int manufacturerId, byte[] data, int rssi) {
        return advertise(address, name, null, manufacturerId, data, rssi);
    }

    /** As above, with a 128-bit service UUID (null: none) in the advertisement. */
    public static BluetoothDevice advertise(String address, String name, UUID service, int manufacturerId, byte[] data, int rssi) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        bytes.write(new byte[] {2, 0x01, 0x06}, 0, 3); // flags: LE general discoverable, no BR/EDR
        if (name != null) {
            byte[] nameBytes = name.getBytes(StandardCharsets.UTF_8);
            bytes.write(nameBytes.length + 1);
            bytes.write(0x09); // complete local name
            bytes.write(nameBytes, 0, nameBytes.length);
        }
        if (service != null) {
            bytes.write(17);
            bytes.write(0x07); // complete list of 128-bit service UUIDs, little-endian
            ByteBuffer uuid = ByteBuffer.allocate(16).order(ByteOrder.LITTLE_ENDIAN);
            uuid.putLong(service.getLeastSignificantBits()).putLong(service.getMostSignificantBits());
            bytes.write(uuid.array(), 0, 16);
        }
        if (data != null) {
            bytes.write(data.length + 3);
            bytes.write(0xFF); // manufacturer specific data, company id little-endian first
            bytes.write(manufacturerId & 0xFF);
            bytes.write(manufacturerId >> 8 & 0xFF);
            bytes.write(data, 0, data.length);
        }
        BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address);
        if (name != null) {
            shadowOf(device).setName(name);
        }
        ScanResult result = new ScanResult(device, ScanRecord.parseFromBytes(bytes.toByteArray()), rssi,
                SystemClock.elapsedRealtimeNanos());
        for (ScanCallback callback : new ArrayList<>(shadowOf(BluetoothAdapter.getDefaultAdapter().getBluetoothLeScanner()).getScanCallbacks())) {
            callback.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, result);
        }
        return device;
    }
}
