/*
 * Pending rows are read and cleared with Room's blocking helpers, while inserts go one at a time
 * through the DeviceDao that the database supplies. getAll and deleteAll share the sync_state = 0
 * filter. Calling them in order (read, send, delete) is left to the caller.
 */
package com.beltetec.ioliving.data;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.List;

import unnamed.DeviceDao;
import unnamed.TemperatureRecord;

/**
 * The samples of the measurement queue (the table DeviceDao keeps) as DataHandler sends them: all
 * that wait for upload (sync_state 0) go in one request and are deleted once the server has them.
 */
public final class SampleMeasurementDao {
    public final RoomDatabase db;
    public final DeviceDao queue;

    public SampleMeasurementDao(AppDatabase db) {
        this.db = db;
        this.queue = db.getDeviceDao();
    }

    /**
     * Each sample is its own insert call; with no arguments nothing is inserted.
     */
    public void insertAll(TemperatureRecord... samples) {
        for (TemperatureRecord sample : samples) {
            queue.insert(sample);
        }
    }

    public List<TemperatureRecord> getAll() {
        // The flags ask for a read-only connection outside a transaction; deleteAll asks for a
        // writable one inside a transaction.
        return DBUtil.performBlocking(db, true, false, connection -> {
            SQLiteStatement stmt = connection.prepare("SELECT * FROM measurement WHERE sync_state = 0 ORDER BY uid");
            try {
                List<TemperatureRecord> samples = new ArrayList<>();
                while (stmt.step()) {
                    TemperatureRecord sample = new TemperatureRecord();
                    // Column indexes are looked up by name for each row; a missing column throws
                    // rather than reading the wrong one.
                    sample.uid = stmt.getLong(SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "uid"));
                    sample.deviceId = stmt.getLong(SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "device_id"));
                    sample.timestamp = stmt.getLong(SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "timestamp"));
                    // type, sub_category_id and user_id are narrowed from long to int, so values
                    // beyond the int range wrap.
                    sample.type = (int) stmt.getLong(SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "type"));
                    sample.temperature = stmt.getDouble(SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "temperature"));
                    sample.subCategoryId = (int) stmt.getLong(SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "sub_category_id"));
                    int note = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "note");
                    // note is the only column read with a null check; it stays null when the row
                    // has none.
                    sample.note = stmt.isNull(note) ? null : stmt.getText(note);
                    sample.userId = (int) stmt.getLong(SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "user_id"));
                    sample.batteryLevel = stmt.getDouble(SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "battery_level"));
                    samples.add(sample);
                }
                return samples;
            } finally {
                // The finally block releases the statement even when a read throws.
                stmt.close();
            }
        });
    }

    public void deleteAll() {
        DBUtil.performBlocking(db, false, true, connection -> {
            SQLiteStatement stmt = connection.prepare("DELETE FROM measurement WHERE sync_state = 0");
            try {
                // step() runs the DELETE once; its boolean goes back to performBlocking only,
                // since deleteAll returns nothing.
                return stmt.step();
            } finally {
                stmt.close();
            }
        });
    }
}
