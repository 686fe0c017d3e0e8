package unnamed;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * When the history of a place was last fetched and which time span it covers.
 */
@Entity(tableName = "temperature_fetch")
public final class TemperatureFetchRow {
    @PrimaryKey
    public final long placeId;
    public final Long requestedSince;
    public final Long since;
    public final long fetchedAt;
    public final long coverageEnd;

    public TemperatureFetchRow(long placeId, Long requestedSince, Long since, long fetchedAt, long coverageEnd) {
        this.placeId = placeId;
        this.requestedSince = requestedSince;
        this.since = since;
        this.fetchedAt = fetchedAt;
        this.coverageEnd = coverageEnd;
    }
}
