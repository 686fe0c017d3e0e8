package com.beltetec.ioliving.ui;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import stubs.server.BackendServer;
import stubs.start.StartApp;
import unnamed.Composition;

/** Temperature history: the places and a place's samples come from the server. */
@RunWith(RobolectricTestRunner.class)
public class TemperatureSamplesActivityComposeTest {
    @Test
    public void showsTheSamplesTheServerHoldsForTheChosenPlace() throws Exception {
        BackendServer server = BackendServer.start();
        Application app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("settings", 0).edit().putString("authtoken", server.register(482913)).commit();
        // The phone is online.
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities internet = ShadowNetworkCapabilities.newInstance();
        shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), internet);
        TemperatureSamplesActivityCompose screen = Robolectric.buildActivity(TemperatureSamplesActivityCompose.class,
                new Intent(app, TemperatureSamplesActivityCompose.class)).setup().get();
        Composition composition = StartApp.composition(screen);
        for (int i = 0; i < 100 && composition.find("Cold room") == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        composition.click("Cold room");
        // The seed's sample of the cold room: 5.0 °C of shrimps.
        for (int i = 0; i < 100 && composition.find("Fish / Shrimp") == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        assertNotNull(StartApp.screen(screen), composition.find("Fish / Shrimp"));
        assertNotNull(StartApp.screen(screen), composition.find("5.0 °C"));
    }
    @org.junit.After
    public void appStopped() throws Exception {
        StartApp.forgetApp();
    }

    @Test
    public void aTokenTheServerRefusesShowsTheSessionExpiredMessage() throws Exception {
        BackendServer.start();
        Application app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("settings", 0).edit().putString("authtoken", "no-such-token").commit();
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities internet = ShadowNetworkCapabilities.newInstance();
        shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), internet);
        org.robolectric.android.controller.ActivityController<TemperatureSamplesActivityCompose> controller = Robolectric.buildActivity(TemperatureSamplesActivityCompose.class,
                new Intent(app, TemperatureSamplesActivityCompose.class)).setup();
        TemperatureSamplesActivityCompose screen = controller.get();
        Composition composition = StartApp.composition(screen);
        String expired = app.getString(com.beltetec.ioliving.instant.R.string.history_session_expired);
        for (int i = 0; i < 100 && composition.find(expired) == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        assertNotNull(StartApp.screen(screen), composition.find(expired));
        controller.destroy(); // Its refreshes stop with it.
    }
}
