/*
 * Bound service that manages one Bluetooth GATT connection. connect clears earlier state, then
 * gives the GattStateTracker a delayed create step and an 8000 watchdog. enableTxNotification
 * switches on notify or indicate for the TX characteristic, and writeRxCharacteristic sends bytes
 * to RX_CHAR. gattSession holds the shared connection state (gatt handle, profile, pending
 * operations, sequence), and resetState tears that state down. resetGatt, disconnect,
 * enableTxNotification and writeRxCharacteristic post a task tagged with the current sequence to
 * the main looper when they are called from another thread. Results reach the app as local
 * broadcasts.
 */
package com.beltetec.ioliving.catcherComms;

import android.app.Service;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.util.Log;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import kotlin.collections.CollectionsKt;
import unnamed.CallbackHandler;
import unnamed.ErrorReporter;
import unnamed.GattAction;
import unnamed.GattProfile;
import unnamed.GattStateTracker;
import kotlin.jvm.internal.Intrinsics;
import unnamed.LongParser;
import unnamed.MainThreadTask;
import unnamed.PendingOperation;
import unnamed.TextHandler;
import unnamed.UartBinder;
import unnamed.WatchdogTask;
import unnamed.WriteTask;

public final class UartService extends Service {
    /**
     * Set by connect and cleared by resetState; together with connecting it rejects a repeated
     * request for the same device.
     */
    public String deviceAddress;
    public android.bluetooth.BluetoothManager bluetoothManager;

    public final UartBinder binder;
    public final Handler mainHandler;
    public final GattStateTracker gattSession;
    /**
     * True from connect until the next resetState.
     */
    public boolean connecting;
    public int retryCount;
    public boolean txReady;
    /**
     * Starts as an empty array, not null, and resetState puts back an empty array; resetState also
     * clears txReady and pendingWrites.
     */
    public byte[] pendingData;
    public int pendingWrites;
    // Shared UUIDs
    public static final java.util.UUID CCCD = java.util.UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    public static final java.util.UUID SERVICE = java.util.UUID.fromString("a4a40001-784e-4eb2-adc0-91bc3ab52b12");
    public static final java.util.UUID RX_CHAR = java.util.UUID.fromString("a4a40002-784e-4eb2-adc0-91bc3ab52b12");
    public static final java.util.UUID TX_CHAR = java.util.UUID.fromString("a4a40003-784e-4eb2-adc0-91bc3ab52b12");
    public static final java.util.UUID DFUservice = java.util.UUID.fromString("ea25519d-382b-42ba-a57f-7d39110dbda3");


    public UartService() {
        super();

        this.binder = new UartBinder(this);

        // Bound to the main looper; calls made on other threads post their work here.
        this.mainHandler = new Handler(android.os.Looper.getMainLooper());
        this.gattSession = new GattStateTracker(new TextHandler(this, (byte) 25), new CallbackHandler(this, (byte) 19));

        this.pendingData = new byte[0];
    }



    // flags bit 1: close without disconnecting first; flags bit 2: always reset the attempt counter
    public static void resetState(UartService service, boolean resetAttempts, int flags) {
        // Example: flags 2 leaves bit 1 clear, so the gatt is disconnected before it is closed,
        // and it also forces resetAttempts. Flags 3 closes without disconnecting and also resets
        // attempts. Flags 1 closes without disconnecting and keeps resetAttempts as passed.
        boolean disconnectGatt = (flags & 1) == 0;
        if ((flags & 2) != 0) {
            resetAttempts = true;
        }

        GattStateTracker tracker = service.gattSession;
        // Incrementing sequence changes the value that earlier posted tasks captured. The gatt
        // handle is read before the field is cleared, so it can still be closed at the end.
        tracker.sequence++;
        tracker.ready = false;
        BluetoothGatt gatt = tracker.gatt;
        tracker.gatt = null;
        tracker.profile = GattProfile.UNKNOWN;

        // Drop all pending operations and hand their callbacks to the callback handler
        Iterable ops = (Iterable) tracker.operations.values();
        ArrayList callbacks = new ArrayList(CollectionsKt.collectionSizeOrDefault(ops, 10));
        Iterator iterator = ops.iterator();

        while (iterator.hasNext()) {

            PendingOperation op = (PendingOperation) iterator.next();
            callbacks.add(op.callback);
        }


        // Callbacks are copied out and cancelled only after the map is cleared, so a cancel
        // handler that touches operations does not change the collection being walked.
        tracker.operations.clear();
        CallbackHandler callbackHandler = tracker.callbackHandler;
        Iterator callbackIterator = callbacks.iterator();

        while(callbackIterator.hasNext()) {

            Object callback = callbackIterator.next();

            callbackHandler.cancel(callback);
        }


        service.connecting = false;
        service.deviceAddress = null;
        service.txReady = false;
        service.pendingData = new byte[0];
        service.pendingWrites = 0;
        service.retryCount = 0;

        if (resetAttempts) {
            service.gattSession.retryCount = 0;
        }

        // Closing happens last, after every field has been reset, and only when a gatt existed;
        // without one the reset touches memory only.
        if (gatt != null) {
            service.closeGatt(gatt, disconnectGatt);
        }
    }

