package com.beltetec.ioliving.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.startup.InitializationProvider;

import com.google.gson.JsonObject;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.server.BackendServer;
import stubs.start.StartApp;
import unnamed.Composition;
import unnamed.DataHandler;
import unnamed.HomeLoadListener;
import unnamed.HomeViewModel;

/** Temperature sampling: a signed-in phone picks who, where and what, types the reading in and saves it to the backend. */
@RunWith(RobolectricTestRunner.class)
public class TemperatureActivityComposeTest {
    @Test
    public void manualReadingIsSavedAndUploaded() throws Exception {
        BackendServer server = BackendServer.start();
        TemperatureActivityCompose activity = readManually(server, "3.5");
        Composition screen = StartApp.composition(activity);
        assertEquals(StartApp.screen(activity), "3.5 °C", screen.find("°C").text);
        assertNull(StartApp.screen(activity), screen.find(activity.getString(com.beltetec.ioliving.instant.R.string.text_deviation)));
        int uploads = server.received("sync_instant_v2.php").size();
        screen.click("Save");
        for (int i = 0; i < 100 && server.received("sync_instant_v2.php").size() == uploads; i++) {
            idle(1);
        }

        JsonObject sample = server.received("sync_instant_v2.php").get(uploads).getAsJsonObject().getAsJsonArray("measurements").get(0).getAsJsonObject();
        assertEquals(StartApp.screen(activity), 1001, sample.get("category").getAsInt());
        assertEquals(3.5, sample.get("value").getAsDouble(), 0.001);
        assertEquals(41, sample.get("user").getAsInt());
    }

    @Test
    public void aReadingOutsideTheLimitsIsFlagged() throws Exception {
        TemperatureActivityCompose activity = readManually(BackendServer.start(), "4.5");
        Composition screen = StartApp.composition(activity);
        assertEquals(StartApp.screen(activity), "4.5 °C", screen.find("°C").text);
        assertNotNull(StartApp.screen(activity), screen.find(activity.getString(com.beltetec.ioliving.instant.R.string.text_deviation)));
    }

    /** Signs in, picks Anna Berg, the cold room's salmon (0 - 4 °C), and types the reading in. */
    private static TemperatureActivityCompose readManually(BackendServer server, String reading) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        DataHandler.instance = null;
        // Online on Wi-Fi, so that the upload worker may run.
        android.net.ConnectivityManager connectivity = app.getSystemService(android.net.ConnectivityManager.class);
        android.net.NetworkCapabilities wifi = org.robolectric.shadows.ShadowNetworkCapabilities.newInstance();
        shadowOf(wifi).addTransportType(android.net.NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(wifi).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(wifi).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), wifi);
        Robolectric.setupContentProvider(InitializationProvider.class, app.getPackageName() + ".androidx-startup");
        idle(10); // App's start clears a signed-out phone's data first.
        app.getSharedPreferences("settings", 0).edit().putString("authtoken", server.register(482913)).commit();
        // The reference data, fetched as the home screen does before it offers the module.
        HomeViewModel.load(new HomeViewModel(app), DataHandler.Companion.getInstance(app), new HomeLoadListener() {
            public void onRefreshed(boolean success) { }
            public void onErrorStatus(int status) { }
        });
        idle(20);

        TemperatureActivityCompose activity = Robolectric.buildActivity(TemperatureActivityCompose.class,
                new Intent(app, TemperatureActivityCompose.class)).setup().get();
        idle(5);
        Composition screen = StartApp.composition(activity);
        for (String step : new String[] {"Person", "Anna Berg", "Place", "Cold room", "Category", "Fish", "Subcategory", "Salmon", "Manual input"}) {
            screen.click(step);
            shadowOf(Looper.getMainLooper()).idle();
        }
        screen.find("Temperature (°C)").type(reading);
        shadowOf(Looper.getMainLooper()).idle();
        screen.click("OK");
        idle(15);
        return activity;
    }

    @org.junit.After
    public void appStopped() throws Exception {
        StartApp.forgetApp();
    }

    private static void idle(int tenths) throws InterruptedException {
        for (int i = 0; i < tenths; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
    }
}
