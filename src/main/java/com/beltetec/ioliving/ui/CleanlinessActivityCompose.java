package com.beltetec.ioliving.ui;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.util.Log;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelLazy;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.beltetec.ioliving.catcherComms.UartService;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Reflection;
import no.nordicsemi.android.support.v18.scanner.ScanResult;

import unnamed.ActivitySession;
import unnamed.BleConnection;
import unnamed.BleScanner;
import unnamed.CategoryItem;
import unnamed.CategoryListViewModel;
import unnamed.CategoryUiState;
import unnamed.ChannelOption;
import unnamed.CleanlinessActionHandler;
import unnamed.CleanlinessBroadcastReceiver;
import unnamed.CleanlinessScreenLambda;
import unnamed.CleanlinessStringProvider;
import unnamed.ComposableBlock;
import unnamed.ComposeViewSetup;
import unnamed.DataHandler;
import unnamed.HostContext;
import unnamed.LoadTrigger;
import unnamed.MutableState;
import unnamed.PairingFlow;
import unnamed.ScanCallbackListener;
import unnamed.ScanState;
import unnamed.ScanStopTask;
import unnamed.SelectedItem;
import unnamed.SessionStore;
import unnamed.StateUtils;
import unnamed.UartBinder;

/**
 * The cleanliness test: a Lumitester (found by its name) is bonded and connected through
 * UartService, sends its RLU reading in frames, and the result is saved for the chosen place,
 * category and subcategory, or the reading is typed in by hand.
 */
