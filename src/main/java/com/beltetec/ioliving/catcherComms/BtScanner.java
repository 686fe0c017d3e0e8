/*
 * Drives Bluetooth Low Energy work with one peripheral at a time: it scans advertisements,
 * connects over GATT, and then either pulls a measurement stream or pushes a hashed command. Every
 * outcome is reported through a BtScannerCallback. Scan results flow from scanCallback into
 * DataHandler and the mBTDevicesSeen list. A connection started by connectToDevice then runs
 * entirely through gattCallback: connection state, then service discovery, then a chain of
 * descriptor and characteristic writes where each step is issued from the completion callback of
 * the step before. The public fields hold the state this chain shares, such as the current gatt,
 * mConnectionStatus, connectionReason, command records sent and raw packets. A caller sets
 * mCommand before connecting with reason 1, while reason 0 reads measurements, and both successful
 * paths end in disconnectFromDevice.
 */
package com.beltetec.ioliving.catcherComms;

import android.Manifest;
import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;

import com.beltetec.ioliving.data.DataHandler;
import com.beltetec.ioliving.data.ManufacturerSpecificData;
import com.beltetec.ioliving.helper.BtScannerCallback;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

@SuppressLint("MissingPermission")
public class BtScanner {

    /**
     * Current GATT client, replaced on every connect or retry; callbacks whose gatt differs from
     * this reference are treated as stale and only closed.
     */
    public BluetoothGatt mBluetoothGatt;
    /**
     * Attempts made for the current connectToDevice call, reported as n of 4 through
     * onConnectionAttempt; reset to 0, then set to 1 by the first attempt.
     */
    public int connectionCounter = 0;
    public static final UUID UUID_CATCHER_PROPRIETARY_SERVICE = UUID.fromString("83c8aa00-156c-4549-a43c-88920e26aff6");
    public static final UUID UUID_CATCHER_MEASUREMENT_STREAM = UUID.fromString("83c8aa02-156c-4549-a43c-88920e26aff6");
    public static final UUID UUID_CATCHER_WRITE_COMMAND_STACK = UUID.fromString("83c8aa03-156c-4549-a43c-88920e26aff6");
    /**
     * Standard Client Characteristic Configuration descriptor; writing ENABLE_NOTIFICATION_VALUE
     * or ENABLE_INDICATION_VALUE to it asks the peripheral to push changes of its characteristic.
     */
    public static final UUID UUID_CLIENT_CHARACTERISTIC_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    /**
     * Characteristic that receives the two bytes {0x01, 0x01} to start the stream and later sends,
     * as an indication, the number of packets it sent.
     */
    public static final UUID UUID_CATCHER_ACTIVATE_MEASUREMENT_STREAM = UUID.fromString("83c8aa01-156c-4549-a43c-88920e26aff6");
    /**
     * Holds the latest ScanResult per device address, paired with the time it was seen; a
     * CopyOnWriteArrayList, so onScanResult can remove entries while iterating over it.
     */
    public final List mBTDevicesSeen;
    public final Context mContext;
    public int mConnectionStatus; // 0 == not connected, 1 == connecting 2 == connected
    public BluetoothAdapter mBluetoothAdapter;
    public final DataHandler mDataHandler;
    /**
     * Listener for the current connection, replaced on each connectToDevice; the GATT callbacks
     * call it without null checks, so they rely on a prior connect having set it.
     */
    public BtScannerCallback mBtScannerCallback;
    /**
     * Index of the next record of mCommandStreamToSend to write, which is also the number of
     * records already queued.
     */
    public int mCommandStreamMessagesSent = 0;
    public CatcherCommandStream mCommandStreamToSend;
    /**
     * Set true when the stream start is written and false on every outcome of the closing
     * indication.
     */
    public boolean measurementStreamActive;
    /**
     * Packet count reported by the peripheral at the end of a stream, compared against
     * measurementStreamRawData.size().
     */
    public int mMeasurementStreamCount;
    /**
     * Raw notification payloads of the current stream, in arrival order; cleared just before the
     * stream is started.
     */
    public final ArrayList measurementStreamRawData = new ArrayList();
    /**
     * Phone wall-clock time taken at the first packet of the stream and passed to
     * saveMeasurementData.
     */
    public long mDeviceTimeAtMomentOfReadingStart;
    /**
     * True between starting the stream and its first packet, so the start time is stamped exactly
     * once per stream.
     */
    public boolean mMeasurementStreamFirstNotification;

    /**
     * Address of the peripheral being connected; its last two characters enter the command hash,
     * and it keys the saved measurements.
     */
    public String mMacAddress;
    /**
     * Raw command payload for reason 1; cleared once written and by every disconnectFromDevice, so
     * it must be set again before each command connection.
     */
    public byte[] mCommand;
    /**
     * Chooses the work done after service discovery: 0 reads measurements, 1 sends mCommand, and
     * any other value leaves the link open with nothing queued; it stays -1 until the first
     * connect.
     */
    public int connectionReason = -1;

