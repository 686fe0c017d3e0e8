/*
 * A single Robolectric test of the older temperature screen. The backend data comes from
 * StartApp.olderLauncherData, and the last device and sample choice are preset in settings. One
 * catcher frame is broadcast, and the sync button's intent is checked and then replayed into
 * DisplayMessageActivity. Its Save must upload the calibrated value and show the success dialog.
 * forgetData resets the shared DataHandler after the test.
 */
package com.beltetec.ioliving.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.widget.TextView;

import com.beltetec.ioliving.data.DataHandler;
import com.beltetec.ioliving.instant.R;
import com.google.gson.JsonObject;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubs.devices.CatcherBroadcaster;
import stubs.devices.EtiProbe;
import stubs.server.BackendServer;
import stubs.start.StartApp;

/** The older temperature screen: a catcher's reading goes with the chosen sample to DisplayMessageActivity, which saves it. */
@RunWith(RobolectricTestRunner.class)
public class TemperatureActivityTest {
    @After
    public void forgetData() {
        // Drops the shared data holder so the next test builds its own.
        DataHandler.mInstance = null;
    }

    @Test
    public void aCatchersReadingOpensTheSampleWhichIsSaved() throws Exception {
        BackendServer server = BackendServer.start();
        Application app = RuntimeEnvironment.getApplication();
        EtiProbe.phoneBluetoothOn(app);
        // A fixed Android id is set before the data is prepared.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "3f2a9c0d5e7b1a44");
        DataHandler data = StartApp.olderLauncherData(server);
        // The sample chosen last time: the fridge catcher, the cold room's salmon (0 - 4 °C).
        app.getSharedPreferences("settings", 0).edit().putLong("temperatureDeviceId", 215844437098498L)
                .putInt("samplePlaceId", 11).putInt("temperatureCategoryId", 101).putInt("temperatureSubCategoryId", 1001).commit();
        // The settings were committed above, so the screen starts on this device and sample.
        TemperatureActivity screen = Robolectric.buildActivity(TemperatureActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        CatcherBroadcaster catcher = new CatcherBroadcaster("C4:4F:33:00:00:02", "Fridge catcher");
        catcher.broadcast(CatcherBroadcaster.instantFrame(3.3, 87), -55);
        // Two seconds of looper time for the single frame to be processed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // 3.3 − 0.5 gives 2.8, shown as a bare number with no unit.
        assertEquals("2.8", ((TextView) screen.findViewById(R.id.currentTemperatureTextView)).getText().toString());

        screen.findViewById(R.id.syncButton).performClick();
        Intent sample = shadowOf(screen).getNextStartedActivity();
        assertEquals("Cold room/Fish/Salmon", sample.getStringExtra("com.beltetec.instant.categoryname"));
        // The default of true makes a missing deviation extra fail the check.
        assertFalse(sample.getBooleanExtra("com.beltetec.instant.deviation", true));
        // The battery level from the frame travels as a double, 87.0.
        assertEquals(87.0, sample.getDoubleExtra("com.beltetec.instant.battery", 0), 0);

        // A reading within the limits is saved without a comment.
        DisplayMessageActivity saving = Robolectric.buildActivity(DisplayMessageActivity.class, sample).setup().get();
        // Counts earlier uploads so that the new one is found at this index.
        int before = server.received("sync_instant_v2.php").size();
        saving.findViewById(R.id.buttonSave).performClick();
        Dialog dialog = null;
        // Polls for at most 400 × 50 ms, that is 20 s, until a dialog appears.
        for (int i = 0; i < 400 && dialog == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            dialog = ShadowDialog.getLatestDialog();
        }
        assertEquals(saving.getString(R.string.dialog_temperature_save_successful),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // The upload sent by this Save and the first entry of its measurements array.
        JsonObject saved = server.received("sync_instant_v2.php").get(before).getAsJsonObject()
                .getAsJsonArray("measurements").get(0).getAsJsonObject();
        // The saved value is the calibrated 2.8, not the broadcast 3.3.
        assertEquals(2.8, saved.get("value").getAsDouble(), 0);
        assertEquals(215844437098498L, saved.get("deviceUid").getAsLong());
    }
}
