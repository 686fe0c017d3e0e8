package com.beltetec.ioliving.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothDevice;
import android.content.ComponentName;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;

import androidx.startup.InitializationProvider;

import com.beltetec.ioliving.catcherComms.UartService;
import com.google.gson.JsonObject;

import java.time.Duration;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import stubs.devices.EtiProbe;
import stubs.devices.Lumitester;
import stubs.server.BackendServer;
import stubs.start.StartApp;
import unnamed.ActivityVM;
import unnamed.Composition;
import unnamed.DataHandler;

/** Cleanliness: a Lumitester's reading for the chosen surface is shown and saved. */
@RunWith(RobolectricTestRunner.class)
public class CleanlinessActivityComposeTest {
    @After
    public void appStopped() throws Exception {
        StartApp.forgetApp();
    }

    @Test
    public void showsTheLumitestersReadingAndSavesIt() throws Exception {
        BackendServer server = BackendServer.start();
        Lumitester lumitester = new Lumitester("C4:64:E3:10:20:30", "Lumitester Smart");
        CleanlinessActivityCompose screen = connected(server, lumitester);
        Composition composition = StartApp.composition(screen);
        lumitester.measure(1234);
        idle(30);
        assertNotNull(StartApp.screen(screen), composition.find("Result: 1234 RLU"));
        composition.click("Save");
        idle(30);
        // The form's own Save, composed after the screen.
        int uploads = server.received("sync_instant_v2.php").size();
        composition.clickLast("Save");
        // The upload worker sends the stored result (the server stand-in is shared by the run's tests).
        for (int i = 0; i < 200 && server.received("sync_instant_v2.php").size() == uploads; i++) {
            idle(1);
        }
        assertNotNull(StartApp.screen(screen), composition.find("The result is saved."));
        List<?> sent = server.received("sync_instant_v2.php");
        JsonObject result = ((JsonObject) sent.get(sent.size() - 1)).getAsJsonArray("measurements").get(0).getAsJsonObject();
        assertEquals(0xC464E3102030L, result.get("deviceUid").getAsLong());
        assertEquals(1005, result.get("category").getAsInt());
        assertEquals(1234, result.get("value").getAsInt());
        assertEquals(42, result.get("user").getAsInt());
    }

    @Test
    public void aDisconnectWhileConnectingIsReportedWithTryAgain() throws Exception {
        CleanlinessActivityCompose screen = connected(BackendServer.start(), new Lumitester("C4:64:E3:10:20:31", "Lumitester Smart"));
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(screen)
                .sendBroadcast(new android.content.Intent("com.nordicsemi.nrfUART.ACTION_GATT_DISCONNECTED"));
        idle(5);
        Composition composition = StartApp.composition(screen);
        assertNotNull(StartApp.screen(screen), composition.find("Try again"));
        assertNotNull(StartApp.screen(screen), composition.find(screen.getString(com.beltetec.ioliving.instant.R.string.cleanliness_error_connecting)));
    }

    /** Opens the screen from the home screen, picks the wash room's cutting board and pairs and connects the Lumitester. */
    private static CleanlinessActivityCompose connected(BackendServer server, Lumitester lumitester) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The app's singletons outlive a test: an earlier test's token and expired session may be in them.
        DataHandler.instance = null;
        ActivityVM.instance.o(null);
        app.getSharedPreferences("settings", 0).edit().putString("authtoken", server.register(482913)).commit();
        // The phone is online, with Bluetooth on.
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities internet = ShadowNetworkCapabilities.newInstance();
        shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), internet);
        EtiProbe.phoneBluetoothOn(app);
        UartService service = Robolectric.buildService(UartService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, UartService.class), service.onBind(null));
        Robolectric.setupContentProvider(InitializationProvider.class, app.getPackageName() + ".androidx-startup");
        Activity home = Robolectric.buildActivity(SelectionActivityCompose.class).setup().get();
        idle(40);
        StartApp.composition(home).click("Cleanliness");
        CleanlinessActivityCompose screen = Robolectric.buildActivity(CleanlinessActivityCompose.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        idle(20);
        Composition composition = StartApp.composition(screen);
        composition.click("Wash room");
        idle(5);
        composition.click("Surfaces");
        idle(5);
        composition.click("Cutting board");
        composition.click("Mikko Salo");
        idle(5);
        composition.click("Start");
        idle(5);
        lumitester.advertise(-60);
        idle(100);
        composition.click("Connect");
        idle(40);
        composition.click("Pair");
        shadowOf(lumitester.device).setBondState(BluetoothDevice.BOND_BONDED);
        idle(30);
        return screen;
    }

    private static void idle(int times) throws Exception {
        for (int i = 0; i < times; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }
}
