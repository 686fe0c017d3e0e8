/*
 * Drives the delivery screen end to end against a local backend and a simulated GATT logger. The
 * screen reads the logger named by the intent's device id. The test then checks that one sync_v2
 * upload carries exactly the bytes the logger streamed and that the web view loaded that device's
 * chart. Two Next clicks, with a comment typed between them, then save an acceptance. Progress is
 * seen only through the activity's mPhase field, which waitForPhase polls while pumping the main
 * looper.
 */
package com.beltetec.ioliving.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;

import com.beltetec.ioliving.data.DataHandler;
import com.beltetec.ioliving.instant.R;
import com.google.gson.JsonObject;

import java.time.Duration;
import java.util.Base64;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.devices.CatcherGattDevice;
import stubs.server.BackendServer;

/** The older delivery screen: it reads the van's logger over GATT, syncs the readings, shows their chart and saves the acceptance. */
@RunWith(RobolectricTestRunner.class)
public class DeliveryActivityTest {

    @Test
    public void readsTheLoggerSyncsItsReadingsAndSavesTheAcceptance() throws Exception {
        BackendServer server = BackendServer.start();
        Application app = RuntimeEnvironment.getApplication();
        // Clears the static handler so the screen works with this test's token and server rather
        // than an instance left by an earlier test.
        DataHandler.mInstance = null;
        app.getSharedPreferences("settings", 0).edit().putString("authtoken", server.register(482913)).commit();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "3f2a9c1b7d4e6a80");
        // 23 readings: the last record is short, and the upload holds only what was streamed
        double[] degrees = new double[23];
        for (int i = 0; i < degrees.length; i++) {
            // Gives 4, 5, 6 repeated across the 23 readings.
            degrees[i] = 4 + i % 3;
        }
        CatcherGattDevice van = new CatcherGattDevice("F0:A1:B2:00:00:04", degrees);
        // Request counts taken before the screen opens, so the checks below index only what this
        // test sends.
        int synced = server.received("sync_v2.php").size();
        int saved = server.received("save_delivery_comment.php").size();

        // The id is the logger's address F0:A1:B2:00:00:04 written as one hexadecimal number, and
        // the synced dataset's deviceUid must echo it.
        Intent intent = new Intent(app, DeliveryActivity.class).putExtra("DEVICE_ID_KEY", 0xF0A1B2000004L);
        DeliveryActivity activity = Robolectric.buildActivity(DeliveryActivity.class, intent).setup().get();
        waitForPhase(activity, 10);
        List<?> syncs = server.received("sync_v2.php");
        assertEquals(synced + 1, syncs.size());
        JsonObject dataset = ((JsonObject) syncs.get(synced)).getAsJsonArray("deviceDatasets").get(0).getAsJsonObject();
        assertEquals(0xF0A1B2000004L, dataset.get("deviceUid").getAsLong());
        byte[] stream = Base64.getDecoder().decode(dataset.getAsJsonArray("measurementStreams").get(0).getAsJsonObject().get("data").getAsString());
        assertArrayEquals(van.streamedBytes(), stream);
        assertTrue(shadowOf(activity.mWebView).getLastLoadedUrl().endsWith("delivery_chart.php?id=" + 0xF0A1B2000004L));

        // The first Next leaves the chart. The second, after the comment is set, saves it, and the
        // saved dbId must equal the activity's mLastIndex.
        activity.findViewById(R.id.buttonDeliveryNext).performClick();
        activity.mComment.setText("All cold");
        activity.findViewById(R.id.buttonDeliveryNext).performClick();
        waitForPhase(activity, 14);
        JsonObject comment = (JsonObject) server.received("save_delivery_comment.php").get(saved);
        assertEquals("All cold", comment.get("comment").getAsString());
        assertTrue(comment.get("acceptance").getAsBoolean());
        assertEquals(activity.mLastIndex, comment.get("dbId").getAsLong());
    }

    /**
     * Polls for up to 20 seconds, sleeping 50 ms so work on other threads can run and then
     * advancing the main looper by 100 ms. On timeout, the final assertEquals fails and shows the
     * phase that was reached.
     */
    private static void waitForPhase(DeliveryActivity activity, int phase) throws Exception {
        for (long end = System.currentTimeMillis() + 20_000; activity.mPhase != phase && System.currentTimeMillis() < end; ) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertEquals(phase, activity.mPhase);
    }
}
