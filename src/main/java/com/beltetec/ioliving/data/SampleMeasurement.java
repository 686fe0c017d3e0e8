package com.beltetec.ioliving.data;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One reading waiting for upload. Rows are deleted once the server has taken them.
 */
@Entity(tableName = "sample_measurement")
public class SampleMeasurement {
    @PrimaryKey(autoGenerate = true)
    public long uid;
    @ColumnInfo(name = "device_id")
    public long deviceId;
    @ColumnInfo(name = "timestamp")
    public long timestamp;
    @ColumnInfo(name = "category")
    public int category;
    @ColumnInfo(name = "value")
    public double value;
    /**
     * 1 is a temperature.
     */
    @ColumnInfo(name = "type")
    public int type;
    @ColumnInfo(name = "comment")
    public String comment;
    @ColumnInfo(name = "personnel")
    public int personnel;
    @ColumnInfo(name = "battery")
    public double battery;
}
