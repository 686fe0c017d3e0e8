/*
 * Drives the home screen that lists the device categories a user may open, and manages updating
 * the app from a downloaded APK. onCreate loads the session snapshot and data handler, resumes any
 * download recorded in the "updates" preferences, registers the download-complete receiver and
 * installs the screen content. onResume calls refreshHome, which applies the current update
 * policy, restarts the app on a configuration change, rebuilds the category list and starts a home
 * load whose outcome arrives through onRefreshed or onErrorStatus. Update downloads go from
 * startUpdateDownload through DownloadManager and the coroutine started by startPolling to
 * installDownloadedApk, which validates the file before starting a VIEW intent for it. The
 * MutableState fields carry the screen's state and are written from lifecycle callbacks, load
 * callbacks and update handling alike.
 */
package com.beltetec.ioliving.ui;

import android.app.Application;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.res.Configuration;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.view.Window;

import androidx.core.content.FileProvider;
import androidx.core.view.WindowCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelKt;

import com.beltetec.ioliving.App;
import com.beltetec.ioliving.instant.R;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.net.URL;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.atomic.AtomicLong;

import unnamed.ActivityCoroutine;
import unnamed.ActivityOwnerSupplier;
import unnamed.ActivityResultHandler;
import unnamed.ApkValidationResult;
import unnamed.AppLog;
import kotlin.collections.ArraysKt;
import unnamed.BaseActivity;
import unnamed.CoroutineLauncher;
import unnamed.ComposableBlock;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Triple;
import kotlin.io.CloseableKt;
import kotlin.io.FilesKt;
import kotlinx.coroutines.flow.StateFlow;
import kotlin.collections.CollectionsKt;
import unnamed.ComposeViewSetup;
import unnamed.ConfigSnapshot;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.Dispatchers;
import unnamed.DataHandler;
import unnamed.DataRefreshTask;
import unnamed.DefaultActions;
import unnamed.DeviceEvent;
import unnamed.DispatchTask;
import unnamed.ActivityVM;
import unnamed.DownloadProgressPoller;
import unnamed.DecorViewWrapper;
import kotlin.collections.EmptyList;
import unnamed.ErrorReporter;
import unnamed.Failure;
import unnamed.FinalizeDelayContinuation;
import unnamed.FlowObservers;
import unnamed.FragmentEffectUtils;
import unnamed.HomeLoadListener;
import unnamed.HomeViewModel;
import kotlin.jvm.internal.Ref;
import unnamed.LegacyInsetsController;
import androidx.lifecycle.LifecycleOwnerKt;
import unnamed.LogSource;
import unnamed.MainHandler;
import unnamed.MutableFloatState;
import unnamed.MutableState;
import kotlin.jvm.internal.Intrinsics;
import unnamed.PermissionDeniedEvent;
import unnamed.PreferenceMigrator;
import kotlin.jvm.internal.Reflection;
import unnamed.RegistrationCheckTask;
import unnamed.ResourceHolder2;
import unnamed.ScreenAwake;
import unnamed.SelectionActionSupplier;
import unnamed.SelectionEventHandler;
import unnamed.SelectionScreenContent;
import unnamed.SessionStore;
import kotlinx.coroutines.CoroutineScope;
import unnamed.SignatureUtils;
import unnamed.StateUtils;
import unnamed.TaskDispatch;
import unnamed.TemperatureSource;
import kotlin.text.StringsKt;
import unnamed.TransportManager;
import unnamed.TypedBroadcastReceiver;
import unnamed.UpdateInfo;
import unnamed.UpdatePolicyManager;
import unnamed.UpdatePolicyObserver;
import unnamed.UpdateStatus;
import unnamed.DeliveryDevicesViewModel;
import unnamed.UriLogger;
import unnamed.StringConcat;
import unnamed.ResultContract;
import unnamed.ActivitySession;
import unnamed.InsetsControllerApi30;
import unnamed.InsetsControllerApi35;
import androidx.activity.result.ActivityResultLauncher;

/**
 * This activity is passed as the listener to HomeViewModel.load in startInitialLoad, and
 * onRefreshed and onErrorStatus are its listener callbacks.
 */
public final class SelectionActivityCompose extends BaseActivity implements HomeLoadListener {
    public static final int DEFAULT_INT;
    /**
     * Shared data handler, set in onCreate. collectCategories, refreshHome and startInitialLoad
     * read it, so none of them may run before onCreate.
     */
    public DataHandler dataHandler;
    /**
     * Guards against double navigation. openCategory sets it before starting an activity, and
     * refreshHome clears it when the screen is shown again without a restart, so a second tap
     * before returning is ignored.
     */
    public boolean navigating;
    /**
     * Coroutine started by refreshHome. It is cancelled before each relaunch, in offline mode, on
     * pause and on destroy, so refreshHome never leaves two running.
     */
    public Job refreshJob;
    /**
     * DownloadManager id of the current update download, where 0 means no download is tracked. It
     * is mirrored in the "download_id" preference so onCreate can resume it after the activity is
     * recreated.
     */
    public long downloadId;
    public DownloadManager dm;
    /**
     * Coroutine launched by startPolling on the IO dispatcher. Each startPolling call replaces it,
     * and onDestroy cancels it.
     */
    public Job pollerJob;
    public long pollStartTime;
    /**
     * True when onCreate found a stored auth token together with the "registeredOfflineHome"
     * extra. It makes refreshHome keep a registration check running; clearRegistrationFlag resets
     * it.
     */
    public boolean offlineRegistration;
    public Job registrationJob;
    /**
     * When true, refreshHome applies the update policy and then returns without reloading
     * anything.
     */
    public boolean permissionDialogActive;
    /**
     * Last non-blank APK URL seen in the update info, or the URL restored from the "apk_url"
     * preference when onCreate resumes an active download.
     */
    public String pendingApkUrl;
    /**
     * Session loaded once in onCreate. isSessionCurrent compares it with the stored session to
     * detect a session change while this activity lives.
     */
    public ActivitySession activitySession;
    /**
     * Its getValue() yields the HomeViewModel that startInitialLoad uses.
     */
    public final TransportManager homeViewModel;
    /**
     * Its getValue() yields the DeliveryDevicesViewModel whose events onCreate observes and whose
     * request counter onRefreshed advances.
     */
    public final TransportManager updateViewModel;
    /**
     * Reset to -1, together with pollStartTime being set to the current time, by each startPolling
     * call before the new poller launches.
     */
    public long pollAttempt;
    public final MutableState updateRequired;
    public final MutableState loadingHome;
    public final MutableState homeListEmpty;
    public final MutableState offlineMode;
    public final MutableState categories;
    public final MutableState companyName;
    public final MutableState downloadInProgress;
    public final MutableFloatState downloadProgress;
    /**
     * Holds a Triple of retry actions, or null. refreshHome shows the retry error only while this
     * is null, and a 403 in onErrorStatus clears it.
     */
    public final MutableState homeError;
    public final MutableState installPrompt;
    public final MutableState updateInfo;
    public final MutableState showUpdateDialog;
    public final MutableState sessionValid;
    public final MutableState remindEnabled;
    /**
     * Launched by installDownloadedApk when the app may not request package installs. Its result
     * goes to an ActivityResultHandler bound to this activity.
     */
    public final ActivityResultLauncher unknownSourcesResultLauncher;
    public final ActivityResultLauncher resultLauncher;
    /**
     * Registered for DOWNLOAD_COMPLETE broadcasts in onCreate and unregistered in onDestroy.
     */
    public final TypedBroadcastReceiver downloadReceiver;