    /**
     * Starts disconnected; Bluetooth itself is not touched until startScan or connectToDevice
     * calls initializeBluetooth.
     */
    public BtScanner(Context context, DataHandler dataHandler) {
        mContext = context;
        mDataHandler = dataHandler;
        mBTDevicesSeen = new CopyOnWriteArrayList();
        mConnectionStatus = 0;
    }

    /**
     * Returns false after reporting onConnectionError(0) when there is no adapter or it is off,
     * and after onGenericError when no LE scanner or scan permission is available; matches then
     * arrive on scanCallback until stopScan.
     */
    public boolean startScan(BtScannerCallback btScannerCallback) {
        Log.v("btscanner", "startScan()");
        initializeBluetooth();

        if (mBluetoothAdapter == null || !mBluetoothAdapter.isEnabled()){
            btScannerCallback.onConnectionError(0);
            return false;
        }

        if (!startLeScan()) {
            btScannerCallback.onGenericError();
            return false;
        }

        return true;
    }

    /**
     * Fetches the adapter afresh on each call and requests power-on if it is disabled; failures
     * are only logged, leaving mBluetoothAdapter unchanged or null, so callers check the adapter
     * themselves.
     */
    public final void initializeBluetooth() {

        BluetoothManager bluetoothManager = (BluetoothManager) mContext.getSystemService(Context.BLUETOOTH_SERVICE); // Initializes Bluetooth adapter.
        if (bluetoothManager == null) {
            Log.e("btscanner", "Could not open BT manager!");
            return;
        }

        mBluetoothAdapter = bluetoothManager.getAdapter();
        if (mBluetoothAdapter == null) {
            Log.e("btscanner", "Could not open BT adapter!");
            return;
        }

        if (!mBluetoothAdapter.isEnabled()) {
            Log.i("btscanner", "Explicitly turning on BT now");
            // enable() only requests the change and returns before the adapter is on, so an
            // isEnabled() check made right afterwards can still be false.
            mBluetoothAdapter.enable();
        }
    }

    /**
     * startScan calls this only after finding the adapter enabled, so mBluetoothAdapter is
     * non-null here.
     */
    public final boolean startLeScan() {
        Log.d("btscanner", "startLeScan()");

        // Each new scan starts with an empty device list, so entries reflect only advertisements
        // seen since this call.
        mBTDevicesSeen.clear();

        BluetoothLeScanner scanner = mBluetoothAdapter.getBluetoothLeScanner();
        if (scanner == null) {
            Log.e("btscanner", "startLeScan: cannot get BluetoothLeScanner");
            return false;
        }

        // From Android 12 on, scanning needs the BLUETOOTH_SCAN runtime permission; without it no
        // scan starts and startScan reports onGenericError.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.BLUETOOTH_SCAN) !=
                    PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }

