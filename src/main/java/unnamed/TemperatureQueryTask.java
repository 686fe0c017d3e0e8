/*
 * Function object whose op code, fixed at construction, selects one of twelve database operations
 * or mappers for temperature data. Ops 0 to 8 take an SQLite connection and clear, update or read
 * the history, fetch and place tables; each prepared statement is closed in a finally block, so it
 * is released even when stepping or reading throws. Write ops return Unit, and read ops return a
 * new ArrayList holding one row object per result row. Ops 9 to 11 take a single value instead:
 * they ignore a Long, or extract the id of a place row or the local id of a history record.
 */
package unnamed;

import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TemperatureQueryTask implements Function1 {
    /**
     * Read on every invoke to pick the case; it never changes after construction.
     */
    public final byte opCode;

    @Override
    public final Object invoke(Object obj) {
        switch (this.opCode) {
            case 0: {
                SQLiteConnection connection = (SQLiteConnection) obj;
                // One step() runs the whole DELETE, which yields no rows; every row in the history
                // table is removed.
                SQLiteStatement stmt = connection.prepare("DELETE FROM temperature_history");
                try {
                    stmt.step();
                    return Unit.INSTANCE;
                } finally {
                    stmt.close();
                }
            }
            case 1: {
                SQLiteConnection connection = (SQLiteConnection) obj;
                // For each history row whose queueUid matches a measurement uid, copies that
                // measurement's sync_state into uploadState; the IN filter skips rows with no
                // match, so their uploadState is left unchanged rather than set to NULL.
                SQLiteStatement stmt = connection.prepare("UPDATE temperature_history SET uploadState = (SELECT sync_state FROM measurement WHERE uid = queueUid) WHERE queueUid IN (SELECT uid FROM measurement)");
                try {
                    stmt.step();
                    return Unit.INSTANCE;
                } finally {
                    stmt.close();
                }
            }
            case 2: {
                SQLiteConnection connection = (SQLiteConnection) obj;
                // Reads the whole history table in whatever order SQLite returns; case 5 is the
                // ordered variant.
                SQLiteStatement stmt = connection.prepare("SELECT * FROM temperature_history");
                try {
                    // Column indexes are looked up by name once before the loop, so the mapping
                    // does not depend on SELECT * column order, and a missing column throws
                    // instead of reading the wrong data.
                    int lVLocalId = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "localId");
                    int lVQueueUid = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "queueUid");
                    int lVServerId = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "serverId");
                    int lVPlaceId = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "placeId");
                    int lVPlaceName = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "placeName");
                    int lVTimestamp = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "timestamp");
                    int lVValue = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "value");
                    int lVValidity = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "validity");
                    int lVProvisional = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "provisional");
                    int lVCategory = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "category");
                    int lVItem = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "item");
                    int lVPersonnel = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "personnel");
                    int lVComment = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "comment");
                    int lVManual = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "manual");
                    int lVDeviceId = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "deviceId");
                    int lVUploadState = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "uploadState");
                    int lVLegacyCategory = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "legacyCategory");
                    int lVLegacyPersonnel = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "legacyPersonnel");
                    ArrayList arrayList = new ArrayList();
                    // Each step() advances one row and returns false after the last, so an empty
                    // table gives an empty list.
                    while (stmt.step()) {
                        String string = stmt.getText(lVLocalId);
                        // Nullable columns are checked with isNull first, since getLong reads NULL
                        // as 0. Integers come back as long and are narrowed by an int cast that
                        // keeps only the low 32 bits, so 4294967297 becomes 1.
                        Integer num = stmt.isNull(lVQueueUid) ? null : Integer.valueOf((int) stmt.getLong(lVQueueUid));
                        Long l = stmt.isNull(lVServerId) ? null : Long.valueOf(stmt.getLong(lVServerId));
                        Long l2 = stmt.isNull(lVPlaceId) ? null : Long.valueOf(stmt.getLong(lVPlaceId));
                        String string2 = stmt.getText(lVPlaceName);
                        // timestamp has no isNull check, so a NULL timestamp is read as 0.
                        long j2 = stmt.getLong(lVTimestamp);
                        Double d = stmt.isNull(lVValue) ? null : Double.valueOf(stmt.getDouble(lVValue));
                        Integer num2 = stmt.isNull(lVValidity) ? null : Integer.valueOf((int) stmt.getLong(lVValidity));
                        // Flags are stored as integers: 0 reads as false and any other value, for
                        // example 2, as true.
                        boolean z = ((int) stmt.getLong(lVProvisional)) != 0;
                        String string3 = stmt.getText(lVCategory);
                        String string4 = stmt.getText(lVItem);
                        String string5 = stmt.getText(lVPersonnel);
                        String string6 = stmt.getText(lVComment);
                        // manual is three-valued: NULL stays null, 0 becomes false and any other
                        // value true.
                        Number valueOf = stmt.isNull(lVManual) ? null : (int) stmt.getLong(lVManual);
                        Boolean bool = valueOf != null ? valueOf.intValue() != 0 : null;
                        Long valueOf2 = stmt.isNull(lVDeviceId) ? null : Long.valueOf(stmt.getLong(lVDeviceId));
                        // uploadState is read as a plain int, so the record never holds null here.
                        int i2 = (int) stmt.getLong(lVUploadState);
                        Integer num3 = stmt.isNull(lVLegacyCategory) ? null : Integer.valueOf((int) stmt.getLong(lVLegacyCategory));
                        Integer num4 = stmt.isNull(lVLegacyPersonnel) ? null : Integer.valueOf((int) stmt.getLong(lVLegacyPersonnel));
                        // The constructor is positional, so its argument order must match the
                        // columns read above; swapping two values of the same type would compile
                        // but mix fields.
                        arrayList.add(new DeviceRecord(string, num, l, l2, string2, j2, d, num2, z, string3, string4, string5, string6, bool, valueOf2, i2, num3, num4));
                    }
                    return arrayList;
                } finally {
                    stmt.close();
                }
            }
            case 3: {
                SQLiteConnection connection = (SQLiteConnection) obj;
                // Reads every fetch row with no ORDER BY, so result order is whatever SQLite
                // returns.
                SQLiteStatement stmt = connection.prepare("SELECT * FROM temperature_fetch");
                try {
                    int lVPlaceId = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "placeId");
                    int lVRequestedSince = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "requestedSince");
                    int lVSince = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "since");
                    int lVFetchedAt = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "fetchedAt");
                    int lVCoverageEnd = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "coverageEnd");
                    ArrayList arrayList = new ArrayList();
                    while (stmt.step()) {
                        // placeId, fetchedAt and coverageEnd are read as plain longs, with NULL
                        // read as 0; only requestedSince and since can be null.
                        long j3 = stmt.getLong(lVPlaceId);
                        Long l3 = stmt.isNull(lVRequestedSince) ? null : Long.valueOf(stmt.getLong(lVRequestedSince));
                        Long l4 = stmt.isNull(lVSince) ? null : Long.valueOf(stmt.getLong(lVSince));
                        long j4 = stmt.getLong(lVFetchedAt);
                        long j5 = stmt.getLong(lVCoverageEnd);
                        arrayList.add(new TemperatureFetchRow(j3, l3, l4, j4, j5));
                    }
                    return arrayList;
                } finally {
                    stmt.close();
                }
            }
            case 4: {
                SQLiteConnection connection = (SQLiteConnection) obj;
                // Removes every row from the fetch table.
                SQLiteStatement stmt = connection.prepare("DELETE FROM temperature_fetch");
                try {
                    stmt.step();
                    return Unit.INSTANCE;
                } finally {
                    stmt.close();
                }
            }
            case 5: {
                SQLiteConnection connection = (SQLiteConnection) obj;
                // Same mapping as case 2, but newest first by timestamp, with localId breaking
                // ties so rows with equal timestamps come back in a fixed order.
                SQLiteStatement stmt = connection.prepare("SELECT * FROM temperature_history ORDER BY timestamp DESC, localId");
                try {
                    int lVLocalId = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "localId");
                    int lVQueueUid = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "queueUid");
                    int lVServerId = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "serverId");
                    int lVPlaceId = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "placeId");
                    int lVPlaceName = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "placeName");
                    int lVTimestamp = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "timestamp");
                    int lVValue = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "value");
                    int lVValidity = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "validity");
                    int lVProvisional = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "provisional");
                    int lVCategory = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "category");
                    int lVItem = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "item");
                    int lVPersonnel = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "personnel");
                    int lVComment = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "comment");
                    int lVManual = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "manual");
                    int lVDeviceId = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "deviceId");
                    int lVUploadState = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "uploadState");
                    int lVLegacyCategory = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "legacyCategory");
                    int lVLegacyPersonnel = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "legacyPersonnel");
                    ArrayList arrayList = new ArrayList();
                    while (stmt.step()) {
                        String string = stmt.getText(lVLocalId);
                        Integer num = stmt.isNull(lVQueueUid) ? null : Integer.valueOf((int) stmt.getLong(lVQueueUid));
                        Long l = stmt.isNull(lVServerId) ? null : Long.valueOf(stmt.getLong(lVServerId));
                        Long l2 = stmt.isNull(lVPlaceId) ? null : Long.valueOf(stmt.getLong(lVPlaceId));
                        String string2 = stmt.getText(lVPlaceName);
                        long j6 = stmt.getLong(lVTimestamp);
                        Double d = stmt.isNull(lVValue) ? null : Double.valueOf(stmt.getDouble(lVValue));
                        Integer num2 = stmt.isNull(lVValidity) ? null : Integer.valueOf((int) stmt.getLong(lVValidity));
                        boolean z = ((int) stmt.getLong(lVProvisional)) != 0;
                        String string3 = stmt.getText(lVCategory);
                        String string4 = stmt.getText(lVItem);
                        String string5 = stmt.getText(lVPersonnel);
                        String string6 = stmt.getText(lVComment);
                        Number valueOf = stmt.isNull(lVManual) ? null : (int) stmt.getLong(lVManual);
                        Boolean bool = valueOf != null ? valueOf.intValue() != 0 : null;
                        Long valueOf2 = stmt.isNull(lVDeviceId) ? null : Long.valueOf(stmt.getLong(lVDeviceId));
                        int i3 = (int) stmt.getLong(lVUploadState);
                        Integer num3 = stmt.isNull(lVLegacyCategory) ? null : Integer.valueOf((int) stmt.getLong(lVLegacyCategory));
                        Integer num4 = stmt.isNull(lVLegacyPersonnel) ? null : Integer.valueOf((int) stmt.getLong(lVLegacyPersonnel));
                        // This construction duplicates case 2, so a change to the record's mapping
                        // has to be made in both places.
                        arrayList.add(new DeviceRecord(string, num, l, l2, string2, j6, d, num2, z, string3, string4, string5, string6, bool, valueOf2, i3, num3, num4));
                    }
                    return arrayList;
                } finally {
                    stmt.close();
                }
            }
            case 6: {
                SQLiteConnection connection = (SQLiteConnection) obj;
                // Places come ordered by position, and by name among rows with the same position.
                SQLiteStatement stmt = connection.prepare("SELECT * FROM temperature_places ORDER BY position, name");
                try {
                    int lVId = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "id");
                    int lVName = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "name");
                    int lVColor = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "color");
                    int lVShared = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "shared");
                    int lVLatestTime = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "latestTime");
                    int lVLatestValidity = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "latestValidity");
                    int lVPosition = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "position");
                    int lVVisible = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "visible");
                    ArrayList arrayList = new ArrayList();
                    while (stmt.step()) {
                        // id and position are non-null reads; latestTime and latestValidity stay
                        // null when their columns are NULL.
                        long j7 = stmt.getLong(lVId);
                        String string = stmt.getText(lVName);
                        String string2 = stmt.getText(lVColor);
                        // shared and visible use the same rule, where any non-zero value reads as
                        // true.
                        boolean z2 = ((int) stmt.getLong(lVShared)) != 0;
                        Long l3 = stmt.isNull(lVLatestTime) ? null : Long.valueOf(stmt.getLong(lVLatestTime));
                        Integer num5 = stmt.isNull(lVLatestValidity) ? null : Integer.valueOf((int) stmt.getLong(lVLatestValidity));
                        int i4 = (int) stmt.getLong(lVPosition);
                        boolean z3 = ((int) stmt.getLong(lVVisible)) != 0;
                        arrayList.add(new TemperaturePlaceRow(j7, string, string2, z2, l3, num5, i4, z3));
                    }
                    return arrayList;
                } finally {
                    stmt.close();
                }
            }
            case 7: {
                SQLiteConnection connection = (SQLiteConnection) obj;
                // Removes every row from the place table.
                SQLiteStatement stmt = connection.prepare("DELETE FROM temperature_places");
                try {
                    stmt.step();
                    return Unit.INSTANCE;
                } finally {
                    stmt.close();
                }
            }
            case 8: {
                SQLiteConnection connection = (SQLiteConnection) obj;
                // Hides every place at once: there is no WHERE clause, so all rows get visible =
                // 0.
                SQLiteStatement stmt = connection.prepare("UPDATE temperature_places SET visible = 0");
                try {
                    stmt.step();
                    return Unit.INSTANCE;
                } finally {
                    stmt.close();
                }
            }
            case 9: {
                // The argument is cast to Long, so anything else throws ClassCastException; its
                // value is otherwise unused and Unit is returned.
                Long l5 = (Long) obj;
                return Unit.INSTANCE;
            }
            case 10: {
                TemperaturePlaceRow row = (TemperaturePlaceRow) obj;
                // Maps a place row to its id, boxed as a Long.
                return Long.valueOf(row.id);
            }
            case 11:
                // Maps a history record to its localId string.
                return ((DeviceRecord) obj).localId;
            default:
                // Reached for op codes outside 0 to 11; the message includes the code.
                throw new IllegalArgumentException("Unknown query " + this.opCode);
        }
    }

    /**
     * The code is stored without a range check, so an unknown value only fails when invoke runs.
     */
    public TemperatureQueryTask(byte opCode) {
        this.opCode = opCode;
    }
}
