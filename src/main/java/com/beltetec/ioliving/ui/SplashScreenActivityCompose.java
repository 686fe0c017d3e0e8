/*
 * Drives the launch screen. onCreate resets the shared DataHandler cache, records a start time,
 * obtains the LoginTask view model and sets Compose content. Each onResume reads the saved auth
 * token and then does one of four things: forwards to SelectionActivityCompose, shows the
 * install-permission prompt, waits for a network, or shows the action buttons. attemptLogin first
 * resolves the Bluetooth account state, which may pause for a permission dialog or the Bluetooth
 * enable screen; meanwhile the status code waits in pendingStatusCode until a result callback
 * resumes the login. One main-thread TimeoutRunnable is tracked in pendingTimeout and is cancelled
 * on login attempts, token errors, a saved token and stop.
 */
package com.beltetec.ioliving.ui;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.Window;

import com.beltetec.ioliving.App;
import com.beltetec.ioliving.instant.R;

import java.util.Objects;

import unnamed.AccountState;
import unnamed.ActionBarController;
import unnamed.ActivityResultHandler;
import unnamed.AndroidIdentifier;
import unnamed.AppViewModelFactory;
import unnamed.Available;
import unnamed.BaseActivity;
import unnamed.BluetoothAccess;
import unnamed.BluetoothDisabled;
import unnamed.ComposeViewSetup;
import unnamed.DataHandler;
import unnamed.DecorViewWrapper;
import unnamed.ErrorReporter;
import unnamed.Errors;
import unnamed.InsetsControllerApi30;
import unnamed.InsetsControllerApi35;
import unnamed.InstallPermissionState;
import unnamed.IntHolder;
import unnamed.LegacyInsetsController;
import unnamed.LogSource;
import unnamed.LoginTask;
import unnamed.ModelProvider;
import unnamed.StateUtils;
import unnamed.PermissionNeeded;
import unnamed.PermissionResultCallback;
import unnamed.ResultContract;
import unnamed.SettleRunnable;
import unnamed.SplashContent;
import unnamed.MutableState;
import unnamed.StringConcat;
import kotlin.text.StringsKt;
import unnamed.LruEntryCache;
import unnamed.TimeoutRunnable;
import unnamed.Unavailable;
import unnamed.ComposableBlock;
import unnamed.CreationExtras;
import androidx.lifecycle.ViewModelStore;
import androidx.activity.result.ActivityResultLauncher;
import androidx.core.content.ContextCompat;
import androidx.core.app.ActivityCompat;
import androidx.core.view.WindowCompat;
import kotlin.reflect.KClass;
import kotlin.jvm.internal.Reflection;

public final class SplashScreenActivityCompose extends BaseActivity {
    public static final int DEFAULT_INT = 0;
    public DataHandler dataHandler;
    public String authToken;
    /**
     * Assigned in onCreate rather than the constructor; its results go to an ActivityResultHandler
     * bound to this activity.
     */
    public ActivityResultLauncher permissionLauncher;
    public LoginTask loginTask;
    /**
     * Status code to resume a login with once a permission or Bluetooth-enable result arrives;
     * null when nothing is waiting.
     */
    public Integer pendingStatusCode;
    /**
     * Status code of the most recent attemptLogin call.
     */
    public Integer lastStatusCode;
    /**
     * Timeout posted from onResume while offline, held so cancelPendingTimeout can remove it from
     * mainHandler.
     */
    public TimeoutRunnable pendingTimeout;
    /**
     * Set to 2 by attemptLogin and reset to 0 by token errors, the install-permission prompt and a
     * saved token; onResume keeps the loading state instead of showing actions while it is 2.
     */
    public byte loginState;
    /**
     * Limits the Bluetooth permission dialog to one per activity instance; once set, a
     * PermissionNeeded state logs in with an empty token instead.
     */
    public boolean permissionRequested;
    /**
     * UI state fields, created here with their start values and changed through the setters below.
     */
    public final MutableState loading;
    public final MutableState showRetry;
    public final MutableState errorMessage;
    public final MutableState showActions;
    public final MutableState appVersion;
    public final MutableState installPermissionMissing;
    public final Handler mainHandler;
    public final ActivityResultLauncher connectPermissionLauncher;
    public final ActivityResultLauncher bluetoothEnableLauncher;

