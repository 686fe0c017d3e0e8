/*
 * Scans for nearby Bluetooth LE loggers, keeps one list entry per device address and draws that
 * list with Compose. BleScanner reports scan events through the ScanCallbackListener overrides.
 * onDeviceFound parses each advertisement's manufacturer payload into a LoggerItem and passes it
 * to upsertDevice, which also writes measured, displayed items to the session Repository. The
 * lifecycle methods drive the shared mainHandler: onResume starts scanning and onPause stops it.
 * Delayed runnables handle scan restarts, a 30-second timeout while the list is empty, and a
 * periodic auto-sync. Short status frames are sorted into fault or power-save states; for
 * dishwasher-mode devices of place type 4 they are also uploaded through an UploadViewModel.
 */
package com.beltetec.ioliving.ui;

import android.app.Activity;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Base64;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.view.Window;

import com.beltetec.ioliving.data.LocalUserRepository;
import com.beltetec.ioliving.instant.R;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;
import java.util.Objects;
import java.util.WeakHashMap;

import unnamed.MutableState;
import kotlinx.coroutines.Dispatchers;
import unnamed.ErrorReporter;
import unnamed.ActivityVM;
import unnamed.LoggerItem;
import unnamed.FileNameBuilder;
import unnamed.EventBuffer;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlin.Lazy;
import unnamed.ThemeColors;
import unnamed.EmptyComposerSlot;
import unnamed.DensityScope;
import unnamed.CallbackRunnable;
import kotlinx.coroutines.CoroutineScope;
import unnamed.ColorRole;
import unnamed.ScanFailureAlt;
import unnamed.RepositoryTask;
import unnamed.ColorUtils;
import unnamed.ScanFailure;
import unnamed.SyncJob;
import unnamed.HostContext;
import unnamed.DataHandler;
import unnamed.CoroutineLauncher;
import unnamed.ComposeViewSetup;
import unnamed.ComposableLambdas;
import unnamed.ItemUpdater;
import unnamed.ColorInterpolator;
import unnamed.AlertDialog;
import unnamed.ActivitySession;
import unnamed.ScanTimeoutRunnable;
import unnamed.ManufacturerRecord;
import unnamed.Repository;
import no.nordicsemi.android.support.v18.scanner.ScanRecord;
import unnamed.PaddingKt;
import unnamed.ScreenScaffold;
import unnamed.LoggerSessionHandler;
import unnamed.ComposeViewUtils;
import unnamed.PreferenceMigrator;
import no.nordicsemi.android.support.v18.scanner.ScanResult;
import kotlin.jvm.internal.Intrinsics;
import unnamed.DerivedState;
import unnamed.WindowInsetsHolder;
import unnamed.DeviceScreenContent;
import unnamed.StringResources;
import unnamed.LoggerDeviceContent;
import unnamed.DeviceListBody;
import kotlin.LazyKt;
import unnamed.InsetsSidesFilter;
import unnamed.DeviceScreenContent2;
import kotlin.collections.CollectionsKt;
import unnamed.ColorTokens;
import unnamed.ScanCallbacks;
import unnamed.Spacer;
import unnamed.ColorScheme;
import kotlin.jvm.internal.Reflection;
import unnamed.Composer;
import unnamed.ColorSpec;
import kotlin.reflect.KClass;
import unnamed.RequestTracker;
import unnamed.MarkerView;
import unnamed.DialogRunnable;
import unnamed.LoggerDevicePoller;
import unnamed.ScanCallbackListener;
import unnamed.DerivedStateFactory;
import unnamed.LoggerDeviceStartCoroutine;
import unnamed.ComposableBlock;
import unnamed.ViewModelInitializer;
import unnamed.LongParser;
import unnamed.ClockSync;
import unnamed.ColorAndTextUtils;
import unnamed.Modifier;
import unnamed.BleScanner;
import unnamed.CreationExtras;
import unnamed.LongValue;
import unnamed.DeviceStatus;
import kotlin.jvm.functions.Function0;
import androidx.lifecycle.LifecycleOwnerKt;
import unnamed.ComposeLambdaHolder;
import unnamed.StateUtils;
import unnamed.Controller;
import unnamed.EffectHandler;
import unnamed.ModelProvider;
import unnamed.WindowInsetsAccess;
import unnamed.ValueItem;
import androidx.activity.result.ActivityResultLauncher;

import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import java.util.NoSuchElementException;
import kotlin.jvm.functions.Function2;
import unnamed.ActivityAction;
import unnamed.DiagnosticEntry;
import unnamed.LiveDataObserver;
import unnamed.LogSource;
import unnamed.SessionStore;
import unnamed.UploadLambda;
import unnamed.UploadViewModel;
import unnamed.x34;
import unnamed.ModifierCompanion;
import unnamed.ScreenCompat;
import kotlin.jvm.functions.Function1;

/**
 * onCreate gives BleScanner this object as both context and listener, so every scan callback below
 * runs against the fields set up there; scan methods called before onCreate fail on the
 * uninitialised bleScanner.
 */
public final class LoggerDeviceActivityCompose extends HostContext implements ScanCallbackListener {

    public static final int NO_FLAGS = 0;
    /**
     * The Repository is built on the first getValue and reused afterwards; onCreate's store.load,
     * upsertDevice and reloadLoggers all share that single instance.
     */
    public final Lazy sessionStoreLazy = LazyKt.lazy(new ActivityAction(this, (byte) 14));

    /**
     * bleScanner, viewModel, dataHandler and localUserRepository are assigned in onCreate. Each
     * use first checks for null and throws through Intrinsics.throwUninitializedProperty if the
     * field has not been set yet.
     */
    public BleScanner bleScanner;
    public Controller viewModel;
    public DataHandler dataHandler;
    public LocalUserRepository localUserRepository;
    /**
     * Main-looper handler shared by every delayed task here: scan poll, scan timeout, scan
     * restarts and auto-sync. Keeping them on one handler lets onDestroy drop them all in one
     * call.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Posted one second after a scan actually starts and removed in stopScan; startBleScan removes
     * any earlier post before reposting, so at most one copy waits.
     */
    public final LoggerDevicePoller scanPollRunnable = new LoggerDevicePoller(this, (byte) 2);
    /**
     * Records wall-clock and elapsed-realtime readings at the same moment; toEpochMillis uses that
     * pair to turn a scan result's elapsed-realtime nanosecond timestamp into epoch milliseconds.
     */
    public final ClockSync clockSync = new ClockSync(System.currentTimeMillis(), SystemClock.elapsedRealtimeNanos());
    /**
     * True while autoSyncRunnable is posted; cancelAutoSync checks it before removing the callback
     * and resets it.
     */
    public boolean autoSyncScheduled = false;

    /**
     * stopScan increments this controller's generation and invokes its onCancel; startBleScan
     * calls start only after the scanner confirms that it is scanning.
     */
    public final MarkerView scanController = new MarkerView(new ScanCallbacks(this, (byte) 2), new ActivityAction(this, (byte) 12), new ActivityAction(this, (byte) 13));

    /**
     * Compose-observable scanning flag, read through isScanning and written through
     * setScanningState, so the UI recomposes whenever the scan state changes.
     */
    public final MutableState isScanningState = StateUtils.createCompleted(false);

    /**
     * Whether a scan is still wanted. The stop, completion, cancel and failure callbacks read it
     * to choose between a delayed restart and staying idle. stopScan clears it, so the callbacks
     * that follow a deliberate stop do not restart scanning.
     */
    public boolean scanRequested = false;
    /**
     * Device list that upsertDevice keeps at one LoggerItem per address by replacing or appending;
     * reloadLoggers empties it.
     */
    public final x34 discoveredDevices = new x34();
    /**
     * Set when startBleScan refused to scan because location was off; onResume consumes it to run
     * that scan once location is back on.
     */
    public boolean resumeScanPending = false;
    /**
     * onResume checks and clears this flag to re-test BLE permissions after returning from a
     * permission request.
     */
    public boolean permissionRequested = false;
    /**
     * Derived from the device list through ActivityAction. Whether it is empty decides if the
     * 30-second timeout is armed or cancelled, in refreshScan, the stop callbacks and
     * onDeviceFound.
     */
    public final DerivedState deviceListState = DerivedStateFactory.derivedStateOf(new ActivityAction(this, (byte) 0));
    /**
     * Keyed by device address and holding a DiagnosticEntry for the last status sent for that
     * address. onDeviceFound reads it to suppress repeat uploads. It removes the address when a
     * full frame from a displayed device arrives, so the next status frame may upload again.
     */
    public final LinkedHashMap lastSeenMap = new LinkedHashMap();