    /**
     * Sends an intent carrying only the action string through LocalBroadcastManager, so only
     * receivers in this process see it.
     */
    public final void broadcastUpdate2(String action) {

        Log.v("UartService", "broadcastUpdate()");
        Intent intent = new Intent(action);


        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }


    /**
     * Off the main thread it posts a MainThreadTask with the current sequence and returns at once.
     * On the main thread it resets with flags 2, which disconnects before closing and clears the
     * tracker's retry count. It sends no broadcast.
     */
    public final void resetGatt() {

        if (!Intrinsics.areEqual(Looper.myLooper(), Looper.getMainLooper())) {

            long batchToken = gattSession.sequence;

            this.mainHandler.post(new MainThreadTask(this, batchToken, (byte) 0));
            return;
        }
        resetState(this, false, 2);
    }


    /**
     * Disconnect is attempted only when asked for and when the connect permission is held; close
     * is always attempted. Failures of either are logged as warnings and not rethrown, so
     * resetState still finishes.
     */
    public final void closeGatt(final android.bluetooth.BluetoothGatt gatt, final boolean shouldDisconnect) {

        if (shouldDisconnect && this.hasConnectPermission()) {
            try {
                gatt.disconnect();
            } catch (Exception e) {
                Log.w("UartService", "GATT disconnect failed", e);
            }
        }
        try {
            gatt.close();
        } catch (Exception e) {
            Log.w("UartService", "GATT close failed", e);
        }
    }

    /**
     * Returns whether an attempt was scheduled. Without the permission it returns false, and when
     * force is set it also resets with flags 3 and broadcasts ACTION_GATT_DISCONNECTED. A request
     * for the address already being connected returns false and leaves state unchanged. Otherwise
     * it closes any earlier gatt without disconnecting, records the address, and schedules under
     * one token a create step after 300 and a watchdog after 8000.
     */
    public final boolean connect(BluetoothDevice device, boolean force) {

        if (!hasConnectPermission()) {
            if (force) {
                resetState(this, false, 3);
                broadcastUpdate2("com.nordicsemi.nrfUART.ACTION_GATT_DISCONNECTED");
                return false;
            }
        } else {
            String deviceAddr = device.getAddress();
            String connectingAddr = this.deviceAddress;

            // The empty branch is taken when idle or when the address differs, and it falls
            // through to the setup below.
            if (!this.connecting || !Intrinsics.areEqual(connectingAddr, deviceAddr)) {

            } else {
                return false;
            }

            boolean preserveRetries = !force;
            resetState(this, preserveRetries, 1);

            // The token is taken after the reset, and both scheduled steps carry it.
            long token = this.gattSession.nextToken();
            this.connecting = true;

            this.deviceAddress = device.getAddress();

            GattAction createTask = new GattAction(device, this, token);
            final int GATT_CREATE_DELAY_MS = 300;


            this.gattSession.schedule(token, "create", (long)GATT_CREATE_DELAY_MS, createTask);

            WatchdogTask watchdog = new WatchdogTask(this, (byte) 23);

            this.gattSession.schedule(token, "watchdog", (long)8000, watchdog);
            return true;
        }
        return false;

    }

    /**
     * wasConnected is read before resetState clears both connecting and gatt, so the broadcast
     * goes out only if an attempt or a connection existed. Example: two calls in a row broadcast
     * once.
     */
    public final void disconnect() {

        if (!Intrinsics.areEqual(Looper.myLooper(), Looper.getMainLooper())) {

            long batchToken = this.gattSession.sequence;

            this.mainHandler.post(new MainThreadTask(this, batchToken, (byte) 2));
            return;
        }
        boolean wasConnected = this.connecting || this.gattSession.gatt != null;

        resetState(this, false, 2);

        if (wasConnected) {
            broadcastUpdate2("com.nordicsemi.nrfUART.ACTION_GATT_DISCONNECTED");
        }
    }

