package com.beltetec.ioliving.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;

import androidx.startup.InitializationProvider;

import com.beltetec.ioliving.data.AppDatabase;
import com.google.gson.JsonObject;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.concurrent.Executors;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import stubs.devices.Advertiser;
import stubs.devices.LoggerBroadcaster;
import stubs.server.BackendServer;
import stubs.start.StartApp;
import unnamed.ActivityVM;
import unnamed.DataHandler;
import unnamed.SyncResponse;

/** Loggers: each kind lists its own loggers; a listed one opens its chart, and its acceptance goes to the server; a fault is shown and reported. */
@RunWith(RobolectricTestRunner.class)
public class LoggerDeviceActivityComposeTest {
    /** The screens a test opened: destroyed after it, so that no screen of it collects the next test's app events. */
    private static final List<ActivityController<? extends Activity>> opened = new ArrayList<>();

    @After
    public void appStopped() throws Exception {
        opened.forEach(ActivityController::destroy);
        opened.clear();
        StartApp.forgetApp();
    }

    @Test
    public void listsTheLoggerOpensItsChartAndSendsItsAcceptance() throws Exception {
        BackendServer server = BackendServer.start();
        Application app = RuntimeEnvironment.getApplication();
        // The app's singletons outlive a test: an earlier test's token and expired session may be in them.
        DataHandler.instance = null;
        ActivityVM.instance.o(null);
        online(app);
        Robolectric.setupContentProvider(InitializationProvider.class, app.getPackageName() + ".androidx-startup");
        String token = server.register(482913);
        app.getSharedPreferences("settings", 0).edit().putString("authtoken", token).commit();
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);

        Activity home = open(new Intent(app, SelectionActivityCompose.class));
        StartApp.composition(home).click("Dishwasher");
        Activity loggers = open(shadowOf(home).getNextStartedActivity());
        // A wash cycle's readings, the newest first, in one packet; the first one seen asks the server for its conversion.
        LoggerBroadcaster logger = new LoggerBroadcaster("F0:A1:B2:00:00:02", "SD-0002", 60, 30, 200, 85, 80, 75, 70, 65, 60, 55, 50);
        for (int i = 0; i < 3; i++) {
            logger.broadcast(-50);
            idle(1);
        }
        assertTrue(StartApp.screen(loggers), StartApp.screen(loggers).contains("85.0 °C"));
        StartApp.composition(loggers).click("SD-0002");

