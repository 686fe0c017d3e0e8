/*
 * Stand-in for a Kikkoman Lumitester (luminometer) under Robolectric: it advertises its name
 * (LumitesterAdvertiser) and answers GATT with the UART service a4a40001 (RX a4a40002, written by
 * the phone; TX a4a40003, notified to it). Frames both ways are 0xA5, a big-endian length (the bytes
 * after it), a big-endian command, the payload and a two-byte sum of the bytes between 0xA5 and it.
 * A measurement the run gives goes out as 0x0101 (measuring) and, once the phone has acknowledged
 * that with 0x0000, as 0x0102 whose payload starts with the RLU value (big-endian, four bytes).
 * It also sends 0x0601 (no sample) and 0x0606 (device error); every frame the phone writes is kept.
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
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.robolectric.shadows.ShadowBluetoothGatt;

import static org.robolectric.Shadows.shadowOf;

public final class Lumitester {
    static final UUID SERVICE = UUID.fromString("a4a40001-784e-4eb2-adc0-91bc3ab52b12");
    static final UUID RX = UUID.fromString("a4a40002-784e-4eb2-adc0-91bc3ab52b12");
    static final UUID TX = UUID.fromString("a4a40003-784e-4eb2-adc0-91bc3ab52b12");
    static final UUID CLIENT_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    public final LumitesterAdvertiser advertiser;
    public final BluetoothDevice device;
    /** Every frame the phone wrote to RX, in order. */
    public final List<byte[]> received = new ArrayList<>();
    /** Frames waiting for the phone's 0x0000 to the frame sent before them. */
    private final ArrayDeque<byte[]> queued = new ArrayDeque<>();
    private final Handler radio = new Handler(Looper.getMainLooper());
    private BluetoothGattCallback phone;
    private BluetoothGatt link;
    private BluetoothGattCharacteristic tx;
    private boolean awaitingAck;
    private int failingStatus;

    public Lumitester(String address, String name) {
        advertiser = new LumitesterAdvertiser(address, name);
        device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address);
        shadowOf(device).setName(name);
        shadowOf(device).setGattConnectionInterceptor(this::connected);
    }

    public BluetoothDevice advertise(int rssi) {
        return advertiser.advertise(rssi);
    }

    /** Connections then fail with this GATT status (e.g. 133) instead of coming up; 0 lets them up again. */
    public void failConnections(int status) {
        failingStatus = status;
    }

    /** The user measures a swab: RLU is the luminometer's reading. */
    public void measure(long rlu) {
        byte[] payload = new byte[41];
        payload[0] = (byte) (rlu >> 24);
        payload[1] = (byte) (rlu >> 16);
        payload[2] = (byte) (rlu >> 8);
        payload[3] = (byte) rlu;
        send(frame(0x0101, new byte[0]));
        send(frame(0x0102, payload));
    }

    public void sampleMissing() {
        send(frame(0x0601, new byte[0]));
    }

    public void deviceError() {
        send(frame(0x0606, new byte[0]));
    }

    /** The command of each frame the phone wrote, e.g. 0x0000 for an acknowledgement. */
    public List<Integer> receivedCommands() {
        List<Integer> commands = new ArrayList<>();
        for (byte[] frame : received) {
            commands.add(frame.length >= 5 ? (frame[3] & 0xFF) << 8 | (frame[4] & 0xFF) : -1);
        }
        return commands;
    }

    public static byte[] frame(int command, byte[] payload) {
        byte[] frame = new byte[payload.length + 7];
        int length = payload.length + 4;
        frame[0] = (byte) 0xA5;
        frame[1] = (byte) (length >> 8);
        frame[2] = (byte) length;
        frame[3] = (byte) (command >> 8);
        frame[4] = (byte) command;
        System.arraycopy(payload, 0, frame, 5, payload.length);
        int sum = 0;
        for (int i = 1; i < frame.length - 2; i++) {
            sum += frame[i] & 0xFF;
        }
        frame[frame.length - 2] = (byte) (sum >> 8);
        frame[frame.length - 1] = (byte) sum;
        return frame;
    }

    /** Frames go out one at a time: the next once the phone has acknowledged the one before. */
    private void send(byte[] frame) {
        queued.add(frame);
        radio.post(this::sendNext);
    }

    private void sendNext() {
        if (awaitingAck) {
            return;
        }
        byte[] frame = queued.poll();
        BluetoothGattDescriptor config = tx == null ? null : tx.getDescriptor(CLIENT_CONFIG);
        if (frame == null || link == null || config.getValue() == null || (config.getValue()[0] & 1) == 0) {
            if (frame != null) {
                queued.addFirst(frame);
            }
            return;
        }
        awaitingAck = true;
        tx.setValue(frame);
        phone.onCharacteristicChanged(link, tx);
    }

    private void connected(BluetoothGatt gatt) {
        ShadowBluetoothGatt shadow = shadowOf(gatt);
        BluetoothGattCallback app = shadow.getGattCallback();
        if (failingStatus != 0) {
            radio.post(() -> app.onConnectionStateChange(gatt, failingStatus, BluetoothGatt.STATE_DISCONNECTED));
            return;
        }
        BluetoothGattService service = new BluetoothGattService(SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        BluetoothGattCharacteristic rx = new BluetoothGattCharacteristic(RX,
                BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE,
                BluetoothGattCharacteristic.PERMISSION_WRITE);
        tx = new BluetoothGattCharacteristic(TX, BluetoothGattCharacteristic.PROPERTY_NOTIFY,
                BluetoothGattCharacteristic.PERMISSION_READ);
        tx.addDescriptor(new BluetoothGattDescriptor(CLIENT_CONFIG,
                BluetoothGattDescriptor.PERMISSION_READ | BluetoothGattDescriptor.PERMISSION_WRITE));
        service.addCharacteristic(rx);
        service.addCharacteristic(tx);
        shadow.addDiscoverableService(service);
        shadow.allowCharacteristicNotification(tx);
        phone = app;
        link = gatt;
        awaitingAck = false;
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
                radio.post(Lumitester.this::sendNext);
            }

            @Override
            public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic written, int status) {
                byte[] value = written.getValue().clone();
                received.add(value);
                radio.post(() -> app.onCharacteristicWrite(g, written, status));
                if (value.length >= 5 && value[3] == 0 && value[4] == 0 && awaitingAck) {
                    awaitingAck = false;
                    radio.post(Lumitester.this::sendNext);
                }
            }
        });
        // The link comes up after connectGatt has returned, as on a phone.
        radio.post(() -> shadow.notifyConnection(device.getAddress()));
    }
}
