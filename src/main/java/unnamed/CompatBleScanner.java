/*
 * Finds Bluetooth LE thermometer devices for the transport manager using the adapter's older
 * startLeScan and stopLeScan calls. beginScan first passes bonded LE devices whose names pass a
 * keyword check to handleDetectedDevice, then starts the live scan with the BleScanCallback built
 * on this instance. stopScanning ends the scan, runs adjustScanResults to set each known device's
 * state from whether it was found, and then reports to the TransportManager delegate.
 * handleDetectedDevice uses seenAddresses so that each address is wrapped in a BleDevice only once
 * per scan, and it registers new devices with the manager and announces them with a local
 * broadcast. The scanning flag stops a second start and makes a stop without a running scan return
 * false.
 */
package unnamed;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import uk.co.galnorio.thermalib.Device.ConnectionState;
import uk.co.galnorio.thermalib.ThermaLib;
import uk.co.galnorio.thermalib.ThermaLibException;
import uk.co.galnorio.thermalib.TransportAdapter;
import uk.co.galnorio.thermalib.ble.ScanRecord;

/**
 * Scans for Bluetooth LE devices with the adapter's startLeScan/stopLeScan calls. Construction
 * throws ThermaLibException when there is no BluetoothManager, no adapter, or no LE feature.
 */
public final class CompatBleScanner extends TransportAdapter {
    /**
     * Non-null once the constructor returns. isServiceConnected, handleDetectedDevice and
     * getBondedDevices use it without a null check, while beginScan and stopScanning check it
     * first.
     */
    public BluetoothAdapter bluetoothAdapter;
    public final BleScanCallback scanCallback;
    /**
     * Addresses already handled in the current scan. It is cleared at every beginScan, so a device
     * seen in an earlier scan is wrapped again.
     */
    public final HashSet seenAddresses;
    /**
     * True only between a successful startLeScan and the next stopScanning.
     */
    public boolean scanning;
    public final Handler handler;

    public CompatBleScanner(Context context, TransportManager transportManager) throws ThermaLibException {
        // Transport type 1 is the same value this class later sends as the dtrntyp broadcast extra
        // and uses for the named-cache lookup.
        super(context, 1, "Bluetooth LE Scanner(Compat)", transportManager);
        this.bluetoothAdapter = null;
        this.handler = new Handler(Looper.getMainLooper());
        this.seenAddresses = new HashSet();
        this.scanning = false;
        // The adapter state receiver is registered only after every check below has passed.
        BluetoothManager bluetoothManager = (BluetoothManager) context.getSystemService("bluetooth");
        if (bluetoothManager == null) {
            throw new ThermaLibException("Cannot connect to system Bluetooth");
        }
        this.bluetoothAdapter = bluetoothManager.getAdapter();
        BluetoothAdapter bluetoothAdapter = this.bluetoothAdapter;
        if (bluetoothAdapter == null) {
            throw new ThermaLibException("Cannot communicate with system Bluetooth Adapter");
        }
        // A null adapter has already thrown above, so only the LE feature check can fail here. The
        // field is cleared before the throw.
        if (!(bluetoothAdapter != null && context.getPackageManager().hasSystemFeature("android.hardware.bluetooth_le"))) {
            this.bluetoothAdapter = null;
            throw new ThermaLibException("Bluetooth Low Energy not supported by this device");
        }
        // Created only after every check has passed. The same instance must be given to
        // startLeScan and to stopLeScan, or the running scan would not be stopped.
        this.scanCallback = new BleScanCallback(this);
        // The receiver is built with this scanner and kind 6 and is sent the adapter's on and off
        // state changes.
        context.registerReceiver(new TypedBroadcastReceiver(this, (byte) 6), new IntentFilter("android.bluetooth.adapter.action.STATE_CHANGED"));
    }

