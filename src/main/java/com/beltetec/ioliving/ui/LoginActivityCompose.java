package com.beltetec.ioliving.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;

import b.BackCallback;

import b8.NetworkUtils;

import ba.g0_2;

import c.j;

import com.beltetec.ioliving.instant.R;

import d8.DataHandler;

import f8.LoginViewModel;
import f8.SessionViewModel;

import g2.ContentLambda;

import g8.OwnerFactory;
import g8.SessionCallback;
import g8.StoreOwnerProvider;

import he.x_2;

import i.i_2;
import i.k0_2;

import j2.h1_2;
import j2.t_2;

import mf.i0_2;

import pb.c_2;

import r2.d_2;

import t5.n1_2;
import t5.o1_2;
import t5.p1_2;

public final class LoginActivityCompose extends i_2 {

    public final i0_2 loginViewModel;
    public final h1_2 usernameState;
    public final h1_2 passwordState;
    public final h1_2 loadingState;
    public final h1_2 errorState;
    public final h1_2 readyState;
    public final i0_2 sessionViewModel;
    public DataHandler dataHandler;
    public boolean navigateOnResume;

    public LoginActivityCompose() {
        OwnerFactory viewModelFactory0 = new OwnerFactory(this, 0);
        loginViewModel = new i0_2(x_2.a(LoginViewModel.class), new StoreOwnerProvider(this, 0), viewModelFactory0, new StoreOwnerProvider(this, 1));

        OwnerFactory viewModelFactory1 = new OwnerFactory(this, 1);
        sessionViewModel = new i0_2(x_2.a(SessionViewModel.class), new StoreOwnerProvider(this, 2), viewModelFactory1, new StoreOwnerProvider(this, 3));

        usernameState = t_2.s("");
        passwordState = t_2.s("");
        errorState = t_2.s(null);
        loadingState = t_2.s(false);
        readyState = t_2.s(false);
    }

    public final void openSelectionScreen() {
        Intent intent = new Intent(this, SelectionActivityCompose.class);
        // Clearing the task removes this login screen from the back stack, so Back from the
        // selection screen cannot return here.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        k0_2 actionBar = A();
        if (actionBar != null) {
            actionBar.c();
        }

        // The handler is created once and shared; the application context keeps it from holding
        // this activity after it is destroyed.
        if (DataHandler.instance == null) {
            Context applicationContext = getApplicationContext();
            DataHandler.instance = new DataHandler(applicationContext);
        }
        DataHandler sharedHandler = DataHandler.instance;
        dataHandler = sharedHandler;
        Log.v("DataHandler", "setStartTime()");
        SharedPreferences.Editor editor = sharedHandler.editor;
        editor.putLong("start_time", System.currentTimeMillis());
        // commit writes synchronously, so the start time is stored before initialize runs.
        editor.commit();
        dataHandler.initialize();

        b().a(this, new BackCallback(2, this));

        // Load stored credentials if available
        DataHandler dataHandlerInstance = dataHandler;
        usernameState.setValue(dataHandlerInstance.getUsername());
        dataHandlerInstance = dataHandler;
        Log.v("DataHandler", "getPassword()");
        String storedPassword = dataHandlerInstance.preferences.getString("user_password", "");
        // A stored null would otherwise reach the field state; the form always gets a string.
        if (storedPassword == null) {
            storedPassword = "";
        }
        passwordState.setValue(storedPassword);
        // Ready is set only after both stored credentials are in place, so the form never shows
        // half-loaded values.
        readyState.setValue(true);

        // Load Session
        SharedPreferences sharedPreferences = this.getSharedPreferences("settings", Context.MODE_PRIVATE);
        String token = sharedPreferences.getString("authtoken", "");
        // A session is fetched only when a non-empty token is stored; with no token the user logs
        // in manually.
        if (token != null && token.length() != 0) {
            if (!NetworkUtils.isOnline(this, "LoginActivity")) {
                String message = getString(R.string.dialog_no_network);
                // When offline, loading stays false and only the error is shown.
                errorState.setValue(message);
            } else {
                // Loading is raised before the fetch starts so the UI shows progress while the
                // callback is pending.
                loadingState.setValue(true);
                SessionViewModel sessionViewModelInstance = (SessionViewModel) sessionViewModel.getValue();
                DataHandler dataHandlerInstance2 = dataHandler;
                SessionViewModel.fetchSession(sessionViewModelInstance, dataHandlerInstance2, new SessionCallback(this, 1));
            }
        }

        g0_2.a(getWindow(), true);
        getWindow().setStatusBarColor(getColor(android.R.color.white));

        Window window = getWindow();
        c_2 textInsets = new c_2(getWindow().getDecorView());
        int sdkInt = Build.VERSION.SDK_INT;
        (sdkInt >= 35 ? new p1_2(window, textInsets) : sdkInt >= 30 ? new o1_2(window, textInsets) : new n1_2(window, textInsets)).b(true);

        ContentLambda composableContent = new ContentLambda(3, this);
        j.a(this, new d_2(48960205, composableContent, true));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // When the flag is set, coming back to the foreground goes straight to the selection
        // screen.
        if (navigateOnResume) {
            openSelectionScreen();
        }
    }

    public static final int DEFAULT_MODE = 0;
}
