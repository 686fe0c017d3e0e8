/*
 * Exercises the temperature history screen through Robolectric and a Composition of its UI,
 * against a local BackendServer whose token is stored in the settings preferences before the
 * screen opens. open sets the shadow network to online or offline. Offline, it replaces the
 * history API client so every request throws UnknownHostException. showsTheColdRoomsSample is the
 * shared path: wait for the place, click it, wait for its sample and open its card. The tests
 * cover a first online fetch, the same data shown again offline from storage, a place withdrawn on
 * the server being removed from storage, and a refused token.
 */
package com.beltetec.ioliving.ui;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;

import java.io.UncheckedIOException;
import java.net.UnknownHostException;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import kotlin.jvm.functions.Function1;
import stubs.server.BackendServer;
import stubs.start.StartApp;
import unnamed.Composition;
import unnamed.HistoryViewModel;
import unnamed.TemperatureDao;
import unnamed.TemperatureFetchRow;

/** Temperature history: the places and a place's samples come from the server. */
@RunWith(RobolectricTestRunner.class)
public class TemperatureSamplesActivityComposeTest {
    @Test
    public void showsTheSamplesTheServerHoldsForTheChosenPlace() throws Exception {
        BackendServer server = BackendServer.start();
        Application app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("settings", 0).edit().putString("authtoken", server.register(482913)).commit();
        // open(true).get() is the built activity, and StartApp.composition gives text lookup and
        // clicks over its content.
        Composition composition = StartApp.composition(open(true).get());
        showsTheColdRoomsSample(composition);
    }

    @Test
    public void theFetchedSamplesShowAgainOffline() throws Exception {
        BackendServer server = BackendServer.start();
        Application app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("settings", 0).edit().putString("authtoken", server.register(482913)).commit();
        ActivityController<TemperatureSamplesActivityCompose> online = open(true);
        showsTheColdRoomsSample(StartApp.composition(online.get()));
        // Destroying the online screen means the offline one is built fresh and must find the
        // samples the first one stored.
        online.destroy();
        // Offline the server can't be reached: the places and samples come from the app's tables.
        ActivityController<TemperatureSamplesActivityCompose> offline = open(false);
        Composition composition = StartApp.composition(offline.get());
        // Both the refresh failure message and the offline notice are expected on the same screen
        // that still shows the stored sample.
        String failed = app.getString(com.beltetec.ioliving.instant.R.string.history_refresh_failed);
        wait(composition, failed);
        assertNotNull(composition.dump(), composition.find(failed));
        assertNotNull(composition.dump(), composition.find(app.getString(com.beltetec.ioliving.instant.R.string.history_offline)));
        showsTheColdRoomsSample(composition);
        // When the cold room (11) was fetched is kept too.
        java.util.List<TemperatureFetchRow> fetches = ((HistoryViewModel) offline.get().viewModel.getValue()).state.getValue().fetches;
        assertTrue(composition.dump(), fetches.stream().anyMatch(fetch -> fetch.placeId == 11));
        offline.destroy();
    }

    @Test
    public void aPlaceTheServerNoLongerKnowsLosesItsStoredHistory() throws Exception {
        BackendServer server = BackendServer.start();
        Application app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("settings", 0).edit().putString("authtoken", server.register(482913)).commit();
        ActivityController<TemperatureSamplesActivityCompose> controller = open(true);
        Composition composition = StartApp.composition(controller.get());
        showsTheColdRoomsSample(composition);
        HistoryViewModel viewModel = (HistoryViewModel) controller.get().viewModel.getValue();
        // The DAO behind the view model's cache, queried before and after the refresh to see place
        // 11's rows go.
        TemperatureDao dao = viewModel.deviceCache.dao;
        assertTrue(dao.getHistory().stream().anyMatch(record -> record.placeId == 11));
        // The cold room (11) is withdrawn from the company: the server answers 404 for it.
        Runnable restore = server.withdrawSamplePlace("1", 11);
        try {
            composition.click(app.getString(com.beltetec.ioliving.instant.R.string.action_refresh));
            String unavailable = app.getString(com.beltetec.ioliving.instant.R.string.history_unavailable);
            wait(composition, unavailable);
            assertNotNull(composition.dump(), composition.find(unavailable));
            // After the 404, the history rows and fetch rows for place 11 are deleted. The place
            // row itself stays, only marked not visible.
            assertTrue(dao.getHistory().stream().noneMatch(record -> record.placeId == 11));
            assertTrue(dao.getFetches().stream().noneMatch(fetch -> fetch.placeId == 11));
            assertFalse(dao.getPlace(11).visible);
        } finally {
            restore.run();
        }
        controller.destroy();
    }

