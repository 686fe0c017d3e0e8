/*
 * Runs a screen that hosts Compose content, scans Bluetooth advertisements while resumed, turns
 * manufacturer payloads into temperatures and sends readings to a backend through view models.
 * onCreate builds the data handler and scanner that the other methods depend on. onResume starts a
 * session refresh, a scan and a device-detail fetch. onPause cancels the coroutine jobs, drops
 * pending uploads and stops the scan. Each broadcast from a device listed by getPlaceIdsByType(2)
 * updates the observable event and available-device lists; hot readings with no ongoing event feed
 * a per-device sync loop, while other readings go through a rate-limited one-shot upload.
 */
package com.beltetec.ioliving.ui;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.view.Window;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import kotlinx.coroutines.Job;
import unnamed.ReadingComposables;
import kotlinx.coroutines.Dispatchers;
import unnamed.InstantDevice;
import unnamed.DeviceJsonParser;
import unnamed.BlastChillingHandler;
import kotlinx.coroutines.CoroutineDispatcher;
import unnamed.ResumeCallback;
import kotlinx.coroutines.CoroutineScope;
import androidx.lifecycle.ViewModelLazy;
import unnamed.DeviceSample;
import unnamed.ViewModelStoreSupplier;
import unnamed.HostContext;
import unnamed.HotSyncLoop;
import unnamed.DataHandler;
import unnamed.CoroutineLauncher;
import unnamed.ComposeViewSetup;
import androidx.core.view.WindowCompat;
import unnamed.UploadCallback;
import androidx.lifecycle.ViewModelKt;
import androidx.core.view.WindowInsetsControllerCompat;
import no.nordicsemi.android.support.v18.scanner.ScanRecord;
import unnamed.SessionStore;
import unnamed.ComposeViewUtils;
import no.nordicsemi.android.support.v18.scanner.ScanResult;
import unnamed.MutableState;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CancellableContinuationImpl;
import unnamed.FetchBlastChillingLambda;
import unnamed.BlastChillingRepository;
import kotlin.collections.CollectionsKt;
import unnamed.UploadLambda;
import unnamed.SessionTracker;
import unnamed.DefaultFactory;
import unnamed.UploadViewModel;
import unnamed.BlastChillingSettings;
import kotlin.collections.EmptyList;
import unnamed.UploadRequest;
import unnamed.SyncCompletion;
import kotlin.jvm.internal.Reflection;
import unnamed.ResumeSyncLambda;
import unnamed.BlastChillingRecord;
import unnamed.ScanCallbackListener;
import unnamed.ComposableBlock;
import unnamed.PermissionCallback;
import unnamed.BleScanner;
import unnamed.TextHandler;
import unnamed.DeviceInfo;
import kotlin.jvm.functions.Function0;
import unnamed.ResourceHolder2;
import androidx.lifecycle.LifecycleOwnerKt;
import unnamed.LiveDataObserver;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import unnamed.StateUtils;
import unnamed.Controller;
import unnamed.ViewModelProducer;
import androidx.activity.result.contract.ActivityResultContracts;
import kotlin.coroutines.Continuation;
import unnamed.ActivitySession;
import androidx.activity.result.ActivityResultLauncher;

/**
 * Acts as its own scanner listener; only onDeviceFound and onScanFailed do anything with the
 * callbacks, and the others are empty.
 */
public final class BlastChillingActivityCompose extends HostContext implements ScanCallbackListener {
   public final ViewModelLazy syncViewModel$delegate;
   public final ViewModelLazy scanViewModel$delegate;
   public final ViewModelLazy deviceViewModel$delegate;
   public final ViewModelLazy uploadViewModel$delegate;
   public final SessionTracker sessionTracker;
   public final ActivityResultLauncher permissionLauncher;
   /**
    * Set once a permission request has been launched so it is not repeated; it is saved and
    * restored across recreation under scan_permission_requested.
    */
   public boolean scanPermissionRequested;
   /**
    * When true, requestSession leaves loadingState untouched even if showLoading is asked for.
    */
   public boolean hasShownLoading;
   public final MutableState loadingState;
   public final MutableState pendingState;
   public final MutableState eventsState;
   public final MutableState availableDevicesState;
   /**
    * Per device id, the epoch second of the last upload start. A value of 1 marks a device seen
    * outside the type-2 list, so later broadcasts from it are dropped without logging.
    */
   public final LinkedHashMap lastSyncTimes;
   /**
    * Per device id, the temperature last sent; new readings are compared with it to decide whether
    * a change of at least 1.0 justifies an upload.
    */
   public final LinkedHashMap lastSentTemps;
   /**
    * Kept so the next onResume, or onPause, can cancel the coroutine started in onResume.
    */
   public Job resumeJob;
   /**
    * Per device id, the running hot-sync loop job; stopSyncLoop removes single entries and onPause
    * clears them all.
    */
   public final LinkedHashMap syncLoopJobs;
   /**
    * Per device id, the newest upload request for a hot reading; a later eligible broadcast
    * overwrites it even while a loop is active, which the log reports as payload_updated.
    */
   public final LinkedHashMap<Long, UploadRequest> pendingPayloads;
   public ActivitySession activitySession;
   public BleScanner bleScanner;
   public DataHandler dataHandler;
   public static final int DEFAULT_FLAGS;

