/*
 * Stand-in for an FOM330 frying-oil sensor under Robolectric: it advertises the name "FOM330" with
 * its service ea25519d-382b-42ba-a57f-7d39110dbda3 and answers GATT with that service, whose one
 * characteristic (ea25519e-..., notify) carries the readings once the phone has switched its
 * notifications on. A reading the run gives goes out as a 20-byte frame: 0x80, then at bytes 14-15
 * the oil temperature and at 16-17 the total polar materials, each signed 16-bit, low byte first.
 */
package stubs.devices;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayDeque;
import java.util.UUID;

import org.robolectric.shadows.ShadowBluetoothGatt;

import static org.robolectric.Shadows.shadowOf;

public final class Fom330 {
    static final UUID SERVICE = UUID.fromString("ea25519d-382b-42ba-a57f-7d39110dbda3");
    static final UUID READING = UUID.fromString("ea25519e-382b-42ba-a57f-7d39110dbda3");
    static final UUID CLIENT_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    public final String address;
    public final BluetoothDevice device;
    /** Frames waiting for a link with notifications on. */
    private final ArrayDeque<byte[]> queued = new ArrayDeque<>();
    private final Handler radio = new Handler(Looper.getMainLooper());
    private BluetoothGattCallback phone;
    private BluetoothGatt link;
    private BluetoothGattCharacteristic reading;

    public Fom330(String address) {
        this.address = address;
        device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address);
        shadowOf(device).setName("FOM330");
        shadowOf(device).setGattConnectionInterceptor(this::connected);
    }

    public BluetoothDevice advertise(int rssi) {
        return Advertiser.advertise(address, "FOM330", SERVICE, 0, null, rssi);
    }

    /** The user dips the sensor into the oil. */
    public void measure(int temperature, int polarMaterials) {
        byte[] frame = new byte[20];
        frame[0] = (byte) 0x80;
        frame[14] = (byte) temperature;
        frame[15] = (byte) (temperature >> 8);
        frame[16] = (byte) polarMaterials;
        frame[17] = (byte) (polarMaterials >> 8);
        queued.add(frame);
        radio.post(this::sendQueued);
    }

    private void sendQueued() {
        BluetoothGattDescriptor config = reading == null ? null : reading.getDescriptor(CLIENT_CONFIG);
        while (link != null && config.getValue() != null && (config.getValue()[0] & 1) != 0 && !queued.isEmpty()) {
            reading.setValue(queued.poll());
            phone.onCharacteristicChanged(link, reading);
        }
    }

    private void connected(BluetoothGatt gatt) {
        ShadowBluetoothGatt shadow = shadowOf(gatt);
        BluetoothGattCallback app = shadow.getGattCallback();
        BluetoothGattService service = new BluetoothGattService(SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        reading = new BluetoothGattCharacteristic(READING, BluetoothGattCharacteristic.PROPERTY_NOTIFY,
                BluetoothGattCharacteristic.PERMISSION_READ);
        reading.addDescriptor(new BluetoothGattDescriptor(CLIENT_CONFIG,
                BluetoothGattDescriptor.PERMISSION_READ | BluetoothGattDescriptor.PERMISSION_WRITE));
        service.addCharacteristic(reading);
        shadow.addDiscoverableService(service);
        shadow.allowCharacteristicNotification(reading);
        phone = app;
        link = gatt;
        shadow.setGattCallback(new BluetoothGattCallback() {
            @Override
            public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
                if (newState == BluetoothGatt.STATE_DISCONNECTED) {
                    link = null;
                }
                radio.post(() -> app.onConnectionStateChange(g, status, newState));
            }

            @Override
            public void onServicesDiscovered(BluetoothGatt g, int status) {
                radio.post(() -> app.onServicesDiscovered(g, status));
            }

            @Override
            public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor descriptor, int status) {
                radio.post(() -> app.onDescriptorWrite(g, descriptor, status));
                radio.post(Fom330.this::sendQueued);
            }
        });
        // The link comes up after connectGatt has returned, as on a phone.
        radio.post(() -> shadow.notifyConnection(address));
    }
}