    static {
        DEFAULT_INT = 0;
    }

    public SelectionActivityCompose() {
        SelectionActionSupplier homeFactory = new SelectionActionSupplier(this, (byte) 3);
        homeViewModel = new TransportManager(Reflection.getOrCreateKotlinClass(HomeViewModel.class),
                new ActivityOwnerSupplier(this, (byte) 0), homeFactory, new ActivityOwnerSupplier(this, (byte) 1),
                (byte) 16);
        DefaultActions updateFactory = new DefaultActions((byte) 4);
        updateViewModel = new TransportManager(Reflection.getOrCreateKotlinClass(DeliveryDevicesViewModel.class),
                new ActivityOwnerSupplier(this, (byte) 2), updateFactory, new ActivityOwnerSupplier(this, (byte) 3),
                (byte) 16);
        // Starting state: loadingHome is true so the screen begins in loading, every other flag is
        // false, categories are empty, update info is UpdateInfo.DEFAULT and there is no poll
        // attempt yet.
        pollAttempt = -1L;
        Boolean no = Boolean.FALSE;
        updateRequired = StateUtils.createCompleted(no);
        loadingHome = StateUtils.createCompleted(Boolean.TRUE);
        homeListEmpty = StateUtils.createCompleted(no);
        offlineMode = StateUtils.createCompleted(no);
        categories = StateUtils.createCompleted(EmptyList.INSTANCE);
        companyName = StateUtils.createCompleted("");
        downloadInProgress = StateUtils.createCompleted(no);
        downloadProgress = new MutableFloatState(0);
        homeError = StateUtils.createCompleted(null);
        installPrompt = StateUtils.createCompleted(no);
        updateInfo = StateUtils.createCompleted(UpdateInfo.DEFAULT);
        showUpdateDialog = StateUtils.createCompleted(no);
        sessionValid = StateUtils.createCompleted(no);
        remindEnabled = StateUtils.createCompleted(no);
        DeviceEvent[] events = new DeviceEvent[9];
        DeviceEvent waste = DeviceEvent.Waste;
        DeviceEvent tasks = DeviceEvent.Tasks;
        events[0] = DeviceEvent.Temperature;
        events[1] = DeviceEvent.Cleanliness;
        events[2] = DeviceEvent.Oil;
        events[3] = DeviceEvent.BlastChilling;
        events[4] = DeviceEvent.Dishwasher;
        events[5] = DeviceEvent.Oven;
        events[6] = DeviceEvent.Delivery;
        events[7] = waste;
        events[8] = tasks;
        CollectionsKt.listOf(events);
        ResultContract contract = new ResultContract((byte) 2);
        // Both launchers are registered during construction, since the activity result API
        // requires registration before the activity is started.
        unknownSourcesResultLauncher = registerForResult(new ActivityResultHandler(this, (byte) 21), contract);
        ResultContract contract1 = new ResultContract((byte) 2);
        resultLauncher = registerForResult(new UriLogger((byte) 24), contract1);
        downloadReceiver = new TypedBroadcastReceiver(this, (byte) 3);
    }

    // Bits of mask: 2 clears the optional-update flag, 4 resets force, 8 enables the reminder.
    public static void applyUpdateInfo(SelectionActivityCompose activity, UpdateInfo info, boolean force,
            boolean reminder, int mask) {
        // The dialog starts as visible, and the status branches below can only turn it off. With
        // mask 6, as reapplyUpdateInfo and refreshHome pass, bit 2 makes optional false and bit 4
        // makes force false, while reminder keeps its argument.
        boolean show = true;
        boolean optional;
        if ((mask & 2) != 0) {
            optional = false;
        } else {
            optional = true;
        }
        if ((mask & 4) != 0) {
            force = false;
        }
        if ((mask & 8) != 0) {
            reminder = true;
        }
        // The info is stored before the session check, so getUpdateInfo reflects it even when the
        // session is stale.
        activity.updateInfo.setValue(info);
        boolean current = activity.isSessionCurrent();
        activity.sessionValid.setValue(current);
        // With a stale or missing session, neither the dialog nor the install prompt is shown, and
        // updateRequired and pendingApkUrl are left as they were.
        if (!activity.isSessionValid()) {
            MutableState dialog = activity.showUpdateDialog;
            Boolean no = Boolean.FALSE;
            dialog.setValue(no);
            activity.installPrompt.setValue(no);
            return;
        }
        // updateRequired needs both a status other than NONE and the enforced flag.
        boolean required = info.status != UpdateStatus.NONE && info.enforced;
        activity.updateRequired.setValue(required);
        String url = info.apk.url;
        // Blank URLs count as absent, so pendingApkUrl keeps its previous value rather than being
        // cleared.
        if (url != null) {
            if (StringsKt.isBlank(url)) {
                url = null;
            }
            if (url != null) {
                activity.pendingApkUrl = url;
            }
        }
        // The dialog is chosen by status ordinal. 0 hides it, 1 shows it only when optional, 3
        // leaves it shown, 2 goes through the reminder rules below, and any other ordinal throws.
        int ordinal = info.status.ordinal();
        decision: {
            if (ordinal != 0) {
                if (ordinal == 1) {
                    show = optional;
                } else if (ordinal != 2) {
                    if (ordinal != 3) {
                        throw new NoWhenBranchMatchedException();
                    }
                } else if (!optional && !(Boolean) activity.showUpdateDialog.getValue()) {
                    if (reminder) {
                        UpdatePolicyManager policy = activity.getPolicyManager();
                        if (policy != null) {
                            long currentTimeMillis = System.currentTimeMillis();
                            // The check and the reminderShown write happen under the policy lock,
                            // so only one caller claims the reminder. Example: refreshHome with
                            // remindEnabled true, reminderShown false and a past deadline shows
                            // the dialog and sets reminderShown. A later call finds the dialog
                            // already shown and keeps it. Once the dialog has been hidden, the
                            // claimed flag keeps it hidden.
                            synchronized (policy) {
                                if (!policy.reminderShown && (force
                                        || currentTimeMillis >= policy.prefs.getLong("recommended_reminder_until", 0L))) {
                                    policy.reminderShown = true;
                                    break decision;
                                }
                            }
                            show = false;
                        } else {
                            show = false;
                        }
                    } else {
                        show = false;
                    }
                }
            } else {
                show = false;
            }
        }
        activity.showUpdateDialog.setValue(show);
    }

