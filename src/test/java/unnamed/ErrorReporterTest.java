/*
 * Exercises ErrorReporter's two stores: STORAGE.entries in memory and the errors JSON array in the
 * error_manager preferences. Each test starts from an empty in-memory store, logs through
 * logError, and reads back either the preferences or the entries map. The preferences also carry
 * schema_version.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The error store in prefs error_manager: what is saved, merged, and deleted after a send. */
@RunWith(RobolectricTestRunner.class)
public class ErrorReporterTest {
    private Context context;

    @Before
    public void clearStore() {
        context = RuntimeEnvironment.getApplication();
        ErrorReporter.STORAGE.entries.clear();
    }

    @Test
    public void repeatedErrorIsMergedAndStoredUnderSchemaTwo() throws Exception {
        // The first call passes no key, so its entry is keyed by the caller's frame. The next two
        // share the key "same" and merge into one record with count 2 that keeps the latest extra,
        // status=503.
        ErrorReporter.logError(context, 3003, LogSource.NETWORK, null, "status=500", null, 40);
        ErrorReporter.logError(context, 3003, LogSource.NETWORK, null, "status=502", "same", 8);
        ErrorReporter.logError(context, 3003, LogSource.NETWORK, null, "status=503", "same", 8);
        SharedPreferences prefs = context.getSharedPreferences("error_manager", 0);
        assertEquals(2, prefs.getInt("schema_version", 0));
        JSONArray stored = new JSONArray(prefs.getString("errors", null));
        assertEquals(2, stored.length());
        // The first key is the caller's frame, the others share "same" and merge into one.
        assertTrue(stored.getJSONObject(0).getString("eventKey").startsWith(ErrorReporterTest.class.getName()));
        CacheRecord merged = ErrorReporter.parseErrorEntry(stored.getJSONObject(1));
        assertEquals(2L, merged.occurrenceCount);
        assertEquals("status=503", merged.extra);
        assertEquals(LogSource.NETWORK, merged.source);
    }

    @Test
    public void deleteKeepsRecordsChangedSinceTheBatchWasTaken() throws Exception {
        ErrorReporter.logError(context, 1001, LogSource.BLE, 7L, null, "a", 16);
        ErrorReporter.logError(context, 2004, LogSource.APP, null, null, "b", 24);
        // A snapshot of both records; logging b again afterwards changes its record, so
        // deleteErrors removes only a and keeps b both in memory and in the preferences.
        ErrorBatch batch = new ErrorBatch(new ArrayList(ErrorReporter.STORAGE.entries.values()));
        ErrorReporter.logError(context, 2004, LogSource.APP, null, null, "b", 24);
        ErrorReporter.deleteErrors(context, batch);
        List left = new ArrayList(ErrorReporter.STORAGE.entries.values());
        assertEquals(1, left.size());
        assertEquals("b", ((CacheRecord) left.get(0)).eventKey);
        JSONArray stored = new JSONArray(context.getSharedPreferences("error_manager", 0).getString("errors", null));
        assertEquals(1, stored.length());
    }
}
