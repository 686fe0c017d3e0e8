/*
 * Stores one error and then sends a status report with a token the server does not accept. It
 * checks three outcomes: the result callback gets false, mobile_app_status.php lists no more
 * received bodies than before, and the saved error is still in the error_manager preferences. The
 * DataHandler singleton is cleared before getInstance and again afterwards, so the instance here
 * is built after the preferences are written and is not left behind for other tests.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.provider.Settings;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.server.BackendServer;

/** The status report's error path: a report the server refuses leaves the stored errors for the next one. */
@RunWith(RobolectricTestRunner.class)
public class StatusPreparationTest {
    @Test
    public void aRefusedReportKeepsTheStoredErrors() throws Exception {
        BackendServer server = BackendServer.start();
        Application app = RuntimeEnvironment.getApplication();
        // Puts a fixed ANDROID_ID into Settings.Secure before any code reads it.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "3f2a9c04b1d2e8f7");
        // A token the server never issued: mobile_app_status.php answers 403.
        app.getSharedPreferences("settings", 0).edit().putString("authtoken", "expired-7f3a").commit();
        // Empties the stored entries, so the error saved next is the only one present.
        ErrorReporter.STORAGE.entries.clear();
        ErrorReporter.saveError(app, 3002, LogSource.NETWORK, null, "timeout", "home_refresh", true);
        // The count is taken after saving, so any report that saving itself sent is already part
        // of the baseline.
        int reports = server.received("mobile_app_status.php").size();
        DataHandler.instance = null;
        AtomicReference<Object> taken = new AtomicReference<>();
        StatusPreparation.prepare(Robolectric.buildActivity(Activity.class).setup().get(), DataHandler.Companion.getInstance(app),
                () -> Unit.INSTANCE, result -> {
                    taken.set(result);
                    return Unit.INSTANCE;
                });
        // Polls for at most 100 rounds. Each round runs 100 ms of main-looper time and then sleeps
        // 20 ms of real time, so work on other threads can post back. Polling stops once the
        // callback has set a value.
        for (int i = 0; i < 100 && taken.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        DataHandler.instance = null;
        // A null here would mean the callback never ran within the 100 rounds.
        assertEquals(Boolean.FALSE, taken.get());
        assertEquals(reports, server.received("mobile_app_status.php").size());
        // The context name saved above must still appear in the stored text, which keeps it for
        // the next report.
        assertTrue(app.getSharedPreferences("error_manager", 0).getString("errors", "").contains("home_refresh"));
    }
}