public final class CleanlinessActivityCompose extends HostContext implements ScanCallbackListener, ServiceConnection {
    public static final int stability = 0;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final ViewModelLazy viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(CategoryListViewModel.class),
            new CleanlinessStringProvider(this, (byte) 1), new CleanlinessActionHandler(this, (byte) 15));
    public final ScanState scanState = new ScanState();
    public final ScanStopTask stopRunnable = new ScanStopTask(this, (byte) 1);
    public final BleConnection bleConnection = new BleConnection();
    /** Timers of the current Lumitester connection, dropped when it ends. */
    public final ArrayList pendingTasks = new ArrayList();
    public final CleanlinessBroadcastReceiver deviceListener = new CleanlinessBroadcastReceiver(this, (byte) 0);
    public final Lazy pairingFlow = LazyKt.lazy(new CleanlinessActionHandler(this, (byte) 18));
    public final CleanlinessBroadcastReceiver uartReceiver = new CleanlinessBroadcastReceiver(this, (byte) 1);
    public final MutableState placeVisible = StateUtils.createCompleted(Boolean.FALSE);
    public final MutableState activityState = StateUtils.createCompleted(null);
    public final MutableState showPermissionDialog = StateUtils.createCompleted(Boolean.FALSE);
    public final MutableState permissionsGranted = StateUtils.createCompleted(Boolean.TRUE);
    public final MutableState showEnableBluetoothDialog = StateUtils.createCompleted(Boolean.FALSE);
    public final ActivityResultLauncher enableBluetoothLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result -> continueAfterDialog());
    public BleScanner bleScanner;
    public ActivitySession activitySession;
    public DataHandler mDataHandler;
    public UartService uartService;
    /** The Lumitester this screen bonds and connects to; "" before one is picked. */
    public String deviceAddress = "";
    /** Counts the connections, so that a timer of an earlier one does nothing. */
    public long sessionId;
    public boolean stopped = true;
    public boolean started;
    public boolean manualMode;
    public boolean openedLocationSettings;
    public boolean awaitingLocationResult;
    public boolean openedAppSettings;
    public int samplePlaceId;
    public int categoryId;
    public int subCategoryId;
    public int userId;

    public final CategoryListViewModel getViewModel() {
        return (CategoryListViewModel) viewModel.getValue();
    }

    private CategoryUiState state() {
        return (CategoryUiState) getViewModel().uiState.getValue();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activitySession = SessionStore.loadSession(this);
        mDataHandler = DataHandler.Companion.getInstance(this);
        SharedPreferences prefs = getSharedPreferences("settings", 0);
        samplePlaceId = prefs.getInt("cleanlinessSamplePlaceId", 0);
        categoryId = prefs.getInt("cleanlinessCategoryId", 0);
        subCategoryId = prefs.getInt("cleanlinessSubCategoryId", 0);
        userId = prefs.getInt("userId", 0);
        bleScanner = new BleScanner(this, mDataHandler, this, false);
        List<CategoryItem> users = new ArrayList<>();
        for (ChannelOption member : mDataHandler.getMembers()) {
            users.add(new CategoryItem(member.id, member.name));
        }
        getViewModel().start(samplePlaceId, categoryId, subCategoryId, users, userId);
        Intent service = new Intent(this, UartService.class);
        startService(service);
        bindService(service, this, BIND_AUTO_CREATE);
        ComposeViewSetup.setComposeContent(this, new ComposableBlock(-1520185396, true, new CleanlinessScreenLambda(this, (byte) 0)));
    }

    @Override
    public final void onStart() {
        super.onStart();
        stopped = false;
        bleConnection.active = true;
        ((PairingFlow) pairingFlow.getValue()).register();
        IntentFilter uart = new IntentFilter();
        for (String action : new String[]{"ACTION_GATT_DISCONNECTED", "ACTION_GATT_SERVICES_DISCOVERED", "ACTION_DATA_AVAILABLE",
                "ACTION_STALE_BOND_REMOVED"}) {
            uart.addAction("com.nordicsemi.nrfUART." + action);
        }
        LocalBroadcastManager.getInstance(this).registerReceiver(uartReceiver, uart);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Back from the app's settings page or the location settings: try again.
        if (openedAppSettings || awaitingLocationResult) {
            openedAppSettings = false;
            awaitingLocationResult = false;
            continueAfterDialog();
        }
    }

    @Override
    public final void onStop() {
        stopped = true;
        bleConnection.active = false;
        stopScan();
        ((PairingFlow) pairingFlow.getValue()).unregister();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(uartReceiver);
        super.onStop();
    }

    @Override
    public final void onDestroy() {
        cancelPendingTasks();
        if (uartService != null) {
            uartService.disconnect();
            uartService = null;
        }
        unbindService(this);
        super.onDestroy();
    }

    @Override
    public final void onServiceConnected(ComponentName name, IBinder binder) {
        uartService = ((UartBinder) binder).service;
        if (!uartService.initialize2()) {
            Log.e("CleanlinessActivity", "Unable to initialize Bluetooth");
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
        uartService = null;
    }

    public final void setStatus(LoadTrigger status) {
        CategoryListViewModel.Companion.startLoad(getViewModel(), status, "", false, false, false, "", false, false);
    }

    /**
     * Goes to a step: the start waits for the user, the scan looks for Lumitesters, and DATA_READ
     * is the result typed in by hand, from an empty field (a Lumitester's reading comes by setStatus).
     */
    public final void proceedTo(LoadTrigger status) {
        if (status == LoadTrigger.BT_SCAN) {
            manualMode = false;
            started = true;
            setStatus(status);
            startScan();
            return;
        }
        if (status == LoadTrigger.DATA_READ) {
            manualMode = true;
            getViewModel().startManualInput();
        }
        setStatus(status);
    }

    /** Bluetooth on, with the permissions to scan and connect; otherwise asks for what is missing and says false. */
    public final boolean checkBluetoothReady() {
        BluetoothManager manager = (BluetoothManager) getSystemService("bluetooth");
        BluetoothAdapter adapter = manager == null ? null : manager.getAdapter();
        if (adapter == null) {
            setStatus(LoadTrigger.ERROR_NO_BLUETOOTH);
            return false;
        }
        if (!bleScanner.hasPermissions()) {
            SharedPreferences prefs = getSharedPreferences("settings", 0);
            // Android asks only while the user has not refused for good; after that the settings
            // page is the way.
            if (!prefs.getBoolean("scan_permission_requested", false)) {
                prefs.edit().putBoolean("scan_permission_requested", true).apply();
                ActivityCompat.requestPermissions(this, BleScanner.requiredPermissions(), Build.VERSION.SDK_INT >= 31 ? 124 : 123);
            } else {
                permissionsGranted.setValue(Boolean.FALSE);
                showPermissionDialog.setValue(Boolean.TRUE);
            }
            return false;
        }
        permissionsGranted.setValue(Boolean.TRUE);
        if (!adapter.isEnabled()) {
            showEnableBluetoothDialog.setValue(Boolean.TRUE);
            return false;
        }
        return true;
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        continueAfterDialog();
    }

    /** After a dialog or a visit to the settings: the scan goes on where the screen waits for it. */
    public final void continueAfterDialog() {
        LoadTrigger status = state().status;
        if (started && (status == LoadTrigger.START || status == LoadTrigger.BT_SCAN) && checkBluetoothReady()) {
            proceedTo(LoadTrigger.BT_SCAN);
        }
    }

    /** From here the reading is typed in by hand: the scan and the Lumitester are let go. */
    public final void resetConnection() {
        stopScan();
        cancelPendingTasks();
        bleConnection.reset();
        if (uartService != null) {
            uartService.disconnect();
        }
        manualMode = true;
        proceedTo(LoadTrigger.DATA_READ);
    }

    public final void startScan() {
        if (stopped || !checkBluetoothReady()) {
            return;
        }
        getViewModel().setDevices(new ArrayList<>());
        scanState.started = true;
        scanState.pending = true;
        BleScanner.startScanWithDefaults(bleScanner, this, "Lumitester", false, 0);
        handler.removeCallbacks(stopRunnable);
        handler.postDelayed(stopRunnable, 10_000L);
    }

    /** Stops a scan that is running, without deciding what follows. */
    public final void stopScan() {
        handler.removeCallbacks(stopRunnable);
        if (scanState.started) {
            scanState.started = false;
            scanState.pending = false;
            bleScanner.stopScan();
        }
    }

    /** The scan's time is up: the Lumitesters found are offered, or none was found. */
    public final void stopScanning() {
        scanState.started = false;
        if (state().status == LoadTrigger.BT_SCAN) {
            setStatus(state().devices.isEmpty() ? LoadTrigger.NO_DEVICES : LoadTrigger.DEVICE_LIST);
        }
    }

    @Override
    public final void onDeviceFound(BluetoothDevice device, ScanResult result) {
        String name = device.getName();
        if (name == null || !name.startsWith("Lumitester")) {
            return;
        }
        List<SelectedItem> devices = new ArrayList<>(state().devices);
        SelectedItem item = new SelectedItem(name, device.getAddress());
        if (!devices.contains(item)) {
            devices.add(item);
            getViewModel().setDevices(devices);
        }
    }

    @Override
    public final void onScanFailed(int errorCode) {
        Log.e("CleanlinessActivity", "Scan failed: " + errorCode);
        stopScan();
        setStatus(LoadTrigger.NO_DEVICES);
    }

    public final boolean isBonded(String address) {
        BluetoothManager manager = (BluetoothManager) getSystemService("bluetooth");
        if (manager == null || manager.getAdapter() == null || address.isEmpty() || ContextCompat.checkSelfPermission(this,
                Build.VERSION.SDK_INT >= 31 ? "android.permission.BLUETOOTH_CONNECT" : "android.permission.BLUETOOTH") != 0) {
            return false;
        }
        return manager.getAdapter().getRemoteDevice(address).getBondState() == BluetoothDevice.BOND_BONDED;
    }

    /** Before bonding: the scan stops, so that the bond has the radio to itself. */
    public final void prepareBonding() {
        stopScan();
    }

    public final void onDeviceBonded() {
        connectToDevice();
    }

    /** Connects the Lumitester picked in the list through UartService. */
    public final void connectToDevice() {
        CategoryUiState current = state();
        if (current.devices.isEmpty() || uartService == null) {
            return;
        }
        SelectedItem device = current.devices.get(Math.max(0, Math.min(current.selectedDeviceIndex, current.devices.size() - 1)));
        stopScan();
        cancelPendingTasks();
        deviceAddress = device.address;
        sessionId++;
        manualMode = false;
        setStatus(LoadTrigger.BT_CONNECTING);
        BluetoothDevice remote = ((BluetoothManager) getSystemService("bluetooth")).getAdapter().getRemoteDevice(device.address);
        if (!uartService.connect(remote, false)) {
            setStatus(LoadTrigger.ERROR_BT_CONNECTING);
        }
    }

    /** The Lumitester's services are there: its frames are asked for. */
    public final void enableNotifications() {
        if (uartService != null) {
            uartService.enableTxNotification();
        }
    }

    public final void cancelPendingTasks() {
        for (Object task : pendingTasks) {
            handler.removeCallbacks((Runnable) task);
        }
        pendingTasks.clear();
    }

    /** A frame to the Lumitester: 0xA5, the length, the command given in hex, no payload and the sum. */
    public final void sendCommand(String command) {
        if (uartService == null) {
            return;
        }
        int code = Integer.parseInt(command, 16);
        byte[] frame = {(byte) 0xA5, 0, 4, (byte) (code >> 8), (byte) code, 0, 0};
        int sum = 0;
        for (int i = 1; i < 5; i++) {
            sum += frame[i] & 0xFF;
        }
        frame[5] = (byte) (sum >> 8);
        frame[6] = (byte) sum;
        uartService.writeRxCharacteristic(frame);
    }

    /**
     * A reading's payload: the RLU in its first four bytes (big-endian). It is taken while the
     * screen waits for a reading, as the result for the chosen subcategory.
     */
    public final boolean handleMeasurement(byte[] payload) {
        LoadTrigger status = state().status;
        if (payload.length < 4 || status.compareTo(LoadTrigger.BT_CONNECTING) < 0 || status.compareTo(LoadTrigger.BT_READING) > 0) {
            return false;
        }
        getViewModel().showReading(((payload[0] & 0xFF) << 24) | ((payload[1] & 0xFF) << 16) | ((payload[2] & 0xFF) << 8) | (payload[3] & 0xFF));
        return true;
    }
}
