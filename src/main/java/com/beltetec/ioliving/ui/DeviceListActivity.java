/*
 * Runs a low-latency Bluetooth LE scan and lists every device whose advertised name starts with a
 * fixed prefix, once per address. The scan stops itself after 10 s. The button restarts the scan
 * when idle and closes the screen while scanning. Tapping a device stops the scan, registers a
 * receiver for bond-state changes and asks the device to bond. The activity finishes with
 * RESULT_OK in these cases: the device is already paired, createBond returns false, or a
 * bond-state change reports BOND_NONE or BOND_BONDED. The flag mScanning is shared by every start
 * and stop path, and startScanLe and stopScanLe both test it before doing anything.
 */
package com.beltetec.ioliving.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.beltetec.ioliving.instant.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class DeviceListActivity extends Activity {

    private BluetoothAdapter mBluetoothAdapter;
    private boolean mScanning;

    private Handler mHandler;

    private DeviceAdapter deviceAdapter;
    private List deviceList;

    private TextView mEmptyList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d("DeviceListActivity", "onCreate");
        getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.title_bar);
        setContentView(R.layout.device_list);

        final WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.TOP;
        params.y = 200;

        // The handler is created on the UI thread in onCreate. Its delayed runnable runs there and
        // can update the button directly.
        mHandler = new Handler();

        // Use this check to determine whether BLE is supported on the device.  Then you can
        // selectively disable BLE-related features.
        if (!getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) {
            finish();
            return;
        }

        // Initializes a Bluetooth adapter.  For API level 18 and above, get a reference to
        // BluetoothAdapter through BluetoothManager.
        final BluetoothManager bluetoothManager = (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
        mBluetoothAdapter = bluetoothManager.getAdapter();

        // Checks if Bluetooth is supported on the device.
        if (mBluetoothAdapter == null) {
            finish();
            return;
        }

        // This call starts the first scan as soon as the list is attached.
        populateList();

        mEmptyList = (TextView) findViewById(R.id.empty);
        // The button restarts the scan when idle and closes the activity while scanning
        Button cancelButton = (Button) findViewById(R.id.btn_cancel);
        cancelButton.setOnClickListener(v -> {
            if (!mScanning) {
                scanLeDevice(true);
            } else {
                finish();
            }
        });
    }

    // The on-click listener for all devices in the ListViews
    private final AdapterView.OnItemClickListener mDeviceClickListener = new AdapterView.OnItemClickListener() {
        @Override
        @SuppressLint("MissingPermission")
        public void onItemClick(AdapterView parent, View view, int position, long id)
        {
            // The position indexes deviceList directly, because the ListView adapter is backed by
            // this same list object.
            BluetoothDevice device = (BluetoothDevice) deviceList.get(position);

            // Disable the device list and cancel button in order to prevent possible crash
            // when additional user input is registered
            ListView mNewDeviceListView = (ListView) findViewById(R.id.new_devices);
            mNewDeviceListView.setEnabled(false);
            Button mCancelButton = (Button) findViewById(R.id.btn_cancel);
            mCancelButton.setEnabled(false);

            // Make sure we are not scanning any more devices
            if (mScanning) {
                stopScanLe();
                mScanning = false;
            }

            final BluetoothManager bluetoothManager =
                    (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
            BluetoothAdapter btAdapter = null;
            if (bluetoothManager != null) {
                btAdapter = bluetoothManager.getAdapter();
            }

            if (btAdapter != null) btAdapter.getState();

            Set pairedDevices = btAdapter.getBondedDevices();
            // If there are paired devices
            if (pairedDevices != null && pairedDevices.size() > 0) {
                // Loop through paired devices
                Iterator pairedDevicesIter = pairedDevices.iterator();
                while (pairedDevicesIter.hasNext()) {
                    BluetoothDevice deviceTmp = (BluetoothDevice) pairedDevicesIter.next();
                    String deviceHardwareAddress =deviceTmp.getAddress();

                    // Devices are matched by hardware address. closeDialog only calls finish(), so
                    // the steps below still run after a match.
                    if(deviceHardwareAddress.equals(device.getAddress()))
                    {
                        closeDialog();
                        break;
                    }
                }
            }

            try {
                // The receiver may not be registered yet
                unregisterReceiver(mReceiver);
            } catch (java.lang.IllegalArgumentException e) {
                // Thrown when the receiver was not registered
            };

            //Registering broadcast receiver in order to get state changes for bonding
            IntentFilter filter = new IntentFilter(BluetoothDevice.ACTION_BOND_STATE_CHANGED);
            // Together with the unregister just above, this keeps at most one registration of the
            // receiver, however many times a row is tapped.
            registerReceiver(mReceiver,filter);

            //Trying to bond the devices (pair)
            if(device.createBond()==false){
                Log.v("DeviceListActivity", "Already bonded?");
                closeDialog();
            }

        }

    };

    private void closeDialog()
    {
        // The result intent carries no extras, so the caller learns only RESULT_OK and not which
        // device was chosen.
        Intent intent = new Intent();
        // Set result and finish this Activity
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    private void populateList()
    {
        /* Initialize device list container */
        Log.d("DeviceListActivity", "populateList");
        // addDevice appends to this same list and then notifies deviceAdapter.
        deviceList = new ArrayList();
        deviceAdapter = new DeviceAdapter(this, deviceList);

        ListView newDevicesListView = (ListView) findViewById(R.id.new_devices);
        newDevicesListView.setAdapter(deviceAdapter);
        newDevicesListView.setOnItemClickListener(mDeviceClickListener);

        scanLeDevice(true);

    }

    /**
     * enable=true starts a scan and posts a stop after 10000 ms (10 s), replacing any stop still
     * pending. enable=false stops only while the adapter state is STATE_ON. Both paths update
     * the button label.
     */
    @SuppressLint("MissingPermission")
    private void scanLeDevice(final boolean enable) {

        final Button mCancelButton = (Button) findViewById(R.id.btn_cancel);

        if (enable) {
            // Stops scanning after a pre-defined scan period.
            mHandler.removeCallbacksAndMessages(null);
            mHandler.postDelayed(() -> {
                if (mScanning) {
                    stopScanLe();
                    mScanning = false;
                }
                mCancelButton.setText(R.string.scan);
            }, 10000);

            if (!mScanning) {
                // The flag is set only after the call, because startScanLe returns at once when
                // mScanning is already true.
                startScanLe();
                mScanning = true;
            }
            mCancelButton.setText(android.R.string.cancel);
        } else {
            // The stop is attempted only while the adapter is in STATE_ON. In any other state
            // mScanning keeps its value, but the label still changes to the scan text.
            if (mBluetoothAdapter != null && mBluetoothAdapter.getState() == BluetoothAdapter.STATE_ON) {
                if (mScanning) {
                    stopScanLe();
                    mScanning = false;
                }
            }
            mCancelButton.setText(R.string.scan);
        }
    }

    private void startScanLe() {
        Log.v("DeviceListActivity", "startScanLe()");

        if (mScanning) {
            return;
        }

        // If we are not already scanning
        final BluetoothLeScanner scanner = mBluetoothAdapter.getBluetoothLeScanner();
        // getBluetoothLeScanner returns null while Bluetooth is off, and in that case no scan
        // starts.
        if (scanner == null) {
            return;
        }
        final ScanSettings settings = new ScanSettings.Builder()
                .setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)
                .build();
        scanner.startScan(scanFilters(), settings, scanCallback);
    }

    @SuppressLint("MissingPermission")
    private void stopScanLe() {
        Log.v("DeviceListActivity", "stopScanLe()");
        // The flag test here is why every caller clears mScanning only after this method returns.
        if (!mScanning) {
            return;
        }
        final BluetoothLeScanner scanner = mBluetoothAdapter.getBluetoothLeScanner();
        if (scanner != null) {
            scanner.stopScan(scanCallback);
        }
    }

    private List scanFilters() {
        // An empty filter list applies no filtering, so every advertisement reaches onScanResult
        // and the name prefix check is the only filter.
        final List filters = new ArrayList(1);
        return filters;
    }

    private final ScanCallback scanCallback = new ScanCallback() {
        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            final ScanRecord scanRecord = result.getScanRecord();
            if (scanRecord == null) {
                return;
            }

            final String devName = scanRecord.getDeviceName();

            // The name comes from the advertisement's scan record. addDevice is posted to the UI
            // thread because it changes the list and views that the ListView reads.
            if (devName != null && devName.startsWith("Lumitester")) {
                final BluetoothDevice btDevice = result.getDevice();
                runOnUiThread(() -> addDevice(btDevice));
            }
        }

        @Override
        public void onBatchScanResults(List results) {
            Log.d("DeviceListActivity", "Batch scan results unhandled");
        }

        @Override
        public void onScanFailed(int errorCode) {
            Log.e("DeviceListActivity", "onScanFailed errorCode " + errorCode);
        }
    };

    private final class DeviceAdapter extends BaseAdapter
    {

        final LayoutInflater inflater;
        final List devices;

        DeviceAdapter(Context context, List devices)
        {
            this.inflater = LayoutInflater.from(context);
            this.devices = devices;
        }

        @Override
        public int getCount()
        {
            return this.devices.size();
        }

        @Override
        public Object getItem(int position)
        {
            return this.devices.get(position);
        }

        @Override
        public long getItemId(int position)
        {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent)
        {
            ViewGroup vg;

            // A recycled row is reused as it is. Only the name text is overwritten, so every field
            // shown must be set on each call.
            if (convertView != null)
            {
                vg = (ViewGroup)convertView;
            }
            else
            {
                vg = (ViewGroup)this.inflater.inflate(R.layout.device_element, null);
            }

            BluetoothDevice device = (BluetoothDevice)this.devices.get(position);

            TextView tvadd = ((TextView)vg.findViewById(R.id.name));
            // getName may return null, and setText(null) then shows an empty row label.
            tvadd.setText(device.getName());

            return vg;
        }

    }

    private void addDevice(BluetoothDevice device)
    {

        boolean deviceFound = false;

        // The check compares addresses in a linear pass, so repeated advertisements from a device
        // already in the list change nothing.
        for (Object listDev : deviceList)
        {
            if (((BluetoothDevice)listDev).getAddress().equals(device.getAddress()))
            {
                deviceFound = true;
                break;
            }
        }
        if (!deviceFound)
        {
            deviceList.add(device);
            // The empty-list hint is hidden on the first add and never shown again.
            mEmptyList.setVisibility(View.GONE);
            deviceAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public void onStart()
    {
        super.onStart();

        IntentFilter filter = new IntentFilter(BluetoothDevice.ACTION_FOUND);
        filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
    }

    @Override
    public void onStop()
    {
        super.onStop();
        // Same stop rule as scanLeDevice(false): the scan is stopped only while the adapter is in
        // STATE_ON.
        if (mBluetoothAdapter != null && mBluetoothAdapter.getState() == BluetoothAdapter.STATE_ON) {
            if (mScanning) {
                stopScanLe();
                mScanning = false;
            }
        }
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        if (mBluetoothAdapter != null && mBluetoothAdapter.getState() == BluetoothAdapter.STATE_ON) {
            if (mScanning) {
                stopScanLe();
                mScanning = false;
            }
        }

        // Unregister broadcast listener
        try {
            // The receiver may not be registered
            unregisterReceiver(mReceiver);
        } catch (java.lang.IllegalArgumentException e) {};
    }

    @Override
    public void onPause() {
        super.onPause();
        // This call does not remove the pending 10 s runnable. If it fires later, it finds
        // mScanning false (when the stop ran) and only resets the label.
        scanLeDevice(false);
    }

    // The BroadcastReceiver that listens for bond state changes and
    // closes the dialog when bonding ends
    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.v("DeviceListActivity", "BroadcastReceiver");
            final String action = intent.getAction();

            // Return if action is null
            if (action == null) {
                return;
            }

            if(action.equals(BluetoothDevice.ACTION_BOND_STATE_CHANGED)){
                // The filter matches the action only, so a bond change on any device reaches this
                // code, not just the tapped one.
                final BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                final String deviceName = device.getName();
                final String deviceHardwareAddress = device.getAddress();

                Log.v("DeviceListActivity", "device.getBondState() " + device.getBondState());
                // A failed bond ends as BOND_NONE, and that also finishes with RESULT_OK, so the
                // caller cannot tell failure from success by the result code.
                if (device.getBondState() == BluetoothDevice.BOND_NONE) {
                    Log.v("DeviceListActivity", "Device " + deviceName + " (" + deviceHardwareAddress + ") not bonded");
                    closeDialog();
                }
                if (device.getBondState() == BluetoothDevice.BOND_BONDING) {
                    Log.v("DeviceListActivity", "Device " + deviceName + " (" + deviceHardwareAddress + ") trying to bond");
                }
                if (device.getBondState() == BluetoothDevice.BOND_BONDED) {
                    Log.v("DeviceListActivity", "Device " + deviceName + " (" + deviceHardwareAddress + ") bonded");
                    closeDialog();
                }
            }
        }
    };

}
