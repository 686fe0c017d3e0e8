/*
 * Stores temperature data in three Room tables with blocking calls on the given database. Writes
 * run through DBUtil.performBlocking as writable transactions, and reads run as read-only calls
 * with no transaction. Inserts go through three adapters whose INSERT OR REPLACE swaps out a row
 * that clashes on a key instead of failing. Reads prepare a SELECT and pass it to a reader that
 * finds the columns by name, builds one object per row and closes the statement. The static
 * helpers execute, bindLong, getLong and getInt hold the null handling that the writes, the reads
 * and the bulk UPDATE or DELETE statements share.
 */
package unnamed;

import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteConnectionUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.List;

/**
 * The temperature history: samples (temperature_history), their places (temperature_places) and
 * when each place was last fetched (temperature_fetch).
 */
public final class TemperatureDao {
    /**
     * Every query and insert runs against this database. Nothing here opens or closes it.
     */
    public final RoomDatabase db;
    /**
     * Each adapter is built once in the constructor and reused for every insert into its table. It
     * supplies the SQL in createQuery and fills the placeholders in bind.
     */
    public final EntityInsertAdapter<DeviceRecord> historyWriter;
    public final EntityInsertAdapter<TemperaturePlaceRow> placeWriter;
    public final EntityInsertAdapter<TemperatureFetchRow> fetchWriter;

    public TemperatureDao(RoomDatabase db) {
        this.db = db;
        // Binds the 18 columns in the order the INSERT lists them. Placeholders start at 1, so
        // each field's index must match its column's position in that list.
        this.historyWriter = new EntityInsertAdapter<DeviceRecord>() {
            @Override
            protected String createQuery() {
                // INSERT OR REPLACE deletes a row that clashes on a primary key or unique
                // constraint and then inserts the new one, so saving a sample again overwrites it.
                return "INSERT OR REPLACE INTO `temperature_history` (`localId`,`queueUid`,`serverId`,`placeId`,`placeName`,`timestamp`,`value`,`validity`,`provisional`,`category`,`item`,`personnel`,`comment`,`manual`,`deviceId`,`uploadState`,`legacyCategory`,`legacyPersonnel`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(SQLiteStatement stmt, DeviceRecord record) {
                stmt.bindText(1, record.localId);
                // Nullable numeric fields go through bindLong, which stores SQL NULL for null.
                // timestamp and uploadState are bound directly, with no null case.
                bindLong(stmt, 2, record.queueUid);
                bindLong(stmt, 3, record.serverId);
                bindLong(stmt, 4, record.placeId);
                stmt.bindText(5, record.placeName);
                stmt.bindLong(6, record.timestamp);
                // value is a nullable Double: null becomes SQL NULL, and anything else is unboxed
                // and stored as a REAL.
                if (record.value == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindDouble(7, record.value);
                }
                bindLong(stmt, 8, record.validity);
                // Booleans are stored as 1 or 0, and readHistory turns them back with != 0.
                stmt.bindLong(9, record.provisional ? 1 : 0);
                stmt.bindText(10, record.category);
                stmt.bindText(11, record.item);
                stmt.bindText(12, record.personnel);
                stmt.bindText(13, record.comment);
                // manual has three stored states: null stays NULL, true becomes 1 and false
                // becomes 0. getInt followed by != 0 restores them on read.
                bindLong(stmt, 14, record.manual == null ? null : record.manual ? 1 : 0);
                bindLong(stmt, 15, record.deviceId);
                stmt.bindLong(16, record.uploadState);
                bindLong(stmt, 17, record.legacyCategory);
                bindLong(stmt, 18, record.legacyPersonnel);
            }
        };
        this.placeWriter = new EntityInsertAdapter<TemperaturePlaceRow>() {
            @Override
            protected String createQuery() {
                // Places use the same replace-on-conflict insert. shared and visible are stored as
                // 1 or 0, while latestTime and latestValidity may be NULL.
                return "INSERT OR REPLACE INTO `temperature_places` (`id`,`name`,`color`,`shared`,`latestTime`,`latestValidity`,`position`,`visible`) VALUES (?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(SQLiteStatement stmt, TemperaturePlaceRow row) {
                stmt.bindLong(1, row.id);
                stmt.bindText(2, row.name);
                stmt.bindText(3, row.color);
                stmt.bindLong(4, row.shared ? 1 : 0);
                bindLong(stmt, 5, row.latestTime);
                bindLong(stmt, 6, row.latestValidity);
                stmt.bindLong(7, row.position);
                stmt.bindLong(8, row.visible ? 1 : 0);
            }
        };
        this.fetchWriter = new EntityInsertAdapter<TemperatureFetchRow>() {
            @Override
            protected String createQuery() {
                // For fetch records, requestedSince and since may be NULL. fetchedAt and
                // coverageEnd are bound directly, with no null case.
                return "INSERT OR REPLACE INTO `temperature_fetch` (`placeId`,`requestedSince`,`since`,`fetchedAt`,`coverageEnd`) VALUES (?,?,?,?,?)";
            }

            @Override
            protected void bind(SQLiteStatement stmt, TemperatureFetchRow row) {
                stmt.bindLong(1, row.placeId);
                bindLong(stmt, 2, row.requestedSince);
                bindLong(stmt, 3, row.since);
                stmt.bindLong(4, row.fetchedAt);
                stmt.bindLong(5, row.coverageEnd);
            }
        };
    }