    public SplashScreenActivityCompose() {
        this.loading = StateUtils.createCompleted(Boolean.TRUE);
        this.showRetry = StateUtils.createCompleted(Boolean.FALSE);
        this.errorMessage = StateUtils.createCompleted("");
        this.showActions = StateUtils.createCompleted(Boolean.FALSE);
        this.appVersion = StateUtils.createCompleted("");
        this.installPermissionMissing = StateUtils.createCompleted(Boolean.FALSE);
        this.mainHandler = new Handler(Looper.getMainLooper());
        // Both launchers are registered during construction, since the Activity Result API
        // requires registration before the activity is started.
        ResultContract connectContract = new ResultContract((byte) 2);
        this.connectPermissionLauncher = registerForResult(new PermissionResultCallback((byte) 1), connectContract);
        ResultContract enableContract = new ResultContract((byte) 2);
        this.bluetoothEnableLauncher = registerForResult(new ActivityResultHandler(this, (byte) 1), enableContract);
    }

    // Wi-Fi (1), cellular (0) or ethernet (3) transport counts as online.
    public final boolean isNetworkAvailable() {
        ConnectivityManager manager = (ConnectivityManager) getSystemService("connectivity");
        NetworkCapabilities networkCapabilities = manager.getNetworkCapabilities(manager.getActiveNetwork());
        // Null capabilities count as offline, as does a network with none of the three transports.
        if (networkCapabilities != null) {
            if (networkCapabilities.hasTransport(1)) {
                return true;
            }
            if (networkCapabilities.hasTransport(0)) {
                return true;
            }
            if (networkCapabilities.hasTransport(3)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Ends a failed login. It does nothing once the activity is finishing or destroyed. Otherwise
     * it drops any pending timeout and clears loginState so onResume may show the actions again.
     * It then logs code 3005 with the status code in the message and hands i to a SettleRunnable
     * on the UI thread. getAndroidDeviceId calls it with 2.
     */
    public final void showTokenError(int i) {
        if (isFinishing() || isDestroyed()) {
            return;
        }
        cancelPendingTimeout();
        Log.v("SplashScreenActivityCompose", "GetPermanentTokenError()");
        this.loginState = 0;
        String message = StringConcat.of(i, "statusCode=");
        ErrorReporter.logError(this, 3005, LogSource.NETWORK, null, message, null, 40);
        runOnUiThread(new SettleRunnable(i, this));
    }

    /**
     * Starts a login for status code i after resetting the screen to plain loading. With no
     * Android ID it stops, because getAndroidDeviceId has already reported the error. Otherwise
     * the Bluetooth account state decides the token: Available passes its token and Unavailable
     * passes an empty one. PermissionNeeded or BluetoothDisabled park i in pendingStatusCode and
     * wait for the user.
     */
    public final void attemptLogin(int i) {
        cancelPendingTimeout();
        this.lastStatusCode = i;
        this.loginState = 2;
        setShowRetry(false);
        setErrorMessage("");
        setShowActions(false);
        setLoading(true);
        Long deviceId = getAndroidDeviceId();
        if (deviceId == null) {
            return;
        }
        AccountState resolveState = BluetoothAccess.INSTANCE.resolveState(this, true);
        if (resolveState instanceof Available) {
            this.pendingStatusCode = null;
            this.loginTask.execute(i, deviceId, ((Available) resolveState).token, this);
            return;
        }
        if (resolveState.equals(PermissionNeeded.INSTANCE)) {
            // Second pass after the permission dialog proceeds without a Bluetooth token instead
            // of asking again. Example: attemptLogin(5) asks for the permission with
            // pendingStatusCode 5, and onRequestPermissionsResult then calls attemptLogin(5). If
            // the state is still PermissionNeeded, this branch logs in with an empty token.
            if (this.permissionRequested) {
                this.pendingStatusCode = null;
                this.loginTask.execute(i, deviceId, "", this);
                return;
            }
            this.permissionRequested = true;
            this.pendingStatusCode = i;
            // The dialog is shown only on API 31 and above when the permission is not yet granted;
            // its answer arrives in onRequestPermissionsResult under request code 501.
            if (Build.VERSION.SDK_INT >= 31 && ContextCompat.checkSelfPermission(this, "android.permission.BLUETOOTH_CONNECT") != 0) {
                ActivityCompat.requestPermissions(this, new String[]{"android.permission.BLUETOOTH_CONNECT"}, 501);
                return;
            }
            return;
        }
        if (resolveState.equals(BluetoothDisabled.INSTANCE)) {
            // The enable screen's result goes to the ActivityResultHandler registered for
            // bluetoothEnableLauncher in the constructor.
            this.pendingStatusCode = i;
            this.bluetoothEnableLauncher.launch(new Intent("android.bluetooth.adapter.action.REQUEST_ENABLE"));
        } else {
            if (resolveState.equals(Unavailable.INSTANCE)) {
                this.pendingStatusCode = null;
                this.loginTask.execute(i, deviceId, "", this);
                return;
            }
            // Reached only for a state that none of the four branches cover.
            Errors.noWhenBranchMatched();
        }
    }

    /**
     * Returns the Android ID. When it is missing, this clears pendingStatusCode, logs code 2001,
     * shows a token error with status 2 and returns null, so callers must stop on null.
     */
    public final Long getAndroidDeviceId() {
        Long androidId = AndroidIdentifier.getAndroidId(this);
        if (androidId == null) {
            this.pendingStatusCode = null;
            ErrorReporter.logError(this, 2001, LogSource.SYSTEM, null,
                "Registration skipped: Android identifier unavailable", null, 40);
            showTokenError(2);
        }
        return androidId;
    }

    public final void setErrorMessage(String str) {
        this.errorMessage.setValue(str);
    }

    public final void setShowRetry(boolean z) {
        this.showRetry.setValue(z);
    }

    public final void setShowActions(boolean z) {
        this.showActions.setValue(z);
    }

    public final void setLoading(boolean z) {
        this.loading.setValue(z);
    }

    /**
     * Removes the posted timeout from mainHandler and forgets it; with none pending only the field
     * is cleared, so repeated calls are harmless.
     */
    public final void cancelPendingTimeout() {
        TimeoutRunnable timeoutRunnable = this.pendingTimeout;
        if (timeoutRunnable != null) {
            this.mainHandler.removeCallbacks(timeoutRunnable);
        }
        this.pendingTimeout = null;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The action bar is hidden only when the app has not already hidden it, so
        // updateVisibility runs at most once here.
        ActionBarController actionBarController = getActionBarController();
        if (actionBarController != null && !actionBarController.hiddenByApp) {
            actionBarController.hiddenByApp = true;
            actionBarController.updateVisibility(false);
        }
        DataHandler handler = this.dataHandler = DataHandler.Companion.getInstance(this);
        // Record the start time
        Log.v("DataHandler", "setStartTime()");
        SharedPreferences.Editor editor = handler.editor;
        editor.putLong("start_time", System.currentTimeMillis());
        // commit writes synchronously, so the start time is stored before the cache reset and view
        // model setup continue.
        editor.commit();
        // The cache is emptied while holding the DataHandler lock, and broadcastCache entries also
        // under that cache's own lock, so other holders of the shared instance do not see it half
        // cleared.
        DataHandler dataHandler = this.dataHandler;
        // Drop all cached data
        synchronized (dataHandler) {
            Log.v("DataHandler", "clearData()");
            dataHandler.account = null;
            dataHandler.instantDevices.clear();
            dataHandler.samplePlaces.clear();
            dataHandler.scaleDevices.clear();
            dataHandler.foodWasteCategories.clear();
            dataHandler.blastChillingCategories.clear();
            dataHandler.members.clear();
            dataHandler.reasons.clear();
            dataHandler.routeOrigins.clear();
            LruEntryCache queue = dataHandler.broadcastCache;
            synchronized (queue) {
                queue.entries.clear();
            }
            dataHandler.routeDestinations.clear();
            dataHandler.places.clear();
        }
        AppViewModelFactory factory = new AppViewModelFactory(Objects.requireNonNull(getApplication()), (byte) 3);
        ViewModelStore store = getViewModelStore();
        CreationExtras extras = getDefaultViewModelCreationExtras();
        ModelProvider provider = new ModelProvider(store, factory, extras);
        // The LoginTask view model is fetched under the default key built from its qualified name,
        // so the same instance comes back from this ViewModelStore across configuration changes.
        KClass loginTaskClass = Reflection.getOrCreateKotlinClass(LoginTask.class);
        String qualifiedName = loginTaskClass.getQualifiedName();
        // A class without a qualified name cannot be keyed, which ends in the illegal-argument
        // error below.
        if (qualifiedName != null) {
            this.loginTask = (LoginTask) provider.get(loginTaskClass,
                "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName));
            ResultContract contract = new ResultContract((byte) 2);
            // loginTask and this launcher are in place before the Compose content is set, so
            // content callbacks can use them.
            this.permissionLauncher = registerForResult(new ActivityResultHandler(this, (byte) 0), contract);
            // Content here stays inside the system bars, with the status bar painted in
            // ui_surface.
            WindowCompat.setDecorFitsSystemWindows(getWindow(), true);
            getWindow().setStatusBarColor(getColor(R.color.ui_surface));
            Window window = getWindow();
            View decorView = getWindow().getDecorView();
            DecorViewWrapper wrapper = new DecorViewWrapper(decorView);
            int sdkInt = Build.VERSION.SDK_INT;
            // Light status bar icons unless night mode is active
            (sdkInt >= 35 ? new InsetsControllerApi35(window, wrapper)
                    : sdkInt >= 30 ? new InsetsControllerApi30(window, wrapper) : new LegacyInsetsController(window, wrapper))
                    .setAppearanceLightStatusBars((getResources().getConfiguration().uiMode & 48) != 32);
            SplashContent content = new SplashContent(this, (byte) 0);
            ComposeViewSetup.setComposeContent(this, new ComposableBlock(1660714587, true, content));
            return;
        }
        Errors.illegalArgument("Local and anonymous classes can not be ViewModels");
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request 501 from attemptLogin is handled. An empty grantResults, as when the dialog
        // is interrupted, counts as not granted, and any nonzero entry counts as a refusal.
        if (requestCode == 501) {
            boolean allGranted = false;
            if (grantResults.length != 0) {
                allGranted = true;
                for (int result : grantResults) {
                    if (result != 0) {
                        allGranted = false;
                        break;
                    }
                }
            }
            // The parked code is taken and cleared before retrying, so attemptLogin starts with
            // nothing pending and a repeated callback does nothing.
            Integer num = this.pendingStatusCode;
            this.pendingStatusCode = null;
            if (num != null) {
                if (allGranted) {
                    // Retried with the same status code; permissionRequested is already true, so
                    // no second dialog follows.
                    attemptLogin(num);
                    return;
                }
                // On refusal, code 1005 is logged and the login proceeds without a Bluetooth
                // token, unless the Android ID is missing.
                ErrorReporter.logError(this, 1005, LogSource.SYSTEM, null, null, null, 56);
                Long deviceId = getAndroidDeviceId();
                if (deviceId != null) {
                    this.loginTask.execute(num, deviceId, "", this);
                    return;
                }
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        Log.d("SplashScreenActivityCompose", "onResume");
        // The displayed app version is a fixed string.
        this.appVersion.setValue("2.6.3");
        String string = getSharedPreferences("settings", 0).getString("authtoken", "");
        // A missing preference value becomes an empty string, which counts as no token.
        this.authToken = string != null ? string : "";
        Application application = getApplication();
        InstallPermissionState state = (InstallPermissionState) ((App) application).installPermissionState.getValue();
        boolean tokenBlank = StringsKt.isBlank(this.authToken);
        // Without a token the app must be allowed to install packages
        boolean installAllowed;
        if (!tokenBlank) {
            installAllowed = true;
        } else {
            // The App-wide granted flag is only ever set to true here, so the package manager is
            // asked until install permission has been seen once.
            if (!state.granted && getPackageManager().canRequestPackageInstalls()) {
                state.granted = true;
            }
            installAllowed = state.granted;
        }
        MutableState installPermissionMissing = this.installPermissionMissing;
        // Without install permission the screen leaves loading and shows only the
        // install-permission prompt.
        if (!installAllowed) {
            this.loginState = 0;
            setLoading(false);
            setShowRetry(false);
            setShowActions(false);
            installPermissionMissing.setValue(Boolean.TRUE);
            return;
        }
        installPermissionMissing.setValue(Boolean.FALSE);
        if (StringsKt.isBlank(this.authToken)) {
            // Offline with no token: the loading spinner stays and a fresh TimeoutRunnable is
            // posted at once with a new IntHolder, replacing any earlier one.
            if (!isNetworkAvailable()) {
                setShowActions(false);
                setLoading(true);
                cancelPendingTimeout();
                IntHolder intHolder = new IntHolder();
                TimeoutRunnable timeoutRunnable = this.pendingTimeout = new TimeoutRunnable(this, intHolder, (byte) 7);
                this.mainHandler.post(timeoutRunnable);
                return;
            }
            // Online with no token: the action buttons appear unless a login is running, in which
            // case the loading state set by attemptLogin stays.
            if (this.loginState != 2) {
                setShowActions(true);
                setLoading(false);
                return;
            }
        } else {
            // With a saved token the login flow is skipped, and any timeout is dropped before
            // leaving for the selection screen.
            cancelPendingTimeout();
            this.loginState = 0;
            String token = this.authToken;
            boolean networkAvailable = isNetworkAvailable();
            boolean booleanExtra = getIntent().getBooleanExtra("open_weight_after_registration", false);
            Intent intent = null;
            if (!StringsKt.isBlank(token)) {
                intent = new Intent(this, SelectionActivityCompose.class);
                intent.setFlags(268468224);
                // Marks the start as offline so the selection screen knows the network was down.
                if (!networkAvailable) {
                    intent.putExtra("registeredOfflineHome", true);
                }
                // The flag from the launching intent is passed on to the selection screen.
                if (booleanExtra) {
                    intent.putExtra("open_weight_after_registration", true);
                }
            }
            if (intent != null) {
                startActivity(intent);
            }
        }
    }

    @Override
    public final void onStop() {
        // Cancelled before super.onStop so a queued timeout cannot run while the activity is
        // stopped; onResume posts a new one if it is still needed.
        cancelPendingTimeout();
        super.onStop();
    }
}