    @Override
    public final void adjustScanResults(ThermaLib.ScanResult result, Collection list) {
        Log.d("BLEAdapter", "Post-Scan Adjustments");
        Collection list2 = list;
        // With FAILURE_SERVICE_NOT_CONNECTED the list becomes empty and with
        // FAILURE_SCAN_IN_PROGRESS it becomes null. In both cases no device counts as found, so
        // every idle device ends up UNAVAILABLE.
        switch (result) {
            case FAILURE_SERVICE_NOT_CONNECTED:
                Log.d("BLEAdapter:PSA", "Service Not Connected");
                list2 = new HashSet();
                break;
            case FAILURE_SCAN_IN_PROGRESS:
                Log.d("BLEAdapter:PSA", "Scan In Progress");
                list2 = null;
                break;
            default:
                break;
        }
        Log.d("BLEAdapter:PSA", "Num of devices for this transport:" + getDevices().size());
        Iterator it = getDevices().iterator();
        while (it.hasNext()) {
            SensorDevice device = (SensorDevice) it.next();
            boolean found = list2 == null ? false : list2.contains(device);
            StringBuilder sb = new StringBuilder("Device: ");
            // Every device of this transport is cast to BleDevice, so a device of any other type
            // would throw ClassCastException here.
            sb.append(((BleDevice) device).getName());
            sb.append(", current state: ");
            BleDevice igauge_device = (BleDevice) device;
            sb.append(igauge_device.connectionState.name());
            sb.append(": ");
            sb.append(found ? "was found in scan" : "WAS NOT found in scan");
            Log.d("BLEAdapter:PSA", sb.toString());
            ConnectionState connectionState = igauge_device.connectionState;
            switch (connectionState) {
                case CONNECTING:
                case CONNECTED:
                    break;
                default:
                    ConnectionState newState = ConnectionState.DISCONNECTED;
                    if (!found) {
                        newState = ConnectionState.UNAVAILABLE;
                    }
                    igauge_device.updateState(newState, System.currentTimeMillis());
                    break;
            }
        }
    }

    @Override
    public final boolean isScanning() {
        return this.scanning;
    }

    @Override
    public final boolean isServiceConnected() {
        // Reports only whether the adapter is switched on, and it needs a non-null adapter.
        return this.bluetoothAdapter.isEnabled();
    }

    @Override
    public final void beginScan() {
        boolean started = false;
        // When the adapter is missing or off, the method shows a toast and returns without telling
        // the delegate, so no scan-complete callback follows.
        if (this.bluetoothAdapter == null || !this.bluetoothAdapter.isEnabled()) {
            Toast.makeText(this.context, "Bluetooth not enabled", 0).show();
            return;
        }
        if (this.scanning) {
            return;
        }
        // Clearing the set lets devices from an earlier scan be wrapped and reported again.
        this.seenAddresses.clear();
        // Bonded LE devices are only taken over when their name contains one of these
        String[] strArr = {"ETI", "BLUETHERM", "THERMAQ", "TEMPTEST", "THERMAPEN", "RAYTEMP"};
        Iterator it = getBondedDevices().iterator();
        int i = 0;
        while (it.hasNext()) {
            BluetoothDevice next = (BluetoothDevice) it.next();
            i++;
            Log.v("BLEAdapter", "Detected bonded device: " + next.getName() + " - " + next.getAddress() + " - " + System.identityHashCode(next));
            // Type 2 is BluetoothDevice.DEVICE_TYPE_LE, so classic-only and dual-mode bonded
            // devices are skipped.
            if (next.getType() == 2) {
                // A null name becomes an empty string, which matches none of the keywords.
                // Example: a name "ThermaQ 12" becomes "THERMAQ 12", which contains THERMAQ, so
                // the device is passed on with a null ScanRecord.
                String upperCase = next.getName() == null ? "" : next.getName().toUpperCase();
                boolean matched = false;
                for (int i2 = 0; i2 < strArr.length; i2++) {
                    if (upperCase.contains(strArr[i2])) {
                        // Bonded devices are reported before the live scan starts, so they appear
                        // even if they are not advertising. The break stops a device that matches
                        // several keywords from being handled more than once.
                        handleDetectedDevice(next, null);
                        matched = true;
                        break;
                    }
                }
                if (!matched) {
                    Log.v("BLEAdapter", "bonded device ignored - failed name check");
                }
            } else {
                Log.v("BLEAdapter", "bonded device ignored - not BLuetooth LE");
            }
        }
        Log.d("BLEAdapter", "Number of bonded devices: " + i);
        Log.d("BLEAdapter(Compat)", "COMPAT SCAN STARTED");
        BluetoothAdapter bluetoothAdapter2 = this.bluetoothAdapter;
        BleScanCallback scan_callback = this.scanCallback;
        // Failure covers both a disabled adapter and startLeScan returning false.
        if (bluetoothAdapter2 != null && bluetoothAdapter2.isEnabled() && bluetoothAdapter2.startLeScan(scan_callback)) {
            started = true;
        }
        if (started) {
            this.scanning = true;
            Log.d("BLEAdapter", "BLE Scan Started.");
            return;
        }
        // On failure scanning stays false and adjustScanResults is not run. The delegate gets
        // FAILURE_UNSPECIFIED together with foundDevices, which may already hold the bonded
        // devices added above.
        TransportManager transportManager = (TransportManager) this.delegate;
        HashSet hashSet = (HashSet) this.foundDevices;
        transportManager.onScanComplete(this, ThermaLib.ScanResult.FAILURE_UNSPECIFIED, hashSet);
        Log.e("BLEAdapter", "Error with scanning");
    }

