/*
 * Drives the Compose login screen against a running BackendServer. It finds the fields by their
 * labels, types into them and clicks "Log in", then keeps advancing the main looper while sleeping
 * briefly, until the expected text or a started activity shows up. The first password must bring
 * up the refused-login string. The second must leave an auth token in the "settings" preferences
 * that the server reports as issued, and must start the home screen.
 */
package com.beltetec.ioliving.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.server.BackendServer;
import stubs.start.StartApp;
import unnamed.Composition;

/** E-mail/password login: a refused password shows the error; the seeded account signs in and opens the home screen. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityComposeTest {
    @Test
    public void refusedThenAcceptedLoginOpensTheHomeScreen() throws Exception {
        // The server is started before the activity is set up, because the login requests are sent
        // to it.
        BackendServer server = BackendServer.start();
        Application app = RuntimeEnvironment.getApplication();
        LoginActivityCompose login = Robolectric.buildActivity(LoginActivityCompose.class,
                new Intent(app, LoginActivityCompose.class)).setup().get();
        // One idle lets the composition settle, so the labelled fields can be found.
        shadowOf(Looper.getMainLooper()).idle();
        Composition screen = StartApp.composition(login);
        screen.find("E-mail").type("anna.berg@harbour-kitchen.example");
        screen.find("Password").type("salmon-41");
        screen.click("Log in");
        String refused = app.getString(com.beltetec.ioliving.instant.R.string.login_error_refused);
        // Polls for up to 100 rounds, each 100 ms of looper time plus a 20 ms real sleep. The real
        // sleep lets the background request get its answer before the next round.
        for (int i = 0; i < 100 && screen.find(refused) == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        // The screen dump is the failure message, so a failure shows what was on screen instead of
        // the error.
        assertNotNull(StartApp.screen(login), screen.find(refused));

        screen.find("Password").type("salmon-42");
        screen.click("Log in");
        Intent next = null;
        // Stops as soon as an activity start is recorded, and getNextStartedActivity removes it.
        // If none comes within 100 rounds, next stays null and the last assertion throws a
        // NullPointerException.
        for (int i = 0; i < 100 && next == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
            next = shadowOf(login).getNextStartedActivity();
        }
        // With the empty default, a missing token reaches isIssued as "".
        String token = app.getSharedPreferences("settings", 0).getString("authtoken", "");
        assertTrue(StartApp.screen(login), server.isIssued(token));
        assertEquals(SelectionActivityCompose.class.getName(), next.getComponent().getClassName());
    }
}