    /**
     * Binds any Number as a 64-bit integer through longValue, or as SQL NULL when value is null.
     * For example, an Integer queueUid of 7 binds as 7L. A Double passed here would be truncated
     * by longValue, so 2.9 would bind as 2.
     */
    static void bindLong(SQLiteStatement stmt, int index, Number value) {
        if (value == null) {
            stmt.bindNull(index);
        } else {
            stmt.bindLong(index, value.longValue());
        }
    }

    /**
     * Blocks the calling thread until the insert has run. The arguments false, true ask for a
     * writable connection inside a transaction.
     */
    public void saveHistory(DeviceRecord record) {
        DBUtil.performBlocking(db, false, true, connection -> {
            historyWriter.insert(connection, record);
            return null;
        });
    }

    /**
     * Same blocking, transactional insert, for one place row.
     */
    public void savePlace(TemperaturePlaceRow row) {
        DBUtil.performBlocking(db, false, true, connection -> {
            placeWriter.insert(connection, row);
            return null;
        });
    }

    /**
     * Same blocking, transactional insert, for one fetch record.
     */
    public void saveFetch(TemperatureFetchRow row) {
        DBUtil.performBlocking(db, false, true, connection -> {
            fetchWriter.insert(connection, row);
            return null;
        });
    }

    public List<DeviceRecord> getHistory() {
        // Runs on a read-only connection (true) with no transaction (false). SELECT * works
        // because readHistory looks columns up by name. Rows come back in no defined order.
        return DBUtil.performBlocking(db, true, false, connection -> readHistory(connection.prepare("SELECT * FROM temperature_history")));
    }

    /**
     * Newest first; localId orders samples of the same time.
     */
    public List<DeviceRecord> getHistoryNewestFirst() {
        return DBUtil.performBlocking(db, true, false, connection -> readHistory(connection.prepare("SELECT * FROM temperature_history ORDER BY timestamp DESC, localId")));
    }

    public DeviceRecord getHistoryByServerId(long serverId) {
        // Returns the first matching row, or null when none match. If several rows share the
        // serverId, which one comes first is not defined, because the query has no ORDER BY.
        return DBUtil.performBlocking(db, true, false, connection -> {
            SQLiteStatement stmt = connection.prepare("SELECT * FROM temperature_history WHERE serverId = ?");
            stmt.bindLong(1, serverId);
            List<DeviceRecord> records = readHistory(stmt);
            return records.isEmpty() ? null : records.get(0);
        });
    }

    public DeviceRecord getHistoryByQueueUid(int queueUid) {
        // Same lookup, by queueUid. The int is widened to a long for binding.
        return DBUtil.performBlocking(db, true, false, connection -> {
            SQLiteStatement stmt = connection.prepare("SELECT * FROM temperature_history WHERE queueUid = ?");
            stmt.bindLong(1, queueUid);
            List<DeviceRecord> records = readHistory(stmt);
            return records.isEmpty() ? null : records.get(0);
        });
    }