    /**
     * Guards scanTimeoutRunnable against being posted twice. scheduleScanTimeout sets it when
     * posting, and cancelScanTimeout clears it when removing the runnable.
     */
    public boolean scanTimeoutPending = false;
    public final MutableState bluetoothEnabledState = StateUtils.createCompleted(false);
    public final MutableState scanFailedState = StateUtils.createCompleted(false);
    /**
     * Set true when BLE permissions are still missing after a request, a denial or a resume;
     * onPermissionsRequested sets it false.
     */
    public final MutableState loadingState = StateUtils.createCompleted(false);
    /**
     * The single 30-second timeout instance; because it is a field, cancelScanTimeout can remove
     * exactly this post.
     */
    public final ScanTimeoutRunnable scanTimeoutRunnable = new ScanTimeoutRunnable(this, (byte) 0);
    /**
     * While true, the empty-list timeout is never armed and onStart starts the auto-sync timer;
     * onCreate sets it false.
     */
    public boolean isCollecting;
    /**
     * True from onPermissionsRequested until a permission result or a denial arrives; while it is
     * true, onResume leaves loadingState alone.
     */
    public final MutableState permissionPendingState = StateUtils.createCompleted(false);
    /**
     * The three mode flags are copied from the launching intent's boolean extras. Each is paired
     * with a place type (dishwasher with 4, oven with 5, transportation with 3) when status frames
     * are classified and when new items are built.
     */
    public boolean dishwasherFlag = false;
    public boolean ovenFlag = false;
    public boolean transportationFlag = false;

    /**
     * Set together with resumeScanPending by startBleScan. While it stays true, onResume re-shows
     * the location dialog and does not scan until location is back on.
     */
    public boolean locationDisabled = false;

    /**
     * Loaded in onCreate and reloadLoggers; its owner key becomes the prefix of every repository
     * key written by upsertDevice.
     */
    public ActivitySession activitySession;

    public CallbackRunnable callbackRunnable;

    /**
     * Registered while the object is being constructed, so the launcher exists before any
     * lifecycle callback; results are handled by the ViewModelInitializer.
     */
    public final ActivityResultLauncher enableBluetoothLauncher = registerForResult(new ViewModelInitializer(this, (byte) 16), new ActivityResultContracts.StartActivityForResult());
    public final Lazy sharedPrefsLazy = LazyKt.lazy(new ActivityAction(this, (byte) 10));
    /**
     * Posted on each onStart and removed on onStop, so it runs once per start unless the activity
     * stops before the post is handled.
     */
    public final LoggerDevicePoller autoSyncStartRunnable = new LoggerDevicePoller(this, (byte) 1);
    /**
     * Posted by startAutoSync after the configured interval and removed by cancelAutoSync.
     */
    public final LoggerDevicePoller autoSyncRunnable = new LoggerDevicePoller(this, (byte) 0);

    @Override
    public final void onStart() {
        super.onStart();
        // Posting instead of running directly lets the start work run after onStart returns; the
        // repeating sync timer starts only while collecting.
        mainHandler.post(autoSyncStartRunnable);
        if (isCollecting) {
            startAutoSync();
        }

    }

    @Override
    public final void onStop() {
        super.onStop();
        // Removing the start runnable covers a stop that arrives before the post ran; cancelling
        // the timer keeps any sync from firing while stopped.
        mainHandler.removeCallbacks(autoSyncStartRunnable);
        this.cancelAutoSync();

    }

    /**
     * Backed by sharedPrefsLazy, so every caller gets the same preferences object; startAutoSync
     * reads the sync interval from it.
     */
    public final SharedPreferences getPrefs() {
        return (SharedPreferences) sharedPrefsLazy.getValue();

    }

    /**
     * On API 31 (Android 12) and later, scanning needs the two Bluetooth runtime permissions;
     * older versions need fine location instead. The loop returns false at the first permission
     * whose check is not 0 (PERMISSION_GRANTED), and true only when all are granted.
     */
    public final boolean hasBlePermissions() {
        String[] requiredPermissions = Build.VERSION.SDK_INT >= 31
        ? new String[] { "android.permission.BLUETOOTH_SCAN", "android.permission.BLUETOOTH_CONNECT" }
        : new String[] { "android.permission.ACCESS_FINE_LOCATION" };

        int length = requiredPermissions.length;
        for (int permission = 0; permission < length; permission++) {
            String requiredPermission = requiredPermissions[permission];
            if (ContextCompat.checkSelfPermission(this, requiredPermission) != 0) {
                return false;
            }
        }
        return true;
    }

    public final boolean isScanning() {
        return (Boolean) isScanningState.getValue();
    }

    /**
     * Arms the no-devices timeout for 30 s unless collecting. A call while a timeout is already
     * pending does nothing, so the delay counts from the first call rather than the last.
     */
    public final void scheduleScanTimeout() {

        if (!this.isCollecting && !this.scanTimeoutPending) {
            scanTimeoutPending = true;
            ScanTimeoutRunnable runnable = scanTimeoutRunnable;
            mainHandler.postDelayed(runnable, 30000L);
        }

    }

    public final void setScanningState(boolean isScanning) {
        isScanningState.setValue(isScanning);

    }

    /**
     * Restarts the auto-sync timer from now. The interval is stored in minutes and defaults to 60,
     * which gives 60 × 60 × 1000 = 3,600,000 ms. The cast to long before multiplying keeps large
     * intervals in range; for example, 40,000 minutes would exceed int.
     */
    public final void startAutoSync() {
        int intervalMinutes = getPrefs().getInt("auto_sync_interval_minutes", 60);

        // Cancelling first means repeated calls never leave two sync timers posted.
        cancelAutoSync();
        mainHandler.postDelayed(autoSyncRunnable, (long) intervalMinutes * 60 * 1000);
        autoSyncScheduled = true;
    }

    /**
     * Starts a scan unless location services are off. With location off, it posts a dialog,
     * records that a scan is owed and that location must be rechecked, clears scanRequested and
     * leaves the scanning state false; onResume retries later.
     */
    public final void startBleScan() {
        if (!PreferenceMigrator.isLocationEnabled(this)) {
            View decorView = getWindow().getDecorView();
            decorView.post(new DialogRunnable((byte) 8));
            resumeScanPending = true;
            locationDisabled = true;
            scanRequested = false;
            setScanningState(false);
            return;
        }
        // Set before the isScanning check, so even when a scan is already running the stop
        // callbacks will restart it.
        scanRequested = true;
        if (isScanning()) {
            return;
        }
        BleScanner scanner = bleScanner;
        if (scanner == null) {
            Intrinsics.throwUninitializedProperty("bleScanner");
            throw null;
        }
        BleScanner.startScanWithDefaults(scanner, this, null, true, 10);
        BleScanner scanner2 = bleScanner;
        if (scanner2 == null) {
            Intrinsics.throwUninitializedProperty("bleScanner");
            throw null;
        }
        // The UI state follows what the scanner actually reports; if the start did not take, the
        // state stays false and no poll is scheduled.
        setScanningState(scanner2.scanning);
        if (isScanning()) {
            scanController.start();
            // Removing before posting keeps a single poll pending even when scans restart quickly.
            mainHandler.removeCallbacks(scanPollRunnable);
            mainHandler.postDelayed(scanPollRunnable, 1000L);
        }


    }

    /**
     * Starts or keeps scanning, then arms the no-devices timeout only if a scan is running and the
     * list is still empty. Otherwise it clears the timeout, for example when location is off or
     * devices are already listed.
     */
    public final void refreshScan() {
        startBleScan();
        if (isScanning() && ((Collection) deviceListState.getValue()).isEmpty()) {
            scheduleScanTimeout();
        } else {
            cancelScanTimeout();
        }
    }

    /**
     * A new session (another sign-in) makes the listed loggers and their stored readings another
     * company's: the list starts over and the store moves in the new session's old readings.
     */
    public final void reloadLoggers(long sessionId) {
        // The session comes from SessionStore before the list is cleared, so the repository loads
        // against the newly loaded session.
        activitySession = SessionStore.loadSession(this);
        discoveredDevices.clear();
        ((Repository) sessionStoreLazy.getValue()).load(activitySession);
    }

