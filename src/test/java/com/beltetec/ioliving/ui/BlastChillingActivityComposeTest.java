package com.beltetec.ioliving.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;


import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Duration;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.devices.BlastChillerBroadcaster;
import stubs.server.BackendServer;
import stubs.start.StartApp;

/**
 * Blast chilling from the home screen: the list shows the company's events, a chiller's broadcast
 * shows on its running events at once and goes to the server, and a card opens that event's details.
 */
@RunWith(RobolectricTestRunner.class)
public class BlastChillingActivityComposeTest {
    @After
    public void appStopped() throws Exception {
        StartApp.forgetApp();
    }

    @Test
    public void listsTheEventsShowsAndUploadsAChillersReadingAndOpensOne() throws Exception {
        BackendServer server = BackendServer.start();
        Activity list = openList(server);
        String shown = StartApp.screen(list);
        assertTrue(shown, shown.contains("Chicken soup") && shown.contains("Beef stew") && shown.contains("Rice"));

        int sent = server.received("sync_v2.php").size();
        new BlastChillerBroadcaster("F0:A1:B2:00:00:01", "BC-0001").broadcast(40, -60);
        awaitUploads(server, sent + 1);
        assertTrue(StartApp.screen(list), StartApp.screen(list).contains("40.0 °C"));
        List<JsonElement> received = server.received("sync_v2.php");
        assertEquals(sent + 1, received.size());
        JsonObject dataset = received.get(sent).getAsJsonObject().getAsJsonArray("deviceDatasets").get(0).getAsJsonObject();
        assertEquals(264577266745345L, dataset.get("deviceUid").getAsLong());
        // The list's refresh half a minute later reads the events again: the server keeps the reading it received.
        idle(31);
        assertTrue(StartApp.screen(list), StartApp.screen(list).contains("40.0 °C"));

        StartApp.composition(list).click("Beef stew");
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(7001, next.getIntExtra("event_id", 0));
        int charts = server.received("get_blast_chilling_chart.php").size();
        String details = StartApp.screen(open(next));
        assertTrue(details, details.contains("B-1207") && details.contains("get_blast_chilling_chart.php?id=7001&"));
        // The chart chip's image is fetched with the session's token.
        for (int i = 0; i < 30 && server.received("get_blast_chilling_chart.php").size() == charts; i++) {
            idle(1);
        }
        assertEquals("7001", server.received("get_blast_chilling_chart.php").get(charts).getAsString());
    }

    @Test
    public void aHotChillerWithNoRunningEventIsUploadedAgainEveryTenSecondsUntilItCools() throws Exception {
        BackendServer server = BackendServer.start();
        Activity list = openList(server);
        BlastChillerBroadcaster chiller = new BlastChillerBroadcaster("F0:A1:B2:00:00:05", "BC-0005");
        int sent = server.received("sync_v2.php").size();
        chiller.broadcast(75, -60);
        awaitUploads(server, sent + 3);
        assertTrue(StartApp.screen(list), StartApp.screen(list).contains("Blast chiller 2") && StartApp.screen(list).contains("75.0 °C"));
        // At 50 °C or below the loop ends, and the periodic rule waits a minute after the last upload.
        chiller.broadcast(45, -60);
        idle(5);
        int cooled = server.received("sync_v2.php").size();
        idle(25);
        assertEquals(cooled, server.received("sync_v2.php").size());
    }

    /** The blast chilling list, opened from the home screen with Bluetooth on and allowed. */
    private static Activity openList(BackendServer server) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        StartApp.signedInWithBluetooth(server);
        Activity home = open(new Intent(app, SelectionActivityCompose.class));
        StartApp.composition(home).click("Blast chilling");
        return open(shadowOf(home).getNextStartedActivity());
    }

    /** Lets the app run until the server has taken that many uploads to sync_v2.php (at most 100 seconds of its time). */
    private static void awaitUploads(BackendServer server, int count) throws Exception {
        for (int i = 0; i < 1000 && server.received("sync_v2.php").size() < count; i++) {
            tick();
        }
        assertEquals(count, server.received("sync_v2.php").size());
    }

    static Activity open(Intent intent) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        idle(3);
        return activity;
    }

    static void idle(int seconds) throws Exception {
        for (int i = 0; i < seconds * 10; i++) {
            tick();
        }
    }

    private static void tick() throws Exception {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Thread.sleep(20);
    }
}
