// Stand-in for an ETI Bluetooth LE thermometer, the probe that ThermaLib reads: it advertises through
// Robolectric's Bluetooth adapter shadow and answers GATT through its GATT shadow with ETI's service
// (readings, commands, user, instrument and trim settings), Device Information and Battery, holding
// the readings and settings that the run gives in the byte layout the probe sends.
package stubs.devices;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowBluetoothGatt;

public final class EtiProbe {
    public static final int ETI_MANUFACTURER_ID = 0x0376;
    public static final UUID ETI_SERVICE = eti(0x00);
    public static final UUID[] READINGS = {eti(0x01), eti(0x03)};
    public static final UUID COMMANDS = eti(0x05);
    public static final UUID[] USER_SETTINGS = {eti(0x07), eti(0x08)};
    public static final UUID INSTRUMENT_SETTINGS = eti(0x09);
    public static final UUID TRIM_SETTINGS = eti(0x0a);
    public static final UUID DEVICE_INFO = sig(0x180a);
    public static final UUID BATTERY = sig(0x180f);
    public static final UUID BATTERY_LEVEL = sig(0x2a19);
    public static final UUID CCCD = sig(0x2902);
    /** Input type codes of the instrument settings, one nibble per sensor. */
    public static final int K_THERMOCOUPLE = 1, K_THERMOCOUPLE_FIXED = 2, INFRARED = 3;

    public final String address;
    public final String name;
    public final BluetoothDevice device;
    private final BluetoothGattService etiService = new BluetoothGattService(ETI_SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
    private final BluetoothGattService infoService = new BluetoothGattService(DEVICE_INFO, BluetoothGattService.SERVICE_TYPE_PRIMARY);
    private final BluetoothGattService batteryService = new BluetoothGattService(BATTERY, BluetoothGattService.SERVICE_TYPE_PRIMARY);
    /** Radio delay: everything the probe sends reaches the phone later, as over the air. */
    private final Handler air = new Handler(Looper.getMainLooper());
    private BluetoothGatt gatt;
    private BluetoothGattCallback app;

    /** A probe with its sensor 1 plugged in as a type-K thermocouple, reading 0 °C, battery 100 %. */
    public EtiProbe(String address, String name) {
        this.address = address;
        this.name = name;
        this.device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address);
        ShadowBluetoothDevice shadow = shadowOf(device);
        shadow.setName(name);
        shadow.setType(BluetoothDevice.DEVICE_TYPE_LE);
        shadow.setGattConnectionInterceptor(this::accept);
        for (int i = 0; i < 2; i++) {
            add(etiService, READINGS[i], READ | NOTIFY, new byte[4]);
            add(etiService, USER_SETTINGS[i], READ | NOTIFY, new byte[8]);
        }
        add(etiService, COMMANDS, READ | WRITE | NOTIFY, new byte[2]);
        add(etiService, INSTRUMENT_SETTINGS, READ | NOTIFY, new byte[8]);
        add(etiService, TRIM_SETTINGS, READ | NOTIFY, new byte[8]);
        add(infoService, sig(0x2a24), READ, text(name));
        add(infoService, sig(0x2a25), READ, text(address.replace(":", "")));
        add(infoService, sig(0x2a26), READ, text("1.0"));
        add(infoService, sig(0x2a27), READ, text("1"));
        add(infoService, sig(0x2a28), READ, text("1.0"));
        add(infoService, sig(0x2a29), READ, text("Electronic Temperature Instruments"));
        add(batteryService, BATTERY_LEVEL, READ | NOTIFY, new byte[] {100});
        setInputTypes(K_THERMOCOUPLE, K_THERMOCOUPLE, false);
        setReading(0, 0f);
    }

