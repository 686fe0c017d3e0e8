/*
 * Manages one Bluetooth LE sensor connection on top of SensorDevice: it opens a GATT client,
 * tracks connection status and sets of characteristics, and sends reads through a
 * GattOperationQueue built for each connection. requestConnection drops duplicate requests, then
 * connect closes any earlier GATT through cleanup, opens a new one with gattCallback, builds a
 * fresh queue and arms a timeout on the handler. The characteristic sets and the queue belong to
 * the current GATT, so cleanup runs before each new connection. fetchCharacteristic and
 * upgradeProtocol need connect to have created operationQueue first.
 */
package unnamed;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.os.Handler;
import android.util.Log;

import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.UUID;

public final class BleDevice extends SensorDevice {
    /**
     * Shared by all instances and filled lazily by resolveAdapter; it stays null when the system
     * returns no BluetoothManager.
     */
    public static BluetoothAdapter bluetoothAdapter;
    /**
     * Maps a service UUID to the DeviceType it identifies; the static block fills it once with two
     * entries.
     */
    public static final HashMap deviceTypeByUuid;
    /**
     * The standard Client Characteristic Configuration descriptor UUID, the descriptor written to
     * turn notifications or indications on or off.
     */
    public static final UUID CLIENT_CONFIG_UUID;
    public final BluetoothDevice bluetoothDevice;
    /**
     * Stamped by requestConnection just before it calls connect.
     */
    public long connectRequestTime;
    /**
     * Delay in milliseconds before connectTimeoutTask fires; with zero or less, connect arms no
     * timeout. requestConnection sets it to 5000.
     */
    public long connectTimeoutMillis;
    public DeviceType deviceType;
    public BluetoothGatt gatt;
    public String name;
    /**
     * requestConnection checks it for 1 (connecting) and 2 (connected); connect resets it to 0 for
     * each new GATT.
     */
    public int connectionStatus = 0;
    public boolean pendingDisconnect = false;
    public boolean connectRequested = false;
    public final Handler handler = new Handler();
    /**
     * Posted by connect with connectTimeoutMillis as its delay.
     */
    public final BleDeviceTask connectTimeoutTask = new BleDeviceTask(this, (byte) 0);
    public int connectionRequestState = 0;
    /**
     * Starts as a default delegate; upgradeProtocol replaces it and binds the new one to the GATT.
     */
    public BleDevice2 protocol = new BleDevice2(this);
    public boolean isBusy = false;
    public final HashSet services = new HashSet();
    public final HashMap serviceNames = new HashMap();
    public final HashSet pendingReads = new HashSet();
    public final HashSet readableCharacteristics = new HashSet();
    public final HashSet notifiableCharacteristics = new HashSet();
    public final HashSet pendingWrites = new HashSet();
    public final HashSet pendingDescriptors = new HashSet();
    /**
     * Groups the five per-connection sets so cleanup can clear them in one loop; a new set must be
     * added here, or its contents will survive a reconnect.
     */
    public final Collection[] characteristicSets = {this.pendingReads, this.readableCharacteristics, this.notifiableCharacteristics, this.pendingWrites, this.pendingDescriptors};
    public final BleGattCallback gattCallback;
    /**
     * -1 means no protocol has been chosen yet; upgradeProtocol acts only when the requested id
     * differs from this value.
     */
    public int protocolId = -1;
    /**
     * Stays null until connect creates a queue bound to the new GATT; any method that submits an
     * operation needs it.
     */
    public GattOperationQueue operationQueue = null;

    static {
        HashMap hashMap = new HashMap();
        deviceTypeByUuid = hashMap;
        hashMap.put(GattUuids.etiServiceUuid, DeviceType.ETI);
        deviceTypeByUuid.put(GattUuids.dishtempServiceUuid, DeviceType.DISHTEMPBLUE);
        CLIENT_CONFIG_UUID = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    }

    /**
     * The starting state depends on whether the adapter is enabled at construction time.
     */
    public BleDevice(Context context, BluetoothDevice bluetoothDevice) {
        super(context, bluetoothDevice.getAddress(), sensorDeviceState(context));
        this.bluetoothDevice = bluetoothDevice;
        this.gattCallback = new BleGattCallback(this);
    }

    /**
     * Caches the adapter in the static field the first time it succeeds; later calls return the
     * cached value without using context.
     */
    private static BluetoothAdapter resolveAdapter(Context context) {
        if (bluetoothAdapter == null) {
            BluetoothManager bluetoothManager = (BluetoothManager) context.getSystemService("bluetooth");
            if (bluetoothManager != null) {
                bluetoothAdapter = bluetoothManager.getAdapter();
            }
        }
        return bluetoothAdapter;
    }

    private static ConnectionState sensorDeviceState(Context context) {
        // An enabled adapter makes the device connectable (DISCONNECTED); a disabled one marks it
        // UNAVAILABLE.
        return resolveAdapter(context).isEnabled() ? ConnectionState.DISCONNECTED : ConnectionState.UNAVAILABLE;
    }

