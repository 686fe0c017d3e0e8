/*
 * Checks App.onCreate under Robolectric, which creates the manifest's application before each
 * test, so each test begins after a start without a sign-in token has already run. Tests that need
 * another start call onCreate again. Work the start hands off runs asynchronously, so idleUntil
 * polls for its effect and then drains the main looper. StartApp.forgetApp clears the app after
 * each test.
 */
package com.beltetec.ioliving;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import com.beltetec.ioliving.ui.PlayUpdateRequiredActivity;
import com.beltetec.ioliving.ui.SelectionActivityCompose;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.server.BackendServer;
import stubs.start.StartApp;
import unnamed.ActivityVM;
import unnamed.CacheRecord;
import unnamed.CrashHandler;
import unnamed.ErrorReporter;
import unnamed.LogSource;
import unnamed.UiPayload;
import unnamed.UpdateInfo;
import unnamed.UpdatePolicyManager;

/** App.onCreate, as Robolectric starts the manifest's application: error store, crash handler, start-up tasks, update routing. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @After
    public void forget() throws Exception {
        StartApp.forgetApp();
    }

    @Test
    public void withoutATokenTheLastUsersDataIsClearedAndTheUpdateScreenClosed() throws Exception {
        App app = (App) RuntimeEnvironment.getApplication();
        SharedPreferences left = app.getSharedPreferences("LocalUserRepository", 0);
        left.edit().putString("41_comment", "door left open").putString("41_name", "Kitchen").commit();
        // The clearing runs off the test thread, so the test polls until the comment key is gone.
        idleUntil("the last user's data cleared", () -> !left.contains("41_comment"));
        assertTrue(left.contains("41_name"));
        // With no required update, the update screen finishes as soon as it is set up.
        assertTrue(Robolectric.buildActivity(PlayUpdateRequiredActivity.class).setup().get().isFinishing());
    }

    @Test
    public void withATokenTheSessionIsPublishedAnotherUsersDataClearedAndThePolicyFetched() throws Exception {
        BackendServer server = BackendServer.start();
        App app = (App) RuntimeEnvironment.getApplication();
        SharedPreferences left = app.getSharedPreferences("LocalUserRepository", 0);
        // The tokenless start Robolectric began clears first; what follows is the signed-in start's.
        left.edit().putString("0_comment", "").commit();
        // Writing an empty marker and waiting for it to vanish shows the first start's clearing is
        // done before the signed-in settings go in, so the later removal of 41_comment is the
        // second start's work.
        idleUntil("the tokenless start's clearing", () -> !left.contains("0_comment"));
        String token = server.register(482913);
        // The stored home configuration names another owner, which is what makes the signed-in
        // start clear the earlier account's local data.
        app.getSharedPreferences("settings", 0).edit().putString("authtoken", token)
                .putString("registered_home_configuration", "{\"owner\":\"someone-else\"}").commit();
        left.edit().putString("41_comment", "door left open").commit();
        UpdatePolicyManager before = app.updatePolicyManager;
        app.onCreate();
        // The start publishes an ActivitySession carrying the stored token as ActivityVM's latest
        // event.
        Object published = ActivityVM.instance.events.getValue();
        assertEquals(token, ((unnamed.ActivitySession) ((UiPayload) published).content).token);
        // Each start builds a new UpdatePolicyManager rather than reusing the earlier one.
        assertNotSame(before, app.updatePolicyManager);
        // Checks that earlier starts sent may still reach the server: the new start's coordinator
        // itself shows that its check was answered.
        idleUntil("the other account's data cleared and the signed-in start's policy fetched",
                () -> !left.contains("41_comment") && app.updatePolicyManager.updateFlow.getValue() != UpdateInfo.DEFAULT);
    }

    @Test
    public void storedErrorsAreReloadedOldestFirstDroppingABadOneAndAnotherSchemaIsReset() throws Exception {
        App app = (App) RuntimeEnvironment.getApplication();
        SharedPreferences prefs = app.getSharedPreferences("error_manager", 0);
        ErrorReporter.STORAGE.entries.clear();
        ErrorReporter.logError(app, 3003, LogSource.NETWORK, null, "first", "a", 8);
        // The pause gives the two errors distinct timestamps, so their order on reload is set by
        // when they were logged.
        Thread.sleep(5);
        ErrorReporter.logError(app, 1001, LogSource.BLE, 7L, "second", "b", 0);
        JSONArray stored = new JSONArray(prefs.getString("errors", null));
        // The stored list is rewritten newest first with a non-entry between the two, to show that
        // the reload sorts by age and skips what it cannot parse.
        JSONArray shuffled = new JSONArray().put(stored.get(1)).put(new JSONArray().put("not an entry")).put(stored.get(0));
        prefs.edit().putString("errors", shuffled.toString()).commit();
        ErrorReporter.STORAGE.entries.clear();
        app.onCreate();
        List reloaded = new ArrayList(ErrorReporter.STORAGE.entries.values());
        assertEquals(2, reloaded.size());
        assertEquals("first", ((CacheRecord) reloaded.get(0)).extra);
        assertEquals("second", ((CacheRecord) reloaded.get(1)).extra);
        // Persisting the reload leaves two entries: the malformed element is not written back.
        assertEquals(2, new JSONArray(prefs.getString("errors", null)).length());

        // A stored schema_version other than the current one makes the next start drop the cached
        // errors and the stored list, then store version 2.
        prefs.edit().putInt("schema_version", 1).commit();
        app.onCreate();
        assertTrue(ErrorReporter.STORAGE.entries.isEmpty());
        assertFalse(prefs.contains("errors"));
        assertEquals(2, prefs.getInt("schema_version", 0));
    }

    @Test
    public void theCrashHandlerIsInstalledOnceAndHandsOnToThePreviousOne() throws Exception {
        App app = (App) RuntimeEnvironment.getApplication();
        Thread.UncaughtExceptionHandler original = Thread.getDefaultUncaughtExceptionHandler();
        Throwable[] seen = new Throwable[1];
        try {
            Thread.setDefaultUncaughtExceptionHandler((thread, error) -> seen[0] = error);
            // Clearing initialized lets this start install a handler again even though the earlier
            // start already ran.
            ErrorReporter.initialized = false;
            app.onCreate();
            Thread.UncaughtExceptionHandler installed = Thread.getDefaultUncaughtExceptionHandler();
            assertTrue(installed instanceof CrashHandler);
            // A second start must not wrap the handler again.
            app.onCreate();
            assertSame(installed, Thread.getDefaultUncaughtExceptionHandler());
            ErrorReporter.STORAGE.entries.clear();
            IllegalStateException crash = new IllegalStateException("probe lost");
            // The installed handler passes the crash on to the handler that was default before it,
            // here the probe, and records it as class name and message.
            installed.uncaughtException(Thread.currentThread(), crash);
            assertSame(crash, seen[0]);
            assertEquals("java.lang.IllegalStateException: probe lost",
                    ((CacheRecord) ErrorReporter.STORAGE.entries.values().iterator().next()).extra);
        } finally {
            // Restoring the original handler keeps the probe out of later tests.
            Thread.setDefaultUncaughtExceptionHandler(original);
        }
    }

    @Test
    public void aRequiredUpdateSendsTheNextScreenToTheSelectionScreenOnce() throws Exception {
        BackendServer server = BackendServer.start();
        App app = (App) RuntimeEnvironment.getApplication();
        app.getSharedPreferences("settings", 0).edit().putString("authtoken", server.register(482913)).commit();
        // The installed 2.6.3 (173) is below the new release's minimum: the policy is blocking.
        server.publishRelease("com.example.monitor.instant", "2.7.1", 185, 185, false);
        // The release is withdrawn in finally so that the required update does not outlast this
        // test on the stub server.
        try {
            idleUntil("the required update's policy", () -> ((UpdateInfo) app.updatePolicyManager.updateFlow.getValue()).isUpdateRequired());
            PlayUpdateRequiredActivity first = Robolectric.buildActivity(PlayUpdateRequiredActivity.class).setup().get();
            // The first update screen stays open and routes to the selection screen, while a
            // second one set up later routes nowhere, so the routing happens once.
            Intent next = shadowOf(first).getNextStartedActivity();
            assertEquals(SelectionActivityCompose.class.getName(), next.getComponent().getClassName());
            assertEquals(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP, next.getFlags());
            assertFalse(first.isFinishing());
            PlayUpdateRequiredActivity second = Robolectric.buildActivity(PlayUpdateRequiredActivity.class).setup().get();
            assertNull(shadowOf(second).getNextStartedActivity());
        } finally {
            server.withdrawRelease("com.example.monitor.instant", 185);
        }
    }

    /**
     * Polls done until it holds, then runs whatever the start posted to the main looper, so the
     * assertions see its results.
     */
    private static void idleUntil(String what, java.util.function.BooleanSupplier done) throws InterruptedException {
        StartApp.until(what, done);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
