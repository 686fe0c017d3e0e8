package unnamed;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A temperature sample queued for upload. sync_state 0 waits and 1 is being sent; other states are
 * set by the upload.
 */
@Entity(tableName = "measurement")
public class TemperatureRecord {
    /**
     * Leave uid at 0 when inserting so Room generates it.
     */
    @PrimaryKey(autoGenerate = true)
    public long uid;
    @ColumnInfo(name = "device_id")
    public long deviceId;
    @ColumnInfo(name = "timestamp")
    public long timestamp;
    @ColumnInfo(name = "type")
    public int type;
    @ColumnInfo(name = "temperature")
    public double temperature;
    @ColumnInfo(name = "sub_category_id")
    public int subCategoryId;
    @ColumnInfo(name = "note")
    public String note;
    @ColumnInfo(name = "user_id")
    public int userId;
    @ColumnInfo(name = "battery_level")
    public double batteryLevel;
    @ColumnInfo(name = "sync_state", defaultValue = "0")
    public int syncState;
    @ColumnInfo(name = "last_sync_error")
    public String lastSyncError;
}