    /**
     * True when "all bits of i are set in the descriptor's first byte" agrees with "the
     * characteristic is in hashSet". Example: value {0x01}, i = 1, characteristic in the set gives
     * true == true, so true. A null value counts as 0, so it matches only when the characteristic
     * is absent.
     */
    public static boolean matchesNotifyState(BluetoothGattDescriptor bluetoothGattDescriptor, int i, HashSet hashSet) {
        byte[] value = bluetoothGattDescriptor.getValue();
        return (((value != null ? value[0] : (byte) 0) & i) == i) == hashSet.contains(bluetoothGattDescriptor.getCharacteristic());
    }

    /**
     * Acts only when the protocol id changes. It binds the new delegate to the GATT, queues a read
     * for each of its characteristics already known to be readable, then submits a
     * BleDeviceOperation after those reads.
     */
    public final void upgradeProtocol(BluetoothGatt bluetoothGatt, int i, BleDevice2 delegate) {
        int i2 = this.protocolId;
        if (i != i2) {
            Log.i("BLEDevice", String.format("ATTEMPT UPGRADING PROTOCOL FROM %d to %d", Integer.valueOf(i2), Integer.valueOf(i)));
            this.protocolId = i;
            this.protocol = delegate;
            delegate.bindGatt(bluetoothGatt);
            Iterator<BluetoothGattCharacteristic> it = this.protocol.getBoundCharacteristics().iterator();
            DeviceUtils.logTiming(this, "Read protocol characteristics");
            while (it.hasNext()) {
                BluetoothGattCharacteristic next = it.next();
                // Characteristics that the protocol binds but that were not found readable are
                // skipped.
                if (this.readableCharacteristics.contains(next)) {
                    fetchCharacteristic(next);
                }
            }
            this.operationQueue.submit(new BleDeviceOperation(this, (byte) 0));
        }
    }

    /**
     * Does not read at once: it wraps the characteristic in a GattOperation and hands it to
     * operationQueue, so connect must have run first.
     */
    public final void fetchCharacteristic(BluetoothGattCharacteristic bluetoothGattCharacteristic) {
        Log.d("BLEDevice", "Fetching Characteristic: " + bluetoothGattCharacteristic.getService().getUuid().toString() + ":" + bluetoothGattCharacteristic.getUuid().toString());
        GattOperationQueue queue = this.operationQueue;
        // Throws NullPointerException straight away if no queue exists yet.
        queue.getClass();
        queue.submit(new GattOperation(queue, bluetoothGattCharacteristic, (byte) 0));
    }

    /**
     * Builds a log label of the form serviceUuid:charUuid (serviceName:specName) value
     * [bytes]/text, using "unknown" for missing names and "-" for a null value.
     */
    public final String describeCharacteristic(BluetoothGattCharacteristic bluetoothGattCharacteristic) {
        UUID uuid = bluetoothGattCharacteristic.getUuid();
        UUID uuid2 = bluetoothGattCharacteristic.getService().getUuid();
        String str = (String) this.serviceNames.get(uuid2);
        if (str == null) {
            str = "unknown";
        }
        byte[] value = bluetoothGattCharacteristic.getValue();
        String arrays = value != null ? Arrays.toString(value) : "-";
        // Decodes the raw bytes with the platform default charset.
        String str2 = value != null ? new String(value) : "-";
        BleCharacteristicSpec findCharacteristicInfo = findCharacteristicInfo(bluetoothGattCharacteristic);
        return new StringBuilder().append(uuid2.toString()).append(":").append(uuid.toString()).append(" (").append(str).append(":").append(findCharacteristicInfo != null ? findCharacteristicInfo.name : "unknown").append(") value ").append(arrays).append("/").append(str2).toString();
    }

    /**
     * Linear search over services for the spec whose service UUID and characteristic UUID both
     * match; returns null when none does.
     */
    public final BleCharacteristicSpec findCharacteristicInfo(BluetoothGattCharacteristic bluetoothGattCharacteristic) {
        Iterator it = this.services.iterator();
        while (it.hasNext()) {
            BleCharacteristicSpec bleCharacteristicSpec = (BleCharacteristicSpec) it.next();
            if (bleCharacteristicSpec.serviceUuid.equals(bluetoothGattCharacteristic.getService().getUuid()) && bleCharacteristicSpec.characteristicUuid.equals(bluetoothGattCharacteristic.getUuid())) {
                return bleCharacteristicSpec;
            }
        }
        return null;
    }

    public final String getName() {
        if (this.name == null) {
            // If the device reports a null name, the lookup runs again on the next call.
            this.name = this.bluetoothDevice.getName();
        }
        return this.name;
    }

    public final void readAllReadableCharacteristics() {
        Log.d("BLEDevice", String.format("readAllReadableCharacteristics(): There are %d readable characteristics", Integer.valueOf(this.readableCharacteristics.size())));
        Iterator it = this.readableCharacteristics.iterator();
        while (it.hasNext()) {
            fetchCharacteristic((BluetoothGattCharacteristic) it.next());
        }
    }

