/*
 * Robolectric tests of the Compose temperature screen against a stub backend and stub Bluetooth
 * devices. choose() first puts the app online on validated Wi-Fi and runs the androidx startup
 * initializers. It then signs in, loads reference data through HomeViewModel, opens the screen and
 * clicks through person, place, category, subcategory and the given source. readManually() adds a
 * typed reading, and save() presses Save and returns the first measurement of the next
 * sync_instant_v2.php upload. hear() and bluetooth() feed catcher frames and adapter-state
 * broadcasts. idle() mixes looper time with real sleeps for the background threads, and appStopped
 * resets the app after each test.
 */
package com.beltetec.ioliving.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Looper;

import androidx.startup.InitializationProvider;

import com.beltetec.ioliving.data.AppDatabase;
import com.google.gson.JsonObject;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubs.devices.CatcherBroadcaster;
import stubs.devices.EtiProbe;
import stubs.server.BackendServer;
import stubs.start.StartApp;
import unnamed.Composition;
import unnamed.DataHandler;
import unnamed.HistoryViewModel;
import unnamed.HomeLoadListener;
import unnamed.HomeViewModel;
import unnamed.TemperatureDao;

/** Temperature sampling: a signed-in phone picks who, where and what, reads the temperature by hand, from an ETI probe or a catcher, and saves it to the backend. */
@RunWith(RobolectricTestRunner.class)
public class TemperatureActivityComposeTest {
    @Test
    public void manualReadingIsSavedAndUploaded() throws Exception {
        BackendServer server = BackendServer.start();
        TemperatureActivityCompose activity = readManually(server, "3.5");
        Composition screen = StartApp.composition(activity);
        // The reading shows with its unit, and because 3.5 lies within 0–4 °C no deviation text
        // appears.
        assertEquals(StartApp.screen(activity), "3.5 °C", screen.find("°C").text);
        assertNull(StartApp.screen(activity), screen.find(activity.getString(com.beltetec.ioliving.instant.R.string.text_deviation)));
        JsonObject sample = save(server, screen);
        // The sample's category is the chosen subcategory's id, the same 1001 that the older
        // screen's test stores as temperatureSubCategoryId.
        assertEquals(StartApp.screen(activity), 1001, sample.get("category").getAsInt());
        assertEquals(3.5, sample.get("value").getAsDouble(), 0.001);
        assertEquals(41, sample.get("user").getAsInt());
    }

    @Test
    public void aReadingOutsideTheLimitsIsFlaggedAndSavedOnlyWithAComment() throws Exception {
        BackendServer server = BackendServer.start();
        // 4.5 is above the 4 °C upper limit, so the deviation text must appear.
        TemperatureActivityCompose activity = readManually(server, "4.5");
        Composition screen = StartApp.composition(activity);
        assertEquals(StartApp.screen(activity), "4.5 °C", screen.find("°C").text);
        assertNotNull(StartApp.screen(activity), screen.find(activity.getString(com.beltetec.ioliving.instant.R.string.text_deviation)));

        screen.click("Save");
        // Saving an out-of-limit reading without a comment is refused with the field-required
        // toast.
        assertEquals(activity.getString(com.beltetec.ioliving.instant.R.string.error_field_required), ShadowToast.getTextOfLatestToast());
        screen.find("Comment").type("Door left open");
        // Lets the typed comment reach the screen's state before Save is pressed.
        shadowOf(Looper.getMainLooper()).idle();
        // save() counts uploads only from this click on, so it returns the upload of the commented
        // sample.
        assertEquals("Door left open", save(server, screen).get("comment").getAsString());
    }