        Activity chart = open(shadowOf(loggers).getNextStartedActivity());
        StartApp.composition(chart).click("Accept");
        idle(1);
        // The person who checked the chart is picked from the company's members.
        StartApp.composition(chart).click("Person");
        idle(1);
        StartApp.composition(chart).click("Mikko Salo");
        idle(1);
        StartApp.composition(chart).click("OK");
        for (int i = 0; i < 30 && !chart.isFinishing(); i++) {
            idle(1);
        }
        assertEquals(StartApp.screen(chart), Activity.RESULT_OK, shadowOf(chart).getResultCode());
        List<?> saved = server.received("save_delivery_comment.php");
        JsonObject acceptance = (JsonObject) saved.get(saved.size() - 1);
        assertEquals(264577266745346L, acceptance.get("deviceUid").getAsLong());
        assertTrue(acceptance.get("acceptance").getAsBoolean());
        assertEquals(42, acceptance.get("personnel").getAsInt());
        // The reading and its comment were both sent: its logger_upload row is marked done.
        List<SyncResponse> rows = Executors.newSingleThreadExecutor()
                .submit(() -> AppDatabase.getInstance(app).getLoggerDao().getUploads(token)).get();
        assertEquals(2, rows.get(rows.size() - 1).stage);
    }

    @Test
    public void anOvenLoggersChartNarrowedToItsLastMinutesSendsOnlyThoseReadings() throws Exception {
        BackendServer server = BackendServer.start();
        Application app = RuntimeEnvironment.getApplication();
        StartApp.signedInWithBluetooth(server);
        online(app);
        int comments = server.received("save_delivery_comment.php").size();

        Activity home = open(new Intent(app, SelectionActivityCompose.class));
        StartApp.composition(home).click("Oven");
        Activity loggers = open(shadowOf(home).getNextStartedActivity());
        // Eight readings a minute apart, the newest half a minute old: the oldest is seven and a half minutes old.
        LoggerBroadcaster logger = new LoggerBroadcaster("F0:A1:B2:00:00:03", "OV-0003", 60, 30, 200, 60, 70, 80, 90, 100, 110, 115, 121);
        for (int i = 0; i < 3; i++) {
            logger.broadcast(-50);
            idle(1);
        }
        StartApp.composition(loggers).click("OV-0003");
        Activity chart = open(shadowOf(loggers).getNextStartedActivity());

        // The window can reach back to the oldest reading; the last four minutes are asked for.
        StartApp.composition(chart).click("Set time");
        idle(1);
        assertTrue(StartApp.screen(chart), StartApp.screen(chart).contains("Maximum 0 h 7 m"));
        StartApp.composition(chart).find("Hours").type("0");
        StartApp.composition(chart).find("Minutes").type("4");
        idle(1);
        StartApp.composition(chart).click("OK");
        idle(1);
        StartApp.composition(chart).click("Reject");
        idle(1);
        StartApp.composition(chart).click("Person");
        idle(1);
        StartApp.composition(chart).click("Mikko Salo");
        idle(1);
        StartApp.composition(chart).click("OK");
        for (int i = 0; i < 30 && server.received("save_delivery_comment.php").size() == comments; i++) {
            idle(1);
        }
        List<?> saved = server.received("save_delivery_comment.php");
        JsonObject rejection = (JsonObject) saved.get(saved.size() - 1);
        assertEquals(264577266745347L, rejection.get("deviceUid").getAsLong());
        assertTrue(!rejection.get("acceptance").getAsBoolean());
        // Only the four readings of the window were sent, and the window's start with them.
        List<?> synced = server.received("sync_v2.php");
        JsonObject dataset = ((JsonObject) synced.get(synced.size() - 1)).getAsJsonArray("deviceDatasets").get(0).getAsJsonObject();
        byte[] stream = Base64.getDecoder().decode(dataset.get("broadcastStream").getAsString());
        assertEquals(4, (stream[6] & 0xFF) << 8 | stream[7] & 0xFF);
        long newest = dataset.get("broadcastTime").getAsLong();
        long start = rejection.get("startTime").getAsLong();
        assertTrue(newest + " " + start, start > newest - 240_000 && start <= newest - 180_000);
    }

    @Test
    public void transportationListsTheDeliveryDevices() throws Exception {
        BackendServer server = BackendServer.start();
        Application app = RuntimeEnvironment.getApplication();
        StartApp.signedInWithBluetooth(server);

        // The tile shows once get_delivery_devices.php has named the company's van logger.
        // The van's logger is shown; the dishwasher logger beside it is not a delivery device.
        String screen = listedBesideADishwasherLogger(app, "Transportation",
                new LoggerBroadcaster("F0:A1:B2:00:00:04", "TL-0004", 60, 30, 200, 5, 6, 7));
        assertTrue(screen, screen.contains("TL-0004") && screen.contains("5.0 °C") && !screen.contains("SD-0002"));
    }

    @Test
    public void ovenListsOnlyTheOvenLoggers() throws Exception {
        BackendServer server = BackendServer.start();
        Application app = RuntimeEnvironment.getApplication();
        StartApp.signedInWithBluetooth(server);

        // The home configuration names the oven's logger (place type 5) and the dishwasher's (4).
        String screen = listedBesideADishwasherLogger(app, "Oven",
                new LoggerBroadcaster("F0:A1:B2:00:00:03", "OV-0003", 60, 30, 200, 120, 110));
        assertTrue(screen, screen.contains("OV-0003") && screen.contains("120.0 °C") && !screen.contains("SD-0002"));
    }

    @Test
    public void aDishwasherLoggersFaultFrameMarksItFaultyAndIsReported() throws Exception {
        BackendServer server = BackendServer.start();
        Application app = RuntimeEnvironment.getApplication();
        StartApp.signedInWithBluetooth(server);
        int reported = server.received("sync_v2.php").size();

        Activity home = open(new Intent(app, SelectionActivityCompose.class));
        StartApp.composition(home).click("Dishwasher");
        Activity loggers = open(shadowOf(home).getNextStartedActivity());
        // A short status frame: its last byte is the logger's status, non-zero and not 16 (power save).
        byte[] fault = {(byte) 0x99, 0x3A, 0x04};
        Advertiser.advertise("F0:A1:B2:00:00:02", "SD-0002", 414, fault, -50);
        idle(3);
        // Tapped, the faulty logger tells of its fault instead of opening its chart; the frame went to the server.
        StartApp.composition(loggers).click("Faulty device");
        idle(1);
        assertTrue(StartApp.screen(loggers), StartApp.screen(loggers).contains("reports a fault."));
        List<?> sent = server.received("sync_v2.php");
        assertEquals(reported + 1, sent.size());
        JsonObject dataset = ((JsonObject) sent.get(reported)).getAsJsonArray("deviceDatasets").get(0).getAsJsonObject();
        assertEquals(264577266745346L, dataset.get("deviceUid").getAsLong());
        assertEquals("mToE", dataset.get("broadcastStream").getAsString());
    }

    /** The phone is online, as the upload worker waits for. */
    private static void online(Application app) {
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities wifi = ShadowNetworkCapabilities.newInstance();
        shadowOf(wifi).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(wifi).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), wifi);
    }

    private static void idle(int seconds) throws Exception {
        for (int i = 0; i < seconds * 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }

    /** The loggers screen the home screen's tile opens, after the logger and a dishwasher logger broadcast beside it. */
    private static String listedBesideADishwasherLogger(Application app, String tile, LoggerBroadcaster logger) throws Exception {
        Activity home = open(new Intent(app, SelectionActivityCompose.class));
        StartApp.composition(home).click(tile);
        Activity loggers = open(shadowOf(home).getNextStartedActivity());
        LoggerBroadcaster dishwasher = new LoggerBroadcaster("F0:A1:B2:00:00:02", "SD-0002", 60, 30, 200, 85, 80);
        for (int i = 0; i < 3; i++) {
            logger.broadcast(-50);
            dishwasher.broadcast(-50);
            idle(1);
        }
        return StartApp.screen(loggers);
    }

    private static Activity open(Intent intent) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> screen = Robolectric.buildActivity(type, intent).setup();
        opened.add(screen);
        idle(3);
        return screen.get();
    }
}