    /**
     * Profile ordinal 0 looks up TX_CHAR in SERVICE, and ordinal 1 scans all services. Any other
     * profile, or a missing gatt, leaves txChar null. That logs error 1003, reported with the
     * device address parsed by LongParser, and broadcasts DEVICE_DOES_NOT_SUPPORT_UART.
     */
    public final void enableTxNotification() {
        if (!Intrinsics.areEqual(Looper.myLooper(), Looper.getMainLooper())) {

            long batchToken = gattSession.sequence;

            this.mainHandler.post(new MainThreadTask(this, batchToken, (byte) 1));
            return;
        }

        // Log method entry
        Log.v("UartService", "enableTXNotification()");

        BluetoothGattCharacteristic txChar = null;
        switch (this.gattSession.profile.ordinal()) {
            case 0: {


                BluetoothGatt gatt = gattSession.gatt;
                if (gatt != null) {
                    BluetoothGattService service = gatt.getService(SERVICE);
                    if (service != null) {
                        txChar = service.getCharacteristic(TX_CHAR);
                    }
                }
                break;
            }
            case 1: {


                BluetoothGatt gatt = gattSession.gatt;
                if (gatt != null) {
                    // Find the first service with a notifying or indicating characteristic
                    Iterable services = gatt.getServices();
                    if (services != null) {
                        Iterator serviceIterator = services.iterator();

                        Object candidate;
                        searchServices:
                        while (true) {
                            if (!serviceIterator.hasNext()) {
                                candidate = null;
                                break;
                            }

                            candidate = serviceIterator.next();
                            BluetoothGattService service = (BluetoothGattService) candidate;
                            List<BluetoothGattCharacteristic> chars = service.getCharacteristics();

                            // Services with no characteristics are skipped. The labelled break
                            // leaves candidate set to the first service that has a characteristic
                            // with bit 16 or 32; if none matches, the loop ends with candidate
                            // null.
                            if (chars.isEmpty()) {
                                continue;
                            }

                            Iterator charIterator = chars.iterator();
                            while (charIterator.hasNext()) {

                                BluetoothGattCharacteristic ch = (BluetoothGattCharacteristic) charIterator.next();
                                if ((ch.getProperties() & 16) != 0 || (ch.getProperties() & 32) != 0) {
                                    break searchServices;
                                }
                            }
                        }

                        // The first characteristic in the chosen service that has either bit is
                        // taken; the service search ensures one exists whenever txService is not
                        // null.
                        BluetoothGattService txService = (BluetoothGattService) candidate;
                        if (txService != null) {
                            Iterable txChars = txService.getCharacteristics();
                            if (txChars != null) {
                                Iterator txCharIterator = txChars.iterator();

                                Object charCandidate;
                                while (true) {
                                    if (!txCharIterator.hasNext()) {
                                        charCandidate = null;
                                        break;
                                    }

                                    charCandidate = txCharIterator.next();
                                    BluetoothGattCharacteristic ch = (BluetoothGattCharacteristic) charCandidate;
                                    if ((ch.getProperties() & 16) != 0 || (ch.getProperties() & 32) != 0) {
                                        break;
                                    }
                                }
                                txChar = (BluetoothGattCharacteristic) charCandidate;
                            }
                        }
                    }
                }
                break;
            }
        }

        if (txChar == null) {
            Log.e("UartService", "Tx characteristic not found for " + gattSession.profile);
            Object errorLock = ErrorReporter.LOCK;


            unnamed.LogSource source = unnamed.LogSource.BLE;
            BluetoothGatt gatt = gattSession.gatt;
            Long deviceId = null;

            // deviceId stays null when there is no gatt, no device or no non-empty address.
            if (gatt != null) {
                BluetoothDevice device = gatt.getDevice();
                if (device != null) {
                    String addr = device.getAddress();
                    if (addr != null && addr.length() > 0) {
                        deviceId = LongParser.parse(addr);
                    }
                }
            }

            String errorDetails = "tx_char_missing";
            int errorType = 1003;


            ErrorReporter.logError(UartService.this, errorType, source, deviceId, errorDetails, null, (int)32);

            broadcastUpdate2("com.nordicsemi.nrfUART.DEVICE_DOES_NOT_SUPPORT_UART");
            return;
        }

        // --- Enable notification logic below ---

        String gattEnableNotifyPerm;
        // API 31 and later check BLUETOOTH_CONNECT and earlier levels check BLUETOOTH, the same
        // choice as hasConnectPermission. If it is not granted, the method returns after a warning
        // and nothing is written to the device.
        if (Build.VERSION.SDK_INT >= 31) {
            gattEnableNotifyPerm = "android.permission.BLUETOOTH_CONNECT";
        } else {
            gattEnableNotifyPerm = "android.permission.BLUETOOTH";
        }

        int permissionStatus = ContextCompat.checkSelfPermission(this, gattEnableNotifyPerm);


        if (permissionStatus != 0) {
            Log.w("UartService", "Missing " + gattEnableNotifyPerm );
            return;
        }

        // Enable notification on characteristic
        BluetoothGatt gatt = gattSession.gatt;
        // The local enable comes before the descriptor write. With no gatt it reports false, but
        // the method still goes on to look for the CCCD.
        boolean notifyOK = gatt != null ? gatt.setCharacteristicNotification(txChar, true) : false;
        Log.d("UartService", "setCharacteristicNotification=" + notifyOK + "  props=" + txChar.getProperties());

        // Find CCCD descriptor
        BluetoothGattDescriptor cccd = txChar.getDescriptor(CCCD);
        if (cccd == null) {
            Log.e("UartService", "No CCCD on characteristic!");
            return;
        }

        // Use appropriate enable value: NOTIFY or INDICATE
        byte[] enableValue;
        // NOTIFY wins when a characteristic offers both; these are the same bits, 16 and 32, that
        // the search tests.
        if ((txChar.getProperties() & BluetoothGattCharacteristic.PROPERTY_NOTIFY) != 0) {
            enableValue = BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE;
        } else if ((txChar.getProperties() & BluetoothGattCharacteristic.PROPERTY_INDICATE) != 0) {
            enableValue = BluetoothGattDescriptor.ENABLE_INDICATION_VALUE;
        } else {
            Log.e("UartService", "Characteristic supports neither NOTIFY nor INDICATE");
            return;
        }
        cccd.setValue(enableValue);

        // Enable notifications/indications on remote device
        BluetoothGatt gatt2 = gattSession.gatt;
        // The value was placed on the descriptor by setValue, and writeDescriptor sends it; the
        // write is skipped when no gatt is present.
        if (gatt2 != null) {
            gatt2.writeDescriptor(cccd);
        }
    }

