/*
 * Each test signs in by storing a token that BackendServer issued, initialises WorkManager through
 * the startup provider and opens the home screen so the company's data loads. It then opens
 * BlastChillingEventDetailsActivityCompose for one event id, using the open and idle helpers
 * shared with the list test. The screen's text is read back through StartApp and checked against
 * what the seeded events should show.
 */
package com.beltetec.ioliving.ui;

import static com.beltetec.ioliving.ui.BlastChillingActivityComposeTest.idle;
import static com.beltetec.ioliving.ui.BlastChillingActivityComposeTest.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import androidx.startup.InitializationProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.server.BackendServer;
import stubs.start.StartApp;
import unnamed.ActivityVM;
import unnamed.CacheRecord;
import unnamed.Composition;
import unnamed.DataHandler;
import unnamed.ErrorReporter;

/** A blast chilling event's details, opened after the home screen has loaded the company's data. */
@RunWith(RobolectricTestRunner.class)
public class BlastChillingEventDetailsActivityComposeTest {
    private Application app;

    @Before
    public void homeScreenLoaded() throws Exception {
        BackendServer server = BackendServer.start();
        app = RuntimeEnvironment.getApplication();
        // The static handler is cleared so the home screen below loads this test's data instead of
        // reusing an earlier handler.
        DataHandler.instance = null;
        ActivityVM.instance.o(null);
        Robolectric.setupContentProvider(InitializationProvider.class, app.getPackageName() + ".androidx-startup");
        // The token is stored before the home screen opens, so its load runs signed in.
        app.getSharedPreferences("settings", 0).edit().putString("authtoken", server.register(482913)).commit();
        // open idles three seconds of app time, which lets the home screen's fetch complete.
        open(new Intent(app, SelectionActivityCompose.class));
    }

    @After
    public void appStopped() throws Exception {
        StartApp.forgetApp();
    }

    private Activity details(int eventId) throws Exception {
        // The event id travels as the int extra event_id, the same extra the list screen sends.
        return open(new Intent(app, BlastChillingEventDetailsActivityCompose.class).putExtra("event_id", eventId));
    }

    @Test
    public void anEditStaysInTheFormWhileTheEventIsFetchedAgain() throws Exception {
        Activity details = details(7001);
        Composition composition = StartApp.composition(details);
        composition.find("Lunch stew").type("Lunch stew, second pan");
        // The save names no endpoint in the app: the edit stays in the form, and the refresh does not undo it.
        composition.click("Save");
        // 31 seconds of app time let the screen fetch the event again before the form is read
        // back.
        idle(31);
        String shown = StartApp.screen(details);
        assertTrue(shown, shown.contains("B-1207") && shown.contains("[field: Lunch stew, second pan]"));
    }

    @Test
    public void aRunningEventPastItsChillersDurationMayAlsoBeMarkedFailed() throws Exception {
        // The chiller's settings give 120 minutes: the soup has run 30 of them, the lasagne 180.
        Activity soup = details(7003);
        StartApp.composition(soup).click("Status");
        idle(1);
        String shown = StartApp.screen(soup);
        // While the run is within the chiller's duration, only Cancelled is offered.
        assertTrue(shown, shown.contains("Cancelled") && !shown.contains("Failed"));

        Activity lasagne = details(7004);
        StartApp.composition(lasagne).click("Status");
        idle(1);
        // Once the run is past the duration, Failed is offered as well.
        assertTrue(StartApp.screen(lasagne), StartApp.screen(lasagne).contains("Failed"));
    }

    @Test
    public void anUnknownEventIsReportedNotFound() throws Exception {
        int before = httpErrors();
        // This id is one the server does not know.
        Activity details = details(999999);
        String shown = StartApp.screen(details);
        assertTrue(shown, shown.contains(details.getString(com.beltetec.ioliving.instant.R.string.blast_chilling_event_not_found)));
        assertFalse(shown, shown.contains(details.getString(com.beltetec.ioliving.instant.R.string.www_connection_error)));
        // The failed fetch is logged exactly once as an HTTP error, and the screen shows the
        // not-found text rather than the connection error.
        assertEquals(before + 1, httpErrors());
    }

    /** How often the app has logged error 3006 (an HTTP error of a fetch). */
    private static int httpErrors() {
        // This sums occurrenceCount rather than counting records, so repeats kept in a single
        // record are all counted.
        int count = 0;
        for (Object record : ErrorReporter.STORAGE.entries.values()) {
            if (((CacheRecord) record).codeId == 3006) {
                count += ((CacheRecord) record).occurrenceCount;
            }
        }
        return count;
    }
}