    /**
     * Does nothing when no sync is scheduled, so onStop and onDestroy may both call it.
     */
    public final void cancelAutoSync() {
        if (autoSyncScheduled) {
            mainHandler.removeCallbacks(autoSyncRunnable);
            autoSyncScheduled = false;
        }
    }

    /**
     * Stops scanning in any state. scanRequested is cleared before the scanner stops, so stop or
     * cancel callbacks triggered by this call do not post a restart. The poll and timeout are
     * removed as well, so nothing restarts scanning afterwards.
     */
    public final void stopScan() {
        MarkerView scanCtrl = scanController;
        scanCtrl.generation = scanCtrl.generation + 1;
        scanCtrl.onCancel.invoke();
        scanRequested = false;
        setScanningState(false);
        BleScanner scanner = bleScanner;
        if (scanner == null) {
            Intrinsics.throwUninitializedProperty("bleScanner");
            throw null;
        }
        scanner.stopScan();
        mainHandler.removeCallbacks(scanPollRunnable);
        cancelScanTimeout();
    }

    /**
     * Inserts or replaces the list entry for device.address. Items that have a measurement and are
     * marked shouldDisplay are first written to the Repository along with the place type from
     * DataHandler. If the address does not parse as a number, the store write is skipped but the
     * item still reaches the list.
     */
    public final void upsertDevice(LoggerItem device) {
        boolean hasMeasurement = ItemUpdater.hasMeasurement(device);
        String address = device.address;
        if (hasMeasurement && device.shouldDisplay) {
            Repository store = (Repository) sessionStoreLazy.getValue();
            DataHandler dh = this.dataHandler;
            if (dh == null) {
                Intrinsics.throwUninitializedProperty("mDataHandler");
                throw null;
            }

            int placeTypeId = dh.getPlaceType(
                LongParser.parseAddress(address)
            );
            ActivitySession session = this.activitySession;
            if (session == null) {
                Intrinsics.throwUninitializedProperty("activitySession");
                throw null;
            }

            // The key is the session's owner key, a colon and the address; owner key "owner" and
            // address "A1" give "owner:A1".
            if (ItemUpdater.hasMeasurement(device) && LongParser.parseAddress(address) != null) {
                String prefix = Repository.ownerKey(session);
                String key =
                    FileNameBuilder.concat(prefix, ":", address);

                Intrinsics.areEqual(
                    store.update(session, new RepositoryTask(store, key, device, session, placeTypeId)), Boolean.TRUE);
            }
        }
        // Linear search for the first item with the same address. The index is -1 when nothing
        // matches, so a new address is appended and a known one is replaced in place, keeping its
        // list position.
        x34 deviceList = discoveredDevices;
        ListIterator iterator = deviceList.listIterator();
        int index = 0;
        while (true) {
            if (!iterator.hasNext()) {
                index = -1;
                break;
            }

            LoggerItem deviceItem = (LoggerItem) iterator.next();

            if (Intrinsics.areEqual(deviceItem.address, address)) {

                break;
            }
            index++;
        }

        if (index >= 0) {
            deviceList.set(index, device);
        } else {
            deviceList.add(device);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        // The order matters: the session and DataHandler are set before BleScanner because the
        // scanner is given the handler, and the repository load below needs activitySession.
        super.onCreate(savedInstanceState);

        SessionStore manager = SessionStore.INSTANCE;

        activitySession = SessionStore.loadSession(this);

        dataHandler = DataHandler.Companion.getInstance(this);

        Object scannerUuid = BleScanner.serviceUuid;

        DataHandler handler = this.dataHandler;
        if (handler == null) {
            Intrinsics.throwUninitializedProperty("mDataHandler");
            throw null;
        }

        // Passing this both as context and as ScanCallbackListener routes every scan event to the
        // overrides in this class.
        bleScanner = new BleScanner(this, handler, this, false);
        localUserRepository = new LocalUserRepository(this);



        boolean dishwasher = false;

        Intent intent = getIntent();

        // A null intent or missing extras leave all three mode flags false.
        if (intent != null) {


            dishwasher = intent.getBooleanExtra("dishwasher", false);
            dishwasherFlag = dishwasher;
            ovenFlag = intent.getBooleanExtra("oven", false);
            transportationFlag = intent.getBooleanExtra("transportation", false);


        }


        // The key uses the same format that ViewModelProvider uses by default, so the Controller
        // comes from this activity's ViewModelStore and survives configuration changes.
        ViewModelProvider.NewInstanceFactory factory = new ViewModelProvider.NewInstanceFactory();
        ViewModelStore storeOwner = getViewModelStore();
        CreationExtras extras = getDefaultViewModelCreationExtras();
        ModelProvider provider = new ModelProvider(storeOwner, factory, extras);
        KClass viewModelClass = Reflection.getOrCreateKotlinClass(Controller.class);
        String qualifiedName = viewModelClass.getQualifiedName();
        if (qualifiedName != null) {

            Controller viewModelInstance = (Controller) provider.get(viewModelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName));
            viewModel = viewModelInstance;

            LoggerSessionHandler onStart = new LoggerSessionHandler(this, (byte) 0);
            LoggerSessionHandler onStop = new LoggerSessionHandler(this, (byte) 1);

            // foundDevices is observed with two LoggerSessionHandler callbacks bound to this
            // activity.
            LiveDataObserver.observe(this, viewModelInstance.foundDevices, onStart, onStop);
            // Collection starts off, so until something sets it, the empty-list timeout may be
            // armed.
            isCollecting = false;

            Repository store = (Repository) sessionStoreLazy.getValue();

            ActivitySession activeSession = this.activitySession;

            if (activeSession == null) {
                Intrinsics.throwUninitializedProperty("activitySession");
                throw null;
            }

            // The repository is loaded for the current session before the start coroutine is
            // launched.
            store.load(activeSession);

            // Launched in the lifecycle scope, so the coroutine is cancelled when the activity is
            // destroyed.
            CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(this), null, null, new LoggerDeviceStartCoroutine(this, null, (byte) 1), 3);
            ActivitySession session = this.activitySession;

            if (session == null) {
                Intrinsics.throwUninitializedProperty("activitySession");
                throw null;
            }

            // ScreenCompat.enable runs only when the loaded session is the current one.
            if (SessionStore.isCurrentSession(this, session)) {
                ScreenCompat.enable(this);
            }
            Locale locale = Locale.getDefault();
            // Today's date in the default locale, with two-digit day and month, formatted once and
            // passed to the screen's header content.
            String value = new SimpleDateFormat("dd.MM.yyyy", locale).format(new Date());
            // Content draws behind the system bars; loggerDeviceScreen applies the system-bar
            // insets itself.
            WindowCompat.setDecorFitsSystemWindows(getWindow(), false);

            Window window = getWindow();
            View decorView = getWindow().getDecorView();

            boolean flag = true;
            // uiMode & 0x30 is the night-mode field and 32 means night mode is on, so dark
            // status-bar icons are used only in day mode.
            if ((getResources().getConfiguration().uiMode & 0x30) == 32) {
                flag = false;
            }

            int sdkInt = Build.VERSION.SDK_INT;
            new WindowInsetsControllerCompat(window, decorView)
                    .setAppearanceLightStatusBars(flag);
            getWindow().setStatusBarColor(getColor(android.R.color.transparent));


            DeviceScreenContent screen = new DeviceScreenContent(this, value, (byte) 1);

            // Wraps the screen content as the Compose root of this activity.
            ComposableBlock composable = new ComposableBlock(-305113343, true, screen);

            ComposeViewSetup.setComposeContent(this, composable);

            return;
        }

