/*
 * Runs a temperature-reading screen where the user picks a sample place, a category and a
 * subcategory, and then either types the value in or reads it from a saved sensor device. For a
 * device, the activity scans over plain BLE or through the ETI library, keeps the Compose UI state
 * in observable holders, and uploads the latest broadcast payload. onCreate loads the saved
 * choices from the "settings" preferences and checks them in restoreSelectionFromPrefs. onStart,
 * onResume and the permission and Bluetooth results then call startScan, which checks dialogs,
 * recovery state, adapter, permissions and location before it starts a transport. Fields such as
 * selectedDeviceId, deviceType, connectionState and scanGeneration carry scan state between these
 * callbacks, and stopScan, forceDisconnectEti, finish and onDestroy tear it down.
 */
package com.beltetec.ioliving.ui;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.Window;

import androidx.activity.result.ActivityResultLauncher;
import androidx.core.content.ContextCompat;
import androidx.core.view.WindowCompat;
import androidx.lifecycle.ViewModelKt;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.beltetec.ioliving.instant.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.jvm.internal.Reflection;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Ref;
import kotlin.reflect.KClass;
import kotlin.text.CharsKt;
import kotlin.text.HexExtensionsKt;
import kotlin.text.HexFormat;
import no.nordicsemi.android.support.v18.scanner.ScanResult;
import uk.co.galnorio.thermalib.Device;

import unnamed.ActivitySession;
import unnamed.AppViewModelFactory;
import unnamed.CategoryItem;
import unnamed.ComposableBlock;
import unnamed.ComposeViewSetup;
import unnamed.DecorViewWrapper;
import unnamed.DeviceItem;
import unnamed.HomeLoadListener;
import unnamed.HomeViewModel;
import unnamed.HostContext;
import unnamed.InsetsControllerApi30;
import unnamed.InsetsControllerApi35;
import unnamed.LegacyInsetsController;
import unnamed.ModelProvider;
import unnamed.SampleCategory;
import unnamed.SessionStore;
import unnamed.StateUtils;
import unnamed.TemperatureUiState;
import unnamed.TypedBroadcastReceiver;
import unnamed.ActivityActionSupplier;
import unnamed.BleScanner;
import unnamed.BluetoothRecoveryController;
import unnamed.CacheEntry;
import unnamed.ChannelOption;
import unnamed.LambdaDispatcher;
import unnamed.DataHandler;
import unnamed.DelayedPoster;
import unnamed.DisconnectController;
import unnamed.DisconnectTask;
import unnamed.ErrorReporter;
import unnamed.EtiLibrary;
import unnamed.FoodCategory;
import unnamed.IdleState;
import unnamed.InstantDevice;
import unnamed.InstantSubcategory;
import unnamed.LocationPrompt;
import unnamed.LogSource;
import unnamed.LongParser;
import unnamed.MacAddressUtils;
import unnamed.PreferenceMigrator;
import unnamed.RecoveryState;
import unnamed.ScanCallbackListener;
import unnamed.ScanStatusTask;
import unnamed.ScanRestartScheduler;
import unnamed.ScanTimeoutRunnable;
import unnamed.SelectionType;
import unnamed.SendTemperatureViewModel;
import unnamed.SensorDevice;
import unnamed.SignalState;
import unnamed.TaskRunnable;
import unnamed.TemperatureActionRunnable;
import unnamed.TemperatureActionTask;
import unnamed.TemperatureCallback;
import unnamed.ThermalState;
import unnamed.TransportManager;
import unnamed.UploadTemperatureTask;
import unnamed.WorkDatabaseTask;
import kotlin.collections.CollectionsKt;
import unnamed.CoroutineLauncher;
import unnamed.i53;
import unnamed.MutableState;
import kotlinx.coroutines.Dispatchers;
import unnamed.p3;
import kotlin.collections.EmptyList;
import kotlin.text.StringsKt;
import androidx.activity.result.ActivityResultLauncher;

/**
 * Temperature screen combining BLE / ETI scanning, Bluetooth state handling and the
 * temperature data fetch and upload flow.
 */