    @Override
    public final boolean stopScanning() {
        Log.d("BLEAdapter", "BLE: stopScan");
        // Returns false without any callback when no scan was started by this instance.
        if (!this.scanning) {
            Log.d("BLEAdapter", "stopScan() = scanning was not active");
            return false;
        }
        Log.d("BLEAdapter", "stopping scan..");
        BluetoothAdapter bluetoothAdapter = this.bluetoothAdapter;
        // If the adapter was turned off in the meantime, stopLeScan is skipped, but the flag is
        // still cleared and SUCCESS is still reported.
        if (bluetoothAdapter != null && bluetoothAdapter.isEnabled()) {
            bluetoothAdapter.stopLeScan(this.scanCallback);
        }
        this.scanning = false;
        Log.d("TransportAdapter", "ScanCompleted: " + this.serviceName + ": success");
        ThermaLib.ScanResult connectionResult = ThermaLib.ScanResult.SUCCESS;
        HashSet hashSet = (HashSet) this.foundDevices;
        // Device states are updated before onScanComplete, so the delegate is called after those
        // changes.
        adjustScanResults(connectionResult, hashSet);
        TransportManager transportManager = (TransportManager) this.delegate;
        transportManager.onScanComplete(this, connectionResult, hashSet);
        return true;
    }

