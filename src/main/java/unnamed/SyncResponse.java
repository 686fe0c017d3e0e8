/*
 * Holds one row of the Room table logger_upload as an immutable record; every field is final, so
 * changing stage, state or attempts means building a new instance with the same id and writing it
 * back.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A logger reading waiting for upload with its acceptance comment. state 0 waits, 1 is being sent;
 * stage counts the steps done.
 */
@Entity(tableName = "logger_upload")
public final class SyncResponse {
    /**
     * The id identifies the row as its primary key, so two rows in the table cannot share it.
     */
    @PrimaryKey
    @NonNull
    public final String id;
    @NonNull
    public final String owner;
    @NonNull
    public final String address;
    @NonNull
    public final String payload;
    public final long newest;
    public final long started;
    public final long stopped;
    public final int rssi;
    /**
     * Boxed so it can hold null, which Room stores as SQL NULL, unlike the primitive columns that
     * always carry a value.
     */
    public final Boolean accepted;
    @NonNull
    public final String comment;
    public final int personId;
    public final long createdAt;
    public final int stage;
    public final int state;
    public final int attempts;
    public final int lastCode;

    /**
     * Each argument goes unchanged into the field of the same name; the five String fields are
     * marked non-null for Room.
     */
    public SyncResponse(String id, String owner, String address, String payload, long newest, long started, long stopped, int rssi, Boolean accepted, String comment, int personId, long createdAt, int stage, int state, int attempts, int lastCode) {
        this.id = id;
        this.owner = owner;
        this.address = address;
        this.payload = payload;
        this.newest = newest;
        this.started = started;
        this.stopped = stopped;
        this.rssi = rssi;
        this.accepted = accepted;
        this.comment = comment;
        this.personId = personId;
        this.createdAt = createdAt;
        this.stage = stage;
        this.state = state;
        this.attempts = attempts;
        this.lastCode = lastCode;
    }
}
