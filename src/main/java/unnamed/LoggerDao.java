/*
 * Stores logger readings and snapshots through one RoomDatabase, running every call as a blocking
 * DBUtil.performBlocking block. Writes run in a transaction and reads run read-only without one.
 * Readings are mapped by the shared bindUpload on the way in and by readUploads on the way out.
 * For upload, nextUpload finds the owner's oldest waiting reading, and claimUpload moves it to
 * state 1 and counts the attempt. releaseUploads puts state 1 or 2 readings back to 0, so they are
 * offered again.
 */
package unnamed;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.List;

/**
 * Logger readings waiting for upload (logger_upload) and the last history read from each logger
 * (logger_snapshot).
 */
public final class LoggerDao {
    /**
     * The one database that every adapter call and query in this class runs against.
     */
    public final RoomDatabase db;
    public final EntityInsertAdapter<SyncResponse> store;
    public final EntityDeleteOrUpdateAdapter<SyncResponse> updater;
    /**
     * REPLACE means a snapshot saved under an existing id overwrites the earlier row, so each id
     * keeps only its latest history.
     */
    public final EntityInsertAdapter<LoggerSnapshot> snapshotWriter;

    public LoggerDao(RoomDatabase db) {
        this.db = db;
        // Ignore: a reading moved in from the old preferences keeps its id, so moving it twice
        // keeps the row already there.
        this.store = new EntityInsertAdapter<SyncResponse>() {
            @Override
            protected String createQuery() {
                return "INSERT OR IGNORE INTO `logger_upload` (`id`,`owner`,`address`,`payload`,`newest`,`started`,`stopped`,`rssi`,`accepted`,`comment`,`personId`,`createdAt`,`stage`,`state`,`attempts`,`lastCode`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(SQLiteStatement stmt, SyncResponse upload) {
                bindUpload(stmt, upload);
            }
        };
        // All 16 columns are rewritten from the object, and the row is found by its id. OR ABORT
        // makes a constraint failure abort this statement instead of skipping the row.
        this.updater = new EntityDeleteOrUpdateAdapter<SyncResponse>() {
            @Override
            protected String createQuery() {
                return "UPDATE OR ABORT `logger_upload` SET `id` = ?,`owner` = ?,`address` = ?,`payload` = ?,`newest` = ?,`started` = ?,`stopped` = ?,`rssi` = ?,`accepted` = ?,`comment` = ?,`personId` = ?,`createdAt` = ?,`stage` = ?,`state` = ?,`attempts` = ?,`lastCode` = ? WHERE `id` = ?";
            }

            @Override
            protected void bind(SQLiteStatement stmt, SyncResponse upload) {
                bindUpload(stmt, upload);
                // Placeholder 17 is the WHERE id. Placeholder 1 gets the same id, so the key
                // itself never changes.
                stmt.bindText(17, upload.id);
            }
        };
        this.snapshotWriter = new EntityInsertAdapter<LoggerSnapshot>() {
            @Override
            protected String createQuery() {
                return "INSERT OR REPLACE INTO `logger_snapshot` (`id`,`owner`,`address`,`newest`,`deviceType`,`history`) VALUES (?,?,?,?,?,?)";
            }

            @Override
            protected void bind(SQLiteStatement stmt, LoggerSnapshot snapshot) {
                stmt.bindText(1, snapshot.id);
                stmt.bindText(2, snapshot.owner);
                stmt.bindText(3, snapshot.address);
                stmt.bindLong(4, snapshot.newest);
                stmt.bindLong(5, snapshot.deviceType);
                stmt.bindText(6, snapshot.history);
            }
        };
    }

    /**
     * Positions 1 to 16 must match the column order of both the INSERT and the UPDATE query. A new
     * column has to be added to both queries and here, or values land in the wrong columns.
     */
    private static void bindUpload(SQLiteStatement stmt, SyncResponse upload) {
        stmt.bindText(1, upload.id);
        stmt.bindText(2, upload.owner);
        stmt.bindText(3, upload.address);
        stmt.bindText(4, upload.payload);
        stmt.bindLong(5, upload.newest);
        stmt.bindLong(6, upload.started);
        stmt.bindLong(7, upload.stopped);
        stmt.bindLong(8, upload.rssi);
        // The nullable Boolean is stored as 1, 0 or NULL. readUploads maps it back, reading any
        // nonzero value as true.
        TemperatureDao.bindLong(stmt, 9, upload.accepted == null ? null : upload.accepted ? 1 : 0);
        stmt.bindText(10, upload.comment);
        stmt.bindLong(11, upload.personId);
        stmt.bindLong(12, upload.createdAt);
        stmt.bindLong(13, upload.stage);
        stmt.bindLong(14, upload.state);
        stmt.bindLong(15, upload.attempts);
        stmt.bindLong(16, upload.lastCode);
    }

    /**
     * Returns the new row's id, or -1 when a reading with this id is already there.
     */
    public long insertUpload(SyncResponse upload) {
        // Not read-only and in a transaction; the adapter's id or -1 is passed straight back.
        return DBUtil.performBlocking(db, false, true, connection -> store.insertAndReturnId(connection, upload));
    }

    public int updateUpload(SyncResponse upload) {
        // Returns the count of rows changed, so 0 when no row has this reading's id.
        return DBUtil.performBlocking(db, false, true, connection -> updater.handle(connection, upload));
    }