    /**
     * A result of 0 is PERMISSION_GRANTED; BLUETOOTH_CONNECT is checked from API 31 and BLUETOOTH
     * before that.
     */
    public final boolean hasConnectPermission() {

        String permission;
        if (Build.VERSION.SDK_INT >= 31) {

            permission = "android.permission.BLUETOOTH_CONNECT";
        }
        else permission = "android.permission.BLUETOOTH";

        int permissionStatus = ContextCompat.checkSelfPermission(this, permission);

        return permissionStatus == 0;
    }

    @Override
    public final IBinder onBind(Intent intent) {
        Log.v("UartService", "onBind()");
        return binder;
    }

    @Override
    public final boolean onUnbind(Intent intent) {
        Log.v("UartService", "onUnbind()");
        // After this reset gatt and deviceAddress are cleared, so a client that binds again must
        // call connect again.
        resetGatt();

        return super.onUnbind(intent);
    }

    @Override
    public final void onDestroy() {
        resetGatt();  // Disconnect and release GATT resources

        super.onDestroy();
    }


    /**
     * The manager is fetched once and cached in bluetoothManager, but the adapter is read from it
     * on every call. Both failures log error 4002 with the SYSTEM source and return false; a
     * failed lookup leaves the field null, so the next call tries again.
     */
    public final boolean initialize2() {
        Log.v("UartService", "initialize()");

        // Check if BluetoothManager is already initialized
        BluetoothManager obtainedAdapter = this.bluetoothManager;
        if (obtainedAdapter == null) {

            Object SystemService = getSystemService("bluetooth");

            if ((SystemService instanceof BluetoothManager)) {
                obtainedAdapter = (BluetoothManager) SystemService;
            }
            else obtainedAdapter = null;

            this.bluetoothManager = obtainedAdapter;

            if (obtainedAdapter == null) {
                Log.e("UartService", "Unable to initialize BluetoothManager.");

                Object errorLock = ErrorReporter.LOCK;

                ErrorReporter.logError(this, 4002, unnamed.LogSource.SYSTEM,(Long) null,(String) null, (String) null, (int) 56);

                return false;
            }
        }


        android.bluetooth.BluetoothAdapter adapter = obtainedAdapter.getAdapter();
        if (adapter == null) {
            Log.e("UartService", "Unable to obtain a BluetoothAdapter.");

            Object errorLock = ErrorReporter.LOCK;

            ErrorReporter.logError(this, 4002, unnamed.LogSource.SYSTEM,(Long) null,(String) null, (String) null, (int) 56);

            return false;
        }
        return true;
    }