    /**
     * Builds the category list in a fixed order from what the data handler holds: sample places of
     * types 1 and 2, place ids of types 2, 5 and 4, delivery devices, manual scale devices, and
     * the active flag for Tasks. Oil is never added here. An empty result sets homeListEmpty in
     * the error paths.
     */
    public final ArrayList collectCategories() {
        ArrayList list = new ArrayList<>();
        if (!dataHandler.getSamplePlacesByType(1).isEmpty()) {
            list.add(DeviceEvent.Temperature);
        }
        if (!dataHandler.getSamplePlacesByType(2).isEmpty()) {
            list.add(DeviceEvent.Cleanliness);
        }
        if (!dataHandler.getPlaceIdsByType(2).isEmpty()) {
            list.add(DeviceEvent.BlastChilling);
        }
        if (!dataHandler.getPlaceIdsByType(5).isEmpty()) {
            list.add(DeviceEvent.Oven);
        }
        if (!dataHandler.getPlaceIdsByType(4).isEmpty()) {
            list.add(DeviceEvent.Dishwasher);
        }
        if (!dataHandler.deliveryDevices.isEmpty()) {
            list.add(DeviceEvent.Delivery);
        }
        if (!dataHandler.getManualScaleDevices().isEmpty()) {
            list.add(DeviceEvent.Waste);
        }
        if (dataHandler.active) {
            list.add(DeviceEvent.Tasks);
        }
        return list;
    }