   static {
      DEFAULT_FLAGS = 0;
   }

   /**
    * Each view model is built lazily through its factory and store supplier on the first getValue
    * of its delegate, not here.
    */
   public BlastChillingActivityCompose() {
      ViewModelProducer syncFactory = new ViewModelProducer(this, (byte) 0);
      this.syncViewModel$delegate = new ViewModelLazy(Reflection.getOrCreateKotlinClass(BlastChillingRepository.class), new ViewModelStoreSupplier(this, (byte) 2), syncFactory);
      ViewModelProducer scanFactory = new ViewModelProducer(this, (byte) 2);
      this.scanViewModel$delegate = new ViewModelLazy(Reflection.getOrCreateKotlinClass(DeviceJsonParser.class), new ViewModelStoreSupplier(this, (byte) 4), scanFactory);
      DefaultFactory deviceFactory = new DefaultFactory((byte) 13);
      this.deviceViewModel$delegate = new ViewModelLazy(Reflection.getOrCreateKotlinClass(Controller.class), new ViewModelStoreSupplier(this, (byte) 6), deviceFactory);
      ViewModelProducer uploadFactory = new ViewModelProducer(this, (byte) 3);
      this.uploadViewModel$delegate = new ViewModelLazy(Reflection.getOrCreateKotlinClass(UploadViewModel.class), new ViewModelStoreSupplier(this, (byte) 0), uploadFactory);
      this.sessionTracker = new SessionTracker();
      ActivityResultContracts.RequestMultiplePermissions contract = new ActivityResultContracts.RequestMultiplePermissions();
      this.permissionLauncher = this.registerForResult(new PermissionCallback(this, (byte) 2), contract);
      // The screen starts in the loading state, the pending value starts as null and both lists
      // start as the shared empty list.
      this.loadingState = StateUtils.createCompleted(Boolean.TRUE);
      this.pendingState = StateUtils.createCompleted(null);
      EmptyList emptyList = EmptyList.INSTANCE;
      this.eventsState = StateUtils.createCompleted(emptyList);
      this.availableDevicesState = StateUtils.createCompleted(emptyList);
      this.lastSyncTimes = new LinkedHashMap<>();
      this.lastSentTemps = new LinkedHashMap<>();
      this.syncLoopJobs = new LinkedHashMap<>();
      this.pendingPayloads = new LinkedHashMap<>();
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      // The session and data handler must be set before the scanner is built, because the scanner
      // receives the handler and later methods throw while either is unset.
      super.onCreate(savedInstanceState);
      SessionStore sessionStore = SessionStore.INSTANCE;
      this.activitySession = SessionStore.loadSession(this);
      this.dataHandler = DataHandler.Companion.getInstance(this);
      Object serviceUuid = BleScanner.serviceUuid;
      DataHandler handler = this.dataHandler;
      // dataHandler is late-initialised: reading it unset throws
      // UninitializedPropertyAccessException, so the throw null after it is never reached. The
      // same guard recurs for bleScanner and activitySession.
      if (handler == null) {
         Intrinsics.throwUninitializedPropertyAccessException("dataHandler");
         throw null;
      }

      // The activity is passed both as context and as the listener, so advertisements arrive in
      // onDeviceFound.
      this.bleScanner = new BleScanner(this, handler, this, true);
      LiveDataObserver.observe(this, ((Controller) this.deviceViewModel$delegate.getValue()).foundDevices, new BlastChillingHandler(this, (byte) 1), new BlastChillingHandler(this, (byte) 2));
      // Restores the one-time request flag so a recreated activity does not prompt for permissions
      // again.
      this.scanPermissionRequested = savedInstanceState != null ? savedInstanceState.getBoolean("scan_permission_requested") : false;
      // Draws edge to edge, so the transparent status bar set below lies over the Compose content.
      WindowCompat.setDecorFitsSystemWindows(this.getWindow(), false);
      Window window = this.getWindow();
      View decorView = this.getWindow().getDecorView();
      int sdkInt = Build.VERSION.SDK_INT;
      // Pick the insets controller matching the platform version, then set light bars outside night mode
      new WindowInsetsControllerCompat(window, decorView)
            .setAppearanceLightStatusBars((this.getResources().getConfiguration().uiMode & 0x30) != 32);
      this.getWindow().setStatusBarColor(this.getColor(android.R.color.transparent));
      this.getOnBackPressedDispatcher().addCallback(this, new ResourceHolder2(this, false, (byte) 1));
      TextHandler content = new TextHandler(this, (byte) 1);
      ComposeViewSetup.setComposeContent(this, new ComposableBlock(1758864621, true, content));
   }