    /**
     * Samples still in the upload queue take its sync_state; the others keep theirs.
     */
    public void copyUploadStates() {
        // The outer WHERE matters: without it, samples whose queueUid has no measurement row would
        // get NULL from the subquery. A sample whose queueUid is NULL never matches IN, so it is
        // left alone.
        execute(db, "UPDATE temperature_history SET uploadState = (SELECT sync_state FROM measurement WHERE uid = queueUid) WHERE queueUid IN (SELECT uid FROM measurement)");
    }

    public void deleteHistory(String localId) {
        // execute binds the String as text. Deleting an absent id changes zero rows and does not
        // fail.
        execute(db, "DELETE FROM temperature_history WHERE localId = ?", localId);
    }

    public void deleteHistoryByQueueUid(int queueUid) {
        // The int is boxed to an Integer, so execute binds it with bindLong.
        execute(db, "DELETE FROM temperature_history WHERE queueUid = ?", queueUid);
    }

    public void clearHistory() {
        execute(db, "DELETE FROM temperature_history");
    }

    /**
     * Ordered by position, then name.
     */
    public List<TemperaturePlaceRow> getPlaces() {
        // Places with an equal position are sorted by name.
        return DBUtil.performBlocking(db, true, false, connection -> readPlaces(connection.prepare("SELECT * FROM temperature_places ORDER BY position, name")));
    }

    public TemperaturePlaceRow getPlace(long id) {
        // Returns the row for id, or null if there is none.
        return DBUtil.performBlocking(db, true, false, connection -> {
            SQLiteStatement stmt = connection.prepare("SELECT * FROM temperature_places WHERE id = ?");
            stmt.bindLong(1, id);
            List<TemperaturePlaceRow> rows = readPlaces(stmt);
            return rows.isEmpty() ? null : rows.get(0);
        });
    }

    /**
     * Hides every place without deleting any; the places fetched next show again.
     */
    public void hidePlaces() {
        execute(db, "UPDATE temperature_places SET visible = 0");
    }

    public void clearPlaces() {
        // Removes every place row. Samples and fetch records are not touched.
        execute(db, "DELETE FROM temperature_places");
    }