        ScanSettings settings = new ScanSettings.Builder()
                        .setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)
                        .build();
        List<ScanFilter> filters = new ArrayList<ScanFilter>();

        // The filter sets no criteria; devices are picked in onScanResult by manufacturer data and
        // by name.
        ScanFilter filterIoliving =
                new ScanFilter.Builder()
                        .build();

        filters.add(filterIoliving);

        scanner.startScan(filters, settings, scanCallback);
        return true;
    }

    /**
     * Does nothing beyond logging when there is no adapter, scanner or permission; the seen list
     * is kept, so it can still be read after the scan stops.
     */
    public void stopScan() {
        Log.v("btscanner", "stopScan()");

        if (mBluetoothAdapter != null) {
            BluetoothLeScanner scanner = mBluetoothAdapter.getBluetoothLeScanner();
            if (scanner != null) {
                // Applies the same permission rule as startLeScan before the stop call.
                if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.S
                        || ContextCompat.checkSelfPermission(mContext, Manifest.permission.BLUETOOTH_SCAN) ==
                            PackageManager.PERMISSION_GRANTED) {
                    scanner.stopScan(scanCallback);
                }
            }
        }

        Log.v("btscanner", "Number of seen devices: " + mBTDevicesSeen.size());
    }


    /**
     * Starts an asynchronous GATT connection whose outcome arrives later on gattCallback; only
     * errors found at once are reported here. It refuses with error 6 while connecting and error 7
     * while connected, leaving the current link and reason untouched.
     */
    public void connectToDevice(String aMacAddress, BtScannerCallback callback, int reason) {
        Log.v("btscanner", "connectToDevice()");

        if (mConnectionStatus == 1) {
            callback.onConnectionError(6);
            return;
        }
        else if (mConnectionStatus == 2) {
            callback.onConnectionError(7);
            return;
        }

        // Stored before anything can fail, because onServicesDiscovered reads it to choose between
        // reading and sending.
        connectionReason = reason;

        connectionCounter = 0;

        // Any earlier gatt is disconnected and its reference dropped, so its late callbacks fail
        // the gatt == mBluetoothGatt test and are simply closed.
        if (mBluetoothGatt != null) {
            mBluetoothGatt.disconnect();
        }

        mBluetoothGatt = null;
        mMacAddress = aMacAddress;
        mBtScannerCallback = callback;

        // Initialisation runs again because the adapter may have been turned off since the scan;
        // the check below matches startScan.
        initializeBluetooth();

        if (mBluetoothAdapter == null || !mBluetoothAdapter.isEnabled()){
            mBtScannerCallback.onConnectionError(0);
            return;
        }

        // getRemoteDevice throws IllegalArgumentException for an address not in the upper-case
        // colon-separated form.
        BluetoothDevice device = mBluetoothAdapter.getRemoteDevice(aMacAddress);
        if (device != null) {

            try {
                // The first attempt counts as 1 of 4; the retries in gattCallback raise the
                // counter up to 4.
                connectionCounter = connectionCounter+1;
                mBtScannerCallback.onConnectionAttempt(connectionCounter, 4);
                // autoConnect false asks for a direct connection attempt rather than waiting in
                // the background for the device.
                mBluetoothGatt = device.connectGatt(mContext, false, gattCallback);
            } catch (Exception e) {
                Log.e("btscanner", "Exception when trying to establish connection");
                mBtScannerCallback.onConnectionError(0);
                mConnectionStatus = 0;
                return;
            }

            // A null gatt reports error 1 and turns the adapter off, leaving status 0; otherwise
            // status is 1 until STATE_CONNECTED arrives.
            if (mBluetoothGatt == null) {
                mBtScannerCallback.onConnectionError(1);
                if( mBluetoothAdapter != null)
                    mBluetoothAdapter.disable();
            } else
                mConnectionStatus = 1;

        } else {
            mBtScannerCallback.onConnectionError(0);
        }

    }

    /**
     * First step of the measurement chain: it enables local delivery of stream changes, then
     * writes that characteristic's CCCD. The confirmation arrives in onDescriptorWrite, which
     * continues the chain. If enabling fails, nothing is written and the chain stops here.
     */
    public final void readMeasurements() {

        Boolean res = setCharacteristicNotification(UUID_CATCHER_PROPRIETARY_SERVICE, UUID_CATCHER_MEASUREMENT_STREAM, true);
        if (res)
            writeDescriptor(UUID_CATCHER_PROPRIETARY_SERVICE, UUID_CATCHER_MEASUREMENT_STREAM, BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
    }

    /**
     * Builds the hashed command string, wraps it in a CatcherCommandStream whose records are
     * indexed from 0 to size() - 1, and writes only record 0. onCharacteristicWrite sends each
     * further record after the previous write completes. Returns quietly when mCommand is null.
     */
    public final void sendCommand() {
        Log.v("btscanner", "sendCommand()");

        if(mCommand == null){
            return;
        }

        String commandString = create_command();

        mCommandStreamToSend = new CatcherCommandStream(commandString);
        // Reset before the first write, so onCharacteristicWrite continues from record 1.
        mCommandStreamMessagesSent = 0;

        byte[] value = mCommandStreamToSend.getCommandRecord(mCommandStreamMessagesSent);
        mCommandStreamMessagesSent++;
        writeCharacteristic(UUID_CATCHER_PROPRIETARY_SERVICE, UUID_CATCHER_WRITE_COMMAND_STACK, value);

    }

    /**
     * Clears the pending command, reports status change 10 and sets status 0 straight away. The
     * link goes down asynchronously, and the STATE_DISCONNECTED callback that follows closes the
     * gatt.
     */
    public void disconnectFromDevice(){
        Log.v("btscanner", "disconnectFromDevice()");
        mCommand = null;
        if( mBtScannerCallback != null)
            mBtScannerCallback.onConnectionStatusChange(10);
        mConnectionStatus = 0;
        if (mBluetoothGatt != null) {
            mBluetoothGatt.disconnect();
        }
    }

    /**
     * Turns on local routing of changes for one characteristic; the peripheral starts sending only
     * after the CCCD write in writeDescriptor. A missing adapter, gatt or service reports read
     * error 5, while a missing characteristic returns false without a callback.
     */
    public final Boolean setCharacteristicNotification(UUID catcherServiceUUID, UUID receivedUuid, boolean enable) {
        Log.d("btscanner", "setCharacteristicNotification()");

        if (mBluetoothAdapter == null || mBluetoothGatt == null) {
            Log.w("btscanner", "BluetoothAdapter not initialized");
            mBtScannerCallback.onMeasurementReadError(5);
            return false;
        }

        BluetoothGattService catcherGattService = mBluetoothGatt.getService(catcherServiceUUID);
        if (catcherGattService == null) {
            Log.w("btscanner", "setCharacteristicNotification() catcherGattService == null");
            mBtScannerCallback.onMeasurementReadError(5);
            return false;
        }

        BluetoothGattCharacteristic characteristic = catcherGattService.getCharacteristic(receivedUuid);
        if (characteristic == null) {
            Log.w("btscanner", "setCharacteristicNotification() characteristic == null");
            return false;
        }

        boolean result = mBluetoothGatt.setCharacteristicNotification(characteristic, enable);

        return result;
    }

    /**
     * Puts value into the characteristic's CCCD and queues the write. A true result means only
     * that the write was queued, and the result arrives in onDescriptorWrite. Android runs one
     * GATT operation at a time, so a call made while another is pending returns false.
     */
    public final Boolean writeDescriptor(UUID catcherServiceUUID, UUID characteristicUuid, byte[] value) {

        Log.d("btscanner", "writeDescriptor() " + bytesToHex(value));

        if (mBluetoothAdapter == null || mBluetoothGatt == null) {
            Log.w("btscanner", "BluetoothAdapter not initialized");
            mBtScannerCallback.onMeasurementReadError(5);
            return false;
        }

        BluetoothGattService catcherGattService = mBluetoothGatt.getService(catcherServiceUUID);
        if (catcherGattService == null) {
            Log.w("btscanner", "writeDescriptor() catcherGattService == null");
            mBtScannerCallback.onMeasurementReadError(5);
            return false;
        }

        BluetoothGattCharacteristic characteristic = catcherGattService.getCharacteristic(characteristicUuid);
        if (characteristic == null) {
            Log.w("btscanner", "writeDescriptor() characteristic == null");
            mBtScannerCallback.onMeasurementReadError(5);
            return false;
        }

        BluetoothGattDescriptor descriptor = characteristic.getDescriptor(UUID_CLIENT_CHARACTERISTIC_CONFIG);
        descriptor.setValue(value);

        boolean result = mBluetoothGatt.writeDescriptor(descriptor);
        return result;
    }


    /**
     * Does the same lookups as writeDescriptor but reports failure only through the false result,
     * with no callback. Completion arrives in onCharacteristicWrite, which drives the next command
     * record.
     */
    public final Boolean writeCharacteristic(UUID catcherServiceUUID, UUID characteristicUuid, byte[] value) {

        Log.d("btscanner", "writeCharacteristic() " + bytesToHex(value));

        if (mBluetoothAdapter == null || mBluetoothGatt == null) {
            Log.w("btscanner", "BluetoothAdapter not initialized");
            return false;
        }

        BluetoothGattService catcherGattService = mBluetoothGatt.getService(catcherServiceUUID);
        if (catcherGattService == null) {
            Log.w("btscanner", "writeCharacteristic() catcherGattService == null");
            return false;
        }

        BluetoothGattCharacteristic characteristic = catcherGattService.getCharacteristic(characteristicUuid);
        if (characteristic == null) {
            Log.w("btscanner", "writeCharacteristic() characteristic == null");
            return false;
        }

        characteristic.setValue(value);
        return mBluetoothGatt.writeCharacteristic(characteristic);
    }

    /**
     * Produces hash, nonce and payload as one hex string: the SHA-256 of the lower-case last two
     * address characters followed by the lower-case payload hex, then eight random hex digits,
     * then the payload hex again. Example: an address ending 3C with mCommand {0x0A, 0xFF} hashes
     * "3c0aff", giving 64 + 8 + 4 = 76 characters. Returns an empty string when SHA-256 is
     * unavailable.
     */
    public final String create_command() {

        // Takes the final two characters, which for a colon-separated address is its last octet;
        // mMacAddress must have been set by connectToDevice.
        String mac_address_last_two_digits = mMacAddress.toLowerCase().substring(mMacAddress.length() - 2, mMacAddress.length());

        String commandForHashCalculation = mac_address_last_two_digits + bytesToHex(mCommand).toLowerCase();

        try {
            String generatedHash = hash256(commandForHashCalculation);
            SecureRandom rand = new SecureRandom();
            // nextInt(1879048191) gives 0 to 1879048190, and adding 268435456 gives 0x10000000 to
            // 0x7FFFFFFE, so toHexString always yields exactly eight digits without padding.
            int randNumber = rand.nextInt(1879048191) + 268435456;
            String randomHex = Integer.toHexString(randNumber);

            // The result has mixed case: the hash from bytesToHex is upper-case, while the nonce
            // and payload are lower-case, and changing either changes the string that is sent.
            return generatedHash + randomHex + bytesToHex(mCommand).toLowerCase();

        } catch (NoSuchAlgorithmException e) {
            return "";
        }
    }

    /**
     * getBytes uses the platform default charset, which makes no difference here because the input
     * is ASCII hex; the 32-byte digest becomes 64 upper-case hex characters.
     */
    public static String hash256(String stringToHash) throws NoSuchAlgorithmException {
        MessageDigest md = MessageDigest.getInstance("SHA-256");
        md.update(stringToHash.getBytes());
        byte[] hashInBytes = md.digest();

        return bytesToHex(hashInBytes);
    }

    public static final char[] hexArray = "0123456789ABCDEF".toCharArray();
    /**
     * Emits two upper-case hex characters per byte, high nibble first; the 0xFF mask stops sign
     * extension, so byte -1 becomes 255 and maps to "FF". An empty array gives an empty string.
     */
    public static String bytesToHex(byte[] bytes) {
        char[] hexChars = new char[bytes.length * 2];
        for( int j = 0; j < bytes.length; j++ ) {
            int v = bytes[j] & 0xFF;
            hexChars[j * 2] = hexArray[v >>> 4];
            hexChars[j * 2 + 1] = hexArray[v & 0x0F];
        }
        return new String(hexChars);
    }

    /**
     * Sorts each advertisement: blocks of manufacturer data under id 0x019e go to DataHandler and
     * the seen list, and other devices are checked by name; batch results and failures are only
     * logged.
     */
    public final ScanCallback scanCallback = new ScanCallback() {

        // Device scan callback.
        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            Log.v("btscanner", "onScanResult " + result.getDevice().getAddress());

            // No callback type is set in ScanSettings, so matches arrive as
            // CALLBACK_TYPE_ALL_MATCHES, and any other type is dropped.
            if (callbackType != ScanSettings.CALLBACK_TYPE_ALL_MATCHES) {
                Log.e("btscanner", "LE Scan has already started");
                return;
            }
            ScanRecord scanRecord = result.getScanRecord();
            if (scanRecord == null) {
                Log.e("btscanner", "scan record null");
                return;
            }

            // A non-empty data block under this id ends handling of the result here, whether or
            // not its frame is kept, so such devices never reach the name check.
            int cvMan = 0x019e;
            byte[] manufacturerData = scanRecord.getManufacturerSpecificData(cvMan);
            if ((manufacturerData != null) && (manufacturerData.length != 0)) {
                ManufacturerSpecificData msd = new ManufacturerSpecificData(cvMan, manufacturerData);
                // Frame id 10 broadcasts are ignored
                if (msd.getFrameId() != 10) {

                    // The same timestamp goes to DataHandler and into the stored pair, so both
                    // agree on when the device was seen.
                    long now = System.currentTimeMillis();
                    mDataHandler.updateBroadcastData(result.getDevice().getAddress(), now, manufacturerData, result.getRssi());

                    // Keep only the latest scan result per device address
                    Iterator<Pair<ScanResult, Long>> it = mBTDevicesSeen.iterator();
                    // The iterator of a CopyOnWriteArrayList walks a snapshot, so remove() inside
                    // the loop cannot throw ConcurrentModificationException, and every older entry
                    // for the address is dropped.
                    while (it.hasNext()) {
                        Pair<ScanResult, Long> d = it.next();
                        if (d.first.getDevice().getAddress().equals(result.getDevice().getAddress())) {
                            mBTDevicesSeen.remove(d);
                        }
                    }
                    mBTDevicesSeen.add(Pair.create(result, now));

                }
                return;
            }

            // Reached only without usable manufacturer data; a name with the fixed prefix hands
            // name and address to DataHandler, but such devices are not added to mBTDevicesSeen.
            String deviceName = scanRecord.getDeviceName();
            int deviceNameLength = deviceName != null ? deviceName.length() : 0;

            if ((deviceName != null) && deviceName.startsWith("Lumitester")) {
                Log.v("btscanner", "deviceName: "+ deviceName);

                mDataHandler.setKikkomanDevice(deviceName, result.getDevice().getAddress());
            }

            return;
        }

        @Override
        public void onBatchScanResults(List results) {
            Log.d("btscanner", "Batch scan results unhandled");
        }

        @Override
        public void onScanFailed(int errorCode) {
            Log.e("btscanner", "onScanFailed errorCode " + errorCode);
        }
    };

    public final BluetoothGattCallback gattCallback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            Log.d("btscanner", "onConnectionStateChange(status = " + status + ", newState = " + newState + ")");

            if (status == BluetoothGatt.GATT_SUCCESS) {
                Log.v("btscanner", "GATT_SUCCESS");
                switch (newState) {
                    case BluetoothProfile.STATE_DISCONNECTED:
                        // A callback from a gatt replaced by connectToDevice or a retry is closed
                        // and otherwise ignored.
                        if (gatt != mBluetoothGatt) {
                            gatt.close();
                            break;
                        }
                        mBtScannerCallback.onConnectionStatusChange(11);
                        gatt.close();
                        mConnectionStatus = 0;
                        break;
                    case BluetoothProfile.STATE_CONNECTED:
                        mConnectionStatus = 2;
                        mBtScannerCallback.onConnectionStatusChange(8);
                        // Discovery is asynchronous; false means the request was not queued, and
                        // then no later step runs.
                        boolean result = gatt.discoverServices();
                        Log.v("btscanner", "BluetoothGatt.discoverServices() result = " + result);
                        break;
                    default:
                        Log.v("btscanner", "Unhandled state");
                }
            } else {
                // Error statuses from a stale gatt are handled the same way, by closing it and
                // ignoring the event.
                if (gatt != mBluetoothGatt) {
                    gatt.close();
                    return;
                }
                Log.e("btscanner", "Error on BT connection");
                // Retry on status 133 while still connecting, up to 4 attempts
                if(mConnectionStatus == 1 && status == 133 && newState == 0 && connectionCounter <  4){
                    // The first attempt already set the counter to 1, so failures at 1, 2 and 3
                    // start attempts 2, 3 and 4, and a failure at 4 falls through to error 2.
                    connectionCounter = connectionCounter+1;

                    mBtScannerCallback.onConnectionAttempt(connectionCounter, 4);

                    try {
                        // The failed gatt is closed to release its client before reconnecting, and
                        // replacing mBluetoothGatt makes any later callbacks from the old object
                        // count as stale.
                        gatt.close();
                        mBluetoothGatt = gatt.getDevice().connectGatt(mContext, false, gattCallback);
                    } catch (Exception e) {
                        Log.e("btscanner", "Exception when trying to establish connection");
                        mBtScannerCallback.onConnectionError(0);
                        mConnectionStatus = 0;
                        return;
                    }

                    if (mBluetoothGatt == null) {
                        mBtScannerCallback.onConnectionError(1);
                        if( mBluetoothAdapter != null)
                            mBluetoothAdapter.disable();
                    }
                }else {

                    // Error 9 means the link had reached status 2; error 2 covers a failed connect
                    // or one with no retries left.
                    if (mConnectionStatus == 2) {
                        mBtScannerCallback.onConnectionError(9);
                    } else {
                        mBtScannerCallback.onConnectionError(2);
                    }

                    // The gatt is closed here only when the link is reported down;
                    // disconnectFromDevice then reports 10 and sets status 0 in every case.
                    if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                        mBtScannerCallback.onConnectionStatusChange(11);
                        mConnectionStatus = 0;
                        gatt.close();
                    }

                    disconnectFromDevice();
                }
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            Log.d("btscanner", "onServicesDiscovered(status = " + status + ")");

            switch (status) {
            case BluetoothGatt.GATT_SUCCESS:
                Log.d("btscanner", "onServicesDiscovered() GATT_SUCCESS");

                BluetoothGattService catcherService = gatt.getService(UUID_CATCHER_PROPRIETARY_SERVICE);
                if (catcherService == null) {
                    mBtScannerCallback.onMeasurementReadError(3);
                    disconnectFromDevice();
                    return;
                }

                Log.v("btscanner", "BluetoothGattService = " + catcherService.toString());

                // Reason 1 without a command has nothing to send, so the link is dropped at once.
                if (connectionReason == 0) {
                    readMeasurements();
                }else if (connectionReason == 1) {
                    if (mCommand != null) {
                        sendCommand();
                    }else{
                        disconnectFromDevice();
                    }
                }
                break;

            case BluetoothGatt.GATT_READ_NOT_PERMITTED:
                Log.w("btscanner", "onServicesDiscovered() GATT_READ_NOT_PERMITTED");
                mBtScannerCallback.onMeasurementReadError(3);
                break;

            case BluetoothGatt.GATT_WRITE_NOT_PERMITTED:
                Log.w("btscanner", "onServicesDiscovered() GATT_WRITE_NOT_PERMITTED");
                mBtScannerCallback.onMeasurementReadError(3);
                break;

            case BluetoothGatt.GATT_INSUFFICIENT_AUTHENTICATION:
                Log.w("btscanner", "onServicesDiscovered() GATT_INSUFFICIENT_AUTHENTICATION");
                mBtScannerCallback.onMeasurementReadError(3);
                break;

            case BluetoothGatt.GATT_REQUEST_NOT_SUPPORTED:
                Log.w("btscanner", "onServicesDiscovered() GATT_REQUEST_NOT_SUPPORTED");
                mBtScannerCallback.onMeasurementReadError(3);
                break;

            case BluetoothGatt.GATT_INSUFFICIENT_ENCRYPTION:
                Log.w("btscanner", "onServicesDiscovered() GATT_INSUFFICIENT_ENCRYPTION");
                mBtScannerCallback.onMeasurementReadError(3);
                break;

            case BluetoothGatt.GATT_INVALID_OFFSET:
                Log.w("btscanner", "onServicesDiscovered() GATT_INVALID_OFFSET");
                mBtScannerCallback.onMeasurementReadError(3);
                break;

            case BluetoothGatt.GATT_INVALID_ATTRIBUTE_LENGTH:
                Log.w("btscanner", "onServicesDiscovered() GATT_INVALID_ATTRIBUTE_LENGTH");
                mBtScannerCallback.onMeasurementReadError(3);
                break;

            case BluetoothGatt.GATT_FAILURE:
                Log.w("btscanner", "onServicesDiscovered() GATT_FAILURE");
                mBtScannerCallback.onMeasurementReadError(3);
                break;

            default:
                Log.w("btscanner", "onServicesDiscovered() Other status");
                mBtScannerCallback.onMeasurementReadError(3);
                break;
            }
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            Log.d("btscanner", "onCharacteristicWrite(characteristic = " + characteristic.getUuid().toString() + ", status = " + status + ")");

            BluetoothGattService catcherService = gatt.getService(UUID_CATCHER_PROPRIETARY_SERVICE);
            if (catcherService != null) {
                if (UUID_CATCHER_WRITE_COMMAND_STACK.equals(characteristic.getUuid())) {
                    if(mCommandStreamMessagesSent < mCommandStreamToSend.size()) {
                        byte[] value = mCommandStreamToSend.getCommandRecord(mCommandStreamMessagesSent);
                        mCommandStreamMessagesSent++;
                        writeCharacteristic(UUID_CATCHER_PROPRIETARY_SERVICE, UUID_CATCHER_WRITE_COMMAND_STACK, value);
                        Log.i("btscanner", "sent : " + mCommandStreamMessagesSent);
                    }else{
                        Log.i("btscanner", "All command notifications send");
                        mCommand = null;
                        mBtScannerCallback.onCommandWritten();

                        disconnectFromDevice();
                     }
                }
            }else{
                Log.e("btscanner", "onCharacteristicWrite: UUID_CATCHER_PROPRIETARY_SERVICE not found from gatt");
            }
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            Log.d("btscanner", "onDescriptorWrite(descriptor = " + descriptor.getUuid().toString() + ", status = " + status + ")");


            BluetoothGattService catcherService = gatt.getService(UUID_CATCHER_PROPRIETARY_SERVICE);
            if (catcherService != null) {

                BluetoothGattCharacteristic characteristic = descriptor.getCharacteristic();
                Log.d("btscanner", "onDescriptorWrite catcherService.getUuid() = " + catcherService.getUuid());
                Log.d("btscanner", "onDescriptorWrite characteristic = " + characteristic.getUuid());


                if (UUID_CATCHER_ACTIVATE_MEASUREMENT_STREAM.equals(characteristic.getUuid())) {
                    Log.d("btscanner", "onDescriptorWrite() AA01 0101 write characteristic");

                    // Reset before the start write, so packets from an earlier stream are not
                    // counted and the first new packet stamps the start time again.
                    mMeasurementStreamCount = 0;
                    measurementStreamRawData.clear();
                    measurementStreamActive = true;
                    mMeasurementStreamFirstNotification = true;

                    byte[] value = new byte[]{0x01, 0x01};
                    characteristic.setValue(value);
                    // Written directly through gatt; its completion reaches onCharacteristicWrite,
                    // where a characteristic other than the command one is ignored.
                    gatt.writeCharacteristic(characteristic);

                } else if (UUID_CATCHER_MEASUREMENT_STREAM.equals(characteristic.getUuid())) {
                    Log.d("btscanner", "onDescriptorWrite() AA01 0200 write descriptor");

                    // This step runs only after the previous descriptor write has completed,
                    // because Android accepts one pending GATT operation at a time; that is why it
                    // lives here rather than in readMeasurements.
                    Boolean res = setCharacteristicNotification(UUID_CATCHER_PROPRIETARY_SERVICE, UUID_CATCHER_ACTIVATE_MEASUREMENT_STREAM, true);
                    if (res == true) {
                        writeDescriptor(UUID_CATCHER_PROPRIETARY_SERVICE, UUID_CATCHER_ACTIVATE_MEASUREMENT_STREAM, BluetoothGattDescriptor.ENABLE_INDICATION_VALUE);
                    } else {
                        Log.e("btscanner", "setCharacteristicNotification UUID_CATCHER_ACTIVATE_MEASUREMENT_STREAM failed");
                        mBtScannerCallback.onMeasurementReadError(4);
                    }
                } else if (UUID_CATCHER_WRITE_COMMAND_STACK.equals(characteristic.getUuid())) {
                    Log.d("btscanner", "onDescriptorWrite() command");
                } else {
                    Log.e("btscanner", "Unknown");
                    mBtScannerCallback.onMeasurementReadError(4);
                }
            }else{
                Log.e("btscanner", "onDescriptorWrite: UUID_CATCHER_PROPRIETARY_SERVICE not found from gatt");
                mBtScannerCallback.onMeasurementReadError(4);
            }

        }

        @Override
        public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            Log.d("btscanner", "onCharacteristicRead(characteristic = " + characteristic.getUuid().toString() + ", status = " + status + ")");
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            if (characteristic == null) {
                return;
            }

            Log.d("btscanner", "onCharacteristicChanged( characteristic = " + characteristic.getUuid().toString() + ")");

            if (UUID_CATCHER_MEASUREMENT_STREAM.equals(characteristic.getUuid())) {

                if(mMeasurementStreamFirstNotification){
                    mDeviceTimeAtMomentOfReadingStart = System.currentTimeMillis();
                    mMeasurementStreamFirstNotification = false;
                }

                byte[] characteristicRawData = characteristic.getValue();
                // Null payloads are not stored, so they do not count toward the expected total.
                if (characteristicRawData != null) {
                    measurementStreamRawData.add(characteristicRawData);
                    Log.v("btscanner", "raw data size = " + measurementStreamRawData.size());
                    mBtScannerCallback.onReadProgress(measurementStreamRawData.size());
                }

            } else if (UUID_CATCHER_ACTIVATE_MEASUREMENT_STREAM.equals(characteristic.getUuid())) {

                // value must hold at least four bytes. Example: bytes 2 and 3 of 0x01 and 0x2C
                // give (0x01 << 8) | 0x2C = 300; the masks keep bytes of 0x80 and up from turning
                // negative, so the count ranges from 0 to 65535.
                byte[] value = characteristic.getValue();
                // Expected packet count is carried big-endian in bytes 2 and 3
                mMeasurementStreamCount = ((value[2] << 8) & 0xFF00) | (value[3] & 0xFF);
                Log.d("btscanner", "measurementStreamCount: " + mMeasurementStreamCount);

                Log.d("btscanner", "measurementStreamRawData.size: " + measurementStreamRawData.size());
                // There are three outcomes for onMeasurementsRead: a matching count of at least 3
                // gives code 0 with the value returned by saveMeasurementData, a matching count
                // below 3 gives code 1 and 0 with nothing saved, and a mismatch gives code 2 with
                // the number received. For example, 300 expected with 298 received gives code 2
                // and 298.
                if (measurementStreamRawData.size() == mMeasurementStreamCount) {

                    if(mMeasurementStreamCount >= 3) {
                        Log.d("btscanner", "START measurement stream parsing and saving.");
                        measurementStreamActive = false;

                        CatcherMeasurementStream mCatcherMeasurementStream = new CatcherMeasurementStream (measurementStreamRawData);

                        Log.d("btscanner", "ENDED measurement stream parsing and saving.");

                        // Only the first getData().position() bytes of getData().array() are
                        // saved, so unused capacity past the written data is left out.
                        int measurementsByteSize =  (int) Math.ceil(mCatcherMeasurementStream.getData().position());
                        long result = mDataHandler.saveMeasurementData(mMacAddress, mDeviceTimeAtMomentOfReadingStart,  Arrays.copyOf(mCatcherMeasurementStream.getData().array(), measurementsByteSize));

                        // The result is reported before disconnecting, so the listener sees it
                        // while mMacAddress still names this device.
                        mBtScannerCallback.onMeasurementsRead(mMacAddress, 0, result);
                        disconnectFromDevice();

                    }else{//No readings
                        measurementStreamActive = false;
                        Log.d("btscanner", "measurementStreamActive: " + false);
                        Log.d("btscanner", "No measurements available in Catcher.");
                        mBtScannerCallback.onMeasurementsRead(mMacAddress, 1, 0L);
                        disconnectFromDevice();
                    }
                } else { //Error in transfer
                    measurementStreamActive = false;
                    Log.d("btscanner", "measurementStreamActive: " + false);
                    Log.e("btscanner", "Some measurement stream is lost.");
                    mBtScannerCallback.onMeasurementsRead(mMacAddress, 2, measurementStreamRawData.size());
                    disconnectFromDevice();
                }
            }else{
                Log.d("btscanner", "onCharacteristicChanged()");
            }
        }

        // This callback and the remaining ones only log and call the base implementations; the
        // flows above issue no descriptor reads, reliable writes, RSSI reads or MTU requests.
        @Override
        public void onDescriptorRead(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            Log.d("btscanner", "onDescriptorRead(descriptor = " + descriptor.getUuid().toString() + ", status = " + status + ")");
            super.onDescriptorRead(gatt, descriptor, status);
        }

        @Override
        public void onReliableWriteCompleted(BluetoothGatt gatt, int status) {
            Log.d("btscanner", "onReliableWriteCompleted(status = " + status + ")");
            super.onReliableWriteCompleted(gatt, status);
        }

        @Override
        public void onReadRemoteRssi(BluetoothGatt gatt, int rssi, int status) {
            Log.d("btscanner", "onReadRemoteRssi(rssi = " + rssi + ", status = " + status + ")");
            super.onReadRemoteRssi(gatt, rssi, status);
        }

        @Override
        public void onMtuChanged(BluetoothGatt gatt, int mtu, int status) {
            Log.d("btscanner", "onMtuChanged(mtu = " + mtu + ", status = " + status + ")");
            super.onMtuChanged(gatt, mtu, status);
        }

    };
}
