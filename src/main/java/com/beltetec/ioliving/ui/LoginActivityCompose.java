/*
 * Runs the login screen, keeping the username, password, loading, error and ready values in
 * observable state holders that the Compose content built at the end of onCreate reads. On
 * creation it hides the action bar, sets up the shared DataHandler, records a start time and fills
 * the form with stored credentials. If a saved auth token exists and the network is available, it
 * sets loading and starts a session fetch through the session view model with a callback bound to
 * this activity. It then makes the status bar white with dark icons. When navigateOnResume is
 * true, each resume replaces the task with the selection screen.
 */
package com.beltetec.ioliving.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;

import b.BackCallback;

import unnamed.PreferenceMigrator;

import androidx.core.view.WindowCompat;

import unnamed.ComposeViewSetup;

import com.beltetec.ioliving.instant.R;

import unnamed.DataHandler;

import f8.LoginViewModel;
import unnamed.SessionViewModel;

import g2.ContentLambda;

import g8.OwnerFactory;
import g8.SessionCallback;
import g8.StoreOwnerProvider;

import kotlin.jvm.internal.Reflection;

import unnamed.BaseActivity;
import unnamed.ActionBarController;

import unnamed.MutableState;
import unnamed.StateUtils;

import androidx.lifecycle.ViewModelLazy;

import unnamed.DecorViewWrapper;

import unnamed.ComposableBlock;

import unnamed.LegacyInsetsController;
import unnamed.InsetsControllerApi30;
import unnamed.InsetsControllerApi35;

public final class LoginActivityCompose extends BaseActivity {

    /**
     * Neither view model is created here; ViewModelLazy builds it on the first getValue call.
     */
    public final ViewModelLazy loginViewModel;
    public final MutableState usernameState;
    public final MutableState passwordState;
    public final MutableState loadingState;
    public final MutableState errorState;
    public final MutableState readyState;
    public final ViewModelLazy sessionViewModel;
    public DataHandler dataHandler;
    /**
     * Read only in onResume, where true sends the user on to the selection screen.
     */
    public boolean navigateOnResume;

    public LoginActivityCompose() {
        OwnerFactory viewModelFactory0 = new OwnerFactory(this, 0);
        loginViewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(LoginViewModel.class), new StoreOwnerProvider(this, 0), viewModelFactory0);

        OwnerFactory viewModelFactory1 = new OwnerFactory(this, 1);
        sessionViewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(SessionViewModel.class), new StoreOwnerProvider(this, 2), viewModelFactory1);

        // The fields start empty and readyState false until onCreate loads the stored credentials.
        usernameState = StateUtils.createCompleted("");
        passwordState = StateUtils.createCompleted("");
        errorState = StateUtils.createCompleted(null);
        loadingState = StateUtils.createCompleted(false);
        readyState = StateUtils.createCompleted(false);
    }

    public final void openSelectionScreen() {
        Intent intent = new Intent(this, SelectionActivityCompose.class);
        // CLEAR_TASK with NEW_TASK empties the current task, so Back from the selection screen
        // cannot return to this login screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActionBarController actionBar = getActionBarController();
        if (actionBar != null) {
            actionBar.hide();
        }

        // A single DataHandler is shared by the whole process and is built from the application
        // context, not from this activity.
        if (DataHandler.instance == null) {
            Context applicationContext = getApplicationContext();
            DataHandler.instance = new DataHandler(applicationContext);
        }
        DataHandler sharedHandler = DataHandler.instance;
        dataHandler = sharedHandler;
        Log.v("DataHandler", "setStartTime()");
        // commit writes synchronously, so the start time is stored before initialize runs.
        SharedPreferences.Editor editor = sharedHandler.editor;
        editor.putLong("start_time", System.currentTimeMillis());
        editor.commit();
        dataHandler.initialize();

        getOnBackPressedDispatcher().addCallback(this, new BackCallback(2, this));

        // Load stored credentials if available
        DataHandler dataHandlerInstance = dataHandler;
        usernameState.setValue(dataHandlerInstance.getUsername());
        dataHandlerInstance = dataHandler;
        Log.v("DataHandler", "getPassword()");
        // Falls back to an empty string when no password is stored, so the password field never
        // receives null.
        String storedPassword = dataHandlerInstance.preferences.getString("user_password", "");
        if (storedPassword == null) {
            storedPassword = "";
        }
        passwordState.setValue(storedPassword);
        // Set only after both credential fields are filled, marking the form as ready to show.
        readyState.setValue(true);

        // Load Session
        SharedPreferences sharedPreferences = this.getSharedPreferences("settings", Context.MODE_PRIVATE);
        String token = sharedPreferences.getString("authtoken", "");
        // An empty or missing token skips the automatic session fetch, leaving the user on the
        // form.
        if (token != null && token.length() != 0) {
            // Without a network the fetch is skipped and the no-network text goes into errorState.
            if (!PreferenceMigrator.isNetworkAvailable(this, "LoginActivity")) {
                String message = getString(R.string.dialog_no_network);
                errorState.setValue(message);
            } else {
                // Loading is set before the fetch starts, so the UI shows progress while the
                // callback is pending.
                loadingState.setValue(true);
                SessionViewModel sessionViewModelInstance = (SessionViewModel) sessionViewModel.getValue();
                DataHandler dataHandlerInstance2 = dataHandler;
                SessionViewModel.fetchSession(sessionViewModelInstance, dataHandlerInstance2, new SessionCallback(this, 1));
            }
        }

        WindowCompat.setDecorFitsSystemWindows(getWindow(), true);
        getWindow().setStatusBarColor(getColor(android.R.color.white));

        Window window = getWindow();
        DecorViewWrapper textInsets = new DecorViewWrapper(getWindow().getDecorView());
        // For example, SDK 33 gets the API 30 controller, SDK 35 or higher gets the API 35 one,
        // and anything below 30 gets the legacy one.
        int sdkInt = Build.VERSION.SDK_INT;
        (sdkInt >= 35 ? new InsetsControllerApi35(window, textInsets) : sdkInt >= 30 ? new InsetsControllerApi30(window, textInsets) : new LegacyInsetsController(window, textInsets)).setAppearanceLightStatusBars(true);

        ContentLambda composableContent = new ContentLambda(3, this);
        // Content is set last, so every state holder already has its loaded value on the first
        // composition.
        ComposeViewSetup.setComposeContent(this, new ComposableBlock(48960205, true, composableContent));
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (navigateOnResume) {
            openSelectionScreen();
        }
    }

    public static final int DEFAULT_MODE = 0;
}