public final class TemperatureActivityCompose extends HostContext
        implements ScanCallbackListener, HomeLoadListener {
    public static final int NO_REQUEST = 0;
    /**
     * Last reading taken from the selected device; selectDevice, restoreSelectionFromPrefs and
     * resetScanState set it to null when they drop the cached broadcast data for a device.
     */
    public Double lastTemperature;
    public boolean resultPending;
    /**
     * Bounds of the selected subcategory. restoreSelectionFromPrefs fills them from
     * InstantSubcategory.minValue and maxValue, saves them as floats and resets them to 0.0
     * whenever the subcategory is missing or stale.
     */
    public double categoryMin;
    public long pendingDeviceId;
    public double categoryMax;
    /**
     * Saved selection ids, read from preferences in onCreate; 0 means nothing is chosen, and the
     * UI state receives null in place of 0.
     */
    public int samplePlaceId;
    public int temperatureCategoryId;
    public int temperatureSubCategoryId;
    public int userId;
    public ActivitySession session;
    public double lastReading;
    /**
     * Time of the last ETI scan start; startScan refuses a new start within 1200 ms of it.
     */
    public long lastConnectAttemptTime;
    /**
     * ETI device picked from the scanner's pending results, or the BLE device being read. stopScan
     * disconnects it only when connectionState is 3.
     */
    public SensorDevice connectedDevice;
    /**
     * Scan progress as set by startScan: 1 once the ETI scanner or BLE scan has started, 2 after
     * an ETI connection is requested, 3 when the matched ETI device is already connected, and 0
     * after any stop, failure or refused start.
     */
    public int connectionState;
    /**
     * Receiver returned by etiLibrary.registerCallback. It is null until registration succeeds,
     * and several paths register only when it is null, so the callback is registered at most once
     * per instance. onDestroy clears it and unregisters it.
     */
    public TypedBroadcastReceiver etiConnection;
    /**
     * Set on the first onDestroy so the ETI receiver is unregistered only once.
     */
    public boolean destroyed;
    public boolean disconnecting;
    public BluetoothRecoveryController bluetoothRecoveryManager;
    /**
     * MAC address rebuilt from selectedDeviceId by updateSelectedDevice. It stays null for manual
     * input, ETI devices and ids outside the 48-bit range, and resetScanState does nothing while
     * it is null.
     */
    public String macAddress;
    public HomeViewModel getDataViewModel;
    public SendTemperatureViewModel sendTemperatureDataViewModel;
    /**
     * Set when startScan or onStart stops because location services are off; onResume starts the
     * scan once location is back on.
     */
    public boolean scanAfterLocation;
    public boolean awaitingLocationEnable;
    /**
     * Checked by onResume, which rechecks scan permissions and scans if the flag was set; the
     * shown code only clears it.
     */
    public boolean awaitingPermissionReturn;
    public boolean returnedFromBluetoothSettings;
    public EtiLibrary etiLibrary;
    /**
     * Incremented on every scan restart, stop, device change and finish. startScan passes the new
     * value to the ScanTimeoutRunnable it posts, so each posted timeout carries the generation it
     * belongs to.
     */
    public int scanGeneration;
    /**
     * Keeps startScan from posting a second scan timeout for the same generation; every generation
     * bump resets it.
     */
    public boolean restartScheduled;
    public boolean etiConnecting;
    /**
     * Shared instance from DataHandler.Companion.getInstance. Code that reads its broadcast cache
     * or lastReading locks on the instance itself.
     */
    public DataHandler dataHandler;
    public BleScanner bleScanner;
    /**
     * Per-reading request state; selectDevice, resetScanState and onResume reset these four fields
     * together.
     */
    public boolean dataRequested;
    /**
     * Selected device id, where 0 means manual input. For BLE devices the low 48 bits hold the MAC
     * address. For ETI devices it is compared with the number parsed from the device's serial
     * number.
     */
    public long selectedDeviceId;
    public int retryCount;
    /**
     * Type of the selected device; -1 means no device or manual input. Every branch treats 2 as
     * ETI and any other value as BLE.
     */
    public int deviceType = -1;
    public String deviceName = "";
    /**
     * Devices offered for selection, copied from dataHandler.instantDevices in
     * restoreSelectionFromPrefs and cleared when no usable place exists.
     */
    public ArrayList<InstantDevice> knownDevices = new ArrayList<>();
    /**
     * Sample places of type 1 that have at least one category with subcategories. Most scan entry
     * points do nothing while this list is empty.
     */
    public ArrayList<SampleCategory> placeList = new ArrayList<>();
    public ArrayList<ChannelOption> foodCategories = new ArrayList<>();
    /**
     * Holds the immutable TemperatureUiState that the Compose content renders. Every change goes
     * through TemperatureUiState.copy and setUiState, so the UI sees a new state object each time.
     */
    public final MutableState uiStateHolder;
    /**
     * Dialog and notice flags; isBlockingUiShown reads them together, and while any of them is
     * true startScan does not scan.
     */
    public final MutableState blockingDialogVisible;
    public final MutableState bluetoothPromptVisible;
    public final MutableState bluetoothPromptText;
    public final MutableState bluetoothErrorText;
    public final MutableState permissionRequired;
    public final MutableState placeSelectionRequired;
    public final MutableState permissionRequestPending;
    public final MutableState scanErrorVisible;
    public final MutableState lowBatteryVisible;
    public final MutableState powerSaveNoticeVisible;
    public final i53 progressTracker;
    /**
     * Set to SelectionType.PLACE when restoreSelectionFromPrefs finds no usable place, together
     * with placeSelectionRequired.
     */
    public final MutableState selectionType;
    /**
     * Current RecoveryState of the Bluetooth recovery controller; it starts as IdleState. While it
     * is in progress, startScan tears the scan down and hasCompleteSetup returns false.
     */
    public final MutableState bluetoothStatus;
    /**
     * Nickname of the selected BLE device, set by updateSelectedDevice only when a MAC address
     * could be built; otherwise it is empty.
     */
    public String deviceLabel;
    /** The ETI probe's battery level, saved with its readings. */
    public double deviceBatteryLevel;
    public final ActivityResultLauncher bluetoothEnableLauncher;
    /**
     * Main-looper handler for the 15800 ms scan timeout and the 30000 ms connect timeout. Several
     * teardown paths call removeCallbacksAndMessages(null), which drops everything posted on it.
     */
    public final Handler timeoutHandler;
    /**
     * Used only by finish to move a call made on another thread to the main thread.
     */
    public final Handler mainThreadHandler;
    /**
     * Released on every scan restart, stop, device change, finish and destroy.
     */
    public final ScanRestartScheduler etiScanner;
    /**
     * Its finished flag, set by finish, stops startScan and onStart from scanning again while the
     * activity closes.
     */
    public final DisconnectController disconnectController;
    /**
     * Holds 2, the deviceType value that the ETI branches compare against.
     */
    public final byte etiDeviceType;
    /**
     * Connect timeout; startScan removes it and posts it again for 30 s after requesting an ETI
     * connection, and forceDisconnectEti and finish remove it.
     */
    public final TemperatureActionRunnable timeoutRunnable;
    /**
     * Registered for adapter state changes in onStart and unregistered in onStop.
     */
    public final TypedBroadcastReceiver bluetoothStateReceiver;
    /**
     * Passed to etiLibrary.registerCallback; the returned receiver is kept in etiConnection.
     */
    public final ThermalState etiCallback;
    /**
     * Launched by hasLocationOrBle with the permission set for this Android version.
     */
    public final ActivityResultLauncher permissionLauncher;

    /**
     * Builds every state holder with its starting value and the helper objects wired back to this
     * activity, so all final fields exist before onCreate runs.
     */
    public TemperatureActivityCompose() {
        SignalState waitState = SignalState.Wait;
        EmptyList empty = EmptyList.INSTANCE;
        // Starting state: no temperature, device type -1, empty lists for categories, places and
        // devices, clear-request key 0 and SignalState.Wait.
        uiStateHolder = zi6State(new TemperatureUiState(0.0, 0.0, null, false, -1, "", false, false, false, false, null, null,
                null, null, null, null, empty, empty, empty, empty, empty, 0L, waitState, false));
        Boolean no = Boolean.FALSE;
        blockingDialogVisible = zi6State(no);
        bluetoothPromptVisible = zi6State(no);
        bluetoothPromptText = zi6State("");
        bluetoothErrorText = zi6State("");
        permissionRequired = zi6State(no);
        placeSelectionRequired = zi6State(no);
        permissionRequestPending = zi6State(no);
        scanErrorVisible = zi6State(no);
        lowBatteryVisible = zi6State(no);
        powerSaveNoticeVisible = zi6State(no);
        progressTracker = new i53(0);
        selectionType = zi6State(null);
        bluetoothStatus = zi6State(IdleState.INSTANCE);
        deviceLabel = "";
        p3 enableContract = new p3((byte) 3);
        bluetoothEnableLauncher = registerForResult(new ActivityActionSupplier(this, (byte) 1), enableContract);
        timeoutHandler = new Handler(Looper.getMainLooper());
        mainThreadHandler = new Handler(Looper.getMainLooper());
        DelayedPoster scannerPoster = new DelayedPoster(this, (byte) 0);
        TemperatureCallback scannerCallback = new TemperatureCallback(this, (byte) 4);
        TemperatureActionTask scanRestartCallback = new TemperatureActionTask(this, (byte) 12);
        TemperatureActionTask errorCallback = new TemperatureActionTask(this, (byte) 21);
        etiScanner = new ScanRestartScheduler(scannerPoster, scannerCallback, scanRestartCallback, errorCallback, (byte) 7);
        DelayedPoster disconnectPoster = new DelayedPoster(this, (byte) 1);
        TemperatureCallback disconnectCallback = new TemperatureCallback(this, (byte) 12);
        TemperatureActionTask disconnectTask = new TemperatureActionTask(this, (byte) 23);
        disconnectController = new DisconnectController(disconnectPoster, disconnectCallback, disconnectTask);
        etiDeviceType = 2;
        timeoutRunnable = new TemperatureActionRunnable(this, (byte) 8);
        bluetoothStateReceiver = new TypedBroadcastReceiver(this, (byte) 5);
        etiCallback = new ThermalState(this);
        p3 permissionContract = new p3((byte) 0);
        permissionLauncher = registerForResult(new ActivityActionSupplier(this, (byte) 0), permissionContract);
    }

    private static MutableState zi6State(Object value) {
        return StateUtils.createCompleted(value);
    }

    /**
     * Clears the connection state and calls the base Activity.finish directly. Going through the
     * overridden finish would start the disconnect sequence again, and that override never calls
     * the base finish itself.
     */
    public static final void finishDisconnected(TemperatureActivityCompose activity) {
        activity.connectedDevice = null;
        activity.connectionState = 0;
        activity.superFinish();
    }

    public final boolean getBlockingDialogVisible() {
        return (Boolean) blockingDialogVisible.getValue();
    }

    public final boolean getBluetoothPromptVisible() {
        return (Boolean) bluetoothPromptVisible.getValue();
    }

    public final RecoveryState getBluetoothStatus() {
        return (RecoveryState) bluetoothStatus.getValue();
    }

    public final TemperatureUiState getUiState() {
        return (TemperatureUiState) uiStateHolder.getValue();
    }

    /**
     * Returns true only if every permission that scanning needs on this Android version is
     * granted: BLUETOOTH_SCAN and BLUETOOTH_CONNECT on API 31+, otherwise ACCESS_FINE_LOCATION.
     */
    public final boolean hasScanPermissions() {
        String[] permissions;
        if (Build.VERSION.SDK_INT >= 31) {
            permissions = new String[]{
                    Manifest.permission.BLUETOOTH_SCAN,
                    Manifest.permission.BLUETOOTH_CONNECT
            };
        } else {
            permissions = new String[]{Manifest.permission.ACCESS_FINE_LOCATION};
        }

        // Every permission must be granted
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Checks the same permission set as hasScanPermissions but also logs the raw check results,
     * where 0 is PERMISSION_GRANTED. The ETI paths use it before scanning.
     */
    public final boolean hasBluetoothPermissionsGranted() {
        if (Build.VERSION.SDK_INT >= 31) {
            int scan = ContextCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_SCAN);
            int connect = ContextCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_CONNECT);
            Log.d("PERM", "SCAN=" + scan + " CONNECT=" + connect + " (GRANTED=0)");
            return scan == PackageManager.PERMISSION_GRANTED && connect == PackageManager.PERMISSION_GRANTED;
        }
        int loc = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION);
        Log.d("PERM", "FINE_LOCATION=" + loc + " (GRANTED=0)");
        return loc == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Clears the cached broadcast data, the reading and the request counters of the selected
     * device, and resets the reading fields of the UI state. It acts only for a BLE device whose
     * MAC address could be built.
     */
    public final void resetScanState() {
        if (macAddress == null) {
            return;
        }
        dataHandler.removeBroadcastData(selectedDeviceId);
        lastTemperature = null;
        dataRequested = false;
        retryCount = 0;
        resultPending = false;
        pendingDeviceId = 0L;
        setUiState(TemperatureUiState.copy(getUiState(), 0.0, 0.0, null, false, 0, false, false, false, false, null, null,
                null, null, null, null, null, null, null, null, null, 0L, SignalState.Wait, false, 4193339));
    }

    /**
     * True if recovery is in progress or any of the seven dialog or notice flags is set; startScan
     * and scanIfReady use it to hold back scanning.
     */
    public final boolean isBlockingUiShown() {
        return BluetoothRecoveryController.isInProgressState(getBluetoothStatus())
                || getBluetoothPromptVisible()
                || (Boolean) scanErrorVisible.getValue()
                || getBlockingDialogVisible()
                || (Boolean) permissionRequired.getValue()
                || (Boolean) placeSelectionRequired.getValue()
                || (Boolean) powerSaveNoticeVisible.getValue()
                || (Boolean) lowBatteryVisible.getValue();
    }

    /**
     * Reads the id from the UI state, not from the selectedDeviceId field, and treats a null id
     * the same as 0, which means manual input.
     */
    public final boolean isNoDeviceSelected() {
        Long deviceIdValue = getUiState().selectedDeviceId;
        return (deviceIdValue != null ? deviceIdValue.longValue() : 0L) == 0L;
    }

    /**
     * Switches to a device, or to manual input when deviceId is 0. It tears down the current scan
     * and timers, saves the choice, resolves the new device's name and type, updates the UI state,
     * and starts a scan only for a real device.
     */
    public final void selectDevice(long deviceId) {
        boolean manual = deviceId == 0L;
        dataRequested = false;
        retryCount = 0;
        resultPending = false;
        pendingDeviceId = 0L;
        powerSaveNoticeVisible.setValue(Boolean.FALSE);
        setLowBatteryVisible(false);
        // Dismisses the notices before the switch so that isBlockingUiShown does not suppress the
        // scan started at the end.
        setLowBatteryVisible(false);
        progressTracker.h(0);
        disconnecting = false;
        if (manual) {
            // Only manual input drops the previous device's cached broadcast data; switching
            // between devices leaves it in place.
            long previousDeviceId = selectedDeviceId;
            if (previousDeviceId != 0L) {
                dataHandler.removeBroadcastData(previousDeviceId);
                lastTemperature = null;
            }
        }
        // stopScan and forceDisconnectEti still see the old deviceType here, so they tear down the
        // transport of the device being left. The assignments below must stay after these calls.
        stopScan();
        forceDisconnectEti();
        scanGeneration++;
        restartScheduled = false;
        etiScanner.release();
        timeoutHandler.removeCallbacksAndMessages(null);

        // Remember the choice across launches
        SharedPreferences prefs = getSharedPreferences("settings", 0);
        SharedPreferences.Editor prefsEditor = prefs.edit();
        prefsEditor.putBoolean("manualInput", manual);
        prefsEditor.putLong("temperatureDeviceId", deviceId);
        prefsEditor.apply();

        if (!manual) {
            selectedDeviceId = deviceId;

            InstantDevice matchingDevice = null;
            // An id that is not in knownDevices gives an empty name and type -1, which later
            // routes the scan down the BLE branch.
            for (InstantDevice candidate : knownDevices) {
                if (candidate.id == deviceId) {
                    matchingDevice = candidate;
                    break;
                }
            }

            String resolvedName = "";
            if (matchingDevice != null) {
                String rawName = matchingDevice.nickname;
                if (rawName != null) {
                    resolvedName = rawName;
                }
            }
            deviceName = resolvedName;

            int resolvedType = -1;
            if (matchingDevice != null) {
                resolvedType = matchingDevice.type;
            }
            deviceType = resolvedType;
            dataHandler.updateLastValue(resolvedType, selectedDeviceId);
        } else {
            selectedDeviceId = 0L;
            deviceType = -1;
            deviceName = "";
        }

        updateSelectedDevice();

        TemperatureUiState current = getUiState();
        int type = deviceType;
        // Manual input clears the temperature field and the scanning flag; a device keeps the
        // values already in the UI state.
        Double currentT = !manual ? getUiState().currentT : null;
        boolean scanning = manual ? false : getUiState().isScanning;
        boolean showManual = hasCompleteSetup();
        // Gives the UI state a clear-request key one higher than the current one on every
        // selection.
        long clearKey = getUiState().tempClearRequestKey + 1L;
        // Manual input is ready at once; a device waits for a reading.
        SignalState signalState = manual ? SignalState.Ready : SignalState.Wait;

        setUiState(TemperatureUiState.copy(current, 0.0, 0.0, currentT, manual, type, scanning, showManual, false, !manual,
                null, null, null, null, null, deviceId, null, null, null, null, null, clearKey, signalState, false,
                10452003));

        // A real device was selected: hide the dialogs and start scanning
        if (!manual) {
            setBluetoothPromptVisible(false);
            setBlockingDialogVisible(false);
            startScan();
        }
    }

    /**
     * Checks the saved selection against the current data and publishes it to the UI. It runs
     * through place, then category, then subcategory, clears any stale level and everything below
     * it in memory and in preferences, and then restores the device choice. It is called from
     * onCreate.
     */
    public final void restoreSelectionFromPrefs() {
        String resolvedName = "";
        EmptyList empty = EmptyList.INSTANCE;
        SharedPreferences prefs = getSharedPreferences("settings", 0);

        // Food categories are shown as they are; only the place, category and subcategory levels
        // are filtered.
        foodCategories = dataHandler.getMembers();

        // A place counts only if at least one of its categories has subcategories. For example, a
        // place whose only category has no subcategories is dropped.
        ArrayList<SampleCategory> places = dataHandler.getSamplePlacesByType(1);

        // Keep only places that have a category with subcategories
        ArrayList<SampleCategory> usablePlaces = new ArrayList<>();
        for (SampleCategory place : places) {
            ArrayList<FoodCategory> categories = dataHandler.getSampleCategories(place.id);
            if (categories != null && !categories.isEmpty()) {
                for (FoodCategory category : categories) {
                    if (!category.subCategories.isEmpty()) {
                        usablePlaces.add(place);
                        break;
                    }
                }
            }
        }

        placeList = new ArrayList<>(usablePlaces);

        // With no usable place left, the device scan and all saved choices are cleared, and the UI
        // is sent to place selection with empty lists.
        if (placeList.isEmpty()) {
            stopScan();
            knownDevices.clear();
            dataHandler.removeBroadcastData(selectedDeviceId);
            DataHandler handler = dataHandler;
            long lastId = selectedDeviceId;
            // lastReading is set to -1000.0 only when the handler's lastTimestamp equals the id of
            // the device being dropped; the check holds the handler's lock.
            synchronized (handler) {
                if (lastId == handler.lastTimestamp) {
                    handler.lastReading = -1000.0;
                }
            }

            selectedDeviceId = 0L;
            deviceType = -1;
            deviceName = "";
            lastTemperature = null;
            dataHandler.updateLastValue(-1, 0L);

            scanAfterLocation = false;
            awaitingLocationEnable = false;
            returnedFromBluetoothSettings = false;

            updateSelectedDevice();

            // Clear the selections and persist the reset
            samplePlaceId = 0;
            temperatureCategoryId = 0;
            temperatureSubCategoryId = 0;
            categoryMin = 0.0;
            categoryMax = 0.0;

            SharedPreferences.Editor cleared = prefs.edit();
            cleared.remove("temperatureDeviceId");
            cleared.remove("manualInput");
            cleared.putInt("samplePlaceId", 0);
            cleared.putInt("temperatureCategoryId", 0);
            cleared.putInt("temperatureSubCategoryId", 0);
            cleared.putFloat("categoryMin", 0.0F);
            cleared.putFloat("categoryMax", 0.0F);
            cleared.apply();

            // Send the user back to the place selector
            selectionType.setValue(SelectionType.PLACE);
            placeSelectionRequired.setValue(Boolean.TRUE);

            setUiState(TemperatureUiState.copy(getUiState(), 0.0, 0.0, null, false, -1, false, false, false, false, null,
                    null, null, null, null, null, null, empty, empty, empty, empty,
                    getUiState().tempClearRequestKey + 1L, SignalState.Wait, false, 68608));
            return;
        }

        // Copied into a new list so later clears of knownDevices do not change
        // dataHandler.instantDevices through the same list object.
        knownDevices = new ArrayList<>(dataHandler.instantDevices);

        // The selected place may no longer exist
        if (samplePlaceId != 0) {
            ArrayList<SampleCategory> placesSnapshot = placeList;
            boolean exists = false;
            if (!placesSnapshot.isEmpty()) {
                for (SampleCategory place : placesSnapshot) {
                    if (place.id == samplePlaceId) {
                        exists = true;
                        break;
                    }
                }
            }

            if (!exists) {
                samplePlaceId = 0;
                temperatureCategoryId = 0;
                temperatureSubCategoryId = 0;
                categoryMin = 0.0;
                categoryMax = 0.0;

                SharedPreferences.Editor clearOnMissing = prefs.edit();
                clearOnMissing.putInt("samplePlaceId", 0);
                clearOnMissing.putInt("temperatureCategoryId", 0);
                clearOnMissing.putInt("temperatureSubCategoryId", 0);
                clearOnMissing.putFloat("categoryMin", 0.0F);
                clearOnMissing.putFloat("categoryMax", 0.0F);
                clearOnMissing.apply();
            }
        }

        // Categories of the selected place that have subcategories
        int placeId = samplePlaceId;
        Iterable categoryOptions;
        if (placeId != 0) {
            categoryOptions = dataHandler.getSampleCategories(placeId);
            if (categoryOptions == null) {
                categoryOptions = empty;
            }
        } else {
            categoryOptions = empty;
        }

        ArrayList<FoodCategory> validCategories = new ArrayList<>();
        // Categories without subcategories are left out, matching the filter used for places
        // above.
        for (Object item : categoryOptions) {
            FoodCategory category = (FoodCategory) item;
            if (!category.subCategories.isEmpty()) {
                validCategories.add(category);
            }
        }

        // Reset the category and subcategory if the selected category is gone
        if (temperatureCategoryId != 0) {
            boolean foundSelectedCategory = false;
            if (!validCategories.isEmpty()) {
                for (FoodCategory category : validCategories) {
                    if (category.categoryId == temperatureCategoryId) {
                        foundSelectedCategory = true;
                        break;
                    }
                }
            }

            if (!foundSelectedCategory) {
                temperatureCategoryId = 0;
                temperatureSubCategoryId = 0;
                categoryMin = 0.0;
                categoryMax = 0.0;

                SharedPreferences.Editor clearInvalidCategory = prefs.edit();
                clearInvalidCategory.putInt("temperatureCategoryId", 0);
                clearInvalidCategory.putInt("temperatureSubCategoryId", 0);
                clearInvalidCategory.putFloat("categoryMin", 0.0F);
                clearInvalidCategory.putFloat("categoryMax", 0.0F);
                clearInvalidCategory.apply();
            }
        }

        // Subcategories of the selected category
        Collection subCategoryOptions;
        if (temperatureCategoryId != 0) {
            FoodCategory selectedCategory = null;
            for (FoodCategory foodCategory : validCategories) {
                if (foodCategory.categoryId == temperatureCategoryId) {
                    selectedCategory = foodCategory;
                    break;
                }
            }
            if (selectedCategory != null) {
                subCategoryOptions = selectedCategory.subCategories;
                if (subCategoryOptions == null) {
                    subCategoryOptions = empty;
                }
            } else {
                subCategoryOptions = empty;
            }
        } else {
            subCategoryOptions = empty;
        }

        // A subcategory that the selected category no longer contains resets only the subcategory
        // and the bounds.
        if (temperatureSubCategoryId != 0) {
            boolean foundSelectedSubCategory = false;
            if (!subCategoryOptions.isEmpty()) {
                for (Object item : subCategoryOptions) {
                    if (((InstantSubcategory) item).id == temperatureSubCategoryId) {
                        foundSelectedSubCategory = true;
                        break;
                    }
                }
            }

            if (!foundSelectedSubCategory) {
                temperatureSubCategoryId = 0;
                categoryMin = 0.0;
                categoryMax = 0.0;

                SharedPreferences.Editor clearInvalidSubCategory = prefs.edit();
                clearInvalidSubCategory.putInt("temperatureSubCategoryId", 0);
                clearInvalidSubCategory.putFloat("categoryMin", 0.0F);
                clearInvalidSubCategory.putFloat("categoryMax", 0.0F);
                clearInvalidSubCategory.apply();
            }
        }

        // The selected subcategory provides min/max
        InstantSubcategory matchedSubCategory = null;
        Iterator subCategoryIterator = subCategoryOptions.iterator();
        while (subCategoryIterator.hasNext()) {
            InstantSubcategory subCategory = (InstantSubcategory) subCategoryIterator.next();
            if (subCategory.id == temperatureSubCategoryId) {
                matchedSubCategory = subCategory;
                break;
            }
        }

        if (matchedSubCategory != null) {
            categoryMin = matchedSubCategory.minValue;
            categoryMax = matchedSubCategory.maxValue;

            SharedPreferences.Editor editMinMax = prefs.edit();
            editMinMax.putFloat("categoryMin", (float) categoryMin);
            editMinMax.putFloat("categoryMax", (float) categoryMax);
            editMinMax.apply();
        } else {
            categoryMin = 0.0;
            categoryMax = 0.0;
        }

        // Lightweight items rendered by the compose UI
        ArrayList<CategoryItem> categoryNames = new ArrayList<>(foodCategories.size());
        for (ChannelOption category : foodCategories) {
            categoryNames.add(new CategoryItem(category.id, category.name));
        }

        ArrayList<CategoryItem> placeNames = new ArrayList<>(placeList.size());
        for (SampleCategory place : placeList) {
            placeNames.add(new CategoryItem(place.id, place.name));
        }

        ArrayList<CategoryItem> validCategoryNames = new ArrayList<>(validCategories.size());
        for (FoodCategory category : validCategories) {
            validCategoryNames.add(new CategoryItem(category.categoryId, category.categoryName));
        }

        ArrayList<CategoryItem> subCategoryNames = new ArrayList<>(subCategoryOptions.size());
        for (Object item : subCategoryOptions) {
            InstantSubcategory subCategory = (InstantSubcategory) item;
            subCategoryNames.add(new CategoryItem(subCategory.id, subCategory.name));
        }

        // Device rows; manual input is the entry with id 0
        String manualLabel = getString(R.string.text_manual_input);
        // The device list always starts with the manual entry, type -1 and id 0, followed by the
        // known devices in their stored order.
        List listItems = CollectionsKt.createListBuilder();
        listItems.add(new DeviceItem(-1, 0L, manualLabel));

        ArrayList<DeviceItem> deviceItems = new ArrayList<>(knownDevices.size());
        for (InstantDevice device : knownDevices) {
            deviceItems.add(new DeviceItem(device.type, device.id, device.nickname));
        }
        listItems.addAll(deviceItems);
        List deviceNames = CollectionsKt.build(listItems);

        // Restore the previous choice (manual input or device)
        boolean hasManualPref = prefs.contains("manualInput");
        boolean hasDevicePref = prefs.contains("temperatureDeviceId");
        boolean manualPref = prefs.getBoolean("manualInput", false);
        long prefDeviceId = prefs.getLong("temperatureDeviceId", 0L);

        Long restoredDeviceId;
        if (!hasManualPref && !hasDevicePref) {
            restoredDeviceId = 0L;
        } else {
            if (!manualPref) {
                boolean found = false;
                if (!knownDevices.isEmpty()) {
                    for (InstantDevice d : knownDevices) {
                        if (d.id == prefDeviceId) {
                            found = true;
                            break;
                        }
                    }
                }
                if (!found) {
                    if (!knownDevices.isEmpty()) {
                        prefDeviceId = ((InstantDevice) CollectionsKt.first(knownDevices)).id;
                    } else {
                        prefDeviceId = 0L;
                    }
                }
            } else {
                prefDeviceId = 0L;
            }
            restoredDeviceId = prefDeviceId;
        }

        // Sets the type and name of the restored device and tells the data handler which device
        // and type to track.
        if (restoredDeviceId.longValue() != 0L) {
            selectedDeviceId = restoredDeviceId;

            InstantDevice found = null;
            for (InstantDevice d : knownDevices) {
                if (d.id == restoredDeviceId.longValue()) {
                    found = d;
                    break;
                }
            }

            int type = found != null ? found.type : -1;
            deviceType = type;
            if (found != null) {
                String foundName = found.nickname;
                if (foundName != null) {
                    resolvedName = foundName;
                }
            }
            deviceName = resolvedName;
            dataHandler.updateLastValue(type, selectedDeviceId);
        } else {
            selectedDeviceId = 0L;
            deviceType = -1;
            deviceName = "";
        }

        // The manual input row is shown exactly when the restored id is 0.
        boolean showManualInput = restoredDeviceId.longValue() == 0L;
        placeList.isEmpty();
        validCategoryNames.isEmpty();
        deviceNames.size();

        TemperatureUiState current = getUiState();
        double validMin = categoryMin;
        double validMax = categoryMax;
        int placeValue = samplePlaceId;
        Integer selectedPlace = placeValue != 0 ? Integer.valueOf(placeValue) : null;
        int categoryValue = temperatureCategoryId;
        Integer selectedCategory = categoryValue != 0 ? Integer.valueOf(categoryValue) : null;
        int subCategoryValue = temperatureSubCategoryId;
        Integer selectedSubCategory = subCategoryValue != 0 ? Integer.valueOf(subCategoryValue) : null;
        int userValue = userId;
        Integer selectedUser = userValue != 0 ? Integer.valueOf(userValue) : null;

        // Publishes the bounds, the nullable selection ids, all four label lists, the device rows
        // and the restored id in a single copy. updateSelectedDevice then rebuilds the MAC address
        // for recovery.
        setUiState(TemperatureUiState.copy(current, validMin, validMax, null, showManualInput, 0, false,
                hasCompleteSetup(), false, false, null, selectedUser, selectedPlace, selectedCategory,
                selectedSubCategory, restoredDeviceId, categoryNames, placeNames, validCategoryNames,
                subCategoryNames, deviceNames, 0L, null, false, 14681972));
        updateSelectedDevice();
    }

    /**
     * Requests the runtime permissions needed for scanning on this Android version.
     */
    public final void hasLocationOrBle() {
        // The result comes back through the launcher's callback on permissionLauncher, not through
        // onRequestPermissionsResult.
        ActivityResultLauncher launcher = permissionLauncher;
        if (Build.VERSION.SDK_INT >= 31) {
            launcher.launch(new String[]{
                    Manifest.permission.BLUETOOTH_SCAN,
                    Manifest.permission.BLUETOOTH_CONNECT
            });
            return;
        }
        launcher.launch(new String[]{Manifest.permission.ACCESS_FINE_LOCATION});
    }

    /**
     * Starts a scan only when no save is running, a device is selected and no blocking UI is
     * shown.
     */
    public final void scanIfReady() {
        if (getUiState().isSaving || isNoDeviceSelected() || isBlockingUiShown()) {
            return;
        }
        startScan();
    }

    public final void setBluetoothErrorText(String text) {
        bluetoothErrorText.setValue(text);
    }

    public final void setBluetoothPromptText(String text) {
        bluetoothPromptText.setValue(text);
    }

    public final void setPermissionRequired(boolean required) {
        permissionRequired.setValue(required);
    }

    public final void setLowBatteryVisible(boolean visible) {
        lowBatteryVisible.setValue(visible);
    }

    public final void setBlockingDialogVisible(boolean visible) {
        blockingDialogVisible.setValue(visible);
    }

    public final void setBluetoothPromptVisible(boolean visible) {
        bluetoothPromptVisible.setValue(visible);
    }

    /**
     * All UI state writes go through here, replacing the whole state object.
     */
    public final void setUiState(TemperatureUiState state) {
        uiStateHolder.setValue(state);
    }

    /**
     * Starts scanning for the selected device (ETI or BLE).
     */
    public final void startScan() {
        // Scans only while the activity is not closing, usable places exist and a device is
        // selected. Each refused precondition returns without changing connectionState.
        DisconnectController controller = this.disconnectController;
        if (!controller.finished && !isFinishing() && !isDestroyed() && !placeList.isEmpty()
                && !isNoDeviceSelected()) {
            BluetoothRecoveryController recoveryManager = this.bluetoothRecoveryManager;
            // Recovery applies only to BLE devices with a known MAC. If the resumed recovery
            // reports that it is in progress, the scan is torn down and every dialog is closed
            // instead of scanning.
            if (recoveryManager != null && macAddress != null) {
                recoveryManager.resumeRecovery(true);
                if (BluetoothRecoveryController.isInProgressState(getBluetoothStatus())) {
                    if (macAddress == null) {
                        return;
                    }
                    // A recovery is running: stop scanning and close the dialogs
                    stopScan();
                    resetScanState();
                    setBluetoothPromptVisible(false);
                    Boolean no = Boolean.FALSE;
                    scanErrorVisible.setValue(no);
                    setBlockingDialogVisible(false);
                    powerSaveNoticeVisible.setValue(no);
                    setLowBatteryVisible(false);
                    return;
                }
            }

            // Any visible dialog or running recovery suppresses the scan. The
            // flag that triggered it must be cleared, and scanIfReady or another caller must call
            // again.
            if (isBlockingUiShown()) {
                Log.d("TemperatureActivity", "Scan suppressed: blocking dialog visible");
                return;
            }

            // A missing adapter is reported with error code 1001 and leaves connectionState at 0.
            Object systemService = getSystemService("bluetooth");
            BluetoothManager bm = systemService instanceof BluetoothManager ? (BluetoothManager) systemService : null;
            BluetoothAdapter adapter = bm != null ? bm.getAdapter() : null;

            LogSource source = LogSource.SYSTEM;

            if (adapter == null) {
                ErrorReporter.logError(this, 1001, source, selectedDeviceId, "Bluetooth adapter unavailable", null,
                        32);
            } else {
                if (adapter.isEnabled()) {
                    // ETI needs the Bluetooth runtime permissions first. The request is launched
                    // and the scan waits for the next call after the result.
                    if (deviceType == 2 && !hasBluetoothPermissionsGranted()) {
                        stopScan();
                        hasLocationOrBle();
                        return;
                    }

                    // Before API 31 a disabled location service postpones the scan. onResume
                    // starts it again once location is enabled, because scanAfterLocation is set
                    // here.
                    if (!isLocationReady()) {
                        connectionState = 0;
                        awaitingLocationEnable = true;
                        scanAfterLocation = true;
                        return;
                    }

                    if (selectedDeviceId == 0L) {
                        return;
                    }

                    // Sets the scanning flag in the UI state before either transport starts.
                    setUiState(TemperatureUiState.copy(getUiState(), 0.0, 0.0, null, false, 0, false, false, false, true,
                            null, null, null, null, null, null, null, null, null, null, null, 0L, null, false,
                            16776703));

                    /* ETI */
                    if (deviceType == 2) {
                        int state = connectionState;
                        // Does nothing while an ETI connection is being made (2) or is already up
                        // (3).
                        if (state != 2 && state != 3) {
                            if (etiConnection == null) {
                                if ((etiConnection = etiLibrary.registerCallback(etiCallback)) == null) {
                                    connectionState = 0;
                                    return;
                                }
                            }

                            if (connectionState == 1) {
                                stopScan();
                            }

                            // Restarts the ETI scan: it releases the old scheduler, starts a new
                            // generation and forgets any previous device. For example, a second
                            // call 800 ms after the last start is refused with state 0, while one
                            // 1300 ms later starts the scanner.
                            etiScanner.release();
                            int generation = ++scanGeneration;
                            restartScheduled = false;
                            System.currentTimeMillis();
                            etiConnecting = false;
                            connectedDevice = null;

                            long now = System.currentTimeMillis();
                            int newState;
                            if (now - lastConnectAttemptTime < 1200L) {
                                Log.w("TemperatureActivity", "Preventing scan restart too quickly");
                                newState = 0;
                            } else {
                                lastConnectAttemptTime = now;
                                EtiLibrary library = etiLibrary;
                                TransportManager scanner = library.getScanner(true, false);
                                if (scanner != null) {
                                    try {
                                        scanner.startScan();
                                        newState = 1;
                                    } catch (SecurityException e) {
                                        ((TemperatureCallback) library.errorHandler).invoke(e);
                                        newState = 0;
                                    }
                                } else {
                                    newState = 0;
                                }
                            }
                            connectionState = newState;

                            Handler handler = this.timeoutHandler;
                            // Posts one 15800 ms timeout that carries this scan's generation, even
                            // when the scanner did not start.
                            if (!restartScheduled) {
                                restartScheduled = true;
                                handler.postDelayed(new ScanTimeoutRunnable(this, generation, (byte) 0), 15800L);
                            }

                            if (deviceType != 2) {
                                return;
                            }
                            // Looks for an already known device only if the scanner actually
                            // started.
                            int currentState = connectionState;
                            if (currentState != 1) {
                                return;
                            }
                            if (currentState == 2) {
                                Log.d("TemperatureActivity", "ETI connect already in progress -> skip");
                                return;
                            }

                            if (!isFinishing() && !isDestroyed() && !controller.finished) {
                                if (connectedDevice != null) {
                                    Log.d("TemperatureActivity", "ETI connection already in progress -> skip");
                                    return;
                                }

                                EtiLibrary library = etiLibrary;
                                TransportManager scanner = library.getScanner(false, false);
                                Iterable devices = EmptyList.INSTANCE;
                                if (scanner != null) {
                                    try {
                                        // The scanner's pending results are the ETI devices found
                                        // so far; without a scanner the search runs over an empty
                                        // list.
                                        Iterable knownEtiDevices = (CopyOnWriteArrayList) scanner.pendingResults;
                                        devices = knownEtiDevices;
                                    } catch (SecurityException e) {
                                        ((TemperatureCallback) library.errorHandler).invoke(e);
                                    }
                                }

                                // Look for the selected device among the already known ETI devices
                                Iterator iterator = devices.iterator();
                                Object candidate;
                                Long candidateId;
                                // Takes the first device whose serial number parses to a number
                                // equal to selectedDeviceId; serials that do not parse are
                                // skipped.
                                do {
                                    if (!iterator.hasNext()) {
                                        candidate = null;
                                        break;
                                    }
                                    candidate = iterator.next();
                                    candidateId = LongParser.parse(((SensorDevice) candidate).getSerialNumber());
                                } while (candidateId == null || candidateId.longValue() != selectedDeviceId);

                                SensorDevice device = (SensorDevice) candidate;
                                if (device == null) {
                                    return;
                                }
                                Log.i("TemperatureActivity", "ETI device already known -> connecting immediately");
                                // Stops the ETI scan before connecting. An already connected
                                // device moves straight to state 3; otherwise the connection is
                                // requested and the 30 s connect timeout is posted again.
                                etiLibrary.releaseScanner();
                                connectedDevice = device;
                                if (device.connectionState == Device.ConnectionState.CONNECTED) {
                                    connectionState = 3;
                                    return;
                                }
                                connectionState = 2;
                                device.requestConnection();
                                TemperatureActionRunnable timeout = timeoutRunnable;
                                handler.removeCallbacks(timeout);
                                handler.postDelayed(timeout, 30000L);
                                return;
                            }
                            Log.d("TemperatureActivity", "Activity closing -> skip ETI connect");
                        }
                        return;
                    }

                    /* BLE */
                    String address = StringsKt.takeLast(HexExtensionsKt.toHexString(selectedDeviceId, HexFormat.Companion.getDefault()), 12).toUpperCase(Locale.ROOT);
                    String formatted = CollectionsKt.joinToString(StringsKt.chunked(address, 2), ":", "", "", -1, "...", null);
                    BleScanner.startScanWithDefaults(bleScanner, this, formatted, false, 12);
                    connectionState = 1;
                    return;
                }

                // Bluetooth is off. On API 31+ without BLUETOOTH_CONNECT the permission screen is
                // flagged; otherwise the system enable dialog is opened with request code 1, which
                // onActivityResult handles.
                if (Build.VERSION.SDK_INT >= 31
                        && ContextCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
                    setPermissionRequired(true);
                } else {
                    try {
                        startActivityForResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), 1);
                    } catch (SecurityException e) {
                        Log.e("TemperatureActivity", "Missing permission for ACTION_REQUEST_ENABLE", e);
                        ErrorReporter.logError(this, 1005, source, selectedDeviceId, e.getMessage(), null, 32);
                        setPermissionRequired(true);
                    }
                }
            }
            // Reached only when the adapter is missing or switched off.
            connectionState = 0;
        }
    }

    /**
     * Stops scanning (ETI session or BLE scanner).
     */
    public final void stopScan() {
        // ETI teardown goes through forceDisconnectEti. BLE disconnects a connected device only
        // when connectionState is 3, and then stops the scanner.
        if (deviceType == 2) {
            forceDisconnectEti();
        } else {
            if (connectionState == 3) {
                SensorDevice device = connectedDevice;
                if (device != null && device.connectionState == Device.ConnectionState.CONNECTED) {
                    device.requestDisconnection();
                }
            }
            bleScanner.stopScan();
        }

        connectionState = 0;
        // Clears the scanning flag in the UI state after either teardown.
        setUiState(TemperatureUiState.copy(getUiState(), 0.0, 0.0, null, false, 0, false, false, false, false, null, null,
                null, null, null, null, null, null, null, null, null, 0L, null, false, 16776703));
    }

    /**
     * Uploads the latest broadcast data of the selected device.
     */
    public final void uploadTemperatureData(String place) {
        // Reads the cached broadcast of the handler's lastTimestamp under the handler lock; if
        // nothing is cached, nothing is uploaded.
        DataHandler handler = dataHandler;
        byte[] broadcastData;
        synchronized (handler) {
            CacheEntry entry = handler.broadcastCache.getDataByScanId(handler.lastTimestamp);
            if (entry != null) {
                broadcastData = entry.data;
            } else {
                broadcastData = null;
            }
        }

        if (broadcastData == null) {
            return;
        }

        // The uploaded payload starts at the first 0x99 byte
        int index = -1;
        int length = broadcastData.length;
        for (int i = 0; i < length; i++) {
            if (-103 == broadcastData[i]) {
                index = i;
                break;
            }
        }

        if (index != -1) {
            String base64Data = Base64.encodeToString(ArraysKt.copyOfRange(broadcastData, index, broadcastData.length), 2);

            DataHandler versionHandler = dataHandler;
            int version;
            // The manufacturer id of the same cache entry is sent as the version, or 0 when the
            // entry is gone; the lock is taken again for this read.
            synchronized (versionHandler) {
                CacheEntry cacheEntry = versionHandler.broadcastCache.getDataByScanId(versionHandler.lastTimestamp);
                version = cacheEntry != null ? cacheEntry.manufacturerId : 0;
            }

            long currentMillis = System.currentTimeMillis();
            // Whole seconds since the device's last scan; integer division truncates, so 12,500 ms
            // gives 12.
            long secondsSinceScan = (currentMillis - dataHandler.getScanTime(selectedDeviceId)) / 1000L;

            SendTemperatureViewModel viewModel = sendTemperatureDataViewModel;
            long deviceId = selectedDeviceId;
            WorkDatabaseTask onDeliverySuccessTask = new WorkDatabaseTask(place, (byte) 16);
            // The upload runs on the IO dispatcher in the send view model's scope; the task built
            // from place is passed along with it.
            CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), null,
                    new UploadTemperatureTask(base64Data, secondsSinceScan, deviceId, version, onDeliverySuccessTask,
                            null), 2);
        }
    }

    /**
     * Updates the recovery manager target when the selected device changes.
     */
    public final void updateSelectedDevice() {
        // Does nothing until onCreate has created the recovery controller.
        if (bluetoothRecoveryManager == null) {
            return;
        }

        InstantDevice selectedDevice = null;
        for (InstantDevice item : knownDevices) {
            if (item.id == selectedDeviceId) {
                selectedDevice = item;
                break;
            }
        }

        long deviceId = selectedDeviceId;
        Long expectedId = selectedDevice != null ? Long.valueOf(selectedDevice.id) : null;
        int typeId = selectedDevice != null ? selectedDevice.type : -1;

        // Only BLE devices (not type 2) with an id that fits in 48 bits get a MAC address
        String reconstructedMac;
        // Only a BLE device that is found in knownDevices and whose id lies in 1 to 2^48-1
        // (281474976710655) gets a MAC. For example, id 0x1A2B3C gives "1a2b3c", padded to
        // "0000001a2b3c", then "00:00:00:1A:2B:3C".
        if (deviceId != 0L && expectedId != null && deviceId == expectedId.longValue() && typeId != 2
                && 1L <= deviceId && deviceId < (1L << 48)) {
            CharsKt.checkRadix(16);
            String formatted = StringsKt.padStart(Long.toString(deviceId, 16), 12, '0');
            String hex = StringsKt.takeLast(formatted, 12).toUpperCase(Locale.ROOT);
            reconstructedMac = CollectionsKt.joinToString(StringsKt.chunked(hex, 2), ":", "", "", -1, "...", null);
        } else {
            reconstructedMac = null;
        }
        macAddress = reconstructedMac;

        String label = "";
        if (reconstructedMac != null) {
            String name = selectedDevice != null ? selectedDevice.nickname : null;
            if (name != null) {
                label = name;
            }
        }
        deviceLabel = label;

        BluetoothRecoveryController manager = bluetoothRecoveryManager;
        String address = reconstructedMac != null ? MacAddressUtils.normalizeMacAddress(reconstructedMac) : null;
        // With the same normalized address, recovery just starts again. A new address first drops
        // the pending check, pending address and association id; with no address, recovery stops
        // and the state returns to idle.
        if (Objects.equals(manager.address, address)) {
            manager.startRecovery();
            return;
        }
        manager.handler.removeCallbacks(manager.checkRunnable);
        manager.pendingAddress = null;
        manager.associationId = null;
        manager.address = address;
        if (address == null) {
            manager.stopRecovery();
            manager.setState(IdleState.INSTANCE);
            return;
        }
        manager.startRecovery();
    }

    @Override
    public final void onRefreshed(boolean success) {
        Log.d("TemperatureActivity", "getDataCompleted(" + success + ")");
        if (success) {
            if (dataHandler.getSamplePlacesByType(1).isEmpty()) {
                finish();
                return;
            }
            runOnUiThread(new TemperatureActionRunnable(this, (byte) 7));
        }
    }

    @Override
    public final void onScanStopped() {
        Log.d("TemperatureActivity", "onScanFinished");
    }

    /**
     * BLE scan callback: a device was found.
     */
    @Override
    public final void onDeviceSeen(BluetoothDevice device, boolean isManufacturerData) {
        if (isManufacturerData && ContextCompat.checkSelfPermission(this, Build.VERSION.SDK_INT >= 31
                ? Manifest.permission.BLUETOOTH_CONNECT
                : Manifest.permission.BLUETOOTH) == PackageManager.PERMISSION_GRANTED) {
            Locale locale = Locale.ROOT;
            String targetMac = StringsKt.takeLast(HexExtensionsKt.toHexString(selectedDeviceId, HexFormat.Companion.getDefault()), 12).toUpperCase(locale);
            String address = device.getAddress();
            String foundMac = StringsKt.replace(address, ":", "", false).toUpperCase(locale);
            if (!foundMac.equalsIgnoreCase(targetMac) && !getBluetoothPromptVisible() && !getBlockingDialogVisible()) {
                runOnUiThread(new ScanStatusTask(this, targetMac, (byte) 2));
            }
        }
    }

    @Override
    public final void finish() {
        // Calls from other threads are posted back to the main thread, so the work below always
        // runs there.
        if (!Objects.equals(Looper.myLooper(), Looper.getMainLooper())) {
            mainThreadHandler.post(new TemperatureActionRunnable(this, (byte) 1));
            return;
        }
        // Starts the closing sequence once. Later calls return because finished is set, or because
        // the activity is already finishing.
        if (!isDestroyed() && !isFinishing()) {
            DisconnectController controller = this.disconnectController;
            if (!controller.finished) {
                SensorDevice device = connectedDevice;
                // Only an ETI device is disconnected here; for BLE the device is ignored.
                if (deviceType != 2) {
                    device = null;
                }

                // Disconnect first only if the ETI device is (being) connected and Bluetooth is on
                boolean needsDisconnect;
                // A disconnect is needed only if the ETI device is connected or connecting and
                // Bluetooth is on. Any exception while checking counts as no disconnect needed.
                try {
                    Object systemService = getSystemService("bluetooth");
                    BluetoothManager manager = systemService instanceof BluetoothManager
                            ? (BluetoothManager) systemService : null;
                    BluetoothAdapter adapter = manager != null ? manager.getAdapter() : null;
                    needsDisconnect = device != null && adapter != null && adapter.isEnabled()
                            && (device.connectionState == Device.ConnectionState.CONNECTED || connectionState == 2);
                } catch (Exception e) {
                    needsDisconnect = false;
                }

                // Starts a new generation and clears every pending timeout before the disconnect
                // begins.
                scanGeneration++;
                restartScheduled = false;
                TemperatureActionRunnable timeout = timeoutRunnable;
                Handler handler = this.timeoutHandler;
                handler.removeCallbacks(timeout);
                etiScanner.release();
                handler.removeCallbacksAndMessages(null);

                if (!controller.finished && !controller.destroyed) {
                    controller.finished = true;
                    controller.device = device;
                    // When a disconnect is needed, a DisconnectTask is posted for 2000 ms and the
                    // disconnection is requested. Otherwise, or if the request throws, the
                    // controller finishes the disconnect at once.
                    if (needsDisconnect && device != null) {
                        controller.timeoutTask = ((DelayedPoster) controller.scheduler).postDelayed(2000L,
                                new DisconnectTask(controller, (byte) 16));
                    }
                    try {
                        EtiLibrary library = etiLibrary;
                        if (library != null) {
                            library.releaseScanner();
                        }
                    } catch (Exception ignored) {
                    }
                    if (!controller.disconnected && !controller.destroyed) {
                        if (needsDisconnect && device != null) {
                            try {
                                device.requestDisconnection();
                            } catch (Exception e) {
                                controller.finishDisconnect();
                            }
                        } else {
                            controller.finishDisconnect();
                        }
                    }
                }
            }
        }
    }

    @Override
    public final void onScanTimeout() {
        // Stops the scan when it times out and runs the follow-up on the UI thread, but only while
        // places exist and a device is selected.
        if (!placeList.isEmpty() && !isNoDeviceSelected()) {
            stopScan();
            runOnUiThread(new TemperatureActionRunnable(this, (byte) 5));
        }
    }

    @Override
    public final void onScanStarted() {
        runOnUiThread(new TemperatureActionRunnable(this, (byte) 0));
    }

    /**
     * BLE scan callback: scan result.
     */
    @Override
    public final void onDeviceFound(BluetoothDevice device, ScanResult info) {
        // Same address check as onDeviceSeen, without the manufacturer flag or the blocking dialog
        // test. It also needs usable places and a selected device.
        if (!placeList.isEmpty() && !isNoDeviceSelected() && ContextCompat.checkSelfPermission(this, Build.VERSION.SDK_INT >= 31
                ? Manifest.permission.BLUETOOTH_CONNECT
                : Manifest.permission.BLUETOOTH) == PackageManager.PERMISSION_GRANTED) {
            Locale locale = Locale.ROOT;
            String targetMac = StringsKt.takeLast(HexExtensionsKt.toHexString(selectedDeviceId, HexFormat.Companion.getDefault()), 12).toUpperCase(locale);
            String address = device.getAddress();
            String foundMac = StringsKt.replace(address, ":", "", false).toUpperCase(locale);
            if (!foundMac.equalsIgnoreCase(targetMac) && !getBluetoothPromptVisible()) {
                runOnUiThread(new ScanStatusTask(this, targetMac, (byte) 1));
            }
        }
    }

    @Override
    public final void onScanFailed(int errorCode) {
        Log.e("TemperatureActivity", "onScanFailed: " + errorCode);
        // Reported with error code 1001 as a BLE error, together with the selected device id.
        Long deviceId = selectedDeviceId;
        ErrorReporter.logError(this, 1001, LogSource.BLE, deviceId, "code=" + errorCode, null, 32);
    }

    public final void onWatchdogCheck() {
        runOnUiThread(new TemperatureActionRunnable(this, (byte) 3));
    }

    public final void onWatchdogRestart() {
        Log.d("TemperatureActivity", "onWatchdogRestart");
    }

    /**
     * Restarts the BLE scanner after the Bluetooth enable request.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (!placeList.isEmpty() && !isNoDeviceSelected()) {
            BleScanner scanner = bleScanner;
            // Request code 1 is the Bluetooth enable request sent from startScan. The BLE scanner
            // restarts with its own stored activity, address and extended-scan setting.
            if (requestCode == 1) {
                Activity activity = scanner.activity;
                if (activity != null) {
                    BleScanner.startScanWithDefaults(scanner, activity, scanner.deviceAddress, scanner.extendedScans, 8);
                }
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Closes at once with a toast if the data handler has no places of type 1, before any
        // scanner or view model is created.
        session = SessionStore.loadSession(this);
        if ((dataHandler = DataHandler.Companion.getInstance(this)).getSamplePlacesByType(1).isEmpty()) {
            String msg = getString(R.string.error_no_food_categories);
            PreferenceMigrator.showToast(this, msg);
            finish();
            return;
        }
        SharedPreferences prefs = getSharedPreferences("settings", 0);
        // The saved device id is read before restoreSelectionFromPrefs, so the data handler starts
        // with that id and type -1.
        long storedDeviceId = selectedDeviceId = prefs.getLong("temperatureDeviceId", 0L);
        dataHandler.updateLastValue(-1, storedDeviceId);
        userId = prefs.getInt("userId", 0);
        samplePlaceId = prefs.getInt("samplePlaceId", 0);
        temperatureCategoryId = prefs.getInt("temperatureCategoryId", 0);
        temperatureSubCategoryId = prefs.getInt("temperatureSubCategoryId", 0);
        categoryMin = prefs.getFloat("categoryMin", 0.0F);
        categoryMax = prefs.getFloat("categoryMax", 0.0F);

        bleScanner = new BleScanner(this, dataHandler, this, true);
        TemperatureActionTask eventCallback = new TemperatureActionTask(this, (byte) 0);
        TemperatureCallback errorHandler = new TemperatureCallback(this, (byte) 0);
        // The ETI library receives this activity as context, plus the event callback and the error
        // handler that its SecurityException paths call.
        EtiLibrary library = new EtiLibrary();
        library.context = this;
        library.eventCallback = eventCallback;
        library.errorHandler = errorHandler;
        etiLibrary = library;
        TemperatureCallback recoveryCallback1 = new TemperatureCallback(this, (byte) 1);
        TemperatureCallback recoveryCallback2 = new TemperatureCallback(this, (byte) 2);
        TemperatureCallback recoveryCallback3 = new TemperatureCallback(this, (byte) 3);
        // Created before restoreSelectionFromPrefs, because that method's updateSelectedDevice
        // does nothing while the controller is null.
        bluetoothRecoveryManager = new BluetoothRecoveryController(this, recoveryCallback1, recoveryCallback2, recoveryCallback3);

        Application application = getApplication();
        AppViewModelFactory dataFactory = new AppViewModelFactory(Objects.requireNonNull(application), (byte) 1);
        ModelProvider dataProvider = new ModelProvider(getViewModelStore(), dataFactory, getDefaultViewModelCreationExtras());
        KClass dataClass = Reflection.getOrCreateKotlinClass(HomeViewModel.class);
        String dataClassName = dataClass.getQualifiedName();
        if (dataClassName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        // The key follows the default ViewModelProvider key format, so both view models are stored
        // under their class names and survive configuration changes in the view model store.
        getDataViewModel = (HomeViewModel) dataProvider.get(dataClass,
                "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(dataClassName));

        Application sendApplication = getApplication();
        AppViewModelFactory sendFactory = new AppViewModelFactory(sendApplication, (byte) 5);
        ModelProvider sendProvider = new ModelProvider(getViewModelStore(), sendFactory, getDefaultViewModelCreationExtras());
        KClass sendClass = Reflection.getOrCreateKotlinClass(SendTemperatureViewModel.class);
        String sendClassName = sendClass.getQualifiedName();
        if (sendClassName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        sendTemperatureDataViewModel = (SendTemperatureViewModel) sendProvider.get(sendClass,
                "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(sendClassName));

        // Must run after dataHandler, the scanners and the recovery controller exist.
        restoreSelectionFromPrefs();

        TemperatureUiState current = getUiState();
        double min = categoryMin;
        double max = categoryMax;
        Long deviceIdValue = getUiState().selectedDeviceId;
        boolean noDeviceSelected = (deviceIdValue != null ? deviceIdValue.longValue() : 0L) == 0L;
        int user = userId;
        int place = samplePlaceId;
        int category = temperatureCategoryId;
        int subCategory = temperatureSubCategoryId;
        // Copies the checked selection ids and bounds into the UI state; the manual flag comes
        // from the restored device id.
        setUiState(TemperatureUiState.copy(current, min, max, null, noDeviceSelected, 0, false, hasCompleteSetup(), false,
                false, null, user, place, category, subCategory, null, null, null, null, null, null, 0L, null,
                false, 16746356));

        Locale locale = Locale.getDefault();
        // Today's date as dd.MM.yyyy in the default locale, passed into the Compose content.
        String dateText = new SimpleDateFormat("dd.MM.yyyy", locale).format(new Date());
        Ref.ObjectRef dateHolder = new Ref.ObjectRef();
        dateHolder.element = dateText;
        dateHolder.element = "" + dateText;

        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        Window window = getWindow();
        View decorView = getWindow().getDecorView();
        DecorViewWrapper keyboardController = new DecorViewWrapper(decorView);
        // Picks the insets controller for this API level. Status bar icons are dark unless the
        // night-mode bits of uiMode (mask 0x30) equal 0x20.
        int sdk = Build.VERSION.SDK_INT;
        (sdk >= 35 ? new InsetsControllerApi35(window, keyboardController)
                : sdk >= 30 ? new InsetsControllerApi30(window, keyboardController) : new LegacyInsetsController(window, keyboardController))
                .setAppearanceLightStatusBars((getResources().getConfiguration().uiMode & 0x30) != 32);
        getWindow().setStatusBarColor(getColor(android.R.color.transparent));

        LambdaDispatcher content = new LambdaDispatcher(this, dateHolder, (byte) 22);
        ComposeViewSetup.setComposeContent(this, new ComposableBlock(2049131053, true, content));

        Long selected = getUiState().selectedDeviceId;
        // BLE devices start scanning here; ETI devices wait for onStart, which checks permissions
        // and location and registers the callback first.
        if ((selected != null ? selected.longValue() : 0L) != 0L && deviceType != 2) {
            startScan();
        }
    }

    @Override
    public final void onDestroy() {
        // Unregisters the ETI receiver from the library's local broadcast manager. The finally
        // block clears the manager and the registered flag even if unregistering throws.
        if (!destroyed) {
            destroyed = true;
            TypedBroadcastReceiver connection = etiConnection;
            etiConnection = null;
            EtiLibrary library = etiLibrary;
            if (library != null) {
                try {
                    TransportManager manager = (TransportManager) library.manager;
                    if (manager != null && connection != null) {
                        try {
                            Context context = (Context) manager.context;
                            LocalBroadcastManager.getInstance(context).unregisterReceiver(connection);
                        } catch (SecurityException e) {
                            ((TemperatureCallback) library.errorHandler).invoke(e);
                        }
                    }
                } finally {
                    EtiLibrary currentLibrary = etiLibrary;
                    currentLibrary.manager = null;
                    currentLibrary.registered = false;
                }
            }
        }

        DisconnectController controller = disconnectController;
        // Marks the controller destroyed so finish does not start another disconnect; any pending
        // timeout task goes to the controller's error callback.
        controller.destroyed = true;
        Object pendingTask = controller.timeoutTask;
        if (pendingTask != null) {
            ((TemperatureCallback) controller.errorCallback).invoke(pendingTask);
        }
        controller.timeoutTask = null;
        controller.device = null;

        // Stops recovery and clears its target so no scheduled check runs after the activity is
        // gone.
        BluetoothRecoveryController recoveryManager = bluetoothRecoveryManager;
        if (recoveryManager != null) {
            recoveryManager.stopRecovery();
            recoveryManager.handler.removeCallbacks(recoveryManager.checkRunnable);
            recoveryManager.pendingAddress = null;
            recoveryManager.associationId = null;
            recoveryManager.address = null;
        }

        etiScanner.release();
        timeoutHandler.removeCallbacksAndMessages(null);
        connectedDevice = null;
        connectionState = 0;
        super.onDestroy();
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Clears the pending flag first, whatever the request was.
        permissionRequestPending.setValue(Boolean.FALSE);
        if (!placeList.isEmpty() && !isNoDeviceSelected()) {
            // The BLE scanner sees every result. Without the scan permissions the scan stops and
            // the permission screen is flagged.
            bleScanner.onRequestPermissionsResult(grantResults, requestCode);

            if (!hasScanPermissions()) {
                stopScan();
                setPermissionRequired(true);
                return;
            }

            // ETI registers its callback once permissions exist; if registration fails, no scan
            // starts.
            if (deviceType == 2 && hasBluetoothPermissionsGranted() && etiConnection == null) {
                if ((etiConnection = etiLibrary.registerCallback(etiCallback)) == null) {
                    return;
                }
            }

            if (!isNoDeviceSelected()) {
                startScan();
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Recovery resumes on every resume, even when no device is selected.
        BluetoothRecoveryController recoveryManager = bluetoothRecoveryManager;
        if (recoveryManager != null) {
            recoveryManager.resumeRecovery(true);
        }

        if (awaitingPermissionReturn) {
            awaitingPermissionReturn = false;
            if (!hasScanPermissions()) {
                setPermissionRequired(true);
                return;
            }
            if (!isNoDeviceSelected()) {
                startScan();
            }
        }

        // Once location is on again, any postponed scan starts and the location prompt is reset.
        // While it is still off, the prompt task is posted to the decor view again.
        if (awaitingLocationEnable) {
            if (PreferenceMigrator.isLocationEnabled(this)) {
                awaitingLocationEnable = false;
                if (scanAfterLocation) {
                    scanAfterLocation = false;
                    if (!isNoDeviceSelected()) {
                        startScan();
                    }
                }
                LocationPrompt.reset();
            } else {
                getWindow().getDecorView().post(new TaskRunnable((byte) 11));
            }
        }

        Long deviceIdValue = getUiState().selectedDeviceId;
        boolean noDeviceSelected = (deviceIdValue != null ? deviceIdValue.longValue() : 0L) == 0L;
        SharedPreferences prefs = getSharedPreferences("settings", 0);
        // While the UI state has no device, the preferences are set to manual input with device 0,
        // unless they already hold exactly that.
        if (noDeviceSelected && (!prefs.getBoolean("manualInput", false)
                || prefs.getLong("temperatureDeviceId", -1L) != 0L)) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean("manualInput", true);
            editor.putLong("temperatureDeviceId", 0L);
            editor.apply();
        }

        // Throttles data loads. With the last fetch 4000 ms ago the load is skipped; with no
        // stored timestamp (0) or 10 s or more since the last one, HomeViewModel.load runs.
        long previousTs = dataHandler.preferences.getLong("last_fetch_timestamp", 0L);
        long timeSinceLastFetch = System.currentTimeMillis() - previousTs;
        if (previousTs != 0L && timeSinceLastFetch < 10000L) {
            Log.i("TemperatureActivity", "Skipping fetch (only " + timeSinceLastFetch + " ms since last)");
        } else {
            Log.i("TemperatureActivity",
                    "Fetching data (last: " + previousTs + ", diff: " + timeSinceLastFetch + " ms)");
            HomeViewModel.load(getDataViewModel, dataHandler, this);
        }

        // Returning from the system Bluetooth settings fully stops and restarts the scan.
        if (returnedFromBluetoothSettings) {
            returnedFromBluetoothSettings = false;
            if (!isNoDeviceSelected()) {
                Log.d("TemperatureActivity", "Returning from Bluetooth settings -> restarting scan");
                stopScan();
                startScan();
            }
        }

        // Every resume starts with no cached broadcast data and no pending request for the
        // selected device.
        dataHandler.removeBroadcastData(selectedDeviceId);
        dataRequested = false;
        retryCount = 0;
        resultPending = false;
        pendingDeviceId = 0L;
    }

    @Override
    public final void onStart() {
        super.onStart();
        IntentFilter intentFilter = new IntentFilter("android.bluetooth.adapter.action.STATE_CHANGED");
        // The adapter state receiver is registered for the time the activity is started; onStop
        // unregisters it.
        registerReceiver(bluetoothStateReceiver, intentFilter);
        BluetoothRecoveryController recoveryManager = bluetoothRecoveryManager;
        if (recoveryManager != null) {
            recoveryManager.startRecovery();
        }

        // No scan while closing or in manual input mode
        if (!disconnectController.finished && !isFinishing() && !isNoDeviceSelected()) {
            if (deviceType == 2) {
                if (!hasBluetoothPermissionsGranted()) {
                    stopScan();
                    hasLocationOrBle();
                    return;
                }

                if (!isLocationReady()) {
                    stopScan();
                    connectionState = 0;
                    awaitingLocationEnable = true;
                    scanAfterLocation = true;
                    return;
                }

                if (etiConnection == null) {
                    if ((etiConnection = etiLibrary.registerCallback(etiCallback)) == null) {
                        return;
                    }
                }

                if (selectedDeviceId != 0L) {
                    startScan();
                    return;
                }
            } else {
                startScan();
            }
        }
    }

    @Override
    public final void onStop() {
        // Scanning, recovery checks and the receiver stop while the activity is not visible.
        // Unregistering ignores errors, for example when the receiver was never registered.
        etiScanner.release();
        super.onStop();
        BluetoothRecoveryController recoveryManager = bluetoothRecoveryManager;
        if (recoveryManager != null) {
            recoveryManager.stopRecovery();
        }
        stopScan();
        try {
            unregisterReceiver(bluetoothStateReceiver);
        } catch (Exception ignored) {
        }
    }

    @Override
    public final void onErrorStatus(int status) {
        // Reported as network error 3003; only status 403 triggers the follow-up on the UI thread.
        Log.v("TemperatureActivity", "getDataError(" + status + ")");
        ErrorReporter.logError(this, 3003, LogSource.NETWORK, null, "status=" + status, null, 40);
        if (status == 403) {
            runOnUiThread(new TemperatureActionRunnable(this, (byte) 6));
        }
    }

    /**
     * True when place, category, subcategory and temperature are set (and, with a device,
     * the scanning flag is set).
     */
    public final boolean hasCompleteSetup() {
        // Reads everything from the UI state. For example, place 3, category 5, subcategory 8 and
        // a temperature of 4.2 with device id 0 give true; with a device it also needs isScanning.
        // A running recovery always gives false.
        if (BluetoothRecoveryController.isInProgressState(getBluetoothStatus())) {
            return false;
        }

        boolean placeOk = getUiState().selectedPlaceId != null && getUiState().selectedPlaceId != 0;
        boolean catOk = getUiState().selectedCategoryId != null && getUiState().selectedCategoryId != 0;
        boolean subOk = getUiState().selectedSubCategoryId != null && getUiState().selectedSubCategoryId != 0;
        boolean tempOk = getUiState().currentT != null;

        boolean setupComplete = placeOk && catOk && subOk && tempOk;

        Long deviceIdValue = getUiState().selectedDeviceId;
        long deviceId = deviceIdValue != null ? deviceIdValue.longValue() : 0L;

        // Manual input: only the setup matters
        if (deviceId == 0L) {
            return setupComplete;
        }
        return setupComplete && getUiState().isScanning;
    }

    /** True while the phone is on Wi-Fi, where the reference data is fetched again in the background. */
    public final boolean isWifiOnly() {
        // Looks at the active network's capabilities; without a connectivity service or an active
        // network the result is false.
        ConnectivityManager manager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities capabilities = manager != null ? manager.getNetworkCapabilities(manager.getActiveNetwork()) : null;
        return capabilities != null && capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI);
    }

    /**
     * Location must be enabled for BLE scanning before Android 12.
     */
    public final boolean isLocationReady() {
        // From API 31 on, location is not checked. On older versions a disabled location service
        // posts the prompt task and returns false.
        if (Build.VERSION.SDK_INT >= 31) {
            return true;
        }
        if (!PreferenceMigrator.isLocationEnabled(this)) {
            getWindow().getDecorView().post(new TaskRunnable((byte) 12));
            return false;
        }
        return true;
    }

    /**
     * Tears down the ETI session step by step. Failures from releasing the scanner or requesting
     * the disconnection are swallowed, so the generation bump, timer removal and state reset still
     * happen.
     */
    public final void forceDisconnectEti() {
        Log.d("TemperatureActivity", "Force disconnect ETI");
        TemperatureActionRunnable timeout = timeoutRunnable;
        Handler handler = this.timeoutHandler;
        handler.removeCallbacks(timeout);
        try {
            etiLibrary.releaseScanner();
        } catch (Throwable ignored) {
        }
        try {
            SensorDevice device = connectedDevice;
            if (device != null) {
                device.requestDisconnection();
            }
        } catch (Throwable ignored) {
        }
        scanGeneration++;
        restartScheduled = false;
        etiScanner.release();
        handler.removeCallbacksAndMessages(null);
        connectedDevice = null;
        connectionState = 0;
    }

    /**
     * Lets the static finishDisconnected reach the base Activity.finish and skip the disconnect
     * logic in the overridden finish.
     */
    private void superFinish() {
        super.finish();
    }
}
