/*
 * Room entity for the beltetec_measurement table, matching the version-2 migration.
 */
package com.beltetec.ioliving.data;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "beltetec_measurement")
public class Measurement {
    /**
     * autoGenerate lets Room assign uid when a row with uid 0 is inserted.
     */
    @PrimaryKey(autoGenerate = true)
    public long uid;
    @ColumnInfo(name = "device_id")
    public long deviceId;
    @ColumnInfo(name = "timestamp")
    public long timestamp;
    @ColumnInfo(name = "data")
    public byte[] data;
    /**
     * Stored as INTEGER 0 or 1. MeasurementDao.findNewDataById selects rows where it is 0.
     */
    @ColumnInfo(name = "data_synced", defaultValue = "0")
    public boolean dataSynced;
    @ColumnInfo(name = "origin")
    public int origin;
    @ColumnInfo(name = "destination")
    public int destination;
    @ColumnInfo(name = "comment")
    public String comment;
}
