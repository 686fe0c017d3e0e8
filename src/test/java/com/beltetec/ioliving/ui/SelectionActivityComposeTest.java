package com.beltetec.ioliving.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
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
import unnamed.DataHandler;

/** The home screen: signed in, it loads the company's reference data and offers a tile per module in use. */
@RunWith(RobolectricTestRunner.class)
public class SelectionActivityComposeTest {
    @Test
    public void showsTheModulesAndOpensOne() throws Exception {
        SelectionActivityCompose home = open(BackendServer.start(), "19.10.2026");
        String screen = StartApp.screen(home);
        assertTrue(screen, screen.contains("\"Blast chilling\"") && screen.contains("\"Food waste\""));
        StartApp.composition(home).click("Temperature");
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(screen, TemperatureActivityCompose.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void requiredUpdateBlocksTheModules() throws Exception {
        BackendServer server = BackendServer.start();
        // The installed 2.6.3 (173) is below the new release's minimum: the policy is blocking.
        server.publishRelease("com.example.monitor.instant", "2.7.0", 180, 180, false);
        try {
            SelectionActivityCompose home = open(server, "Update required");
            String screen = StartApp.screen(home);
            assertTrue(screen, screen.contains("New version: 2.7.0") && screen.contains("\"Download\""));
            StartApp.composition(home).click("Temperature");
            assertNull(screen, shadowOf(home).getNextStartedActivity());
        } finally {
            server.withdrawRelease("com.example.monitor.instant", 180);
        }
    }

    /** Signs the phone in with a token the server issued and opens the home screen as the launcher does, until it shows its tiles and the text. */
    private static SelectionActivityCompose open(BackendServer server, String shown) throws Exception {
        DataHandler.instance = null;
        Application app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("settings", 0).edit().putString("authtoken", server.register(482913)).commit();
        SelectionActivityCompose home = Robolectric.buildActivity(SelectionActivityCompose.class,
                new Intent(app, SelectionActivityCompose.class)).setup().get();
        for (int i = 0; i < 40 && !(StartApp.screen(home).contains(shown) && StartApp.screen(home).contains("\"Tasks\"")); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        return home;
    }
}