        // Reached only when the Controller class has no qualified name, in which case no ViewModel
        // can be created.
        Intrinsics.throwIllegalArgument("Local and anonymous classes can not be ViewModels");

    }

    @Override
    public final void onResume() {
        super.onResume();

        // After a permission request, missing permissions end the resume here: loadingState is set
        // unless another request is still pending, and no scan starts.
        if (permissionRequested) {
            permissionRequested = false;
            if (!hasBlePermissions()) {
                if (!((Boolean) permissionPendingState.getValue())) {

                    loadingState.setValue(true);
                }
                return;
            }
        }
        // While location stays off, each resume posts the dialog again and no scan starts.
        if (locationDisabled) {
            if (!PreferenceMigrator.isLocationEnabled(this)) {
                View decorView = getWindow().getDecorView();
                Runnable show = new DialogRunnable((byte) 10);
                decorView.post(show);
                return;
            }
            locationDisabled = false;
            if (resumeScanPending) {
                resumeScanPending = false;

                // With a scan owed, refreshScan runs here and again below; if the first call left
                // a scan running, the second returns early inside startBleScan.
                refreshScan();
            }
            // Passes null to ActivityVM.instance.o, the same call to which onScanFailed passes its
            // failure objects.
            ActivityVM.instance.o(null);
        }

        refreshScan();
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Clears the pending flag and lets the scanner handle the result; if permissions are still
        // missing, scanning stops fully and loadingState is set.
        permissionPendingState.setValue(false);
        BleScanner scanner = bleScanner;
        if (scanner == null) {
            Intrinsics.throwUninitializedProperty("bleScanner");
            throw null;
        }
        scanner.onRequestPermissionsResult(grantResults, requestCode);
        if (!hasBlePermissions()) {
            stopScan();
            loadingState.setValue(true);
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        BleScanner scanner = bleScanner;
        if (scanner == null) {
            Intrinsics.throwUninitializedProperty("bleScanner");
            throw null;
        }

        // Request code 1 restarts the scan with the activity, address and extended-scan setting
        // the scanner saved; if no activity was saved, nothing happens.
        if (requestCode == 1) {
            Activity activity = scanner.activity;
            if (activity != null) {
                BleScanner.startScanWithDefaults(scanner, activity, scanner.deviceAddress, scanner.extendedScans, 8);
            }
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Scanning stops whenever the activity leaves the foreground, so onResume's refreshScan
        // always starts from a stopped scanner.
        stopScan();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        stopScan();
        cancelAutoSync();
        // The null token removes every callback and message on mainHandler, including the restart
        // runnables created inside scan callbacks, which no field holds.
        mainHandler.removeCallbacksAndMessages(null);
    }

    public final void cancelScanTimeout() {
        if (scanTimeoutPending) {
            mainHandler.removeCallbacks(scanTimeoutRunnable);
            scanTimeoutPending = false;
        }
    }

    @Override
    public final void onScanStopped() {
        // When a scan is still wanted, scanning restarts 150 ms later through a fresh
        // ScanTimeoutRunnable. That instance is not stored, so only onDestroy's
        // removeCallbacksAndMessages drops it.
        setScanningState(false);
        if (scanRequested) {
            ScanTimeoutRunnable retry = new ScanTimeoutRunnable(this, (byte) 1);
            mainHandler.postDelayed(retry, 150L);
        } else {
            setScanningState(false);
        }
        // If nothing has been found yet and collection is off, the no-devices timeout is armed;
        // scheduleScanTimeout ignores the call if one is already pending.
        if (!isCollecting && ((Collection) deviceListState.getValue()).isEmpty()) {
            scheduleScanTimeout();
        }
    }

    @Override
    public final void onDeviceSeen(BluetoothDevice device, boolean isExtended) {
    }

    @Override
    public final void onScanCompleted() {
        // Handled the same way as onScanStopped: restart after 150 ms if still wanted, then arm
        // the timeout while the list is empty.
        setScanningState(false);
        if (scanRequested) {
            ScanTimeoutRunnable retry = new ScanTimeoutRunnable(this, (byte) 1);
            mainHandler.postDelayed(retry, 150L);
        } else {
            setScanningState(false);
        }
        if (!isCollecting && ((Collection) deviceListState.getValue()).isEmpty()) {
            scheduleScanTimeout();
        }
    }

    @Override
    public final void onPermissionsDenied() {
        // A denial clears the pending flag, stops scanning with its poll and timeout, and sets
        // loadingState.
        permissionPendingState.setValue(false);
        stopScan();
        loadingState.setValue(true);
    }

    @Override
    public final void onDeviceFound(BluetoothDevice device, ScanResult result) {
        Context context = this;
        // Read first; this is the elapsed-realtime time at which the advertisement was received,
        // later converted to epoch time through clockSync.
        final long timestampNanos = result.getTimestampNanos();
        ScanRecord scanRecord = result.getScanRecord();
        if (scanRecord != null) {
            SparseArray manufacturerData = scanRecord.getManufacturerSpecificData();
            byte[] payload;
            if (manufacturerData == null) {
                payload = null;
            } else {
                // Manufacturer-specific data for company id 414
                payload = (byte[]) manufacturerData.get(414);
            }
            if (payload != null) {
                int length = payload.length;
                LinkedHashMap statusMap = lastSeenMap;
                x34 devices = discoveredDevices;
                // Payloads longer than 5 bytes are measurement frames and are handled in this
                // branch; payloads of 5 bytes or fewer are status frames and are handled further
                // down.
                if (length > 5) {
                    int payloadLength = payload.length;
                    ClockSync sync = clockSync;
                    // An 8-byte frame starting -103, 61 only refreshes a device already in the
                    // list, through applyPayload with the current epoch seconds and the converted
                    // receive time. An unknown device is never added from this frame.
                    if (payloadLength == 8 && payload[0] == -103 && payload[1] == 61) {
                        ListIterator iterator = devices.listIterator();
                        LoggerItem existing;
                        while (true) {
                            if (!iterator.hasNext()) {
                                existing = null;
                                break;
                            }
                            LoggerItem candidate = (LoggerItem) iterator.next();
                            if (Intrinsics.areEqual(candidate.address, device.getAddress())) {
                                existing = candidate;
                                break;
                            }
                        }
                        if (existing != null) {
                            upsertDevice(ItemUpdater.applyPayload(existing, payload, System.currentTimeMillis() / 1000L,
                                    sync.toEpochMillis(timestampNanos, System.currentTimeMillis())));
                            return;
                        }
                        return;
                    }
                    // Lengths 6 and 7, and length 8 without the prefix, are logged and dropped;
                    // from here on the payload has at least 9 bytes.
                    if (payload.length < 9) {
                        Log.e("LoggerDeviceActivity", "Scan failed: " + payload);
                        return;
                    }
                    ListIterator iterator = devices.listIterator();
                    LoggerItem existing;
                    while (true) {
                        if (!iterator.hasNext()) {
                            existing = null;
                            break;
                        }
                        LoggerItem candidate = (LoggerItem) iterator.next();
                        if (Intrinsics.areEqual(candidate.address, device.getAddress())) {
                            existing = candidate;
                            break;
                        }
                    }
                    if (existing != null) {
                        // Frames from a listed item that is not marked shouldDisplay are dropped
                        // without changing that item.
                        if (existing.shouldDisplay) {
                            // A full frame from a displayed device counts as found. The timeout is
                            // cleared and the address's diagnostic entry is removed, so the next
                            // status frame may upload again.
                            cancelScanTimeout();
                            statusMap.remove(device.getAddress());
                            if (payload[0] == -103 && payload[1] == 61) {
                                String existingAddress = existing.address;
                                // A prefixed frame for an item with no conversion id looks one up.
                                // A positive place type from DataHandler is copied into the item.
                                // Otherwise the Controller is asked to fetch the device by its
                                // numeric MAC, and this frame is still applied with the old id.
                                if (existing.conversionId <= 0) {
                                    Number macNumber = LongParser.parseAddress(existingAddress);
                                    int conversionId;
                                    if (macNumber != null) {
                                        DataHandler handler = this.dataHandler;
                                        if (handler == null) {
                                            Intrinsics.throwUninitializedProperty("mDataHandler");
                                            throw null;
                                        }
                                        conversionId = handler.getPlaceType(macNumber.longValue());
                                    } else {
                                        conversionId = 0;
                                    }
                                    if (conversionId > 0) {
                                        existing = LoggerItem.copy(existing, 0, 0.0F, 0, 0, 0L, 0, null, 0, 0,
                                                false, 0L, 0L, 0L, false, conversionId, 0L, 0L, false, false, null,
                                                -8388609, 3);
                                    } else {
                                        Number macNumber1 = LongParser.parseAddress(existingAddress);
                                        if (macNumber1 != null) {
                                            long macValue = macNumber1.longValue();
                                            Controller model = viewModel;
                                            if (model == null) {
                                                Intrinsics.throwUninitializedProperty("viewModel");
                                                throw null;
                                            }
                                            ActivitySession session = this.activitySession;
                                            if (session == null) {
                                                Intrinsics.throwUninitializedProperty("activitySession");
                                                throw null;
                                            }
                                            model.fetchDevices(session, CollectionsKt.listOf(macValue));
                                        }
                                    }
                                }
                            }
                            // Taken before the payload is applied, so later code can tell a first
                            // measurement from a repeat.
                            boolean hadMeasurement = ItemUpdater.hasMeasurement(existing);
                            LoggerItem updated;
                            // Prefixed frames go through applyPayload and take the new RSSI; other
                            // frames only update the RSSI and the last-seen time in epoch seconds.
                            if (payload[0] == -103 && payload[1] == 61) {
                                updated = LoggerItem.copy(ItemUpdater.applyPayload(existing, payload,
                                        System.currentTimeMillis() / 1000L,
                                        sync.toEpochMillis(timestampNanos, System.currentTimeMillis())), result.getRssi(),
                                        0.0F, 0, 0, 0L, 0, null, 0, 0, false, 0L, 0L, 0L, false, 0, 0L, 0L, false,
                                        false, null, -134217733, 3);
                            } else {
                                updated = LoggerItem.copy(existing, result.getRssi(), 0.0F, 0, 0, 0L, 0, null, 0,
                                        0, false, 0L, 0L, System.currentTimeMillis() / 1000L, false, 0, 0L, 0L, false,
                                        false, null, -32773, 3);
                            }
                            // Only the first record is used. A type-0 record with at least one
                            // byte sets the temperature from that byte read unsigned (byte -1
                            // becomes 255) together with the item's conversion id.
                            ManufacturerRecord record = (ManufacturerRecord) CollectionsKt.firstOrNull(updated.temperatureMeasurements);
                            if (record != null && record.type == 0) {
                                byte[] recordData = record.data;
                                if (recordData.length != 0) {
                                    updated.temperature = ComposeViewUtils.convertTemperature(this,
                                            recordData[0] & 0xff, updated.conversionId, 8);
                                }
                            }
                            if (isCollecting && updated.shouldDisplay && ItemUpdater.hasMeasurement(updated)
                                    && hadMeasurement) {
                                long newTimestamp = updated.lastMeasurementTimestamp;
                                long oldTimestamp = existing.lastMeasurementTimestamp;
                                int comparison = newTimestamp < oldTimestamp ? -1 : newTimestamp == oldTimestamp ? 0 : 1;
                            }
                            // upsertDevice also stores the item when it now has a measurement and
                            // is displayed.
                            upsertDevice(updated);
                            return;
                        }
                        return;
                    }
                    // A new device needs an address that parses to a number; otherwise the frame
                    // is dropped.
                    Long macAddress = LongParser.parseAddress(device.getAddress());
                    if (macAddress != null) {
                        long macValue = macAddress;
                        DataHandler handler = this.dataHandler;
                        if (handler == null) {
                            Intrinsics.throwUninitializedProperty("mDataHandler");
                            throw null;
                        }
                        // The place type and the display name come from DataHandler before the
                        // frame type decides whether and how the device is added.
                        int placeType = handler.getPlaceTypeById(macAddress);
                        DataHandler handler1 = this.dataHandler;
                        if (handler1 == null) {
                            Intrinsics.throwUninitializedProperty("mDataHandler");
                            throw null;
                        }
                        String deviceName = handler1.getPlaceName(macValue);
                        byte frameType = payload[0];
                        // A prefixed frame adds the device only when DataHandler already has a
                        // nonzero conversion id for it. Otherwise the Controller is asked to fetch
                        // that MAC and the device is not added from this frame.
                        if (frameType == -103 && payload[1] == 61) {
                            DataHandler handler2 = this.dataHandler;
                            if (handler2 == null) {
                                Intrinsics.throwUninitializedProperty("mDataHandler");
                                throw null;
                            }
                            int conversionId = handler2.getPlaceType(macValue);
                            if (conversionId != 0) {
                                addScannedDevice(device, payload, result, placeType, conversionId, deviceName);
                            } else {
                                Controller model = viewModel;
                                if (model == null) {
                                    Intrinsics.throwUninitializedProperty("viewModel");
                                    throw null;
                                }
                                ActivitySession session = this.activitySession;
                                if (session == null) {
                                    Intrinsics.throwUninitializedProperty("activitySession");
                                    throw null;
                                }
                                model.fetchDevices(session, CollectionsKt.listOf(macAddress));
                            }
                        } else if (result.getRssi() > -65) {
                            if (frameType != 0) {
                                if (frameType == 9) {
                                    byte subType = payload[1];
                                    if (subType == 0 || subType == 1) {
                                        addScannedDevice(device, payload, result, placeType, 0, deviceName);
                                    }
                                }
                            } else {
                                addScannedDevice(device, payload, result, placeType, 0, deviceName);
                            }
                        }
                        // Once anything is listed, the no-devices timeout is cleared.
                        if (!((Collection) deviceListState.getValue()).isEmpty()) {
                            cancelScanTimeout();
                            return;
                        }
                        return;
                    }
                    return;
                }
                Byte lastByte;
                // Frames of at most 5 bytes are status frames; an empty payload or a last byte of
                // 0 carries no status and is ignored.
                if (payload.length == 0) {
                    lastByte = null;
                } else {
                    lastByte = payload[payload.length - 1];
                }
                if (lastByte != null && (lastByte.byteValue() & 0xff) != 0) {
                    Long macAddress = LongParser.parseAddress(device.getAddress());
                    if (macAddress != null) {
                        long macValue = macAddress;
                        DataHandler handler = this.dataHandler;
                        if (handler == null) {
                            Intrinsics.throwUninitializedProperty("mDataHandler");
                            throw null;
                        }
                        int placeType = handler.getPlaceTypeById(macAddress);
                        DataHandler handler1 = this.dataHandler;
                        if (handler1 == null) {
                            Intrinsics.throwUninitializedProperty("mDataHandler");
                            throw null;
                        }
                        String deviceName = handler1.getPlaceName(macValue);
                        boolean dishwasher = dishwasherFlag;
                        boolean oven = ovenFlag;
                        boolean transportation = transportationFlag;
                        int payloadLength = payload.length;
                        DeviceStatus powerSave = DeviceStatus.POWER_SAVE;
                        DeviceStatus faulty = DeviceStatus.FAULTY;
                        DeviceStatus status;
                        if (payloadLength != 0 && payload.length <= 5) {
                            if (payload.length == 0) {
                                throw new NoSuchElementException("Array is empty.");
                            }
                            // The last byte, read unsigned, is the status value.
                            byte statusByte = payload[payload.length - 1];
                            int statusValue = statusByte & 0xff;
                            // Oven mode with place type 5, or transportation mode with place type
                            // 3, yields FAULTY only for exactly three bytes -103, 58, s where s
                            // has bit 8 set and is not 16. For example s = 12 gives FAULTY and s =
                            // 4 gives no status. Any other mode and place type combination gives
                            // no status.
                            if (statusValue != 0) {
                                // Dishwasher mode with place type 4 classifies every nonzero
                                // value: 16 becomes POWER_SAVE and any other value becomes FAULTY.
                                if (dishwasher && placeType == 4) {
                                    if (statusValue == 16) {
                                        status = powerSave;
                                    } else {
                                        status = faulty;
                                    }
                                } else if ((!oven || placeType != 5) && (!transportation || placeType != 3)
                                        || payload.length != 3 || payload[0] != -103 || payload[1] != 58
                                        || (statusByte & 8) == 0 || statusValue == 16) {
                                    status = null;
                                } else {
                                    status = faulty;
                                }
                            } else {
                                status = null;
                            }
                        } else {
                            status = null;
                        }
                        // Only frames that were classified change the list; unclassified frames
                        // leave it untouched.
                        if (status != null) {
                            ListIterator iterator = devices.listIterator();
                            LoggerItem existing;
                            while (true) {
                                if (!iterator.hasNext()) {
                                    existing = null;
                                    break;
                                }
                                LoggerItem candidate = (LoggerItem) iterator.next();
                                if (Intrinsics.areEqual(candidate.address, device.getAddress())) {
                                    existing = candidate;
                                    break;
                                }
                            }
                            // An unknown address gets a fresh item. The Bluetooth name is read
                            // only where permitted (BLUETOOTH_CONNECT on API 31+) and otherwise
                            // left empty, with the DataHandler display name stored alongside.
                            if (existing == null) {
                                String address = device.getAddress();
                                String name;
                                if (Build.VERSION.SDK_INT < 31
                                        || ContextCompat.checkSelfPermission(this, "android.permission.BLUETOOTH_CONNECT") == 0) {
                                    try {
                                        name = device.getName();
                                        if (name == null) {
                                            name = "";
                                        }
                                    } catch (SecurityException e) {
                                        name = "";
                                    }
                                } else {
                                    name = "";
                                }
                                existing = new LoggerItem(address, name, 0, 0.0F, 0, 0, 0L, 0, null, 0, 0, false, 0L,
                                        0L, false, 0L, 0.0F, 0.0F, null, null, null, false, true, 0, 0L, 0L, 0L, false,
                                        deviceName, 0L, 0, false, false, -272629764, 3);
                            }
                            // The copy takes the RSSI, the current epoch seconds, and the booleans
                            // status == FAULTY and status == POWER_SAVE.
                            long nowSeconds = System.currentTimeMillis() / 1000L;
                            upsertDevice(LoggerItem.copy(existing, result.getRssi(), 0.0F, 0, 0, 0L, 0, null, 0, 0,
                                    false, 0L, 0L, nowSeconds, true, 0, 0L, 0L, status == faulty, status == powerSave,
                                    null, 2143256571, 2));
                            cancelScanTimeout();
                            // Only dishwasher-mode devices of place type 4 report their status to
                            // the server.
                            if (dishwasherFlag && placeType == 4) {
                                String address = device.getAddress();
                                int rssi = result.getRssi();
                                long currentTimeMillis = System.currentTimeMillis();
                                DiagnosticEntry lastState = (DiagnosticEntry) statusMap.get(address);
                                // Skip a status that is already being reported or was reported within the last minute
                                if ((lastState != null ? lastState.status : null) == status
                                        && (lastState.pending || lastState.sent
                                                || currentTimeMillis - lastState.timestamp < 60000L)) {
                                    return;
                                }
                                // The new entry is stored as pending before the upload starts, so
                                // frames arriving meanwhile with the same status are skipped;
                                // resultHandler receives the outcome along with the address and
                                // status.
                                statusMap.put(address, new DiagnosticEntry(status, true, false, currentTimeMillis));
                                // Flag 2 is Base64.NO_WRAP, so the payload is encoded as a single
                                // line with no line breaks.
                                String encodedPayload = Base64.encodeToString(payload, 2);
                                ComposeLambdaHolder resultHandler = new ComposeLambdaHolder(this, address, status, (byte) 9);
                                // An address that does not parse reports failure with code 400 and
                                // nothing is uploaded.
                                Long targetMac = LongParser.parseAddress(address);
                                if (targetMac != null) {
                                    long targetMacValue = targetMac;
                                    HostContext activity;
                                    // Walks down ContextWrapper base contexts until it reaches a
                                    // HostContext; a chain without one reports failure with code
                                    // 500.
                                    while (true) {
                                        if (!(context instanceof ContextWrapper)) {
                                            activity = null;
                                            break;
                                        }
                                        if (context instanceof HostContext) {
                                            activity = (HostContext) context;
                                            break;
                                        }
                                        context = ((ContextWrapper) context).getBaseContext();
                                    }
                                    if (activity == null) {
                                        Log.e("sendDataToServer", "No ComponentActivity in context chain");
                                        resultHandler.invoke(Boolean.FALSE, 500);
                                        return;
                                    }
                                    // The UploadViewModel comes from the application factory under
                                    // ViewModelProvider's default key. The upload runs in its
                                    // viewModelScope on the IO dispatcher, so it outlives
                                    // configuration changes of this activity.
                                    ViewModelProvider.AndroidViewModelFactory appFactory = ViewModelProvider.AndroidViewModelFactory.getInstance(Objects.requireNonNull(activity.getApplication()));
                                    ViewModelStore storeOwner = activity.getViewModelStore();
                                    CreationExtras extras = activity.getDefaultViewModelCreationExtras();
                                    ModelProvider provider = new ModelProvider(storeOwner, appFactory, extras);
                                    KClass sendViewModelClass = Reflection.getOrCreateKotlinClass(UploadViewModel.class);
                                    String qualifiedName = sendViewModelClass.getQualifiedName();
                                    if (qualifiedName != null) {
                                        UploadViewModel sendViewModel = (UploadViewModel) provider.get(sendViewModelClass,
                                                "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName));
                                        Function2 callback = resultHandler;
                                        CoroutineScope scope = ViewModelKt.getViewModelScope(sendViewModel);
                                        CoroutineDispatcher dispatcher = Dispatchers.getDefault();
                                        CoroutineLauncher.launch(scope, Dispatchers.getIO(), null,
                                                new UploadLambda(encodedPayload, 0L, targetMacValue, rssi, callback, null), 2);
                                        return;
                                    }
                                    Intrinsics.throwIllegalArgument("Local and anonymous classes can not be ViewModels");
                                    return;
                                }
                                resultHandler.invoke(Boolean.FALSE, 400);
                                return;
                            }
                            return;
                        }
                    }
                }
            }
        }
    }

    @Override
    public final void onScanFailed(int errorCode) {
        // Every failure is logged and passed to ErrorReporter with code 1001 under LogSource.BLE,
        // with the error code appended to the text.
        Log.e("LoggerDeviceActivity", "Scan failed: " + errorCode);
        setScanningState(false);
        Object lock = ErrorReporter.LOCK;
        String errorCodeAppended = FileNameBuilder.append(errorCode, "errorCode=");

        ErrorReporter.logError(
            this, 1001, LogSource.BLE, null,
            errorCodeAppended, null, 40
        );

        // Codes -1002 and -1001 are handed to ActivityVM.instance.o as ScanFailureAlt and
        // ScanFailure, with no restart. Any other code restarts the scan after 500 ms while one is
        // still wanted.
        if (errorCode != -1002) {
            if (errorCode != -1001) {
                if (scanRequested) {
                    ScanTimeoutRunnable retry = new ScanTimeoutRunnable(this, (byte) 1);
                    mainHandler.postDelayed(retry, 500L);
                } else {
                    setScanningState(false);
                }
                if (!this.isCollecting && ((Collection) this.deviceListState.getValue()).isEmpty()) {

                    scheduleScanTimeout();
                }
                return;
            }
            ScanFailure failure = ScanFailure.INSTANCE;
            ActivityVM.instance.o(
                failure
            );
            return;
        }
        ScanFailureAlt altFailure = ScanFailureAlt.INSTANCE;
        ActivityVM.instance.o(
            altFailure
        );

    }

    @Override
    public final void onPermissionsRequested() {
        // Marks a permission request as pending and clears loadingState until a result or denial
        // arrives.
        permissionPendingState.setValue(true);
        loadingState.setValue(false);
    }

    @Override
    public final void onScanCancelled() {
        setScanningState(false);
        if (scanRequested) {
            ScanTimeoutRunnable retry = new ScanTimeoutRunnable(this, (byte) 1);
            mainHandler.postDelayed(retry, 150L);
        } else {
            setScanningState(false);
        }
        if (!isCollecting && ((Collection) deviceListState.getValue()).isEmpty()) {
            scheduleScanTimeout();
        }
    }

    /**
     * Screen composable: a scaffold with header content built from startColor and a device list
     * body, plus an optional no-devices dialog. The restart group lets Compose skip it when no
     * argument changed, and re-run it on its own with the same arguments.
     */
    public final void loggerDeviceScreen(boolean isActive, int deviceCount, List devices, boolean isVisible, String startColor, Function0 onScanStart, Function1 onStopColor, Function1 onRefresh, Function0 onEndColor, Function1 onStartColor, boolean showScanDialog, Function0 onStopScan, Function0 onRefreshAction, Composer composer, int i) {
        composer.startRestartGroup(791152420);
        // Each argument adds a changed or unchanged bit to these flags. shouldExecute tests them,
        // and when nothing relevant changed, skipToGroupEnd keeps the previous output.
        int i2 = i
            | (composer.changedBoolean(isActive) ? 32 : 16)
            | (composer.changedInt(deviceCount) ? 256 : 128)
            | (composer.changedInstance(devices) ? 2048 : 1024);
        int changedFlags = i2
            | (composer.changedBoolean(isVisible) ? 16384 : 8192)
            | (composer.changed(startColor) ? 131072 : 65536)
            | (composer.changedInstance(onStopColor) ? 8388608 : 4194304)
            | (composer.changedInstance(onRefresh) ? 67108864 : 33554432)
            | (composer.changedInstance(onEndColor) ? 536870912 : 268435456);
        int changedFlags1 = (composer.changedInstance(onStartColor) ? 4 : 2)
            | (composer.changedBoolean(showScanDialog) ? 32 : 16)
            | (composer.changedInstance(onStopScan) ? 256 : 128)
            | (composer.changedInstance(onRefreshAction) ? 2048 : 1024)
            | (composer.changedInstance(this) ? 16384 : 8192);
        if (composer.shouldExecute(changedFlags & 1, (0x12412493 & changedFlags) != 306259090 || (changedFlags1 & 0x2493) != 9362)) {
            // Remembered once per call site: isActive and deviceCount only seed these states on
            // first composition, and later values do not reset them. A deviceCount of 3, for
            // example, is stored as the text "3".
            Object activeValue = composer.rememberedValue();
            EmptyComposerSlot empty = EmptyComposerSlot.EMPTY;
            if (activeValue == empty) {
                activeValue = StateUtils.createCompleted(isActive);
                composer.updateRememberedValue(activeValue);
            }
            MutableState callback = (MutableState) activeValue;
            Object countValue = composer.rememberedValue();
            if (countValue == empty) {
                countValue = StateUtils.createCompleted(String.valueOf(deviceCount));
                composer.updateRememberedValue(countValue);
            }
            MutableState startColorValue = (MutableState) countValue;

            WeakHashMap defaultPadding = WindowInsetsHolder.viewMap;
            ValueItem systemInsets = WindowInsetsAccess.current(composer).systemBars;
            // The system-bar insets are passed to the scaffold, so content avoids the bars that
            // onCreate lets the window draw behind.
            InsetsSidesFilter insetsFilter = new InsetsSidesFilter(systemInsets, 15);

            ScreenScaffold.layout(
                null,
                ComposableLambdas.rememberLambda(-773356832, new DeviceScreenContent(this, startColor, (byte) 0), composer),
                null, null, null, 0, 0L, 0L,
                insetsFilter,
                ComposableLambdas.rememberLambda(-1346111627, new DeviceListBody(devices, this, onStartColor, onStopColor, onRefresh, onEndColor, callback, startColorValue, isVisible), composer),
                composer, 805306416, 253
            );

            // Retry calls onRefreshAction and cancel calls onStopScan. The two replace groups use
            // different keys, so the dialog's slots stay separate from the empty branch.
            if (showScanDialog) {
                composer.startReplaceGroup(-1550482331);
                String title = StringResources.stringResource(R.string.dialog_bt_no_devices_title, composer);
                // The message joins two strings with a blank line between them.
                String message = StringResources.stringResource(R.string.dialog_devices_not_found_msg, composer) + "\n\n" + StringResources.stringResource(R.string.dialog_bt_no_logger_devices_msg, composer);
                String retryButtonText = StringResources.stringResource(R.string.action_retry, composer);
                String cancelButtonText = StringResources.stringResource(R.string.action_cancel, composer);
                AlertDialog.show(
                    title, message, retryButtonText, onRefreshAction, onStopScan, cancelButtonText,
                    null, null, 0L, 0L, 0L, true, false,
                    null, composer, (changedFlags1 << 9) & 0x3F0000, 0, 144
                );
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(-1549966274);
                composer.endGroup(false);
            }
        } else {
            composer.skipToGroupEnd();
        }
        RequestTracker endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart listener re-invokes this composable with the same arguments when only
            // its own scope recomposes.
            endRestartGroup.listener = new DeviceScreenContent2(this, isActive, deviceCount, devices, isVisible, startColor, onScanStart, onStopColor, onRefresh, onEndColor, onStartColor, showScanDialog, onStopScan, onRefreshAction, i);
        }
    }

    public final void loggerDeviceItem(LoggerItem item, Function0 onClick, Composer composer, int i) {
        // Holds the item's last measurement time in epoch seconds, compared below with
        // System.currentTimeMillis() / 1000.
        long startColor = item.lastMeasurementTimestamp;
        composer.startRestartGroup(-14894895);
        int i2 = i | (composer.changedInstance(item) ? 4 : 2) | (composer.changedInstance(onClick) ? 32 : 16);
        if (composer.shouldExecute(i2 & 1, (i2 & 0x13) != 18)) {
            // The event buffer, pressed state and SyncJob are each remembered once. The effect is
            // keyed on the buffer and given both the buffer and the pressed state, and the card
            // content gets the same buffer together with onClick.
            Object eventBufferValue = composer.rememberedValue();
            EmptyComposerSlot empty = EmptyComposerSlot.EMPTY;
            if (eventBufferValue == empty) {
                eventBufferValue = new EventBuffer();
                composer.updateRememberedValue(eventBufferValue);
            }
            EventBuffer eventBuffer = (EventBuffer) eventBufferValue;
            Object pressedValue = composer.rememberedValue();
            if (pressedValue == empty) {
                pressedValue = StateUtils.createCompleted(Boolean.FALSE);
                composer.updateRememberedValue(pressedValue);
            }
            MutableState pressedState = (MutableState) pressedValue;
            Object effectValue = composer.rememberedValue();
            if (effectValue == empty) {
                effectValue = new SyncJob(eventBuffer, pressedState, null, (byte) 1);
                composer.updateRememberedValue(effectValue);
            }
            EffectHandler.launchedEffect((Function2) effectValue, composer, eventBuffer);
            long backgroundColor;
            // The pressed state picks between the pressed-button color and the normal item color
            // as the card background.
            if ((Boolean) pressedState.getValue()) {
                backgroundColor = ColorAndTextUtils.resolveColor(composer, -1429079770, R.color.button_background_pressed, composer, false);
            } else {
                backgroundColor = ColorAndTextUtils.resolveColor(composer, -1429077249, R.color.item_logger_device, composer, false);
            }
            String temperatureText;
            // Non-finite temperatures (NaN or infinity) fail this test and show the unavailable
            // text. A value of -128.0 shows "-". Any other value is formatted with one decimal in
            // the default locale, so 21.46 gives "21.5 °C".
            if (Math.abs(item.temperature) <= Float.MAX_VALUE) {
                if (item.temperature == -128.0F) {
                    composer.startReplaceGroup(-1351486951);
                    composer.endGroup(false);
                    temperatureText = "-";
                } else {
                    composer.startReplaceGroup(-1429069080);
                    composer.endGroup(false);
                    temperatureText = String.format("%.1f \u00b0C", Arrays.copyOf(new Object[]{Float.valueOf(item.temperature)}, 1));
                }
            } else {
                temperatureText = StringResources.resolveString(composer, -1429072799, R.string.temperature_unavailable, composer, false);
            }
            long zero = 0L;
            int secondsAgo;
            // The age comes from the timestamp when it is positive, clamped to 0 if the timestamp
            // is ahead of the clock; otherwise timeSinceLastMeasurement is used. For example, 1000
            // s gives 16 minutes ago, 45 s gives 45 seconds ago and 7300 s gives 2 hours ago.
            if (startColor > 0L) {
                long elapsed = System.currentTimeMillis() / 1000L - startColor;
                secondsAgo = (int) (elapsed >= 0L ? elapsed : zero);
            } else {
                secondsAgo = item.timeSinceLastMeasurement;
            }
            String ageText;
            if (secondsAgo < 60) {
                composer.startReplaceGroup(-1429055520);
                ageText = StringResources.stringResource(R.string.text_seconds_ago, new Object[]{secondsAgo}, composer);
                composer.endGroup(false);
            } else if (secondsAgo < 3600) {
                composer.startReplaceGroup(-1429053115);
                ageText = StringResources.stringResource(R.string.text_minutes_ago, new Object[]{secondsAgo / 60}, composer);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(-1429050779);
                ageText = StringResources.stringResource(R.string.text_hours_ago, new Object[]{secondsAgo / 3600}, composer);
                composer.endGroup(false);
            }
            Modifier modifier = PaddingKt.paddingEachDefaults(ModifierCompanion.INSTANCE, 0.0F, 0.0F, 0.0F, 2.0F, 7);
            // The content color is derived from the chosen background; disabled content uses that
            // color at 38% alpha.
            long contentColor = ColorUtils.contentColor(backgroundColor, composer);
            long disabledContainerColor = LongValue.UNSPECIFIED;
            long disabledContentColor = LongValue.withAlpha(0.38F, contentColor);
            ThemeColors themeColors = (ThemeColors) composer.consume(ColorUtils.LOCAL_COLORS);
            ColorScheme defaults = themeColors.cardColors;
            // The theme's default card colors are computed once and cached on
            // themeColors.cardColors; later items reuse the cached scheme.
            if (defaults == null) {
                ColorRole containerRole = ColorTokens.CONTAINER_COLOR;
                long defaultContainer = ColorUtils.fromToken(themeColors, containerRole);
                long defaultContent = ColorUtils.contentColorFor(themeColors, ColorUtils.fromToken(themeColors, containerRole));
                ColorRole disabledRole = ColorTokens.DISABLED_CONTAINER_COLOR;
                long disabledBase = ColorUtils.fromToken(themeColors, disabledRole);
                long defaultDisabledContainer = ColorInterpolator.compositeOver(LongValue.withAlpha(ColorTokens.DISABLED_CONTAINER_OPACITY, disabledBase), ColorUtils.fromToken(themeColors, disabledRole));
                long defaultDisabledContent = LongValue.withAlpha(0.38F, ColorUtils.contentColorFor(themeColors, ColorUtils.fromToken(themeColors, containerRole)));
                defaults = new ColorScheme(defaultContainer, defaultContent, defaultDisabledContainer, defaultDisabledContent);
                themeColors.cardColors = defaults;
            }
            // 16L is the unspecified color value; fall back to the theme defaults for it
            long containerColor = backgroundColor == 16L ? defaults.containerColor : backgroundColor;
            long resolvedContentColor = contentColor == 16L ? defaults.contentColor : contentColor;
            long resolvedDisabledContainer = disabledContainerColor == 16L ? defaults.disabledContainerColor : disabledContainerColor;
            long resolvedDisabledContent = disabledContentColor != 16L ? disabledContentColor : defaults.disabledContentColor;
            ColorScheme colors = new ColorScheme(containerColor, resolvedContentColor, resolvedDisabledContainer, resolvedDisabledContent);
            float elevation = (0x3e & 1) != 0 ? ColorTokens.ELEVATION : 4.0F;
            float pressedElevation = ColorTokens.PRESSED_ELEVATION;
            float focusedElevation = ColorTokens.FOCUSED_ELEVATION;
            float hoveredElevation = ColorTokens.HOVERED_ELEVATION;
            float draggedElevation = ColorTokens.DRAGGED_ELEVATION;
            float disabledElevation = ColorTokens.DISABLED_ELEVATION;
            Spacer.card(
                modifier,
                null,
                colors,
                new ColorSpec(elevation, pressedElevation, focusedElevation, hoveredElevation, draggedElevation, disabledElevation),
                ComposableLambdas.rememberLambda(-286767220, new LoggerDeviceContent(eventBuffer, onClick, item, temperatureText, ageText), composer),
                composer,
                24582
            );
        } else {
            composer.skipToGroupEnd();
        }
        RequestTracker endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.listener = new ComposeLambdaHolder(this, item, onClick, i, (byte) 10);
        }
    }

    /**
     * Builds the first LoggerItem for a newly seen address and passes it to upsertDevice.
     * onDeviceFound passes the DataHandler display name as startColor and the conversion id as
     * placeTypeId.
     */
    public final void addScannedDevice(BluetoothDevice device, byte[] startPulse, ScanResult result, int placeType, int placeTypeId, String startColor) {
        String deviceName;
        // The Bluetooth name is read only without the API 31+ restriction or with
        // BLUETOOTH_CONNECT granted. A null name or a SecurityException leaves it empty.
        if (Build.VERSION.SDK_INT >= 31 && ContextCompat.checkSelfPermission(this, "android.permission.BLUETOOTH_CONNECT") != 0) {
            deviceName = "";
        } else {
            try {
                deviceName = device.getName();
                if (deviceName == null) {
                    deviceName = "";
                }
            } catch (SecurityException e) {
                deviceName = "";
            }
        }
        String address = device.getAddress();
        // requireNonNull throws NullPointerException when the device has no address, so such a
        // device never reaches the list.
        LoggerItem newItem = new LoggerItem(
            Objects.requireNonNull(address),
            deviceName,
            result.getRssi(),
            0.0F,
            0,
            0,
            0L,
            0,
            null,
            0,
            0,
            false,
            0L,
            0L,
            false,
            0L,
            0.0F,
            0.0F,
            null,
            null,
            null,
            false,
            false,
            0,
            0L,
            0L,
            0L,
            false,
            startColor,
            0L,
            0,
            false,
            false,
            -268435464,
            3
        );
        byte frameType = startPulse[0];
        LoggerItem updated;
        // For prefixed frames, the conversion id is set before applyPayload, so the temperature
        // from the first type-0 record uses that id.
        if (frameType == -103 && startPulse[1] == 61) {
            LoggerItem withConversion = LoggerItem.copy(newItem,
                0, 0.0F, 0, 0, 0L, 0, null, 0, 0, false, 0L, 0L, 0L, false, placeTypeId,
                0L, 0L, false, false, null, -8388609, 3);
            long nowSeconds = System.currentTimeMillis() / 1000L;
            long timestampNanos = result.getTimestampNanos();
            long currentTimeMillis = System.currentTimeMillis();
            LoggerItem measured = ItemUpdater.applyPayload(withConversion, startPulse, nowSeconds, clockSync.toEpochMillis(timestampNanos, currentTimeMillis));
            List measurements = measured.temperatureMeasurements;
            ManufacturerRecord record = (ManufacturerRecord) CollectionsKt.firstOrNull(measurements);
            if (record != null && record.type == 0) {
                measured.temperature = ComposeViewUtils.convertTemperature(this, ((ManufacturerRecord) CollectionsKt.first(measurements)).data[0] & 0xff, measured.conversionId, 8);
            }
            // The boolean argument is true when the activity's mode matches the device's place
            // type: dishwasher with 4, oven with 5 or transportation with 3.
            updated = LoggerItem.copy(
                measured, 0, 0.0F, 0, 0, 0L, 0, null, 0, 0,
                false, 0L, 0L, 0L,
                dishwasherFlag && placeType == 4 || ovenFlag && placeType == 5 || transportationFlag && placeType == 3,
                0, 0L, 0L, false, false, null, -4194305, 3);
        } else if (frameType == 0) {
            // Little-endian signed temperature in tenths of a degree
            int rawTemperature = startPulse[1] & 0xff | startPulse[2] << 8;
            // Example: bytes 0, 0x2C, 0x01 give 0x012C = 300, so 30.0. Bytes 0, 0xF6, 0xFF give
            // -10, so -1.0. Only transportation mode with place type 3 sets the boolean for this
            // frame.
            updated = LoggerItem.copy(
                newItem, 0, ((rawTemperature & 0x8000) != 0 ? rawTemperature | 0xffff0000 : rawTemperature) / 10.0F,
                0, 0, 0L, 0, null, 0, 0, false, 0L, 0L, 0L, transportationFlag && placeType == 3, 0, 0L,
                0L, false, false, null, -4194313, 3);
        } else if (frameType == 9 && (startPulse[1] == 0 || startPulse[1] == 1)) {
            // Big-endian signed temperature in tenths of a degree
            int rawTemperature = startPulse[2] << 8 | startPulse[3] & 0xff;
            // Example: bytes 9, 0, 0x01, 0x2C give 300, so 30.0. Bytes 9, 1, 0xFF, 0xF6 give -10,
            // so -1.0. The boolean is set only in transportation mode with place type 3.
            updated = LoggerItem.copy(
                newItem, 0, ((rawTemperature & 0x8000) != 0 ? rawTemperature | 0xffff0000 : rawTemperature) / 10.0F,
                0, 0, 0L, 0, null, 0, 0, false, 0L, 0L, 0L, transportationFlag && placeType == 3, 0, 0L,
                0L, false, false, null, -4194313, 3);
        } else {
            updated = LoggerItem.copy(
                newItem, 0, 0.0F, 0, 0, 0L, 0, null, 0,
                0, false, 0L, 0L, 0L, false, 0, 0L, 0L, false, false,
                null, -4194305, 3);
        }
        // upsertDevice replaces any entry already listed under the same address, so a repeated
        // first sighting does not create a duplicate.
        upsertDevice(updated);
        if (updated.shouldDisplay && isCollecting) {
            ItemUpdater.hasMeasurement(updated);
        }
    }
}
