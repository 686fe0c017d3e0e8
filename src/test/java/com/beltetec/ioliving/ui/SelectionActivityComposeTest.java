package com.beltetec.ioliving.ui;

import unnamed.LogSource;
import unnamed.ErrorReporter;
import java.util.List;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import com.google.gson.JsonObject;
import android.provider.Settings;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowNetworkInfo;

import stubs.server.BackendServer;
import stubs.start.StartApp;
import java.lang.reflect.Field;
import kotlinx.coroutines.flow.StateFlowKt;
import unnamed.ActivityVM;
import unnamed.ConfigSnapshot;
import unnamed.DataHandler;

/** The home screen: signed in, it loads the company's reference data and offers a tile per module in use. */
@RunWith(RobolectricTestRunner.class)
public class SelectionActivityComposeTest {
    @Test
    public void showsTheModulesAndOpensOne() throws Exception {
        SelectionActivityCompose home = open(BackendServer.start(), new SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()).format(new Date()));
        String screen = StartApp.screen(home);
        assertTrue(screen, screen.contains("\"Blast chilling\"") && screen.contains("\"Food waste\""));
        StartApp.composition(home).click("Temperature");
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(screen, TemperatureActivityCompose.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void anOfflineStartShowsTheStoredModules() throws Exception {
        // Online once, the home screen keeps the company's reference data for the account.
        open(BackendServer.start(), "\"Blast chilling\"");
        DataHandler.instance = null;
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        SplashScreenActivityCompose splash = Robolectric.buildActivity(SplashScreenActivityCompose.class).setup().get();
        StartApp.until("the launcher to open the home screen", () -> shadowOf(splash).peekNextStartedActivity() != null);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertTrue(next.getBooleanExtra("registeredOfflineHome", false));
        SelectionActivityCompose home = Robolectric.buildActivity(SelectionActivityCompose.class, next).setup().get();
        String offline = app.getString(com.beltetec.ioliving.instant.R.string.home_offline);
        // The stored modules are read off the main thread: wait for them as for an answer.
        StartApp.until("the offline home screen with the stored modules", () -> StartApp.screen(home).contains(offline) && StartApp.screen(home).contains("\"Tasks\""));
        String screen = StartApp.screen(home);
        assertTrue(screen, screen.contains(offline) && screen.contains("\"Blast chilling\"") && screen.contains("\"Food waste\"") && screen.contains("\"Tasks\""));
        // Once the network is back, the registration check takes the home screen out of offline mode.
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        NetworkCapabilities internet = ShadowNetworkCapabilities.newInstance();
        shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), internet);
        StartApp.until("the home screen to leave offline mode", () -> !StartApp.screen(home).contains(offline));
        assertFalse(StartApp.screen(home), StartApp.screen(home).contains(offline));
    }

    @Test
    public void requiredUpdateBlocksTheModules() throws Exception {
        BackendServer server = BackendServer.start();
        // The installed 2.6.3 (173) is below the new release's minimum: the policy is blocking.
        server.publishRelease("com.example.monitor.instant", "2.7.0", 180, 180, false);
        try {
            SelectionActivityCompose home = open(server, "Update required");
            String screen = StartApp.screen(home);
            assertTrue(screen, screen.contains("New version: 2.7.0") && screen.contains("\"Download\""));
            StartApp.composition(home).click("Temperature");
            assertNull(screen, shadowOf(home).getNextStartedActivity());
        } finally {
            server.withdrawRelease("com.example.monitor.instant", 180);
        }
    }

    @Test
    public void sendsTheStatusReportWithTheStoredErrors() throws Exception {
        BackendServer server = BackendServer.start();
        Application app = RuntimeEnvironment.getApplication();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "3f2a9c04b1d2e8f7");
        ErrorReporter.saveError(app, 3002, LogSource.NETWORK, null, "timeout", "home_refresh", true);
        int reports = server.received("mobile_app_status.php").size();
        open(server, "\"Tasks\"");
        // The stored errors are deleted once the server's answer is back, after it has received the report.
        StartApp.until("the status report sent and the stored errors deleted",
                () -> server.received("mobile_app_status.php").size() > reports && !app.getSharedPreferences("error_manager", 0).contains("errors"));
        List<?> received = server.received("mobile_app_status.php");
        JsonObject sent = (JsonObject) received.get(received.size() - 1);
        assertEquals(Long.parseUnsignedLong("3f2a9c04b1d2e8f7", 16), sent.get("id").getAsLong());
        assertEquals("home_refresh", sent.getAsJsonArray("errors").get(0).getAsJsonObject().get("eventKey").getAsString());
        assertFalse(app.getSharedPreferences("error_manager", 0).contains("errors"));
    }

    @Test
    public void refusedTokenAsksToRegisterAgain() throws Exception {
        BackendServer.start();
        DataHandler.instance = null;
        // An earlier test's company name in the configuration snapshot would restart the app instead of loading.
        ConfigSnapshot.language = null;
        // Earlier tests' screens still collect the app's events and would take this one first: they get a flow of their own.
        Field events = ActivityVM.class.getDeclaredField("events");
        events.setAccessible(true);
        events.set(ActivityVM.instance, StateFlowKt.MutableStateFlow(null));
        Application app = RuntimeEnvironment.getApplication();
        // A token the server never issued: get_sample_v2.php answers 403 and the session is published as expired.
        app.getSharedPreferences("settings", 0).edit().putString("authtoken", "expired-7f3a").commit();
        SelectionActivityCompose home = Robolectric.buildActivity(SelectionActivityCompose.class,
                new Intent(app, SelectionActivityCompose.class)).setup().get();
        StartApp.until("the expired registration's dialog", () -> StartApp.screen(home).contains("Registration expired"));
        StartApp.composition(home).click("OK");
        assertEquals("", app.getSharedPreferences("settings", 0).getString("authtoken", null));
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(StartApp.screen(home), SplashScreenActivityCompose.class.getName(), next.getComponent().getClassName());
    }

    /** Signs the phone in with a token the server issued and opens the home screen as the launcher does, until it shows its tiles and the text. */
    private static SelectionActivityCompose open(BackendServer server, String shown) throws Exception {
        DataHandler.instance = null;
        Application app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("settings", 0).edit().putString("authtoken", server.register(482913)).commit();
        SelectionActivityCompose home = Robolectric.buildActivity(SelectionActivityCompose.class,
                new Intent(app, SelectionActivityCompose.class)).setup().get();
        StartApp.until("the home screen's tiles and " + shown, () -> StartApp.screen(home).contains(shown) && StartApp.screen(home).contains("\"Tasks\""));
        return home;
    }
}