    /**
     * Runs after every test, whatever its outcome, so app state kept by StartApp does not carry
     * into the next test.
     */
    @org.junit.After
    public void appStopped() throws Exception {
        StartApp.forgetApp();
    }

    @Test
    public void aTokenTheServerRefusesShowsTheSessionExpiredMessage() throws Exception {
        // The server runs, but the token written below was never registered with it, so the
        // screen's requests are refused.
        BackendServer.start();
        Application app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("settings", 0).edit().putString("authtoken", "no-such-token").commit();
        ActivityController<TemperatureSamplesActivityCompose> controller = open(true);
        TemperatureSamplesActivityCompose screen = controller.get();
        Composition composition = StartApp.composition(screen);
        String expired = app.getString(com.beltetec.ioliving.instant.R.string.history_session_expired);
        wait(composition, expired);
        assertNotNull(StartApp.screen(screen), composition.find(expired));
        controller.destroy(); // Its refreshes stop with it.
    }

    /** The history screen on a phone that is online, or offline with the server out of reach. */
    private static ActivityController<TemperatureSamplesActivityCompose> open(boolean online) {
        Application app = RuntimeEnvironment.getApplication();
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A new capabilities object starts with no capabilities. Only the online case adds
        // INTERNET, so offline the active network reports no internet.
        NetworkCapabilities internet = ShadowNetworkCapabilities.newInstance();
        if (online) {
            shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        }
        // Sets the capabilities on the active network before the activity is built.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), internet);
        ActivityController<TemperatureSamplesActivityCompose> controller = Robolectric.buildActivity(TemperatureSamplesActivityCompose.class,
                new Intent(app, TemperatureSamplesActivityCompose.class));
        // The client is swapped after the activity is built but before setup, so every request the
        // screen makes from setup on throws as an unknown host would.
        if (!online) {
            ((HistoryViewModel) controller.get().viewModel.getValue()).deviceCache.api.client = (Function1<Object, Object>) url -> {
                throw new UncheckedIOException(new UnknownHostException(url.toString()));
            };
        }
        return controller.setup();
    }

    /** Chooses the cold room and finds the seed's sample of it: 5.0 °C of shrimps, with its validity. */
    private static void showsTheColdRoomsSample(Composition composition) throws InterruptedException {
        wait(composition, "Cold room");
        composition.click("Cold room");
        wait(composition, "Fish / Shrimp");
        assertNotNull(composition.dump(), composition.find("Fish / Shrimp"));
        assertNotNull(composition.dump(), composition.find("5.0 °C"));
        // Above the shrimps' 3 °C: the server judged it a deviation, which the opened card tells.
        composition.click("Fish / Shrimp");
        wait(composition, "Deviation");
        assertNotNull(composition.dump(), composition.find("Deviation"));
    }

    private static void wait(Composition composition, String text) throws InterruptedException {
        // Up to 100 rounds, each advancing the looper 100 ms and sleeping 20 ms, which gives 10
        // looper seconds and 2 real seconds at most. It returns quietly when time runs out,
        // leaving the caller's assertNotNull to report the missing text with the dump.
        for (int i = 0; i < 100 && composition.find(text) == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }
}