    public List<TemperatureFetchRow> getFetches() {
        // Columns are found by name once, before the row loop. The statement is closed in finally,
        // even if a read throws.
        return DBUtil.performBlocking(db, true, false, connection -> {
            SQLiteStatement stmt = connection.prepare("SELECT * FROM temperature_fetch");
            try {
                int placeId = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "placeId");
                int requestedSince = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "requestedSince");
                int since = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "since");
                int fetchedAt = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "fetchedAt");
                int coverageEnd = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "coverageEnd");
                List<TemperatureFetchRow> rows = new ArrayList<>();
                while (stmt.step()) {
                    // requestedSince and since come back as null Longs when NULL. fetchedAt and
                    // coverageEnd are read as plain longs.
                    rows.add(new TemperatureFetchRow(stmt.getLong(placeId), getLong(stmt, requestedSince), getLong(stmt, since), stmt.getLong(fetchedAt), stmt.getLong(coverageEnd)));
                }
                return rows;
            } finally {
                stmt.close();
            }
        });
    }

    public void clearFetches() {
        execute(db, "DELETE FROM temperature_fetch");
    }

    /**
     * Runs one statement with its arguments (text or numbers) and returns the rows it changed.
     * The helpers below serve the other DAOs of the database too.
     */
    static int execute(RoomDatabase db, String sql, Object... arguments) {
        // Runs on a writable connection inside a transaction. Strings bind as text and everything
        // else is cast to Number: null binds as NULL, while a Boolean or any other type fails with
        // ClassCastException. Argument i fills placeholder i + 1.
        return DBUtil.performBlocking(db, false, true, connection -> {
            SQLiteStatement stmt = connection.prepare(sql);
            try {
                for (int i = 0; i < arguments.length; i++) {
                    if (arguments[i] instanceof String) {
                        stmt.bindText(i + 1, (String) arguments[i]);
                    } else {
                        bindLong(stmt, i + 1, (Number) arguments[i]);
                    }
                }
                // One step runs an UPDATE or DELETE to completion. The changed-row count is then
                // read from the same connection.
                stmt.step();
                return SQLiteConnectionUtil.getTotalChangedRows(connection);
            } finally {
                // Closing in finally frees the prepared statement whether step succeeds or throws.
                stmt.close();
            }
        });
    }

    static Long getLong(SQLiteStatement stmt, int index) {
        // isNull is checked first so that NULL maps to null and not to a 0 that would look like a
        // real zero.
        return stmt.isNull(index) ? null : stmt.getLong(index);
    }

    static Integer getInt(SQLiteStatement stmt, int index) {
        // Same null check. The cast keeps only the low 32 bits of the long, so 4294967297 reads as
        // 1. Columns read this way must hold values in the int range.
        return stmt.isNull(index) ? null : (int) stmt.getLong(index);
    }

    /**
     * Takes ownership of stmt: it steps through every row and closes the statement in finally.
     * Callers bind any arguments first and must not use the statement afterwards.
     */
    private static List<DeviceRecord> readHistory(SQLiteStatement stmt) {
        try {
            // getColumnIndexOrThrow resolves each column once by name and throws if the result
            // lacks it, so the loop works whatever column order SELECT * returns.
            int localId = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "localId");
            int queueUid = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "queueUid");
            int serverId = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "serverId");
            int placeId = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "placeId");
            int placeName = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "placeName");
            int timestamp = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "timestamp");
            int value = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "value");
            int validity = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "validity");
            int provisional = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "provisional");
            int category = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "category");
            int item = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "item");
            int personnel = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "personnel");
            int comment = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "comment");
            int manual = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "manual");
            int deviceId = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "deviceId");
            int uploadState = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "uploadState");
            int legacyCategory = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "legacyCategory");
            int legacyPersonnel = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "legacyPersonnel");
            List<DeviceRecord> records = new ArrayList<>();
            while (stmt.step()) {
                // Read first so that the three-state manual column maps NULL to null and anything
                // else to value != 0.
                Integer manualValue = getInt(stmt, manual);
                // Nullable columns are read with getInt or getLong, and value with isNull plus
                // getDouble. provisional and uploadState are read directly, with no null case.
                records.add(new DeviceRecord(stmt.getText(localId), getInt(stmt, queueUid), getLong(stmt, serverId), getLong(stmt, placeId),
                        stmt.getText(placeName), stmt.getLong(timestamp), stmt.isNull(value) ? null : stmt.getDouble(value), getInt(stmt, validity),
                        stmt.getLong(provisional) != 0, stmt.getText(category), stmt.getText(item), stmt.getText(personnel), stmt.getText(comment),
                        manualValue == null ? null : manualValue != 0, getLong(stmt, deviceId), (int) stmt.getLong(uploadState),
                        getInt(stmt, legacyCategory), getInt(stmt, legacyPersonnel)));
            }
            return records;
        } finally {
            stmt.close();
        }
    }

    /**
     * Same pattern as readHistory: columns are found by name, one object is built per step, and
     * the statement is closed in finally.
     */
    private static List<TemperaturePlaceRow> readPlaces(SQLiteStatement stmt) {
        try {
            int id = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "id");
            int name = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "name");
            int color = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "color");
            int shared = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "shared");
            int latestTime = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "latestTime");
            int latestValidity = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "latestValidity");
            int position = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "position");
            int visible = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "visible");
            List<TemperaturePlaceRow> rows = new ArrayList<>();
            while (stmt.step()) {
                // shared and visible are restored from 1 or 0 by != 0, and position is cast from
                // long to int.
                rows.add(new TemperaturePlaceRow(stmt.getLong(id), stmt.getText(name), stmt.getText(color), stmt.getLong(shared) != 0,
                        getLong(stmt, latestTime), getInt(stmt, latestValidity), (int) stmt.getLong(position), stmt.getLong(visible) != 0));
            }
            return rows;
        } finally {
            stmt.close();
        }
    }
}