    /** The history, fetched after the upload, lists the sent sample once, with its details. */
    @Test
    public void aSavedSampleIsListedOnceInTheHistory() throws Exception {
        BackendServer server = BackendServer.start();
        TemperatureActivityCompose activity = readManually(server, "1.3");
        Composition screen = StartApp.composition(activity);
        screen.find("Comment").type("Probe in the middle");
        shadowOf(Looper.getMainLooper()).idle();
        save(server, screen);

        // The ⋮ menu's "Temperature samples", then the cold room, fetched again from the server.
        screen.click("ic_menu_dot");
        shadowOf(Looper.getMainLooper()).idle();
        screen.click("Temperature samples");
        // The history screen is built from the intent the menu click started, because Robolectric
        // starts no activity on its own.
        TemperatureSamplesActivityCompose samples = Robolectric.buildActivity(TemperatureSamplesActivityCompose.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        Composition history = StartApp.composition(samples);
        // Waits, at most 100 rounds, for the place list that the history screen fetches.
        for (int i = 0; i < 100 && history.find("Cold room") == null; i++) {
            idle(1);
        }
        history.click("Cold room");
        // The screen's view model, read to know when the history has been fetched.
        HistoryViewModel viewModel = (HistoryViewModel) samples.viewModel.getValue();
        TemperatureDao dao = AppDatabase.getInstance(activity).getTemperatureDao();
        // Waits, at most 200 rounds, until loading has stopped and the shown records equal the
        // database's newest-first history, that is, until the fresh fetch has reached both.
        for (int i = 0; i < 200 && (viewModel.state.getValue().loading || !viewModel.state.getValue().records.equals(dao.getHistoryNewestFirst())); i++) {
            idle(1);
        }
        // Two more rounds so that the composition reflects the final state before it is dumped.
        idle(2);
        String shown = history.dump();
        // Splitting on the quoted label with limit -1 yields one more piece than there are
        // matches: one "1.3 °C" gives 2 pieces, a count of 1, while a duplicate row would give 2.
        assertEquals(shown, 1, shown.split("\"1.3 °C\"", -1).length - 1);
        history.click("1.3 °C");
        shadowOf(Looper.getMainLooper()).idle();
        // After the row is opened, the person, the comment and the manual-source label must each
        // be shown.
        for (String detail : new String[] {"Anna Berg", "Probe in the middle", activity.getString(com.beltetec.ioliving.instant.R.string.history_manual)}) {
            assertNotNull(history.dump(), history.find(detail));
        }
    }

    @Test
    public void anEtiProbeIsFoundAndConnectedAndItsReadingShows() throws Exception {
        EtiProbe.phoneBluetoothOn(RuntimeEnvironment.getApplication());
        EtiProbe probe = new EtiProbe("00:0B:57:12:34:56", "ThermaQ Blue");
        probe.setReading(0, 2.5f);
        TemperatureActivityCompose activity = choose(BackendServer.start(), "Device", "ETI probe");
        // The screen's second scan request on the new selection is refused as too quick (wall clock)
        // and the scan restarts 1.2 s later.
        Thread.sleep(1300);
        // Keeps the probe advertising at -60 dBm, one round at a time, until connectionState is 3
        // or 30 rounds have passed.
        for (int i = 0; i < 30 && activity.connectionState != 3; i++) {
            probe.advertise(-60);
            idle(1);
        }
        // 1.5 s more so that the connected probe's reading reaches the screen.
        idle(15);

        assertTrue(activity.connectedDevice.isConnected());
        assertEquals(StartApp.screen(activity), "2.5 °C", StartApp.composition(activity).find("°C").text);
    }

    @Test
    public void aCatcherBroadcastsReadingShowsCalibratedAndIsSavedWithItsBattery() throws Exception {
        BackendServer server = BackendServer.start();
        EtiProbe.phoneBluetoothOn(RuntimeEnvironment.getApplication());
        CatcherBroadcaster catcher = new CatcherBroadcaster("C4:4F:33:00:00:02", "Fridge catcher");
        TemperatureActivityCompose activity = choose(server, "Device", "Fridge catcher");
        // Three seconds of frames at 3.3 °C with a battery level of 87.
        hear(catcher, 3.3, 87);

        // The fridge catcher's calibration is -0.5 °C.
        Composition screen = StartApp.composition(activity);
        // 3.3 − 0.5 gives the shown 2.8.
        assertEquals(StartApp.screen(activity), "2.8 °C", screen.find("°C").text);
        JsonObject sample = save(server, screen);
        // The upload carries the calibrated value, the battery level as broadcast and the
        // catcher's device uid.
        assertEquals(2.8, sample.get("value").getAsDouble(), 0.001);
        assertEquals(87, sample.get("battery").getAsInt());
        assertEquals(215844437098498L, sample.get("deviceUid").getAsLong());
    }

    @Test
    public void bluetoothTurnedOffIsShownAndScanningResumesOnceItIsBackOn() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        EtiProbe.phoneBluetoothOn(app);
        // The adapter is off before the screen opens, so choosing the catcher must ask the user to
        // enable Bluetooth.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        CatcherBroadcaster catcher = new CatcherBroadcaster("C4:4F:33:00:00:02", "Fridge catcher");
        TemperatureActivityCompose activity = choose(BackendServer.start(), "Device", "Fridge catcher");
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, shadowOf(activity).getNextStartedActivityForResult().intent.getAction());

        // Once the adapter is back on, the screen must pick up the catcher's frames again.
        bluetooth(app, BluetoothAdapter.STATE_ON);
        hear(catcher, 3.3, 87);
        Composition screen = StartApp.composition(activity);
        assertEquals(StartApp.screen(activity), "2.8 °C", screen.find("°C").text);