    /**
     * Runs these steps in order: reject a stale session, accept only an https URL with a non-blank
     * host, ignore the call while a download is already in progress, reuse or clear a previous
     * DownloadManager entry, install a cached APK if one exists, and otherwise enqueue a new
     * download.
     */
    public final void startUpdateDownload(String url) {
        try {
            if (!isSessionCurrent()) {
                return;
            }
            Object checked;
            try {
                URL parsed = new URL(url);
                boolean valid;
                if (Intrinsics.areEqual(parsed.getProtocol(), "https")) {
                    String host = parsed.getHost();
                    if (!StringsKt.isBlank(host)) {
                        valid = true;
                    } else {
                        valid = false;
                    }
                } else {
                    valid = false;
                }
                checked = valid;
            } catch (Throwable e) {
                checked = new Failure(e);
            }
            Boolean no = Boolean.FALSE;
            if (!(Boolean) (checked instanceof Failure ? no : checked)) {
                Log.e("SelectionActivityCompose", "Rejected non-HTTPS or invalid update URL");
                String string = getString(R.string.toast_error_checking_updates);
                PreferenceMigrator.showToast(this, string);
                // After a rejection the update decision is re-run with mask 6, so the dialog state
                // is recomputed after the failed attempt.
                reapplyUpdateInfo();
                return;
            }
            // This is the same update.apk path the enqueued request writes to, so an existing file
            // means an earlier download produced it. The path is null when external storage is
            // unavailable.
            File externalFilesDir = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
            File file;
            if (externalFilesDir != null) {
                file = FilesKt.resolve(externalFilesDir, "update.apk");
            } else {
                file = null;
            }
            if ((Boolean) downloadInProgress.getValue()) {
                Log.i("SelectionActivityCompose", "Download already in progress \u2192 ignoring request");
                return;
            }
            // A tracked id is checked with DownloadManager. Status 8 (successful) installs, and 1,
            // 2 and 4 (pending, running, paused) resume monitoring. Status 16 (failed) removes the
            // entry and clears the id. Failed, unknown or missing rows fall through to a fresh
            // download.
            if (downloadId != 0L) {
                DownloadManager.Query query = new DownloadManager.Query().setFilterById(downloadId);
                Cursor cursor = dm.query(query);
                if (cursor != null) {
                    restart: {
                        handled: {
                            try {
                                if (!cursor.moveToFirst()) {
                                    break restart;
                                }
                                int status = cursor.getInt(cursor.getColumnIndexOrThrow("status"));
                                if (status == 8) {
                                    Log.i("SelectionActivityCompose",
                                            "DownloadManager reports finished \u2192 installing");
                                    installDownloadedApk();
                                    break handled;
                                }
                                if (status != 1 && status != 2 && status != 4) {
                                    if (status == 16) {
                                        Log.i("SelectionActivityCompose", "Previous download failed \u2192 restarting");
                                        dm.remove(downloadId);
                                        downloadId = 0L;
                                    }
                                    break restart;
                                }
                                Log.i("SelectionActivityCompose", "Download already active \u2192 resuming monitor");
                                setDownloadInProgress(true);
                                startPolling();
                            } catch (Throwable e) {
                                try {
                                    throw e;
                                } finally {
                                    CloseableKt.closeFinally(cursor, e);
                                }
                            }
                            cursor.close();
                            return;
                        }
                        cursor.close();
                        return;
                    }
                    cursor.close();
                }
            }
            // A leftover file is not installed blindly: installDownloadedApk validates it and
            // deletes it if it fails.
            if (file != null && file.exists()) {
                Log.i("SelectionActivityCompose", "Cached APK found; using the validated installation path");
                installDownloadedApk();
                return;
            }
            // Notification visibility 1 keeps the notification visible after completion, and the
            // request may use metered and roaming networks.
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url))
                    .setTitle(getString(R.string.title_download))
                    .setDescription(getString(R.string.dialog_downloading_update))
                    .setMimeType("application/vnd.android.package-archive").setNotificationVisibility(1)
                    .setDestinationInExternalFilesDir(this, Environment.DIRECTORY_DOWNLOADS, "update.apk")
                    .setAllowedOverMetered(true).setAllowedOverRoaming(true);
            downloadId = dm.enqueue(request);
            // The id and URL are persisted in private mode (0) so onCreate can resume monitoring
            // after the activity is recreated.
            SharedPreferences sharedPreferences = getSharedPreferences("updates", 0);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putLong("download_id", downloadId);
            editor.putString("apk_url", url);
            editor.apply();
            setDownloadInProgress(true);
            setUpdateProgress(0);
            startPolling();
        } catch (Throwable undeclared) {
            // Checked exceptions leave the method unchanged through sneakyThrow instead of being
            // wrapped.
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Also removes the extra from this activity's intent so later reads no longer see it, and
     * cancels any registration check that is still running.
     */
    public final void clearRegistrationFlag() {
        offlineRegistration = false;
        getIntent().removeExtra("registeredOfflineHome");
        Job job = registrationJob;
        if (job != null) {
            job.cancel(null);
        }
    }

    public final UpdateInfo getUpdateInfo() {
        return (UpdateInfo) updateInfo.getValue();
    }

    public final List getCategories() {
        return (List) categories.getValue();
    }

    /**
     * Reads the manager from the application, with a cast that assumes the application class is
     * App. Callers must handle a null manager.
     */
    public final UpdatePolicyManager getPolicyManager() {
        Application application = getApplication();
        return ((App) application).updatePolicyManager;
    }

    /**
     * Reads the cached sessionValid state, which onCreate and applyUpdateInfo refresh from
     * isSessionCurrent. It can lag behind the stored session between those calls.
     */
    public final boolean isSessionValid() {
        return (Boolean) sessionValid.getValue();
    }

    /**
     * Does nothing while an update blocks use or a navigation is pending. Ordinal 3 only shows a
     * toast and releases the guard. Ordinals 4, 5 and 6 open the same logger activity with the
     * "dishwasher", "oven" or "transportation" extra set to true. For every other opened category
     * the guard stays set until refreshHome clears it.
     */
    public final void openCategory(DeviceEvent category) {
        if (getUpdateInfo().isBlocking() || navigating) {
            return;
        }
        navigating = true;
        switch (category.ordinal()) {
            case 0:
                startActivity(new Intent(this, TemperatureActivityCompose.class));
                return;
            case 1:
                startActivity(new Intent(this, CleanlinessActivityCompose.class));
                return;
            case 2:
                startActivity(new Intent(this, BlastChillingActivityCompose.class));
                return;
            case 3:
                {
                    String string = getString(R.string.toast_oil_sampling_unavailable);
                    PreferenceMigrator.showToast(this, string);
                    navigating = false;
                    return;
                }
            case 4:
            case 5:
            case 6:
                {
                    Intent intent = new Intent(this, LoggerDeviceActivityCompose.class);
                    int ordinal = category.ordinal();
                    if (ordinal != 4) {
                        if (ordinal != 5) {
                            if (ordinal == 6) {
                                intent.putExtra("transportation", true);
                            }
                        } else {
                            intent.putExtra("oven", true);
                        }
                    } else {
                        intent.putExtra("dishwasher", true);
                    }
                    startActivity(intent);
                    return;
                }
            case 7:
                startActivity(new Intent(this, WeightActivityCompose.class));
                return;
            case 8:
                startActivity(new Intent(this, TaskActivityCompose.class));
                return;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Validates update.apk against the current update info, then installs it or discards it. The
     * checks run in this order and stop at the first failure: file present and non-empty; size
     * equal to the expected size when one is given; digest equal to the expected SHA-256 when one
     * is given; a readable APK; the expected package name; a version code above 173, and equal to
     * the expected version when one is given; and signing certificates all contained in those of
     * the installed package.
     */
    public final void installDownloadedApk() {
        try {
            if (!isSessionCurrent()) {
                return;
            }
            File externalFilesDir = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
            File file;
            if (externalFilesDir != null) {
                file = FilesKt.resolve(externalFilesDir, "update.apk");
            } else {
                file = null;
            }
            ApkValidationResult result;
            validation: {
                if (file == null) {
                    result = null;
                } else {
                    Long expectedVersion = getUpdateInfo().versionCode;
                    String expectedSha256 = getUpdateInfo().apk.sha256;
                    Long expectedSize = getUpdateInfo().apk.size;
                    // Example: an expected size of 1000 and a 999-byte file fail with "size
                    // mismatch" before any digest is computed, so a partial file is never hashed.
                    if (file.isFile() && file.length() > 0L) {
                        if (expectedSize != null && file.length() != expectedSize.longValue()) {
                            result = SignatureUtils.fromString("size mismatch");
                        } else {
                            if (expectedSha256 != null && !StringsKt.isBlank(expectedSha256)) {
                                // Streams the file in 8192-byte chunks. The digest bytes are
                                // joined by the transform passed to joinToString, with no
                                // separator, and compared with the expected value ignoring case.
                                MessageDigest digest = MessageDigest.getInstance("SHA-256");
                                FileInputStream stream = new FileInputStream(file);
                                BufferedInputStream buffered = new BufferedInputStream(stream, 8192);
                                try {
                                    byte[] buffer = new byte[8192];
                                    while (true) {
                                        int read = buffered.read(buffer);
                                        if (read <= 0) {
                                            break;
                                        }
                                        digest.update(buffer, 0, read);
                                    }
                                } catch (Throwable e) {
                                    try {
                                        throw e;
                                    } finally {
                                        CloseableKt.closeFinally(buffered, e);
                                    }
                                }
                                buffered.close();
                                byte[] hash = digest.digest();
                                if (!ArraysKt.joinToString(hash, "", "", "", -1, "...", new TemperatureSource((byte) 4))
                                        .equalsIgnoreCase(expectedSha256)) {
                                    result = SignatureUtils.fromString("SHA-256 mismatch");
                                    break validation;
                                }
                            }
                            // 134217728 is GET_SIGNING_CERTIFICATES. On API 29 the GET_SIGNATURES
                            // bit (64) is added as well.
                            int flags = Build.VERSION.SDK_INT == 29 ? 134217792 : 134217728;
                            PackageInfo packageArchiveInfo = getPackageManager()
                                    .getPackageArchiveInfo(file.getAbsolutePath(), flags);
                            if (packageArchiveInfo == null) {
                                result = SignatureUtils.fromString("file is not a readable APK");
                            } else if (!Intrinsics.areEqual(packageArchiveInfo.packageName,
                                    "com.beltetec.ioliving.instant")) {
                                result = SignatureUtils.fromString("package name mismatch");
                            } else if (packageArchiveInfo.getLongVersionCode() <= 173L) {
                                result = SignatureUtils.fromString("APK version is not newer than the installed version");
                            } else if (expectedVersion != null
                                    && packageArchiveInfo.getLongVersionCode() != expectedVersion.longValue()) {
                                result = SignatureUtils.fromString("APK version does not match the update policy");
                            } else {
                                PackageInfo packageInfo = getPackageManager()
                                        .getPackageInfo("com.beltetec.ioliving.instant", 134217728);
                                // Both certificate sets must be non-empty; an empty set counts as
                                // a failure, never a pass. Example: installed {A, B} with archive
                                // {A} passes, while archive {C} fails.
                                Set installedCertificates = SignatureUtils.getSigningCertHashes(packageInfo, true);
                                Set archiveCertificates = SignatureUtils.getSigningCertHashes(packageArchiveInfo, false);
                                if (!installedCertificates.isEmpty() && !archiveCertificates.isEmpty()) {
                                    if (!installedCertificates.containsAll((Collection) archiveCertificates)) {
                                        result = SignatureUtils.fromString("signing certificate mismatch");
                                    } else {
                                        result = new ApkValidationResult(null, true);
                                    }
                                } else {
                                    result = SignatureUtils.fromString("signing certificate is unavailable");
                                }
                            }
                        }
                    } else {
                        result = SignatureUtils.fromString("downloaded file is missing or empty");
                    }
                }
            }
            MutableState prompt = installPrompt;
            // A valid file still needs the install-unknown-apps permission. Without it the
            // settings screen for this package opens and the method returns, leaving the file and
            // the download entry in place.
            if (result != null && result.isValid) {
                if (!getPackageManager().canRequestPackageInstalls()) {
                    Intent intent = new Intent("android.settings.MANAGE_UNKNOWN_APP_SOURCES");
                    intent.setData(Uri.parse("package:" + getPackageName()));
                    unknownSourcesResultLauncher.launch(intent);
                    return;
                }
                File externalFilesDir1 = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
                File file1;
                if (externalFilesDir1 != null) {
                    file1 = FilesKt.resolve(externalFilesDir1, "update.apk");
                } else {
                    file1 = null;
                }
                // If the file is gone by now, the failure toast is shown and then either the
                // dialog decision is re-run (blocking update) or the install prompt is raised. The
                // download entry is not removed on this path.
                if (file1 != null && file1.isFile()) {
                    // The file is shared through the FileProvider authority. Flags 268435457
                    // combine FLAG_ACTIVITY_NEW_TASK with FLAG_GRANT_READ_URI_PERMISSION so the
                    // receiving activity can read the URI.
                    Uri uri = FileProvider.getUriForFile(this, "com.beltetec.ioliving.instant.fileprovider", file1);
                    SharedPreferences sharedPreferences = getSharedPreferences("updates", 0);
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    // installing_version is stored before the intent starts, so the value is on
                    // disk when a later onCreate reads it.
                    editor.putInt("installing_version", 173);
                    editor.apply();
                    Log.i("SelectionActivityCompose", "Installing validated local APK");
                    Intent intent = new Intent("android.intent.action.VIEW");
                    intent.setDataAndType(uri, "application/vnd.android.package-archive");
                    intent.setFlags(268435457);
                    startActivity(intent);
                    // Tracking state is cleared right after the handoff, so returning to this
                    // screen does not resume the finished download. The APK file itself is not
                    // deleted here.
                    SharedPreferences sharedPreferences1 = getSharedPreferences("updates", 0);
                    SharedPreferences.Editor editor2 = sharedPreferences1.edit();
                    editor2.remove("download_id");
                    editor2.remove("apk_url");
                    editor2.remove("apk_file");
                    editor2.apply();
                    downloadId = 0L;
                    return;
                }
                String string = getString(R.string.download_failed_message);
                PreferenceMigrator.showToast(this, string);
                if (getUpdateInfo().isBlocking()) {
                    reapplyUpdateInfo();
                    return;
                }
                prompt.setValue(Boolean.TRUE);
                return;
            }
            String reason;
            // A rejection with no result at all, because there was no external files directory,
            // gets a generic reason.
            if (result == null || (reason = result.reason) == null) {
                reason = "downloaded APK file is unavailable";
            }
            Log.e("SelectionActivityCompose", "Rejected update APK: ".concat(reason));
            // Each rejection is reported as error 7001 with its reason. Then the download entry,
            // the file, the progress state and the stored tracking keys are all dropped, so the
            // next attempt starts from nothing.
            ErrorReporter.logError(this, 7001, LogSource.SYSTEM, null, reason, null, 40);
            long id = downloadId;
            if (id != 0L) {
                dm.remove(id);
            }
            if (file != null) {
                file.delete();
            }
            downloadId = 0L;
            setDownloadInProgress(false);
            setUpdateProgress(0);
            SharedPreferences sharedPreferences = getSharedPreferences("updates", 0);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.remove("download_id");
            editor.remove("apk_url");
            editor.remove("apk_file");
            editor.apply();
            String string = getString(R.string.download_failed_message);
            PreferenceMigrator.showToast(this, string);
            // A blocking update re-runs the dialog decision; otherwise the install prompt is
            // raised.
            if (getUpdateInfo().isBlocking()) {
                reapplyUpdateInfo();
                return;
            }
            prompt.setValue(Boolean.TRUE);
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Opens the Waste category once after registration when the intent asks for it. It waits until
     * the activity is resumed, home loading has finished, the activity is neither finishing nor
     * destroyed, the session snapshot has a non-blank token and is current, and no update blocks.
     * Only then is the extra removed, so a call that fails these checks leaves it for the next
     * refreshHome. If Waste is not among the categories, the extra is used up without navigating.
     */
    public final void openPendingWeight() {
        if (getIntent().getBooleanExtra("open_weight_after_registration", false)
                && getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)
                && !(Boolean) loadingHome.getValue() && !isFinishing() && !isDestroyed()) {
            ActivitySession session = this.activitySession;
            if (!StringsKt.isBlank(session.token)) {
                if (SessionStore.isCurrentSession(this, session) && !getUpdateInfo().isBlocking()) {
                    getIntent().removeExtra("open_weight_after_registration");
                    List list = getCategories();
                    DeviceEvent waste = DeviceEvent.Waste;
                    if (list.contains(waste)) {
                        openCategory(waste);
                        return;
                    }
                }
            }
        }
    }

    /**
     * True only when a snapshot exists and the stored session has a non-blank token and equals it,
     * so any session change after onCreate makes it false.
     */
    public final boolean isSessionCurrent() {
        ActivitySession session = this.activitySession;
        if (session != null) {
            ActivitySession current = SessionStore.loadSession(this);
            if (!StringsKt.isBlank(current.token) && current.equals(session)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Runs on every resume and as the retry action. The update policy is applied first so that it
     * takes effect even when the refresh is skipped or the app restarts.
     */
    public final void refreshHome() {
        UpdatePolicyManager policy = getPolicyManager();
        if (policy != null) {
            StateFlow flow = policy.updateFlow;
            if (flow != null) {
                UpdateInfo value = (UpdateInfo) flow.getValue();
                if (value != null) {
                    applyUpdateInfo(this, value, false, (Boolean) remindEnabled.getValue(), 6);
                }
            }
        }
        if (permissionDialogActive) {
            Log.d("SelectionActivityCompose", "Home refresh: permissions dialog active, skipping refresh");
            return;
        }
        // The first call in the process fills the static snapshot from the current configuration,
        // so that call never detects a change. Later calls compare against the snapshot.
        String cachedLanguage = ConfigSnapshot.language;
        DataHandler.Companion factory = DataHandler.Companion;
        if (cachedLanguage == null) {
            Configuration configuration = getResources().getConfiguration();
            DataHandler handler = factory.getInstance(this);
            ConfigSnapshot.language = configuration.getLocales().get(0).getLanguage();
            ConfigSnapshot.uiMode = configuration.uiMode;
            ConfigSnapshot.fontScale = configuration.fontScale;
            ConfigSnapshot.companyName = handler.getCompanyName();
            ConfigSnapshot.densityDpi = getResources().getConfiguration().densityDpi;
            ConfigSnapshot.screenWidthDp = configuration.screenWidthDp;
            ConfigSnapshot.screenHeightDp = configuration.screenHeightDp;
        }
        Configuration configuration = getResources().getConfiguration();
        DataHandler handler = factory.getInstance(this);
        String language = configuration.getLocales().get(0).getLanguage();
        int uiMode = configuration.uiMode;
        float fontScale = configuration.fontScale;
        String name = handler.getCompanyName();
        int densityDpi = getResources().getConfiguration().densityDpi;
        int screenWidthDp = configuration.screenWidthDp;
        int screenHeightDp = configuration.screenHeightDp;
        Integer cachedUiMode;
        Float cachedFontScale;
        Integer cachedDensity;
        Integer cachedWidth;
        Integer cachedHeight;
        int changed;
        // Any difference in language, UI mode, font scale, company name, density or screen size
        // counts as a change. Example: a snapshot of 411 x 891 dp against a current 891 x 411 dp
        // differs in width, so changed becomes 1.
        if (Intrinsics.areEqual(ConfigSnapshot.language, language) && (cachedUiMode = ConfigSnapshot.uiMode) != null
                && cachedUiMode.intValue() == uiMode && (cachedFontScale = ConfigSnapshot.fontScale) != null
                && cachedFontScale.floatValue() == fontScale && Intrinsics.areEqual(ConfigSnapshot.companyName, name)
                && (cachedDensity = ConfigSnapshot.densityDpi) != null && cachedDensity.intValue() == densityDpi
                && (cachedWidth = ConfigSnapshot.screenWidthDp) != null && cachedWidth.intValue() == screenWidthDp
                && (cachedHeight = ConfigSnapshot.screenHeightDp) != null
                && cachedHeight.intValue() == screenHeightDp) {
            changed = 0;
        } else {
            changed = 1;
        }
        if (changed != 0) {
            ConfigSnapshot.language = language;
            ConfigSnapshot.uiMode = uiMode;
            ConfigSnapshot.fontScale = fontScale;
            ConfigSnapshot.companyName = name;
            ConfigSnapshot.densityDpi = densityDpi;
            ConfigSnapshot.screenWidthDp = screenWidthDp;
            ConfigSnapshot.screenHeightDp = screenHeightDp;
        }
        // A configuration change restarts the app from the splash screen.
        if (changed != 0) {
            Intent intent = new Intent(this, SplashScreenActivityCompose.class);
            // 268468224 is FLAG_ACTIVITY_NEW_TASK plus FLAG_ACTIVITY_CLEAR_TASK, so the whole task
            // is replaced. The pending weight request is carried over to the new task.
            intent.setFlags(268468224);
            if (getIntent().getBooleanExtra("open_weight_after_registration", false)) {
                intent.putExtra("open_weight_after_registration", true);
            }
            startActivity(intent);
            finish();
            return;
        }
        // The navigation guard is reset because the user is back on this screen, and then the
        // header and categories are rebuilt from the data handler.
        navigating = false;
        String company = dataHandler.getCompanyName();
        companyName.setValue(company);
        ArrayList list = collectCategories();
        categories.setValue(list);
        // Online, a home load starts and the refresh coroutine is relaunched after the old one is
        // cancelled. Offline, loading stops and no refresh runs.
        if (!(Boolean) offlineMode.getValue()) {
            startInitialLoad();
            Job job = refreshJob;
            if (job != null) {
                job.cancel(null);
            }
            refreshJob = CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(this), null, null,
                    new ActivityCoroutine(this, null, (byte) 16), 3);
        } else {
            setHomeLoading(false);
            Job job = refreshJob;
            if (job != null) {
                job.cancel(null);
            }
            // After an offline registration, the retry error is shown unless one is already set,
            // and a registration check starts unless one is still active, so repeated resumes do
            // not stack checks.
            if (offlineRegistration) {
                boolean empty = getCategories().isEmpty();
                homeListEmpty.setValue(empty);
                if ((Triple) homeError.getValue() == null) {
                    showRetryError();
                }
                Job registration = registrationJob;
                if (registration == null || !registration.isActive()) {
                    registrationJob = CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(this), null, null,
                            new RegistrationCheckTask(this, null, (byte) 1), 3);
                }
            }
        }
        openPendingWeight();
    }

    /**
     * Recomputes the dialog from the stored info with reminders off. With mask 6, ordinal 1 hides
     * the dialog, and ordinal 2 keeps it only if it is already shown.
     */
    public final void reapplyUpdateInfo() {
        applyUpdateInfo(this, getUpdateInfo(), false, false, 6);
    }

    public final void setDownloadInProgress(boolean inProgress) {
        downloadInProgress.setValue(inProgress);
    }

    /**
     * The percentage goes through setIntValue on the float state; callers pass 0 to reset it.
     */
    public final void setUpdateProgress(int percent) {
        downloadProgress.setIntValue(percent);
    }

    public final void setOfflineMode(boolean offline) {
        offlineMode.setValue(offline);
    }

    public final void setHomeError(Triple error) {
        homeError.setValue(error);
    }

    public final void setHomeLoading(boolean loading) {
        loadingHome.setValue(loading);
    }

    public final void showRetryError() {
        // The error Triple bundles a retry action bound to refreshHome with two further actions.
        // onErrorStatus builds the same shape with different selector bytes.
        setHomeError(new Triple(
                new DispatchTask(0, this, SelectionActivityCompose.class, "refreshHome", "refreshHome()V", 0, (byte) 8),
                new SelectionActionSupplier(this, (byte) 0), new DefaultActions((byte) 2)));
    }

    /**
     * Cancels any earlier poller first so only one watches the download, then resets the attempt
     * counter and records the start time before launching.
     */
    public final void startPolling() {
        Job job = pollerJob;
        if (job != null) {
            job.cancel(null);
        }
        pollAttempt = -1L;
        pollStartTime = System.currentTimeMillis();
        CoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(this);
        pollerJob = CoroutineLauncher.launch(scope, Dispatchers.getIO(), null, new DownloadProgressPoller(this, null), 2);
    }

    public final void startInitialLoad() {
        // Loading is set here. The failure paths in onRefreshed and onErrorStatus set it back to
        // false.
        ScreenAwake.set(this, false);
        setHomeLoading(true);
        HomeViewModel model = (HomeViewModel) homeViewModel.getValue();
        HomeViewModel.load(model, dataHandler, this);
    }

    @Override
    public final void onRefreshed(boolean success) {
        if (success) {
            DeliveryDevicesViewModel model = (DeliveryDevicesViewModel) updateViewModel.getValue();
            ActivitySession session = this.activitySession;
            if (StringsKt.isBlank(session.token)) {
                return;
            }
            long requestId = model.requests.incrementAndGet();
            CoroutineLauncher.launch(ViewModelKt.getViewModelScope(model), null, null,
                    new FinalizeDelayContinuation(model, requestId, session, null), 3);
            return;
        }
        setHomeLoading(false);
        ArrayList list = collectCategories();
        categories.setValue(list);
        boolean empty = getCategories().isEmpty();
        homeListEmpty.setValue(empty);
        showRetryError();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        try {
            // The session snapshot and data handler come first because later steps and refreshHome
            // depend on them. After them come offline detection, event observation,
            // DownloadManager and the policy observer, stored-download recovery, back handling,
            // the receiver, window insets, and finally the screen content.
            super.onCreate(bundle);
            this.activitySession = SessionStore.loadSession(this);
            boolean current = isSessionCurrent();
            sessionValid.setValue(current);
            DataHandler handler = DataHandler.Companion.getInstance(this);
            dataHandler = handler;
            Context context = handler.context;
            ActivitySession session = SessionStore.loadSession(context);
            // Runs a handler task only if the stored session is current for the handler's context.
            SessionStore.runIfCurrentSession(context, session, new TaskDispatch(handler, session, (byte) 18));
            boolean registeredOffline;
            // Offline home mode requires both a non-blank auth token and the
            // "registeredOfflineHome" extra.
            if (!StringsKt.isBlank(dataHandler.getAuthToken())
                    && getIntent().getBooleanExtra("registeredOfflineHome", false)) {
                registeredOffline = true;
            } else {
                registeredOffline = false;
            }
            offlineRegistration = registeredOffline;
            setOfflineMode(registeredOffline);
            FlowObservers.observe(this, ((DeliveryDevicesViewModel) updateViewModel.getValue()).events,
                    new SelectionEventHandler(this, (byte) 3), new SelectionEventHandler(this, (byte) 4));
            Object systemService = getSystemService("download");
            dm = (DownloadManager) systemService;
            UpdatePolicyManager policy = getPolicyManager();
            if (policy != null) {
                CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(this), null, null,
                        new UpdatePolicyObserver(this, policy, null), 3);
            }
            SharedPreferences sharedPreferences = getSharedPreferences("updates", 0);
            long savedDownloadId = sharedPreferences.getLong("download_id", 0L);
            SharedPreferences sharedPreferences1 = getSharedPreferences("updates", 0);
            int installingVersion = sharedPreferences1.getInt("installing_version", -1);
            // A different installed version means the pending update was installed or abandoned.
            if (installingVersion != -1 && installingVersion != 173) {
                File externalFilesDir = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
                File file;
                if (externalFilesDir != null) {
                    file = FilesKt.resolve(externalFilesDir, "update.apk");
                } else {
                    file = null;
                }
                if (file != null && file.exists()) {
                    Log.i("SelectionActivityCompose", "Deleting update APK: " + file.getAbsolutePath());
                    file.delete();
                } else {
                    Log.i("SelectionActivityCompose", "No update APK found to delete");
                }
                SharedPreferences.Editor editor = sharedPreferences1.edit();
                editor.remove("installing_version");
                editor.apply();
            }
            // Recovers a download recorded before this activity was created. Statuses 1, 2 and 4
            // resume monitoring with the saved URL, 8 runs the install path, and any other status
            // or a missing row clears the stored id and URL.
            if (savedDownloadId != 0L) {
                DownloadManager.Query query = new DownloadManager.Query().setFilterById(savedDownloadId);
                Cursor cursor = dm.query(query);
                if (cursor != null) {
                    try {
                        if (cursor.moveToFirst()) {
                            int status = cursor.getInt(cursor.getColumnIndexOrThrow("status"));
                            if (status != 1 && status != 2 && status != 4) {
                                if (status != 8) {
                                    SharedPreferences.Editor editor = sharedPreferences.edit();
                                    editor.remove("download_id");
                                    editor.remove("apk_url");
                                    editor.apply();
                                } else {
                                    downloadId = savedDownloadId;
                                    installDownloadedApk();
                                }
                            } else {
                                downloadId = savedDownloadId;
                                this.pendingApkUrl = sharedPreferences.getString("apk_url", null);
                                setDownloadInProgress(true);
                                startPolling();
                            }
                        } else {
                            SharedPreferences.Editor editor = sharedPreferences.edit();
                            editor.remove("download_id");
                            editor.remove("apk_url");
                            editor.apply();
                        }
                    } catch (Throwable e) {
                        try {
                            throw e;
                        } finally {
                            CloseableKt.closeFinally(cursor, e);
                        }
                    }
                    cursor.close();
                }
            }
            getOnBackPressedDispatcher().addCallback(this, new ResourceHolder2(this, false, (byte) 5));
            MainHandler.post(new DataRefreshTask(this, dataHandler));
            IntentFilter filter = new IntentFilter("android.intent.action.DOWNLOAD_COMPLETE");
            registerReceiver(downloadReceiver, filter, 2);
            // Formatted once here with the default locale, and handed to the content through a
            // mutable reference.
            String date = new SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()).format(new Date());
            Ref.ObjectRef dateRef = new Ref.ObjectRef();
            dateRef.element = date;
            // Content draws edge to edge. The insets controller is chosen by API level (35 and up,
            // 30 and up, older), and a light status-bar appearance is set unless the night bits of
            // uiMode (mask 0x30) equal 32.
            WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
            Window window = getWindow();
            View decorView = getWindow().getDecorView();
            DecorViewWrapper insets = new DecorViewWrapper(decorView);
            int sdk = Build.VERSION.SDK_INT;
            (sdk >= 35 ? new InsetsControllerApi35(window, insets)
                    : sdk >= 30 ? new InsetsControllerApi30(window, insets) : new LegacyInsetsController(window, insets))
                    .setAppearanceLightStatusBars((getResources().getConfiguration().uiMode & 0x30) != 32);
            getWindow().setStatusBarColor(getColor(android.R.color.transparent));
            SelectionScreenContent content = new SelectionScreenContent(this, dateRef, (byte) 1);
            ComposeViewSetup.setComposeContent(this, new ComposableBlock(1089488301, true, content));
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    @Override
    public final void onDestroy() {
        // Posts a cleanup task, cancels the refresh and poller coroutines and unregisters the
        // receiver. A download already enqueued keeps running in DownloadManager, and onCreate
        // picks it up again from the stored id.
        super.onDestroy();
        MainHandler.post(new SelectionActionSupplier(this, (byte) 8));
        Job job = refreshJob;
        if (job != null) {
            job.cancel(null);
        }
        Job poller = pollerJob;
        if (poller != null) {
            poller.cancel(null);
        }
        unregisterReceiver(downloadReceiver);
    }

    @Override
    public final void onPause() {
        // Only the refresh job stops here, and onResume restarts it through refreshHome. The
        // download poller keeps running until the activity is destroyed.
        super.onPause();
        Job job = refreshJob;
        if (job != null) {
            job.cancel(null);
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only request code 0 is handled. Each denied entry (a result other than 0) sends its own
        // PermissionDeniedEvent, so two denials send two events.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 0) {
            int length = permissions.length;
            for (int index = 0; index < length; index++) {
                String permission = permissions[index];
                if (grantResults[index] != 0) {
                    PermissionDeniedEvent event = new PermissionDeniedEvent();
                    ActivityVM.instance.o(event);
                }
            }
        }
    }

    @Override
    public final void onResume() {
        // Every resume runs the full refresh, including the configuration check that can restart
        // the app.
        super.onResume();
        refreshHome();
    }

    @Override
    public final void onErrorStatus(int statusCode) {
        // Reports the status as error 3002. A 403 clears any retry error and passes the session
        // snapshot to SessionStore.publishSession instead of showing an error. Every other status
        // gets a retry error whose first action re-runs refreshHome.
        setHomeLoading(false);
        ArrayList list = collectCategories();
        categories.setValue(list);
        boolean empty = getCategories().isEmpty();
        homeListEmpty.setValue(empty);
        String details = StringConcat.of(statusCode, "statusCode=");
        ErrorReporter.logError(this, 3002, LogSource.NETWORK, null, details, null, 40);
        if (statusCode == 403) {
            setHomeError(null);
            SessionStore.publishSession(this, this.activitySession);
            return;
        }
        setHomeError(new Triple(
                new DispatchTask(0, this, SelectionActivityCompose.class, "refreshHome", "refreshHome()V", 0, (byte) 7),
                new SelectionActionSupplier(this, (byte) 4), new DefaultActions((byte) 3)));
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to the type variable is erased at runtime, so the original throwable
        // is thrown as it is. The RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
