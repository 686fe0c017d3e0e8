/*
 * Records error events in an in-memory LRU cache and mirrors the whole cache into the
 * "error_manager" shared preferences as JSON. logError fills in a missing event key from the call
 * stack and passes the event to saveError, which stamps a CacheRecord with the current time and
 * stores it. deleteErrors drops records that have already been handled as a batch. Both saveError
 * and deleteErrors run under LOCK, and they rewrite the stored list through persist. toJsonArray
 * and parseErrorEntry convert records to and from JSON.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.enums.EnumEntries;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ErrorReporter {
    public static final ErrorReporter INSTANCE = new ErrorReporter();
    /**
     * Guards STORAGE and the preference write together, so the stored JSON matches the cache
     * contents.
     */
    public static final Object LOCK = new Object();
    public static final LruEntryCache STORAGE = new LruEntryCache((byte) 1);
    public static volatile boolean initialized;

    /**
     * A batch record is removed only while the cache still maps its key to an equal record; if the
     * cached entry for that key differs, it is kept. Persisting happens only when at least one
     * record was removed, using the asynchronous apply.
     */
    public static void deleteErrors(Context context, ErrorBatch batch) {
        Context applicationContext = context.getApplicationContext();
        synchronized (LOCK) {
            LruEntryCache lruEntryCache = STORAGE;
            List records = (List) batch.records;
            LinkedHashMap linkedHashMap = lruEntryCache.entries;
            boolean removed = false;
            for (CacheRecord cacheRecord : (List<CacheRecord>) records) {
                // The key is made of appVersionCode, codeId, source, deviceId and eventKey.
                // Timestamps and counts are not part of it.
                CacheRecordKey cacheRecordKey = new CacheRecordKey(cacheRecord.appVersionCode, cacheRecord.codeId, cacheRecord.source, cacheRecord.deviceId, cacheRecord.eventKey);
                if (Intrinsics.areEqual(linkedHashMap.get(cacheRecordKey), cacheRecord)) {
                    linkedHashMap.remove(cacheRecordKey);
                    removed = true;
                }
            }
            if (removed) {
                persist(applicationContext, false);
            }
        }
    }

    // Bits 8, 16 and 32 of the mask reset deviceId, extra and eventKey; a missing eventKey is taken from the caller's frame.
    public static void logError(Context context, int code, LogSource source, Long deviceId, String extra, String eventKey, int mask) {
        StackTraceElement stackTraceElement = null;
        if ((mask & 8) != 0) {
            deviceId = null;
        }
        if ((mask & 16) != 0) {
            extra = null;
        }
        if ((mask & 32) != 0) {
            eventKey = null;
        }
        if (eventKey == null) {
            // The method walks the stack for the first frame outside ErrorReporter, so the key
            // names the real caller, such as "Caller.method:42". If every frame belongs to this
            // class, the key falls back to "unknown".
            String name = ErrorReporter.class.getName();
            StackTraceElement[] stackTrace = new Throwable().getStackTrace();
            int length = stackTrace.length;
            int index = 0;
            while (true) {
                if (index >= length) {
                    break;
                }
                StackTraceElement element = stackTrace[index];
                if (!Intrinsics.areEqual(element.getClassName(), name)) {
                    stackTraceElement = element;
                    break;
                }
                index++;
            }
            if (stackTraceElement != null) {
                eventKey = stackTraceElement.getClassName() + "." + stackTraceElement.getMethodName() + ":" + stackTraceElement.getLineNumber();
            } else {
                eventKey = "unknown";
            }
        }
        // Passing commit as false makes the preference write asynchronous.
        saveError(context, code, source, deviceId, extra, eventKey, false);
    }

    /**
     * A fresh record sets both timestamp and firstOccurrence to now, with an occurrence count of
     * 1. The eventKey is cut to 192 characters and extra to 1024.
     */
    public static void saveError(Context context, int code, LogSource source, Long deviceId, String extra, String eventKey, boolean commit) {
        Context applicationContext = context.getApplicationContext();
        long currentTimeMillis = System.currentTimeMillis();
        CacheRecord cacheRecord = new CacheRecord(code, currentTimeMillis, currentTimeMillis, 1L, "2.6.3", 173L, deviceId, source,
                OS.truncate(192, eventKey), extra != null ? OS.truncate(1024, extra) : null);
        synchronized (LOCK) {
            STORAGE.put(cacheRecord);
            persist(applicationContext, commit);
        }
    }

    public static void persist(Context context, boolean commit) {
        // The whole cache is serialized on every call. Both callers hold LOCK, so the values are
        // read without concurrent changes.
        List records = CollectionsKt.toList(STORAGE.entries.values());
        SharedPreferences.Editor putInt = context.getSharedPreferences("error_manager", 0).edit().putInt("schema_version", 2);
        // An empty cache removes the "errors" key instead of storing an empty array.
        // schema_version 2 is written either way.
        if (records.isEmpty()) {
            putInt.remove("errors");
        } else {
            putInt.putString("errors", toJsonArray(records).toString());
        }
        // commit writes synchronously and returns once done, while apply queues the write in the
        // background.
        if (commit) {
            putInt.commit();
        } else {
            putInt.apply();
        }
    }

    /**
     * The numeric source is matched against LogSource entries. An unknown id is logged and yields
     * null instead of a record. A missing timestamp, code, appVersion, appVersionCode or eventKey
     * throws JSONException.
     */
    public static CacheRecord parseErrorEntry(JSONObject json) throws JSONException {
        int sourceId = json.getInt("source");
        EnumEntries sources = LogSource.entries;
        Iterator iterator = sources.iterator();
        String extra = null;
        Object candidate;
        do {
            if (!iterator.hasNext()) {
                candidate = null;
                break;
            }
            candidate = iterator.next();
        } while (((LogSource) candidate).id != sourceId);
        LogSource source = (LogSource) candidate;
        if (source != null) {
            long timestamp = json.getLong("timestamp");
            int code = json.getInt("code");
            // Older entries without these fields default to firstOccurrence = timestamp and a
            // count of 1. Counts below 1, such as 0, are raised to 1.
            long firstOccurrence = json.optLong("firstOccurrence", timestamp);
            long occurrenceCount = json.optLong("occurrenceCount", 1L);
            if (occurrenceCount < 1) {
                occurrenceCount = 1;
            }
            String appVersion = json.getString("appVersion");
            long appVersionCode = json.getLong("appVersionCode");
            // deviceId becomes null both when the key is absent and when it holds JSON null.
            Long deviceId = (!json.has("deviceId") || json.isNull("deviceId")) ? null : Long.valueOf(json.getLong("deviceId"));
            String eventKey = OS.truncate(192, json.getString("eventKey"));
            if (json.has("extra") && !json.isNull("extra")) {
                String string = json.getString("extra");
                extra = OS.truncate(1024, string);
            }
            return new CacheRecord(code, timestamp, firstOccurrence, occurrenceCount, appVersion, appVersionCode, deviceId, source, eventKey, extra);
        }
        AppLog.error(FileNameBuilder.append(sourceId, "Unknown error source: "));
        return null;
    }

    /**
     * deviceId and extra are written only when non-null, which matches how parseErrorEntry treats
     * them as optional. Any exception is rethrown unchecked through sneakyThrow.
     */
    public static JSONArray toJsonArray(List<CacheRecord> list) {
        try {
            JSONArray array = new JSONArray();
            for (CacheRecord cacheRecord : list) {
                JSONObject json = new JSONObject();
                json.put("code", cacheRecord.codeId);
                json.put("timestamp", cacheRecord.timestamp);
                json.put("firstOccurrence", cacheRecord.firstOccurrence);
                json.put("occurrenceCount", cacheRecord.occurrenceCount);
                json.put("source", cacheRecord.source.id);
                json.put("appVersion", cacheRecord.appVersion);
                json.put("appVersionCode", cacheRecord.appVersionCode);
                json.put("eventKey", cacheRecord.eventKey);
                Number number = cacheRecord.deviceId;
                if (number != null) {
                    json.put("deviceId", number.longValue());
                }
                String extra = cacheRecord.extra;
                if (extra != null) {
                    json.put("extra", extra);
                }
                array.put(json);
            }
            return array;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