   @Override
   public final void onResume() {
      super.onResume();
      // The tracker is marked active before requestSession reads sessionTracker.current().
      this.sessionTracker.active = true;
      // Refreshes data with loading requested; the DefaultFactory instance is the callback run
      // once the session step finishes, or at once when there is no session.
      this.requestSession(new DefaultFactory((byte) 14), true);
      // The previous resume coroutine is cancelled first, so at most one runs per resumed period.
      Job job = this.resumeJob;
      if (job != null) {
         job.cancel(null);
      }

      this.resumeJob = CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(this), null, null, new ResumeSyncLambda(this, null, (byte) 8), 3);
      // Scanning and the detail fetch are repeated on each resume, because onPause stops the scan.
      this.startBluetoothScanning();
      this.fetchMissingDeviceDetails();
   }

   @Override
   public final void onSaveInstanceState(Bundle outState) {
      // Dereferencing outState makes a null bundle fail here with a NullPointerException.
      outState.getClass();
      outState.putBoolean("scan_permission_requested", this.scanPermissionRequested);
      super.onSaveInstanceState(outState);
   }

   /**
    * Starts a scan only when the scanner has its permissions and the adapter is enabled. Without
    * permissions it launches the system request once, and later calls only log that scanning was
    * skipped.
    */
   public final void startBluetoothScanning() {
      BleScanner scanner = this.bleScanner;
      if (scanner == null) {
         Intrinsics.throwUninitializedPropertyAccessException("bleScanner");
         throw null;
      }

      if (scanner.hasPermissions()) {
         // The service may be absent or of another type, so both the manager and the adapter are
         // nullable, and a missing one counts as disabled.
         Object service = this.getSystemService("bluetooth");
         BluetoothManager manager;
         if (service instanceof BluetoothManager) {
            manager = (BluetoothManager) service;
         } else {
            manager = null;
         }

         BluetoothAdapter adapter = null;
         if (manager != null) {
            adapter = manager.getAdapter();
         }

         boolean adapterEnabled = adapter != null && adapter.isEnabled();
         Log.d("BC_BLE", "startBluetoothScanning: adapterEnabled=" + adapterEnabled);
         BleScanner activeScanner = this.bleScanner;
         if (activeScanner == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bleScanner");
            throw null;
         }

         DataHandler handler = this.dataHandler;
         if (handler == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dataHandler");
            throw null;
         }

         // The scanner's knownDevices are refreshed from the type-2 place ids before each attempt,
         // even when the adapter turns out to be off.
         activeScanner.knownDevices = CollectionsKt.toSet(handler.getPlaceIdsByType(2));
         if (adapterEnabled) {
            activeScanner = this.bleScanner;
            if (activeScanner == null) {
               Intrinsics.throwUninitializedPropertyAccessException("bleScanner");
               throw null;
            }

            BleScanner.startScanWithDefaults(activeScanner, this, null, false, 14);
         } else {
            Log.e("BC_BLE", "startBluetoothScanning: Bluetooth adapter NOT enabled");
         }
      } else {
         if (!this.scanPermissionRequested) {
            // The flag is set before launching, so a second call, for example from the next
            // onResume after a refusal, takes the logging branch instead of prompting again.
            this.scanPermissionRequested = true;
            Log.d("BC_BLE", "Requesting BLE scan permissions");
            if (this.bleScanner == null) {
               Intrinsics.throwUninitializedPropertyAccessException("bleScanner");
               throw null;
            }

            String[] permissions = BleScanner.requiredPermissions();
            this.permissionLauncher.launch(permissions);
         } else {
            Log.d("BC_BLE", "startBluetoothScanning: scan skipped; permissions denied");
         }
      }

   }

   /**
    * With a current session id, runs the repository fetch on the IO dispatcher in the repository's
    * view-model scope and hands onSessionReady to a ResumeCallback that carries the id and
    * showLoading. With no session, runs onSessionReady at once on the calling thread.
    */
   public final void requestSession(Function0 onSessionReady, boolean showLoading) {
      Long currentSession = this.sessionTracker.current();
      if (currentSession != null) {
         long sessionId = currentSession;
         // The loading flag is raised only when the caller asks for it and hasShownLoading is
         // still false.
         if (showLoading && !this.hasShownLoading) {
            this.loadingState.setValue(Boolean.TRUE);
         }

         BlastChillingRepository repository = (BlastChillingRepository) this.syncViewModel$delegate.getValue();
         DataHandler handler = this.dataHandler;
         if (handler == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dataHandler");
            throw null;
         }

         ResumeCallback callback = new ResumeCallback(this, sessionId, onSessionReady, showLoading);
         CoroutineScope scope = ViewModelKt.getViewModelScope(repository);
         CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
         CoroutineLauncher.launch(scope, Dispatchers.getIO(), null, new FetchBlastChillingLambda(repository, null, handler, callback, null), 2);
      } else {
         onSessionReady.invoke();
      }

   }

   /**
    * Merges the type-2 place ids with the device ids of the current events and asks the device
    * view model to fetch those with no place type yet. For example, places [5, 7] and events for
    * devices 7 and 9 give [5, 7, 9]; if only 9 has type 0, it fetches [9].
    */
   public final void fetchMissingDeviceDetails() {
      DataHandler handler = this.dataHandler;
      if (handler == null) {
         Intrinsics.throwUninitializedPropertyAccessException("dataHandler");
         throw null;
      }

      ArrayList bcPlaceIds = handler.getPlaceIdsByType(2);
      Iterable events = this.getEvents();
      ArrayList eventDeviceIds = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(events, 10));
      for (BlastChillingRecord record : (Iterable<BlastChillingRecord>) events) {
         eventDeviceIds.add(Long.valueOf(record.deviceId));
      }

      Iterable allIds = CollectionsKt.toList(CollectionsKt.distinct(CollectionsKt.union(bcPlaceIds, eventDeviceIds)));
      ArrayList missingIds = new ArrayList<>();
      for (Object id : allIds) {
         long deviceId = ((Number) id).longValue();
         // Id 0 is never requested.
         if (deviceId != 0L) {
            handler = this.dataHandler;
            if (handler == null) {
               Intrinsics.throwUninitializedPropertyAccessException("dataHandler");
               throw null;
            }

            // Place type 0 is the same test onDeviceFound uses to ignore a broadcast for missing
            // conversion info, so these are the ids whose readings cannot be converted yet.
            if (handler.getPlaceType(deviceId) == 0) {
               missingIds.add(id);
            }
         }
      }

      // allBc counts only the place ids, not the merged list.
      int allCount = bcPlaceIds.size();
      int eventCount = eventDeviceIds.size();
      int missingCount = missingIds.size();
      Log.d("BC_BLE", "fetchMissingDeviceDetails: allBc=" + allCount + ", events=" + eventCount + ", missing=" + missingCount + " ids=" + missingIds);
      // Nothing is fetched when every id already has a type; fetching needs activitySession, which
      // onCreate loads.
      if (!missingIds.isEmpty()) {
         Controller controller = (Controller) this.deviceViewModel$delegate.getValue();
         ActivitySession session = this.activitySession;
         if (session == null) {
            Intrinsics.throwUninitializedPropertyAccessException("activitySession");
            throw null;
         }

         controller.fetchDevices(session, missingIds);
      }
   }

   /**
    * The list is replaced through eventsState.setValue rather than mutated, so each read returns
    * the latest snapshot.
    */
   public final List<BlastChillingRecord> getEvents() {
      return (List) this.eventsState.getValue();
   }

   public final List getAvailableDevices() {
      return (List) this.availableDevicesState.getValue();
   }

   /**
    * Drops the device's pending payload and cancels its loop if one is registered. The stop is
    * logged only when a job was present; for a device with no loop, the call only removes the
    * payload.
    */
   public final void stopSyncLoop(String reason, long deviceId) {
      this.pendingPayloads.remove(deviceId);
      Job loop = (Job) this.syncLoopJobs.remove(deviceId);
      if (loop != null) {
         Log.i("BC_HOT_SYNC", "LOOP_STOPPED device=" + deviceId + " reason=" + reason);
         loop.cancel(null);
      }

   }

   /**
    * Suspends the caller until the upload finishes. It records the sync time and temperature,
    * starts the upload on the IO dispatcher in the upload view model's scope, and returns the
    * result of a cancellable continuation that UploadCallback is given to resume.
    */
   public final Object uploadMeasurement(long deviceId, UploadRequest request, Continuation continuation) {
      // The sync time is kept in epoch seconds, matching currentTime in onDeviceFound; the
      // measurement age is worked out from milliseconds.
      long nowSeconds = System.currentTimeMillis() / 1000L;
      long currentTimeMillis = System.currentTimeMillis();
      long measuredAt = request.timestamp;
      double temperature = request.temperature;
      // Age of the reading at upload time, clamped to 0 when the request time lies ahead of the
      // clock. For example, a reading taken at 988500 ms and sent at 1000000 ms is 11 seconds old,
      // because integer division drops the 0.5.
      long measurementAgeSeconds = (currentTimeMillis - measuredAt) / 1000L;
      if (measurementAgeSeconds < 0L) {
         measurementAgeSeconds = 0L;
      }

      // These are written before the upload completes, so the rate limit in onDeviceFound counts
      // from the attempt, not from success.
      this.lastSyncTimes.put(deviceId, nowSeconds);
      this.lastSentTemps.put(deviceId, temperature);
      Log.d("BC_HOT_SYNC", "UPLOAD_STARTED device=" + deviceId + " temp=" + temperature + " measurementAgeSeconds=" + measurementAgeSeconds);
      CancellableContinuationImpl cancellable = new CancellableContinuationImpl(IntrinsicsKt.intercepted(continuation), 1);
      // initCancellability ties the continuation to the caller's job, so cancelling the calling
      // coroutine also ends the wait.
      cancellable.initCancellability();
      UploadViewModel uploadViewModel = (UploadViewModel) this.uploadViewModel$delegate.getValue();
      String payload = request.payload;
      int rssi = request.rssi;
      UploadCallback callback = new UploadCallback(deviceId, cancellable);
      CoroutineScope scope = ViewModelKt.getViewModelScope(uploadViewModel);
      CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
      CoroutineLauncher.launch(scope, Dispatchers.getIO(), null, new UploadLambda(payload, measurementAgeSeconds, deviceId, rssi, callback, null), 2);
      // Returns the suspension marker while the upload is still running, or the value directly if
      // the callback has already resumed it.
      return cancellable.getResult();
   }

   /**
    * Undoes what onResume started: it resets the session tracker, cancels the resume coroutine and
    * every hot-sync loop, drops pending payloads and stops an active scan. lastSyncTimes and
    * lastSentTemps are kept, so rate limiting carries over to the next resume.
    */
   @Override
   public final void onPause() {
      super.onPause();
      SessionTracker tracker = this.sessionTracker;
      tracker.active = false;
      tracker.generation += 1L;
      tracker.sessionId = null;
      Job job = this.resumeJob;
      if (job != null) {
         job.cancel(null);
      }

      LinkedHashMap loops = this.syncLoopJobs;
      if (!loops.isEmpty()) {
         Log.i("BC_HOT_SYNC", "ALL_LOOPS_CANCELLED reason=screen_paused count=" + loops.size());
      }

      this.pendingPayloads.clear();
      // The jobs are copied to a list first, so the map is not iterated while they are cancelled;
      // it is cleared afterwards.
      Iterator iterator = CollectionsKt.toList((Iterable) loops.values()).iterator();

      while (iterator.hasNext()) {
         ((Job) iterator.next()).cancel(null);
      }

      loops.clear();
      BleScanner scanner = this.bleScanner;
      if (scanner == null) {
         Intrinsics.throwUninitializedPropertyAccessException("bleScanner");
         throw null;
      }

      // stopScan is called only while the scanner reports that it is scanning.
      if (scanner.scanning) {
         scanner.stopScan();
      }

   }

   /**
    * Scan lifecycle events need no handling on this screen.
    */
   @Override
   public final void onBluetoothEnabled() {
   }

   @Override
   public final void onScanStarted() {
   }

   @Override
   public final void onScanTimeout() {
   }

   @Override
   public final void onScanStopped() {
   }

   @Override
   public final void onConnectionStateChanged(BluetoothDevice device, boolean isConnected) {
      device.getClass();
   }

   @Override
   public final void onScanFailed(int errorType) {
      // Failures are only logged; the next onResume tries to scan again.
      Log.e("BlastChillingActivity", "BLE Scan failed: " + errorType);
   }

   @Override
   public final void onBluetoothDisabled() {
   }

   /**
    * Handles one advertisement. It maps the address to a device id, converts the manufacturer
    * payload to a temperature, updates the event and available-device lists, and then either feeds
    * a hot-sync loop or considers a one-off upload.
    */
   @Override
   public final void onDeviceFound(BluetoothDevice device, ScanResult result) {
      device.getClass();
      result.getClass();
      DataHandler handler = this.dataHandler;
      if (handler == null) {
         Intrinsics.throwUninitializedPropertyAccessException("dataHandler");
         throw null;
      }

      String address = device.getAddress();
      address.getClass();
      // A null key means the address did not map to a device id, and the broadcast is dropped.
      Long deviceKey = handler.parseBluetoothIdentifier(address);
      if (deviceKey != null) {
         long deviceId = deviceKey;
         handler = this.dataHandler;
         if (handler == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dataHandler");
            throw null;
         }

         boolean isBcDevice = handler.getPlaceIdsByType(2).contains(deviceKey);
         LinkedHashMap lastSyncs = this.lastSyncTimes;
         // A device outside the type-2 list is logged once. Storing 1 in lastSyncTimes marks it,
         // and later broadcasts from it do nothing.
         if (!isBcDevice) {
            if (!lastSyncs.containsKey(deviceKey)) {
               Log.v("BC_BLE", "onDeviceFound: Device " + device.getAddress() + " (" + deviceId + ") not in BC list");
               lastSyncs.put(deviceKey, 1L);
               return;
            }
         } else {
            Log.d("BC_BLE", "onDeviceFound: Matched BC device " + device.getAddress());
            // Seconds since the epoch, the unit used for lastSyncTimes and for sample timestamps.
            long currentTime = System.currentTimeMillis() / 1000L;
            ScanRecord scanRecord = result.getScanRecord();
            SparseArray manufacturerData;
            byte[] rawData;
            // Manufacturer-specific payload stored under company id 414
            if (scanRecord != null && (manufacturerData = scanRecord.getManufacturerSpecificData()) != null) {
               rawData = (byte[]) manufacturerData.get(414);
            } else {
               rawData = null;
            }

            Double measuredTemp = null;
            boolean hotSyncHandled = false;
            // Two bytes or more are needed to read a frame type and a value. Absent or shorter
            // payloads go straight to the upload check with no temperature.
            if (rawData != null && rawData.length > 1) {
               byte frameType = rawData[0];
               Integer rawValue;
               // The raw reading sits at a different offset depending on the frame layout
               if (frameType == 9 && rawData.length > 9) {
                  // The high byte is sign-extended and the low byte masked, giving a signed 16-bit
                  // value: bytes 0x01,0x2C give 300 and 0xFF,0x38 give -200.
                  rawValue = rawData[8] << 8 | rawData[9] & 0xff;
               } else if (frameType == -103 && rawData.length > 3 && rawData[1] == 55) {
                  rawValue = rawData[2] << 8 | rawData[3] & 0xff;
               } else {
                  rawValue = null;
               }

               if (rawValue != null) {
                  handler = this.dataHandler;
                  if (handler == null) {
                     Intrinsics.throwUninitializedPropertyAccessException("dataHandler");
                     throw null;
                  }

                  int placeType = handler.getPlaceType(deviceId);
                  // Without a place type the value cannot be converted, so the broadcast reaches
                  // the upload check with no temperature.
                  if (placeType == 0) {
                     Log.d("BC_BLE", "Ignoring broadcast for " + deviceId + ": Missing conversion info");
                  } else {
                     handler = this.dataHandler;
                     if (handler == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("dataHandler");
                        throw null;
                     }

                     DeviceInfo place = handler.findPlaceById(deviceId);
                     BlastChillingSettings settings;
                     double startTemp;
                     // The place's start temperature only feeds the isHot log; 65.0 is used when
                     // the place or its settings are missing.
                     if (place != null && (settings = place.blastChillingSettings) != null) {
                        startTemp = settings.startTemp;
                     } else {
                        startTemp = 65.0;
                     }

                     handler = this.dataHandler;
                     if (handler == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("dataHandler");
                        throw null;
                     }

                     InstantDevice instantDevice = handler.findInstantDeviceById(deviceId);
                     // The device calibration is added to the converted value, with an offset of 0
                     // when there is no instant device. For example, 48.5 with calibration 1.5
                     // gives 50.0, which fails the strict above-50.0 hot-sync test below.
                     double measurementOffset = instantDevice != null ? instantDevice.calibration : 0.0;
                     float convertedTemp = ComposeViewUtils.convertTemperature(this, rawValue, placeType, null);
                     // A NaN conversion leaves measuredTemp null and skips every list update.
                     if (!Float.isNaN(convertedTemp)) {
                        double finalTemp = convertedTemp + measurementOffset;
                        measuredTemp = finalTemp;
                        boolean isHot = finalTemp >= startTemp;
                        Log.d("BC_BLE", "Device: " + device.getAddress() + " (" + deviceId + "), Frame: " + (int) frameType + ", Final: " + measuredTemp + ", Start: " + startTemp + ", isHot: " + isHot);
                        List events = this.getEvents();
                        boolean alreadyOngoing = false;
                        // alreadyOngoing becomes true when some event for this device passes
                        // ReadingComposables.isZeroTimestamp; those same events receive each new
                        // reading below.
                        if (events == null || !events.isEmpty()) {
                           for (BlastChillingRecord record : (Iterable<BlastChillingRecord>) events) {
                              if (record.deviceId == deviceId && ReadingComposables.isZeroTimestamp(record)) {
                                 alreadyOngoing = true;
                                 break;
                              }
                           }
                        }

                        Iterable currentEvents = this.getEvents();
                        ArrayList updatedEvents = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(currentEvents, 10));
                        // Matching records are copied with the new temperature and time and the
                        // others are kept; setting a new list lets observers of eventsState see
                        // the change.
                        for (BlastChillingRecord record : (Iterable<BlastChillingRecord>) currentEvents) {
                           if (record.deviceId == deviceId && ReadingComposables.isZeroTimestamp(record)) {
                              record = BlastChillingRecord.copyWithReading(record, finalTemp, currentTime);
                           }

                           updatedEvents.add(record);
                        }

                        this.eventsState.setValue(updatedEvents);
                        List updatedDevices;
                        // With no ongoing event the device is offered as available: either a new
                        // sample is appended, or the existing sample takes the new temperature and
                        // time and keeps its name.
                        if (!alreadyOngoing) {
                           DeviceSample existing = null;
                           for (Object item : this.getAvailableDevices()) {
                              if (((DeviceSample) item).deviceId == deviceId) {
                                 existing = (DeviceSample) item;
                                 break;
                              }
                           }

                           if (existing == null) {
                              Log.d("BC_BLE", "Adding available device " + deviceId + " immediately");
                              List devices = this.getAvailableDevices();
                              handler = this.dataHandler;
                              if (handler == null) {
                                 Intrinsics.throwUninitializedPropertyAccessException("dataHandler");
                                 throw null;
                              }

                              String placeName = handler.getPlaceName(deviceId);
                              updatedDevices = CollectionsKt.plus(devices, new DeviceSample(deviceId, placeName, finalTemp, currentTime));
                           } else {
                              Iterable devices = this.getAvailableDevices();
                              updatedDevices = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(devices, 10));
                              for (DeviceSample sample : (Iterable<DeviceSample>) devices) {
                                 long sampleId = sample.deviceId;
                                 if (sampleId == deviceId) {
                                    String placeName = sample.placeName;
                                    placeName.getClass();
                                    sample = new DeviceSample(sampleId, placeName, finalTemp, currentTime);
                                 }

                                 updatedDevices.add(sample);
                              }
                           }
                        } else {
                           // With an ongoing event, the device is removed from the available list.
                           updatedDevices = new ArrayList<>();
                           for (Object item : this.getAvailableDevices()) {
                              if (((DeviceSample) item).deviceId == deviceId) {
                                 continue;
                              }

                              updatedDevices.add(item);
                           }
                        }

                        this.availableDevicesState.setValue(updatedDevices);
                        // For example, 51.2 with no ongoing event stores a request and starts or
                        // keeps a loop, while exactly 50.0 stops any loop for the device.
                        if (finalTemp > 50.0 && !alreadyOngoing) {
                           LinkedHashMap loops = this.syncLoopJobs;
                           Job runningLoop = (Job) loops.get(deviceKey);
                           boolean loopAlreadyRunning = runningLoop != null && runningLoop.isActive();
                           // Flag 2 is Base64.NO_WRAP, so the payload is one line with no
                           // newlines.
                           String payloadData = Base64.encodeToString(rawData, 2);
                           payloadData.getClass();
                           int rssi = result.getRssi();
                           long timestamp = System.currentTimeMillis();
                           UploadRequest uploadRequest = new UploadRequest(payloadData, finalTemp, rssi, timestamp);
                           this.pendingPayloads.put(deviceKey, uploadRequest);
                           Log.d("BC_HOT_SYNC", "ELIGIBLE device=" + deviceId + " temp=" + finalTemp + " action=" + (loopAlreadyRunning ? "payload_updated" : "start_loop"));
                           Job loop = (Job) loops.get(deviceKey);
                           // A finished or cancelled job counts as absent, so a new loop replaces
                           // it in the map.
                           if (loop != null && loop.isActive()) {
                              Log.v("BC_HOT_SYNC", "LOOP_ALREADY_ACTIVE device=" + deviceId);
                           } else {
                              Log.i("BC_HOT_SYNC", "LOOP_STARTED device=" + deviceId + " retryIntervalMs=" + 10000);
                              loops.put(deviceKey, CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(this), null, null, new HotSyncLoop(this, deviceId, null), 3));
                           }

                           // A handled hot reading skips the one-off upload below.
                           hotSyncHandled = true;
                        } else {
                           // Any loop for this device is stopped with the reason logged, and the
                           // reading falls through to the one-off upload check.
                           this.stopSyncLoop(alreadyOngoing ? "already_ongoing" : "temperature_not_above_threshold", deviceId);
                           hotSyncHandled = false;
                        }
                     }
                  }
               }
            }

            // Uploads when no sync time is stored, when the last sync is over 300 seconds old, or
            // when at least 60 seconds have passed and the temperature moved by 1.0 or more (or
            // either value is unknown). For example, with last sync 900, now 1000, last sent 20.0
            // and measured 21.3, 100 seconds is not recent and 1.3 is a big change, so it uploads.
            if (!hotSyncHandled) {
               Long lastSyncBoxed = (Long) lastSyncs.get(deviceKey);
               long lastTs = lastSyncBoxed != null ? lastSyncBoxed : 0L;
               LinkedHashMap sentTemps = this.lastSentTemps;
               Double lastSentTemp = (Double) sentTemps.get(deviceKey);
               long timeSinceLastSync = currentTime - lastTs;
               boolean wasRecentlySynced = timeSinceLastSync < 60L;
               boolean isStale = lastTs > 0L && timeSinceLastSync > 300L;
               boolean isMissingMeta = lastTs == 0L;
               boolean isBigChange = lastSentTemp == null || measuredTemp == null || Math.abs(measuredTemp - lastSentTemp) >= 1.0;
               boolean isBigChangeReady = !wasRecentlySynced && isBigChange;
               Log.v("BC_BLE", "Sync check for " + deviceId + ": isStale=" + isStale + ", isMissing=" + isMissingMeta + ", isBigChangeReady=" + isBigChangeReady + " (isBig=" + isBigChange + ", lastSent=" + (lastSentTemp == null ? "N/A" : lastSentTemp) + ")");
               if (isStale || isMissingMeta || isBigChangeReady) {
                  // With no raw bytes there is nothing to send; the timestamps stay unchanged, so
                  // the next broadcast is checked again.
                  if (rawData == null) {
                     Log.w("BC_BLE", "Sync aborted for " + deviceId + ": rawData is null");
                     return;
                  }

                  String encodedPayload = Base64.encodeToString(rawData, 2);
                  // The time is written before the upload runs, so broadcasts in the next 60
                  // seconds do not upload again.
                  lastSyncs.put(deviceKey, currentTime);
                  // A broadcast with no temperature keeps the previously sent value.
                  if (measuredTemp != null) {
                     sentTemps.put(deviceKey, measuredTemp);
                  }

                  Log.i("BC_BLE", ">>> SYNCING device " + deviceId + " to backend (temp=" + (measuredTemp == null ? "N/A" : measuredTemp) + ")");
                  UploadViewModel uploadViewModel = (UploadViewModel) this.uploadViewModel$delegate.getValue();
                  encodedPayload.getClass();
                  int rssi = result.getRssi();
                  SyncCompletion completion = new SyncCompletion(deviceId, (byte) 1);
                  CoroutineScope scope = ViewModelKt.getViewModelScope(uploadViewModel);
                  CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
                  // An age of 0 is passed because the broadcast has just been received, and
                  // SyncCompletion is given the device id.
                  CoroutineLauncher.launch(scope, Dispatchers.getIO(), null, new UploadLambda(encodedPayload, 0L, deviceId, rssi, completion, null), 2);
                  return;
               }
            }
         }
      }

   }
}
