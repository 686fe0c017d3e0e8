/*
 * Each method of this DAO is a blocking Room call on the measurement table. A sample is queued
 * with insert and read back oldest-first while it waits. claim then marks it as being uploaded.
 * setSyncState or delete settle it, and resetSyncing returns unfinished claims to waiting. The
 * queries use sync_state 0 for waiting and 1 for in upload. Writes other than insert pass
 * positional arguments to TemperatureDao.execute.
 */
package unnamed;

import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

/**
 * The queue of temperature samples waiting for upload (measurement).
 */
public final class DeviceDao {
    public final RoomDatabase db;
    /**
     * The adapter is built once per DAO and used by insert.
     */
    public final EntityInsertAdapter<TemperatureRecord> writer;

    public DeviceDao(RoomDatabase db) {
        this.db = db;
        this.writer = new EntityInsertAdapter<TemperatureRecord>() {
            @Override
            protected String createQuery() {
                // nullif turns a uid of 0 into NULL, which lets the database pick the key. Any
                // other uid is used as given, and a clash aborts the insert.
                return "INSERT OR ABORT INTO `measurement` (`uid`,`device_id`,`timestamp`,`type`,`temperature`,`sub_category_id`,`note`,`user_id`,`battery_level`,`sync_state`,`last_sync_error`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(SQLiteStatement stmt, TemperatureRecord record) {
                // The bind indexes 1 to 11 follow the column order of the query above. A new
                // column must be added to both.
                stmt.bindLong(1, record.uid);
                stmt.bindLong(2, record.deviceId);
                stmt.bindLong(3, record.timestamp);
                stmt.bindLong(4, record.type);
                stmt.bindDouble(5, record.temperature);
                stmt.bindLong(6, record.subCategoryId);
                // A null note is stored as NULL, not as text.
                if (record.note == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindText(7, record.note);
                }
                stmt.bindLong(8, record.userId);
                stmt.bindDouble(9, record.batteryLevel);
                stmt.bindLong(10, record.syncState);
                if (record.lastSyncError == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindText(11, record.lastSyncError);
                }
            }
        };
    }

    /**
     * Returns the uid given to the queued sample.
     */
    public long insert(TemperatureRecord record) {
        // This runs as a writable transaction. insertAndReturnId gives back the key the row got,
        // which is the generated uid when record.uid was 0.
        return DBUtil.performBlocking(db, false, true, connection -> writer.insertAndReturnId(connection, record));
    }

    /**
     * The oldest sample that waits (sync_state 0), or null.
     */
    public TemperatureRecord getPending() {
        // This runs read-only, without a transaction.
        return DBUtil.performBlocking(db, true, false, connection -> {
            // The lowest uid that is still waiting comes first. If no row waits, step fails and
            // the method returns null.
            SQLiteStatement stmt = connection.prepare("SELECT * FROM measurement WHERE sync_state = 0 ORDER BY uid LIMIT 1");
            try {
                if (!stmt.step()) {
                    return null;
                }
                TemperatureRecord record = new TemperatureRecord();
                // Columns are found by name, so the order of SELECT * does not matter, but a
                // missing column throws.
                record.uid = stmt.getLong(SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "uid"));
                record.deviceId = stmt.getLong(SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "device_id"));
                record.timestamp = stmt.getLong(SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "timestamp"));
                record.type = (int) stmt.getLong(SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "type"));
                record.temperature = stmt.getDouble(SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "temperature"));
                record.subCategoryId = (int) stmt.getLong(SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "sub_category_id"));
                int note = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "note");
                record.note = stmt.isNull(note) ? null : stmt.getText(note);
                record.userId = (int) stmt.getLong(SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "user_id"));
                record.batteryLevel = stmt.getDouble(SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "battery_level"));
                record.syncState = (int) stmt.getLong(SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "sync_state"));
                int error = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "last_sync_error");
                record.lastSyncError = stmt.isNull(error) ? null : stmt.getText(error);
                return record;
            } finally {
                // The statement is closed on every path, including the null return and any
                // exception.
                stmt.close();
            }
        });
    }

    /**
     * Takes a waiting sample for upload (sync_state 1). Returns 1, or 0 when it no longer waits,
     * so that only one upload sends it.
     */
    public int claim(long uid) {
        // This works as a compare-and-set. If two uploads call claim(5), the first gets 1 and the
        // second gets 0.
        return TemperatureDao.execute(db, "UPDATE measurement SET sync_state = 1 WHERE uid = ? AND sync_state = 0", uid);
    }

    public void setSyncState(long uid, int syncState, String error) {
        // The arguments bind in placeholder order: the new state, the error, then the uid.
        TemperatureDao.execute(db, "UPDATE measurement SET sync_state = ?, last_sync_error = ? WHERE uid = ?", syncState, error, uid);
    }

    /**
     * Puts every sample left in upload (sync_state 1) back to waiting, with error as the reason.
     * Returns how many.
     */
    public int resetSyncing(String error) {
        // The arguments bind as 0, error and 1: the target state, the reason, and the state being
        // reset.
        return TemperatureDao.execute(db, "UPDATE measurement\n           SET sync_state = ?, last_sync_error = ?\n           WHERE sync_state = ?", 0, error, 1);
    }

    public void delete(long uid) {
        // An unknown uid matches no row.
        TemperatureDao.execute(db, "DELETE FROM measurement WHERE uid = ?", uid);
    }
}
