/*
 * Room DAO over beltetec_measurement. Insert and update go through Room adapters that share one
 * bind order. Every query goes through read, which fills a Measurement from whichever columns come
 * back. Deletes run as plain statements through TemperatureDao.execute. Every call blocks in
 * DBUtil.performBlocking: reads are read-only, and writes run in a transaction.
 */
package unnamed;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import com.beltetec.ioliving.data.Measurement;

import java.util.ArrayList;
import java.util.List;

/**
 * The raw logger data kept for sync_v2 (beltetec_measurement), as data.MeasurementDao declares it.
 */
public final class MeasurementDao implements com.beltetec.ioliving.data.MeasurementDao {
    public final RoomDatabase db;
    public final EntityInsertAdapter<Measurement> writer;
    public final EntityDeleteOrUpdateAdapter<Measurement> updater;

    public MeasurementDao(RoomDatabase db) {
        this.db = db;
        this.writer = new EntityInsertAdapter<Measurement>() {
            @Override
            protected String createQuery() {
                // nullif binds a uid of 0 as NULL, so an unsaved Measurement never inserts the
                // literal key 0. OR ABORT makes a conflicting row fail the insert.
                return "INSERT OR ABORT INTO `beltetec_measurement` (`uid`,`device_id`,`timestamp`,`data`,`data_synced`,`origin`,`destination`,`comment`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(SQLiteStatement stmt, Measurement measurement) {
                bindMeasurement(stmt, measurement);
            }
        };
        this.updater = new EntityDeleteOrUpdateAdapter<Measurement>() {
            @Override
            protected String createQuery() {
                // Every column, uid included, is rewritten from the entity; if no row has the
                // ninth placeholder's uid, nothing changes.
                return "UPDATE OR ABORT `beltetec_measurement` SET `uid` = ?,`device_id` = ?,`timestamp` = ?,`data` = ?,`data_synced` = ?,`origin` = ?,`destination` = ?,`comment` = ? WHERE `uid` = ?";
            }

            @Override
            protected void bind(SQLiteStatement stmt, Measurement measurement) {
                bindMeasurement(stmt, measurement);
                stmt.bindLong(9, measurement.uid);
            }
        };
    }

    /**
     * Indexes 1 to 8 follow the column lists of both queries. A null data or comment is bound as
     * NULL, and dataSynced is bound as 1 or 0.
     */
    private static void bindMeasurement(SQLiteStatement stmt, Measurement measurement) {
        stmt.bindLong(1, measurement.uid);
        stmt.bindLong(2, measurement.deviceId);
        stmt.bindLong(3, measurement.timestamp);
        if (measurement.data == null) {
            stmt.bindNull(4);
        } else {
            stmt.bindBlob(4, measurement.data);
        }
        stmt.bindLong(5, measurement.dataSynced ? 1 : 0);
        stmt.bindLong(6, measurement.origin);
        stmt.bindLong(7, measurement.destination);
        if (measurement.comment == null) {
            stmt.bindNull(8);
        } else {
            stmt.bindText(8, measurement.comment);
        }
    }

    @Override
    public Measurement getById(long uid) {
        List<Measurement> measurements = read("SELECT * FROM beltetec_measurement WHERE uid = ?", uid);
        // An empty result gives null; otherwise only the first row is returned.
        return measurements.isEmpty() ? null : measurements.get(0);
    }

    @Override
    public List listDevices() {
        // One row per device with its newest timestamp. Because the other columns are absent, read
        // leaves uid, origin and destination 0, data and comment null, and dataSynced false.
        return read("SELECT device_id AS deviceId, MAX(timestamp) AS timestamp FROM beltetec_measurement GROUP BY device_id", null);
    }

    @Override
    public List findNewDataById(long uid) {
        // Returns unsynced rows above the given uid; for uid 10 it returns unsynced 11 or 12 but
        // not 9. The query sets no order.
        return read("SELECT * FROM beltetec_measurement WHERE (data_synced = 0 AND uid > ?)", uid);
    }

    @Override
    public void deleteById(long uid) {
        TemperatureDao.execute(db, "DELETE FROM beltetec_measurement WHERE uid = ?", uid);
    }

    @Override
    public long insert(Measurement measurement) {
        // Returns the row id Room reports for the new row.
        return DBUtil.performBlocking(db, false, true, connection -> writer.insertAndReturnId(connection, measurement));
    }

    @Override
    public void update(Measurement measurement) {
        DBUtil.performBlocking(db, false, true, connection -> updater.handle(connection, measurement));
    }

    public void clear() {
        TemperatureDao.execute(db, "DELETE FROM beltetec_measurement");
    }

    /**
     * Fills the fields whose columns the query returns; listDevices names device_id deviceId.
     */
    private List<Measurement> read(String sql, Long argument) {
        return DBUtil.performBlocking(db, true, false, connection -> {
            SQLiteStatement stmt = connection.prepare(sql);
            try {
                // A null argument means the query has no placeholder, as in listDevices.
                if (argument != null) {
                    stmt.bindLong(1, argument);
                }
                // getColumnIndex gives -1 for a missing column. device_id (or deviceId) and
                // timestamp are read without that check, so every query here must return them.
                int uid = SQLiteStatementUtil.getColumnIndex(stmt, "uid");
                int deviceId = SQLiteStatementUtil.getColumnIndex(stmt, "device_id");
                if (deviceId < 0) {
                    deviceId = SQLiteStatementUtil.getColumnIndex(stmt, "deviceId");
                }
                int timestamp = SQLiteStatementUtil.getColumnIndex(stmt, "timestamp");
                int data = SQLiteStatementUtil.getColumnIndex(stmt, "data");
                int dataSynced = SQLiteStatementUtil.getColumnIndex(stmt, "data_synced");
                int origin = SQLiteStatementUtil.getColumnIndex(stmt, "origin");
                int destination = SQLiteStatementUtil.getColumnIndex(stmt, "destination");
                int comment = SQLiteStatementUtil.getColumnIndex(stmt, "comment");
                List<Measurement> measurements = new ArrayList<>();
                while (stmt.step()) {
                    Measurement measurement = new Measurement();
                    measurement.uid = uid < 0 ? 0 : stmt.getLong(uid);
                    measurement.deviceId = stmt.getLong(deviceId);
                    measurement.timestamp = stmt.getLong(timestamp);
                    measurement.data = data < 0 || stmt.isNull(data) ? null : stmt.getBlob(data);
                    // dataSynced is true only for a stored nonzero value.
                    measurement.dataSynced = dataSynced >= 0 && stmt.getLong(dataSynced) != 0;
                    measurement.origin = origin < 0 ? 0 : (int) stmt.getLong(origin);
                    measurement.destination = destination < 0 ? 0 : (int) stmt.getLong(destination);
                    measurement.comment = comment < 0 || stmt.isNull(comment) ? null : stmt.getText(comment);
                    measurements.add(measurement);
                }
                return measurements;
            } finally {
                // The statement is closed even when stepping or reading throws.
                stmt.close();
            }
        });
    }
}
