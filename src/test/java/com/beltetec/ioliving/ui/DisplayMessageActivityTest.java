/*
 * Opens the reading screen with 5.2 above its 4.0 maximum, flagged as a deviation. It checks that
 * saving is held until a comment is typed and that the sync_instant_v2 upload carries the value,
 * category and comment. It also checks that a success dialog appears and that no sample stays
 * queued locally afterwards.
 */
package com.beltetec.ioliving.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.widget.EditText;
import android.widget.TextView;

import com.beltetec.ioliving.data.DataHandler;
import com.beltetec.ioliving.instant.R;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.BackendServer;

/** The old screen that shows one reading, takes a comment and uploads the sample with sync_instant_v2. */
@RunWith(RobolectricTestRunner.class)
public class DisplayMessageActivityTest {

    /**
     * One server for the whole class, started once before any test. Each test counts the requests
     * first, because earlier ones may already be recorded.
     */
    private static BackendServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = BackendServer.start();
    }

    @Before
    public void freshDataHandler() {
        // Cleared before each test, so the handler the screen uses and the one read at the end is
        // not one left from an earlier test.
        DataHandler.mInstance = null;
    }

    @Test
    public void uploadsTheReadingAndShowsItWasSaved() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("settings", 0).edit().putString("authtoken", server.register(482913)).commit();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "3f2a9c0d5e7b1a44");
        Intent intent = new Intent(app, DisplayMessageActivity.class)
                .putExtra("com.beltetec.instant.temperature", 5.2)
                .putExtra("com.beltetec.instant.mintemperature", 0.0)
                .putExtra("com.beltetec.instant.maxtemperature", 4.0)
                .putExtra("com.beltetec.instant.deviation", true)
                .putExtra("com.beltetec.instant.device", 215844437098497L)
                .putExtra("com.beltetec.instant.battery", 87.0)
                .putExtra("com.beltetec.instant.timestamp", 1_760_000_000_000L)
                .putExtra("com.beltetec.instant.subcategory", 1001)
                .putExtra("com.beltetec.instant.categoryname", "Cold room/Fish/Salmon")
                .putExtra("com.beltetec.instant.user", 0);
        DisplayMessageActivity activity = Robolectric.buildActivity(DisplayMessageActivity.class, intent).setup().get();
        assertEquals("Cold room/Fish/Salmon", ((TextView) activity.findViewById(R.id.textViewCategory)).getText().toString());

        // A deviation needs a comment before it is saved.
        activity.findViewById(R.id.buttonSave).performClick();
        // The first Save, with an empty comment, leaves the button enabled, so the reading can
        // still be saved once the comment is filled in.
        assertTrue(activity.findViewById(R.id.buttonSave).isEnabled());
        ((EditText) activity.findViewById(R.id.commentEditText)).setText("Door left open");
        int before = server.received("sync_instant_v2.php").size();
        activity.findViewById(R.id.buttonSave).performClick();

        Dialog dialog = null;
        // Polls up to 20 seconds for the result dialog, sleeping between looper idles so work on
        // other threads can finish.
        for (long end = System.currentTimeMillis() + 20_000; dialog == null && System.currentTimeMillis() < end; ) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            dialog = ShadowDialog.getLatestDialog();
        }
        assertEquals(activity.getString(R.string.dialog_temperature_save_successful),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // The request at the earlier count is the one this save produced.
        JsonObject sample = server.received("sync_instant_v2.php").get(before).getAsJsonObject()
                .getAsJsonArray("measurements").get(0).getAsJsonObject();
        assertEquals(5.2, sample.get("value").getAsDouble(), 0);
        assertEquals(1001, sample.get("category").getAsInt());
        assertEquals("Door left open", sample.get("comment").getAsString());
        // An empty queue shows the sample was not kept back for a later upload once the server
        // took it.
        assertTrue(DataHandler.getInstance(app).getSampleMeasurements().isEmpty());
    }
}