    /**
     * Turns the phone's Bluetooth LE on for the run: adapter on, LE feature, scan and connect grants.
     * Robolectric gives each test a new phone but keeps static fields, so the Bluetooth library's
     * singletons, which hold the last test's adapter and broadcast manager, are forgotten first.
     */
    public static void phoneBluetoothOn(Context context) {
        forget("uk.co.galnorio.thermalib.ThermaLibProvider", "instance");
        forget("unnamed.TransportManager", "instance");
        forget("unnamed.BleDevice", "bluetoothAdapter");
        forget("androidx.localbroadcastmanager.content.LocalBroadcastManager", "mInstance");
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        shadowOf(context.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        shadowOf((Application) context.getApplicationContext()).grantPermissions(Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /** One advertisement, heard by every LE scan running now: flags, ETI's manufacturer data, name. */
    public void advertise(int rssi) {
        ByteArrayOutputStream adv = new ByteArrayOutputStream();
        adv.write(new byte[] {2, 0x01, 0x06}, 0, 3);
        byte[] nameBytes = text(name);
        adv.write(new byte[] {5, (byte) 0xff, (byte) ETI_MANUFACTURER_ID, (byte) (ETI_MANUFACTURER_ID >> 8), 0, 0}, 0, 6);
        adv.write(nameBytes.length + 1);
        adv.write(0x09);
        adv.write(nameBytes, 0, nameBytes.length);
        byte[] record = adv.toByteArray();
        for (BluetoothAdapter.LeScanCallback scan : shadowOf(BluetoothAdapter.getDefaultAdapter()).getLeScanCallbacks()) {
            scan.onLeScan(device, rssi, record);
        }
    }

    /** The probe's reading in °C, as the little-endian IEEE float it sends; sent if notifications are on. */
    public void setReading(int sensor, float celsius) {
        setRawReading(sensor, ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putFloat(celsius).array());
    }

    /** A reading as raw bytes, e.g. FF FF FF FF, which the probe sends when it has no reading. */
    public void setRawReading(int sensor, byte[] value) {
        update(etiService.getCharacteristic(READINGS[sensor]), value);
    }

    /** Instrument settings: byte 5 is 1 when sensor 2 is plugged in, byte 6 the input types, sensor 1 low. */
    public void setInputTypes(int sensor1, int sensor2, boolean sensor2Present) {
        byte[] settings = new byte[8];
        settings[5] = (byte) (sensor2Present ? 1 : 0);
        settings[6] = (byte) ((sensor2 << 4) | sensor1);
        update(etiService.getCharacteristic(INSTRUMENT_SETTINGS), settings);
    }

    public void setBatteryLevel(int percent) {
        update(batteryService.getCharacteristic(BATTERY_LEVEL), new byte[] {(byte) percent});
    }

    /** The probe leaves the phone's range: the link drops without the app asking. */
    public void goOutOfRange() {
        if (gatt != null) {
            BluetoothGatt link = gatt;
            gatt = null;
            air.post(() -> shadowOf(link).notifyDisconnection(address));
        }
    }

    private static final int READ = BluetoothGattCharacteristic.PROPERTY_READ;
    private static final int WRITE = BluetoothGattCharacteristic.PROPERTY_WRITE;
    private static final int NOTIFY = BluetoothGattCharacteristic.PROPERTY_NOTIFY;

    private static void forget(String className, String field) {
        try {
            java.lang.reflect.Field f = Class.forName(className).getDeclaredField(field);
            f.setAccessible(true);
            f.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static UUID eti(int last) {
        return UUID.fromString(String.format("45544942-4c55-4554-4845-524db87ad7%02x", last));
    }

    private static UUID sig(int shortUuid) {
        return UUID.fromString(String.format("%08x-0000-1000-8000-00805f9b34fb", shortUuid));
    }

    private static byte[] text(String s) {
        return s.getBytes(StandardCharsets.UTF_8);
    }

    private static void add(BluetoothGattService service, UUID uuid, int properties, byte[] value) {
        int permissions = BluetoothGattCharacteristic.PERMISSION_READ
                | ((properties & WRITE) != 0 ? BluetoothGattCharacteristic.PERMISSION_WRITE : 0);
        BluetoothGattCharacteristic characteristic = new BluetoothGattCharacteristic(uuid, properties, permissions);
        characteristic.setValue(value);
        if ((properties & NOTIFY) != 0) {
            characteristic.addDescriptor(new BluetoothGattDescriptor(CCCD,
                    BluetoothGattDescriptor.PERMISSION_READ | BluetoothGattDescriptor.PERMISSION_WRITE));
        }
        service.addCharacteristic(characteristic);
    }

    /** Stores a new value and notifies it when the phone has switched that characteristic's notifications on. */
    private void update(BluetoothGattCharacteristic characteristic, byte[] value) {
        characteristic.setValue(value);
        BluetoothGattDescriptor cccd = characteristic.getDescriptor(CCCD);
        byte[] config = cccd == null ? null : cccd.getValue();
        if (gatt != null && config != null && (config[0] & 1) != 0) {
            BluetoothGatt link = gatt;
            air.post(() -> app.onCharacteristicChanged(link, characteristic));
        }
    }

    /** The phone opens a GATT link to this probe: offer the services and accept the connection. */
    private void accept(BluetoothGatt link) {
        ShadowBluetoothGatt shadow = shadowOf(link);
        gatt = link;
        app = shadow.getGattCallback();
        for (BluetoothGattService service : new BluetoothGattService[] {etiService, infoService, batteryService}) {
            shadow.addDiscoverableService(service);
            for (BluetoothGattCharacteristic characteristic : service.getCharacteristics()) {
                if (characteristic.getDescriptor(CCCD) != null) {
                    characteristic.getDescriptor(CCCD).setValue(null);
                    shadow.allowCharacteristicNotification(characteristic);
                }
            }
        }
        shadow.setGattCallback(new Air(app));
        air.post(() -> shadow.notifyConnection(address));
    }

    /** Hands the GATT shadow's answers to the app later, as a radio link would, never within the request. */
    private final class Air extends BluetoothGattCallback {
        private final BluetoothGattCallback app;

        Air(BluetoothGattCallback app) {
            this.app = app;
        }

        @Override
        public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
            air.post(() -> app.onConnectionStateChange(g, status, newState));
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt g, int status) {
            air.post(() -> app.onServicesDiscovered(g, status));
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
            air.post(() -> app.onCharacteristicRead(g, c, status));
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
            air.post(() -> app.onCharacteristicWrite(g, c, status));
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor d, int status) {
            air.post(() -> app.onDescriptorWrite(g, d, status));
            // Switching notifications on gets the current value at once.
            if (CCCD.equals(d.getUuid())) {
                update(d.getCharacteristic(), d.getCharacteristic().getValue());
            }
        }

        @Override
        public void onDescriptorRead(BluetoothGatt g, BluetoothGattDescriptor d, int status) {
            air.post(() -> app.onDescriptorRead(g, d, status));
        }

        @Override
        public void onReadRemoteRssi(BluetoothGatt g, int rssi, int status) {
            air.post(() -> app.onReadRemoteRssi(g, rssi, status));
        }

        @Override
        public void onMtuChanged(BluetoothGatt g, int mtu, int status) {
            air.post(() -> app.onMtuChanged(g, mtu, status));
        }
    }
}