    public SyncResponse getUpload(String id) {
        List<SyncResponse> uploads = readUploads("SELECT * FROM logger_upload WHERE id = ?", id);
        // Takes the first match, or null when no row has this id.
        return uploads.isEmpty() ? null : uploads.get(0);
    }

    /**
     * The owner's readings, oldest first.
     */
    public List<SyncResponse> getUploads(String owner) {
        // id breaks ties between readings with the same createdAt, so the order is the same on
        // every call.
        return readUploads("SELECT * FROM logger_upload WHERE owner = ? ORDER BY createdAt, id", owner);
    }

    /**
     * The owner's oldest reading that waits (state 0) with an upload step left (stage below 2),
     * or null.
     */
    public SyncResponse nextUpload(String owner) {
        List<SyncResponse> uploads = readUploads("SELECT * FROM logger_upload WHERE owner = ? AND state = 0 AND stage < 2 ORDER BY createdAt, id LIMIT 1", owner);
        return uploads.isEmpty() ? null : uploads.get(0);
    }

    /**
     * Takes a waiting reading for upload and counts the attempt. Returns 1, or 0 when it no longer
     * waits.
     */
    public int claimUpload(String id, String owner) {
        // The WHERE repeats nextUpload's conditions, so a reading that was claimed or finished
        // after nextUpload found it gives 0. Callers should go on only on 1. For example, a
        // waiting row with attempts 2 becomes state 1, attempts 3.
        return TemperatureDao.execute(db, "UPDATE logger_upload SET state = 1, attempts = attempts + 1 WHERE id = ? AND owner = ? AND state = 0 AND stage < 2", id, owner);
    }

    /**
     * Puts the owner's readings left in upload (state 1 or 2) back to waiting.
     */
    public void releaseUploads(String owner) {
        // Readings at stage 2 or above are left in whatever state they hold; only the owner's rows
        // are touched.
        TemperatureDao.execute(db, "UPDATE logger_upload SET state = 0 WHERE owner = ? AND state IN (1, 2) AND stage < 2", owner);
    }

    /**
     * Deletes readings of every owner, not just one.
     */
    public void clearUploads() {
        TemperatureDao.execute(db, "DELETE FROM logger_upload");
    }

    public void saveSnapshot(LoggerSnapshot snapshot) {
        DBUtil.performBlocking(db, false, true, connection -> {
            snapshotWriter.insert(connection, snapshot);
            return null;
        });
    }

    public LoggerSnapshot getSnapshot(String id) {
        // Read-only and without a transaction, like readUploads.
        return DBUtil.performBlocking(db, true, false, connection -> {
            SQLiteStatement stmt = connection.prepare("SELECT * FROM logger_snapshot WHERE id = ?");
            try {
                stmt.bindText(1, id);
                // No row for this id gives null, not an exception.
                if (!stmt.step()) {
                    return null;
                }
                // Each getColumnIndexOrThrow throws if the table lacks that column. deviceType is
                // read as a long and narrowed to int.
                return new LoggerSnapshot(stmt.getText(SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "id")),
                        stmt.getText(SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "owner")),
                        stmt.getText(SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "address")),
                        stmt.getLong(SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "newest")),
                        (int) stmt.getLong(SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "deviceType")),
                        stmt.getText(SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "history")));
            } finally {
                stmt.close();
            }
        });
    }

    public void clearSnapshots() {
        // Removes every logger's snapshot.
        TemperatureDao.execute(db, "DELETE FROM logger_snapshot");
    }

    /**
     * Binds its one argument to placeholder 1, so every query passed in must have exactly one
     * placeholder and select all logger_upload columns. The column indexes are looked up once,
     * before the loop, and a missing column throws. No matching rows give an empty list, never
     * null.
     */
    private List<SyncResponse> readUploads(String sql, String argument) {
        return DBUtil.performBlocking(db, true, false, connection -> {
            SQLiteStatement stmt = connection.prepare(sql);
            try {
                stmt.bindText(1, argument);
                int id = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "id");
                int owner = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "owner");
                int address = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "address");
                int payload = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "payload");
                int newest = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "newest");
                int started = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "started");
                int stopped = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "stopped");
                int rssi = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "rssi");
                int accepted = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "accepted");
                int comment = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "comment");
                int personId = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "personId");
                int createdAt = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "createdAt");
                int stage = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "stage");
                int state = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "state");
                int attempts = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "attempts");
                int lastCode = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "lastCode");
                List<SyncResponse> uploads = new ArrayList<>();
                while (stmt.step()) {
                    // The helper's null stands for a NULL column. It becomes a null accepted, 0
                    // becomes false and any other value true.
                    Integer acceptedValue = TemperatureDao.getInt(stmt, accepted);
                    // rssi, personId, stage, state, attempts and lastCode are stored as longs and
                    // narrowed back to int here, mirroring bindUpload's bindLong calls.
                    uploads.add(new SyncResponse(stmt.getText(id), stmt.getText(owner), stmt.getText(address), stmt.getText(payload),
                            stmt.getLong(newest), stmt.getLong(started), stmt.getLong(stopped), (int) stmt.getLong(rssi),
                            acceptedValue == null ? null : acceptedValue != 0, stmt.getText(comment), (int) stmt.getLong(personId),
                            stmt.getLong(createdAt), (int) stmt.getLong(stage), (int) stmt.getLong(state), (int) stmt.getLong(attempts),
                            (int) stmt.getLong(lastCode)));
                }
                return uploads;
            } finally {
                stmt.close();
            }
        });
    }
}
