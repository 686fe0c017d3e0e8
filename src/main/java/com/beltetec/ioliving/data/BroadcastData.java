/*
 * Room entity for the data_broadcast table. Because device_id is the primary key, the table holds
 * one row per device, with its payload, timestamp and signal strength.
 */
package com.beltetec.ioliving.data;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "data_broadcast")
public class BroadcastData {
    @PrimaryKey
    @ColumnInfo(name = "device_id")
    public @NonNull long deviceId;
    @ColumnInfo(name = "broadcast_timestamp")
    public long broadcastTimestamp;
    @ColumnInfo(name = "broadcast_value")
    public byte[] broadcastValue;
    @ColumnInfo(name = "rssi")
    public int rssi;
}
