/*
 * A Room row in logger_snapshot, keyed by id, that holds an owner, a logger address, the newest
 * time covered, a device type and the history as text.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * The last history read from one logger, per owner.
 */
@Entity(tableName = "logger_snapshot")
public final class LoggerSnapshot {
    @PrimaryKey
    @NonNull
    public final String id;
    @NonNull
    public final String owner;
    @NonNull
    public final String address;
    public final long newest;
    public final int deviceType;
    @NonNull
    public final String history;

    /**
     * Nothing is checked here, so callers must pass non-null id, owner, address and history to
     * match the NonNull columns.
     */
    public LoggerSnapshot(String id, String owner, String address, long newest, int deviceType, String history) {
        this.id = id;
        this.owner = owner;
        this.address = address;
        this.newest = newest;
        this.deviceType = deviceType;
        this.history = history;
    }
}