        bluetooth(app, BluetoothAdapter.STATE_OFF);
        assertNotNull(StartApp.screen(activity), screen.find(app.getString(com.beltetec.ioliving.instant.R.string.no_bluetooth_error)));
        // Turning Bluetooth off must both show the error and stop the scanner.
        assertFalse(activity.bleScanner.scanning);
        bluetooth(app, BluetoothAdapter.STATE_ON);
        hear(catcher, 1.5, 87);
        // 1.5 − 0.5 = 1.0, which shows the scan resumed and heard new frames rather than keeping
        // the earlier 2.8.
        assertEquals(StartApp.screen(activity), "1.0 °C", screen.find("°C").text);
    }

    /** Signs in, picks Anna Berg, the cold room's salmon (0 - 4 °C), and types the reading in. */
    private static TemperatureActivityCompose readManually(BackendServer server, String reading) throws Exception {
        TemperatureActivityCompose activity = choose(server, "Manual input");
        Composition screen = StartApp.composition(activity);
        // Types the reading into the field labelled Temperature (°C).
        screen.find("Temperature (°C)").type(reading);
        shadowOf(Looper.getMainLooper()).idle();
        // OK confirms the typed reading, then 1.5 s lets it show as the current temperature.
        screen.click("OK");
        idle(15);
        return activity;
    }

    /** Signs in and opens the screen on Anna Berg and the cold room's salmon (0 - 4 °C), then the given steps. */
    private static TemperatureActivityCompose choose(BackendServer server, String... source) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Drops the shared data holder so nothing loaded in an earlier test is reused.
        DataHandler.instance = null;
        // Online on Wi-Fi, so that the upload worker may run.
        android.net.ConnectivityManager connectivity = app.getSystemService(android.net.ConnectivityManager.class);
        android.net.NetworkCapabilities wifi = org.robolectric.shadows.ShadowNetworkCapabilities.newInstance();
        shadowOf(wifi).addTransportType(android.net.NetworkCapabilities.TRANSPORT_WIFI);
        // Marks the Wi-Fi network as having internet and as validated.
        shadowOf(wifi).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(wifi).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), wifi);
        // Creates the androidx startup provider, which runs the app's start-up initializers.
        Robolectric.setupContentProvider(InitializationProvider.class, app.getPackageName() + ".androidx-startup");
        idle(10); // App's start clears a signed-out phone's data first.
        // The token is stored only after the start-up wait, so clearing a signed-out phone's data
        // cannot remove it.
        app.getSharedPreferences("settings", 0).edit().putString("authtoken", server.register(482913)).commit();
        // The reference data, fetched as the home screen does before it offers the module.
        HomeViewModel.load(new HomeViewModel(app), DataHandler.Companion.getInstance(app), new HomeLoadListener() {
            public void onRefreshed(boolean success) { }
            public void onErrorStatus(int status) { }
        });
        idle(20);

        TemperatureActivityCompose activity = Robolectric.buildActivity(TemperatureActivityCompose.class,
                new Intent(app, TemperatureActivityCompose.class)).setup().get();
        // Half a second for the screen to show the loaded options.
        idle(5);
        Composition screen = StartApp.composition(activity);
        // Each click is followed by a looper idle so that the next option's list exists before it
        // is clicked.
        for (String step : new String[] {"Person", "Anna Berg", "Place", "Cold room", "Category", "Fish", "Subcategory", "Salmon"}) {
            screen.click(step);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Then the reading source: "Manual input", or "Device" followed by a device name.
        for (String step : source) {
            screen.click(step);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return activity;
    }

    /** The catcher broadcasts its instant frame for 3 s, as it does every few hundred milliseconds. */
    private static void hear(CatcherBroadcaster catcher, double degrees, int battery) throws InterruptedException {
        // 30 frames at -55 dBm, each followed by 100 ms of looper time and 50 ms of sleep.
        for (int i = 0; i < 30; i++) {
            catcher.broadcast(CatcherBroadcaster.instantFrame(degrees, battery), -55);
            idle(1);
        }
    }

    /** Saves the shown reading and returns the sample that the upload worker sent. */
    private static JsonObject save(BackendServer server, Composition screen) throws InterruptedException {
        // Counts earlier uploads so the new one sits at that index; with one earlier upload, the
        // sample is get(1).
        int uploads = server.received("sync_instant_v2.php").size();
        screen.click("Save");
        // Waits, at most 100 rounds, until one more upload has arrived.
        for (int i = 0; i < 100 && server.received("sync_instant_v2.php").size() == uploads; i++) {
            idle(1);
        }
        // The first entry of that request's measurements array.
        return server.received("sync_instant_v2.php").get(uploads).getAsJsonObject().getAsJsonArray("measurements").get(0).getAsJsonObject();
    }

    /** The phone's Bluetooth turns on or off, as the system tells the apps. */
    private static void bluetooth(Application app, int state) {
        // The adapter's state is set before the broadcast, so a receiver that queries the adapter
        // finds the new state.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(state == BluetoothAdapter.STATE_ON);
        app.sendBroadcast(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED).putExtra(BluetoothAdapter.EXTRA_STATE, state));
        // Delivers the broadcast to the screen's receiver.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @org.junit.After
    public void appStopped() throws Exception {
        // Resets the app after every test, since choose() starts it anew.
        StartApp.forgetApp();
    }

    private static void idle(int tenths) throws InterruptedException {
        for (int i = 0; i < tenths; i++) {
            // Each tenth is 100 ms of looper time followed by 50 ms of real sleep for the
            // background threads.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
    }
}
