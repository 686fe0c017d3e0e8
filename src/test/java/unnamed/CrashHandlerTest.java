/*
 * Checks that CrashHandler, given an uncaught exception, writes it to the errors array in the
 * error_manager preferences and passes the same Throwable on to the handler it was built with. The
 * stored extra is the throwable's toString form and the source is LogSource.APP. Before its first
 * colon, the eventKey holds the class and method where the exception was created.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CrashHandlerTest {

    @Test
    public void uncaughtExceptionIsStoredThenHandedToThePreviousHandler() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ErrorReporter.STORAGE.entries.clear();
        Throwable[] seen = new Throwable[1];
        // The lambda stands in for the previous handler, and seen keeps what it received so that
        // identity can be checked.
        CrashHandler handler = new CrashHandler(context, (thread, error) -> seen[0] = error);
        IllegalStateException crash = new IllegalStateException("boom");
        handler.uncaughtException(Thread.currentThread(), crash);
        assertSame(crash, seen[0]);
        JSONArray stored = new JSONArray(context.getSharedPreferences("error_manager", 0).getString("errors", null));
        JSONObject entry = stored.getJSONObject(0);
        assertEquals("java.lang.IllegalStateException: boom", entry.getString("extra"));
        assertEquals(LogSource.APP.id, entry.getInt("source"));
        assertEquals(CrashHandlerTest.class.getName() + ".uncaughtExceptionIsStoredThenHandedToThePreviousHandler",
                entry.getString("eventKey").substring(0, entry.getString("eventKey").indexOf(':')));
    }
}
