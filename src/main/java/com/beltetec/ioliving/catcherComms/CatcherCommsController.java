/*
 * Passes BLE advertisements to the DataHandler. The constructor stores the handler and calls
 * initializeBluetooth, which gets the adapter from the system Bluetooth service and asks to enable
 * it if it is off. startScanLe clears the stored Lumitester devices, then starts a low-latency
 * scan with no filters, so every advertisement reaches scanCallback. The callback sends frames 9
 * and 4 from manufacturer data under ID 0x019e to updateBroadcastData, and sends other devices
 * whose name starts with "Lumitester" to setKikkomanDevice. stopScanLe must get the same
 * scanCallback instance that was given to startScan.
 */
package com.beltetec.ioliving.catcherComms;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.util.Log;

import com.beltetec.ioliving.data.DataHandler;
import com.beltetec.ioliving.data.ManufacturerSpecificData;

import java.util.ArrayList;
import java.util.List;

public class CatcherCommsController {

    public final DataHandler mDataHandler;
    public BluetoothAdapter mBluetoothAdapter;
    /**
     * Bluetooth setup runs here, so an adapter is requested as soon as the controller exists.
     */
    public CatcherCommsController(DataHandler dataHandler, Activity iolivingMainActivity) {
        Log.v("CatcherCommsController","CatcherCommsController()");
        mDataHandler = dataHandler;

        initializeBluetooth(iolivingMainActivity.getBaseContext());


    }

    /**
     * If there is no manager or no adapter, mBluetoothAdapter stays null, and startScanLe checks
     * for that. enable() only starts turning the radio on, so the scanner may still be missing
     * when this method returns.
     */
    public final void initializeBluetooth(Context baseContext) {
            // Get a reference to BluetoothAdapter through BluetoothManager.
            final BluetoothManager mBluetoothManager =
                    (BluetoothManager) baseContext.getSystemService(Context.BLUETOOTH_SERVICE);
            if (mBluetoothManager != null) {
                mBluetoothAdapter = mBluetoothManager.getAdapter();
            }
            // Is Bluetooth supported on this device?
            if (mBluetoothAdapter == null) {
                Log.e("CatcherCommsController","Could not open BT adapter!");
                return;
            }
            if (!mBluetoothAdapter.isEnabled()) {
                Log.i("CatcherCommsController", "Explicitly turning on BT now");
                mBluetoothAdapter.enable();
            }
    }

    /**
     * This callback is shared: startScanLe registers it and stopScanLe passes it back to stop the
     * scan.
     */
    public final ScanCallback scanCallback = new ScanCallback() {
        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            Log.v("CatcherCommsController", "onScanResult()");
            ScanRecord scanRecord = result.getScanRecord();
            if (scanRecord == null) {
                return;
            }

            // check if the packet has manufacturer specific data in it
            byte[] data = scanRecord.getManufacturerSpecificData(0x019e);
            // A packet that has no data, or empty data, under ID 0x019e is checked by its
            // advertised name instead.
            if (data==null || data.length == 0) {
                // check if Lumitester device
                String deviceName = scanRecord.getDeviceName();
                int stringLength = 0;
                if (deviceName != null) {
                    stringLength = deviceName.length();
                }
                // Only names starting with "Lumitester" are recorded, together with the device's
                // MAC address.
                if (deviceName != null && deviceName.startsWith("Lumitester")) {
                    Log.v("CatcherCommsController", "deviceName: " + deviceName);
                    mDataHandler.setKikkomanDevice(deviceName, result.getDevice().getAddress() );
                }
            } else {
                // The data is parsed here only to read its frame ID. The raw bytes, not this
                // object, are passed on.
                ManufacturerSpecificData manufacturerSpecificData
                        = new ManufacturerSpecificData(0x019e, data);
                // Manufacturer frames with any other frame ID are dropped.
                if(manufacturerSpecificData.getFrameId() == 9 || manufacturerSpecificData.getFrameId() == 4)
                {
                    // The handler receives the MAC address, the time of receipt in epoch
                    // milliseconds, the raw manufacturer bytes and the signal strength.
                    mDataHandler.updateBroadcastData(
                            result.getDevice().getAddress(),
                            System.currentTimeMillis(),
                            data,
                            result.getRssi()
                    );
                }
            }
        }

        @Override
        public void onScanFailed(int errorCode) {
            // A failed scan is only logged and is not retried.
            Log.e("CatcherCommsController", "onScanFailed errorCode " + errorCode);
        }
    };

    /**
     * start BLE scan
     */

    public void startScanLe() {
        Log.v("CatcherCommsController","startScanLe()");

        // The adapter may be missing, and the scanner is null while Bluetooth is not on yet.
        if (mBluetoothAdapter == null) {
            Log.e("CatcherCommsController", "No BT adapter, scan not started");
            return;
        }
        // getBluetoothLeScanner returns null while Bluetooth is still off, for example right after
        // enable() was requested.
        BluetoothLeScanner mBluetoothLeScanner = mBluetoothAdapter.getBluetoothLeScanner();
        if (mBluetoothLeScanner == null) {
            Log.e("CatcherCommsController", "BLE scanner not available, scan not started");
            return;
        }
        ScanSettings scanSettings = new ScanSettings.Builder()
                .setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)
                .build();

        // The old list is cleared first, so the devices recorded come only from this scan.
        mDataHandler.clearKikkomanDevices();

        mBluetoothLeScanner.startScan(scanFilters(), scanSettings, scanCallback);
    }

    /**
     * The scan is stopped through the same callback instance that startScanLe registered.
     */
    public void stopScanLe() {
        Log.v("CatcherCommsController", "stopScanLe()");
        BluetoothLeScanner mBluetoothLeScanner = mBluetoothAdapter.getBluetoothLeScanner();
        if (mBluetoothLeScanner != null) {
            mBluetoothLeScanner.stopScan(scanCallback);
        }
    }

    /**
     * The list is empty, so startScan applies no filters and the callback does all the selection.
     */
    public final List scanFilters() {
        List<ScanFilter> filters;
        filters = new ArrayList<>(1);
        return filters;
    }
}
