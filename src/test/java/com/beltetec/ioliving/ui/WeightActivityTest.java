/*
 * Tests the older weighing screen. With location permission granted and Bluetooth enabled,
 * StartApp.olderLauncherData sets up data against a local BackendServer, and CatcherBroadcaster
 * sends scale frames that the screen shows. The tare menu item posts the current reading to
 * save_tare.php. Later readings are then shown minus that tare, and the sync button posts the net
 * weight to sync_weight_scale.php and shows a success dialog. Received lists are counted before
 * each action so only new requests are read, and DataHandler's shared instance is cleared after
 * the test.
 */
package com.beltetec.ioliving.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.os.Looper;
import android.widget.TextView;

import com.beltetec.ioliving.data.DataHandler;
import com.beltetec.ioliving.instant.R;
import com.google.gson.JsonObject;

import java.time.Duration;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubs.devices.CatcherBroadcaster;
import stubs.server.BackendServer;
import stubs.start.StartApp;

/** The older weighing screen: a scale's broadcast weight is shown, tared and saved to the server. */
@RunWith(RobolectricTestRunner.class)
public class WeightActivityTest {
    @After
    public void forgetData() {
        DataHandler.mInstance = null;
    }

    @Test
    public void showsTheScalesWeightTaresItAndSavesIt() throws Exception {
        BackendServer server = BackendServer.start();
        Application app = RuntimeEnvironment.getApplication();
        // Location permission and an enabled adapter are both set before the screen is built.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        DataHandler data = StartApp.olderLauncherData(server);
        WeightActivity screen = Robolectric.buildActivity(WeightActivity.class).setup().get();
        TextView weight = screen.findViewById(R.id.currentWeightTextView);
        // The seed's "Waste scale" (slope 1, tare 0) broadcasts a raw reading of 2.5.
        CatcherBroadcaster scale = new CatcherBroadcaster("E1:F2:A3:00:00:01", "Scale");
        scale.broadcast(CatcherBroadcaster.dynamicFrame(2.5, 80), -60);
        // One second of looper time lets the screen take in the frame and update the text.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("2.500 kg", weight.getText().toString());

        int tares = server.received("save_tare.php").size();
        shadowOf(screen).clickMenuItem(R.id.action_tare);
        // The tare request arrives asynchronously, so this waits up to 200 × 50 ms, 10 real
        // seconds, for a new entry.
        for (int i = 0; i < 200 && server.received("save_tare.php").size() == tares; i++) {
            Thread.sleep(50);
        }
        assertEquals(2.5, server.received("save_tare.php").get(tares).getAsJsonObject().get("tare").getAsDouble(), 0);

        // The waste goes on the tared scale.
        scale.broadcast(CatcherBroadcaster.dynamicFrame(3.7, 80), -60);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // With 3.7 on the scale and a tare of 2.5, the screen shows 1.200, with three decimals.
        assertEquals("1.200 kg", weight.getText().toString());
        int sent = server.received("sync_weight_scale.php").size();
        screen.findViewById(R.id.syncWeightButton).performClick();
        Dialog dialog = null;
        // Polls up to 10 real seconds, draining the looper each round, until a dialog has been
        // shown.
        for (int i = 0; i < 200 && dialog == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            dialog = ShadowDialog.getLatestDialog();
        }
        assertEquals(screen.getString(R.string.dialog_weight_save_successful),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        List<?> received = server.received("sync_weight_scale.php");
        assertEquals(sent + 1, received.size());
        JsonObject saved = (JsonObject) received.get(sent);
        // The tolerance is 1e-9 because 3.7 − 2.5 in doubles is not exactly 1.2.
        assertEquals(1.2, saved.get("value").getAsDouble(), 1e-9);
        // No category, person or reason is chosen on screen, so these are the values sent without
        // a choice.
        assertEquals(211, saved.get("category").getAsInt());
        assertEquals("Anna Berg", saved.get("personnel").getAsString());
        assertEquals(51, saved.get("reason").getAsInt());
    }
}