    public final void connect() {
        // Every attempt starts from a clean slate, so any earlier GATT is closed before a new one
        // is opened.
        cleanup();
        this.ready = false;
        Context context = this.context;
        BluetoothAdapter resolveAdapter = resolveAdapter(context);
        if (resolveAdapter.isEnabled()) {
            DeviceUtils.logTiming(this, "New Gatt");
            this.connectionStatus = 0;
            // autoConnect false asks for a direct connection attempt instead of waiting for the
            // device to show up.
            BluetoothGatt connectGatt = this.bluetoothDevice.connectGatt(context, false, this.gattCallback);
            this.gatt = connectGatt;
            // A fresh queue for each GATT, so queued operations target only the handle just
            // opened; instanceCount is a class-wide counter raised under the class lock.
            GattOperationQueue queue = new GattOperationQueue();
            queue.pending = new LinkedList();
            queue.lock = new Object();
            queue.busy = false;
            queue.gatt = connectGatt;
            queue.device = this;
            synchronized (GattOperationQueue.class) {
                GattOperationQueue.instanceCount++;
            }
            this.operationQueue = queue;
            updateState(ConnectionState.CONNECTING, System.currentTimeMillis());
            this.connectRequested = false;
            long j = this.connectTimeoutMillis;
            if (j > 0) {
                // The timeout task runs on the handler's thread after j milliseconds.
                this.handler.postDelayed(this.connectTimeoutTask, j);
                return;
            }
            return;
        }
        Log.d("BLEDevice", "Bluetooth not enabled so NOT connecting " + getName());
        updateState(ConnectionState.UNAVAILABLE, System.currentTimeMillis());
    }

    /**
     * Clears the per-connection sets, marks the device not ready and closes the GATT. gatt is set
     * to null so a later requestConnection sees no stale handle.
     */
    public final void cleanup() {
        for (Collection collection : this.characteristicSets) {
            collection.clear();
        }
        this.ready = false;
        BluetoothGatt bluetoothGatt = this.gatt;
        if (bluetoothGatt != null) {
            bluetoothGatt.close();
        }
        this.gatt = null;
    }

    /**
     * Sets a 5-second timeout, then drops the request if a GATT exists with status 1 or 2. Any
     * other status, or no GATT, leads to a full reconnect through connect.
     */
    public final void requestConnection() {
        this.connectTimeoutMillis = 5000L;
        if (this.bluetoothDevice == null) {
            AppLog.invalidState("BLEDevice: bad call to requestConnection");
            return;
        }
        DeviceUtils.logTiming(this, "Connection requested");
        if (this.gatt != null) {
            int i = this.connectionStatus;
            if (i == 1) {
                Log.d("BLEDevice", "Connection request received when already connecting: ignoring request");
                return;
            } else if (i == 2) {
                Log.d("BLEDevice", "Connection request received when already connected: ignoring request");
                return;
            }
        }
        this.connectionRequestState = 2;
        this.connectRequestTime = System.currentTimeMillis();
        connect();
    }

    public final void requestDisconnection() {
        BluetoothGatt bluetoothGatt = this.gatt;
        // Cleanup runs only for a connected device that has a GATT; in every case the state is
        // then reported as DISCONNECTED.
        if (bluetoothGatt == null || this.connectionState != ConnectionState.CONNECTED) {
            Log.d("BLEDevice", "Ignoring disconnection request: not connected");
        } else if (bluetoothGatt != null) {
            DeviceUtils.logTiming(this, "Disconnection requested");
            cleanup();
        }
        updateState(ConnectionState.DISCONNECTED, System.currentTimeMillis());
    }

    @Override
    public final String toString() {
        StringBuilder p = new StringBuilder("BLEDevice{mName='").append(getName()).append("', mAddress='").append(this.address).append("', mConnectionState=");
        ConnectionState connectionState = this.connectionState;
        p.append(connectionState == null ? "<null>" : connectionState.toString());
        p.append(", mBatteryLevel=");
        p.append(this.protocol.getPriority());
        p.append(", mRSSI=");
        p.append(this.rssi);
        p.append(", mSensorList=");
        p.append(this.sensorList.toString());
        p.append(", mBluetoothDevice=");
        BluetoothDevice bluetoothDevice = this.bluetoothDevice;
        p.append(bluetoothDevice == null ? "<null>" : bluetoothDevice.toString());
        p.append(", mGattCallback=");
        BleGattCallback bleGattCallback = this.gattCallback;
        p.append(bleGattCallback == null ? "<null>" : bleGattCallback.toString());
        p.append(", mGatt=");
        BluetoothGatt bluetoothGatt = this.gatt;
        return p.append(bluetoothGatt != null ? bluetoothGatt.toString() : "<null>").append('}').toString();
    }
}
