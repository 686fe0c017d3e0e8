/*
 * Room DAO for beltetec_measurement rows.
 */
package com.beltetec.ioliving.data;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

@Dao
public interface MeasurementDao {
    @Query("SELECT * FROM beltetec_measurement WHERE uid = :uid")
    Measurement getById(long uid);

    /**
     * The result rows carry only deviceId and the latest timestamp for each device. All other
     * fields keep their defaults.
     */
    @Query("SELECT device_id AS deviceId, MAX(timestamp) AS timestamp FROM beltetec_measurement GROUP BY device_id")
    List<Measurement> listDevices();

    // Get all rows that are not uploaded to the server
    @Query("SELECT * FROM beltetec_measurement WHERE (data_synced = 0 AND uid > :uid)")
    List<Measurement> findNewDataById(long uid);

    @Query("DELETE FROM beltetec_measurement WHERE uid = :uid")
    void deleteById(long uid);

    /**
     * Returns the row ID of the new row.
     */
    @Insert
    long insert(Measurement measurement);

    @Update
    void update(Measurement measurement);
}
