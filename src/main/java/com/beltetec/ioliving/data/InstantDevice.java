/*
 * Room entity for the instant_devices table. Its primary key is not generated, so callers set id
 * themselves.
 */
package com.beltetec.ioliving.data;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "instant_devices")
public class InstantDevice {
    @PrimaryKey
    public long id;
    @ColumnInfo(name = "nickname")
    public String nickname;
    /**
     * Starts at 0 unless it is set before the row is inserted.
     */
    @ColumnInfo(name = "type")
    public int type = 0;
    @ColumnInfo(name = "calibration")
    public double calibration;
}