    /**
     * A null result marks a device that came from the bonded list rather than from the scan. A
     * first sighting per scan creates and registers a BleDevice. A repeat sighting only looks up
     * the cached device and logs it.
     */
    public final void handleDetectedDevice(BluetoothDevice bluetoothDevice, ScanRecord result) {
        Log.d("BLEAdapter", "Device detected: " + bluetoothDevice.getAddress() + ": " + bluetoothDevice.getName() + ": " + (result != null ? "(FROM SCAN)" : "(NOT FROM SCAN)"));
        if (!this.seenAddresses.contains(bluetoothDevice.getAddress())) {
            Log.v("BLEAdapter", "New device: " + bluetoothDevice.getAddress());
            this.seenAddresses.add(bluetoothDevice.getAddress());
            String address = bluetoothDevice.getAddress();
            BluetoothDevice bluetoothDevice3 = null;
            // For the same address, the bonded BluetoothDevice object is preferred, and
            // getRemoteDevice is used only when none is bonded.
            Iterator it = getBondedDevices().iterator();
            while (it.hasNext()) {
                BluetoothDevice next = (BluetoothDevice) it.next();
                if (next.getAddress().equals(address)) {
                    bluetoothDevice3 = next;
                    break;
                }
            }
            boolean bonded = bluetoothDevice3 != null;
            if (bluetoothDevice3 == null) {
                bluetoothDevice3 = this.bluetoothAdapter.getRemoteDevice(address);
            }
            Log.d("BLEAdapter", "Create Device: " + address + ": " + bluetoothDevice3.getName() + ": Using " + (bonded ? "BONDED" : "UNBONDED") + " BluetoothDevice: " + System.identityHashCode(bluetoothDevice3));
            // The wrapper is built from the chosen device, while the name check below reads the
            // name of the device that was detected.
            BleDevice iGaugeDevice = new BleDevice(this.context, bluetoothDevice3);
            Log.v("BLEAdapter", String.format("Created object %d for %s", Integer.valueOf(System.identityHashCode(bluetoothDevice)), bluetoothDevice.getAddress()));
            String name = bluetoothDevice.getName();
            Log.v("BLEAdapter", "Device Name: " + name);
            // A device named TMW012BT gets the name formed by its address with the colons removed,
            // followed by " DishTemp Blue".
            if ("TMW012BT".equals(name)) {
                String strReplace = bluetoothDevice.getAddress().replace(":", "");
                iGaugeDevice.name = strReplace + " DishTemp Blue";
            }
            // The device goes into foundDevices whether or not the manager already has it pending.
            this.foundDevices.add(iGaugeDevice);
            TransportManager transportManager = (TransportManager) this.delegate;
            CopyOnWriteArrayList copyOnWriteArrayList = (CopyOnWriteArrayList) transportManager.pendingResults;
            // Only a device that is not already pending is added to the manager's list, stored in
            // listeners under its address, and announced with the dnew local broadcast, which
            // carries the address and transport type 1.
            if (!copyOnWriteArrayList.contains(iGaugeDevice)) {
                if (!copyOnWriteArrayList.contains(iGaugeDevice)) {
                    copyOnWriteArrayList.add(iGaugeDevice);
                    ConcurrentHashMap concurrentHashMap = (ConcurrentHashMap) transportManager.listeners;
                    String deviceAddress = iGaugeDevice.address;
                    concurrentHashMap.put(deviceAddress, iGaugeDevice);
                    Intent intent = new Intent("uk.co.galnorio.thermalib.dnew");
                    intent.putExtra("uk.co.galnorio.thermalib.daddr", deviceAddress);
                    intent.putExtra("uk.co.galnorio.thermalib.dtrntyp", 1);
                    LocalBroadcastManager.getInstance((Context) transportManager.context).sendBroadcast(intent);
                }
                long jCurrentTimeMillis = System.currentTimeMillis();
                // A device with pendingDisconnect set also sends a dupd broadcast stamped with the
                // current time.
                if (iGaugeDevice.pendingDisconnect) {
                    iGaugeDevice.sendDeviceBroadcast("uk.co.galnorio.thermalib.dupd", jCurrentTimeMillis);
                    return;
                }
                return;
            }
            return;
        }
        // On a repeat sighting, the type-1 cache entry for the address is fetched only so that its
        // BluetoothDevice identity can be logged next to the new one. No state changes.
        BleDevice iGaugeDevice2 = (BleDevice) TransportManager.getInstance(this.context).getNamedCacheForType(1, bluetoothDevice.getAddress());
        BluetoothDevice bluetoothDevice4 = iGaugeDevice2.bluetoothDevice;
        String str;
        // Values 10, 11 and 12 are BOND_NONE, BOND_BONDING and BOND_BONDED.
        switch (bluetoothDevice.getBondState()) {
            case 10:
                str = "NONE";
                break;
            case 11:
                str = "BONDING";
                break;
            case 12:
                str = "BONDED";
                break;
            default:
                str = "Unknown";
                break;
        }
        Log.d("BLEAdapter", "Device with address " + bluetoothDevice.getAddress() + " (BONDING: " + str + ") has already been discovered - old object: " + System.identityHashCode(bluetoothDevice4) + ", new object: " + System.identityHashCode(bluetoothDevice));
    }

    /**
     * Returns the adapter's bonded set unchanged, after logging the identity hashes of its entries
     * joined by commas.
     */
    public final Set getBondedDevices() {
        Set<BluetoothDevice> bondedDevices = this.bluetoothAdapter.getBondedDevices();
        StringBuilder sb = new StringBuilder();
        for (BluetoothDevice bluetoothDevice : bondedDevices) {
            String str = String.format("%d", Integer.valueOf(System.identityHashCode(bluetoothDevice)));
            if (sb.length() > 0) {
                sb.append(",");
            }
            sb.append(str);
        }
        Log.v("BLEAdapter", "getBondedDevices returning object hashes: " + sb.toString());
        return bondedDevices;
    }
}