    /**
     * Calls the non-public removeBond method by reflection and logs the boolean it returns. Any
     * failure, including a missing method or a null result that fails unboxing, is logged and
     * reported as error 1004 with the exception message.
     */
    public final void removeBond2(BluetoothDevice device) {
        try {
            Method method = device.getClass().getMethod("removeBond");

            Object result = method.invoke(device);

            boolean success = ((Boolean) result).booleanValue();
            Log.w("UartService", "removeBond() result=" + success);

        } catch (Exception e) {
            Log.e("UartService", "removeBond failed", e);

            Object errorLock = ErrorReporter.LOCK;

            Long deviceId = null;
            String address = device.getAddress();
            if (address.length() > 0) {
                deviceId = LongParser.parse(address);
            }

            Long resourceId = deviceId;
            String message = e.getMessage();
            int errorType = 1004;

            ErrorReporter.logError(UartService.this,(int)errorType, unnamed.LogSource.BLE, resourceId, message, null, (int)32);


        }
    }

    /**
     * From another thread it copies the array before posting a WriteTask with the current
     * sequence, so later changes the caller makes to its array do not alter what is sent. With no
     * gatt it returns silently. A missing service or characteristic is reported as error 1003 and
     * broadcast as DEVICE_DOES_NOT_SUPPORT_UART.
     */
    public final void writeRxCharacteristic(byte[] data) {
        unnamed.LogSource source = unnamed.LogSource.BLE;

        if (!Intrinsics.areEqual(Looper.myLooper(), Looper.getMainLooper())) {

            long batchToken = this.gattSession.sequence;

            byte[] dataCopy = Arrays.copyOf(data, data.length);

            this.mainHandler.post(new WriteTask(this, batchToken, dataCopy, (byte) 2));
            return;
        }

        Log.v("UartService", "writeRXCharacteristic()");

        BluetoothGatt gattObj = gattSession.gatt;
        if (gattObj == null) {

            return;
        }

        BluetoothGattService service = gattObj != null ? gattObj.getService(SERVICE) : null;
        if (service == null) {
            Log.e("UartService", "Rx service not found!");

            Object errorLock = ErrorReporter.LOCK;

            Long deviceId = null;
            BluetoothGatt currentGatt = this.gattSession.gatt;
            if (currentGatt != null) {
                BluetoothDevice device = currentGatt.getDevice();
                if (device != null) {
                    String address = device.getAddress();
                    if (address != null) {

                        // An empty address counts as absent, so only a non-empty address is parsed
                        // into deviceId.
                        if (address.length() <= 0) address = null;
                        if (address != null) {
                            deviceId = LongParser.parse(address);
                        }
                    }
                }
            }
            ErrorReporter.logError(this, 1003, source, deviceId, "rx_service_missing", null, 32);

            broadcastUpdate2("com.nordicsemi.nrfUART.DEVICE_DOES_NOT_SUPPORT_UART");
            return;
        }




        BluetoothGattCharacteristic characteristic = service.getCharacteristic(RX_CHAR);
        if (characteristic == null) {
            Log.e("UartService", "Rx characteristic not found!");

            Object errorLock = ErrorReporter.LOCK;

            Long deviceId = null;
            BluetoothGatt currentGatt = this.gattSession.gatt;
            if (currentGatt != null) {
                BluetoothDevice device = currentGatt.getDevice();
                if (device != null) {
                    String address = device.getAddress();
                    if (address != null) {

                        if (address.length() <= 0) address = null;
                        if (address != null) {
                            deviceId = LongParser.parse(address);
                        }
                    }
                }
            }
            ErrorReporter.logError(this, 1003, source, deviceId, "rx_char_missing", null, 32);
            broadcastUpdate2("com.nordicsemi.nrfUART.DEVICE_DOES_NOT_SUPPORT_UART");
            return;
        }

        // The value is set before the permission check; writeCharacteristic then sends whatever
        // value the characteristic holds.
        characteristic.setValue(data);



        String writeRXPerm;
        if (Build.VERSION.SDK_INT >= 31) {
            writeRXPerm = "android.permission.BLUETOOTH_CONNECT";
        } else {
            writeRXPerm = "android.permission.BLUETOOTH";

        }
        if (ContextCompat.checkSelfPermission(this, writeRXPerm) != 0) {
            Log.w("UartService", "Missing " + writeRXPerm + " permission. Cannot connect.");
            return;
        }

        // Write to characteristic
        BluetoothGatt currentGatt = this.gattSession.gatt;

        // False when there is no gatt or the platform does not start the write; the status is only
        // logged, because the method returns nothing.
        boolean result = currentGatt != null && currentGatt.writeCharacteristic(characteristic);

        Log.d("UartService", "write RXchar - status=" + result);
    }
}
