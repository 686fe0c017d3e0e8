/*
 * Defines a Room entity with one row per place in the temperature_places table, keyed by id. Only
 * latestTime and latestValidity are nullable, so a place may have no latest sample.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A sample place of the temperature history, with its latest sample time and validity.
 */
@Entity(tableName = "temperature_places")
public final class TemperaturePlaceRow {
    @PrimaryKey
    public final long id;
    @NonNull
    public final String name;
    @NonNull
    public final String color;
    public final boolean shared;
    /**
     * Null when the place has no recorded sample yet.
     */
    public final Long latestTime;
    public final Integer latestValidity;
    /**
     * Ordering value for the place.
     */
    public final int position;
    public final boolean visible;

    public TemperaturePlaceRow(long id, String name, String color, boolean shared, Long latestTime, Integer latestValidity, int position, boolean visible) {
        this.id = id;
        this.name = name;
        this.color = color;
        this.shared = shared;
        this.latestTime = latestTime;
        this.latestValidity = latestValidity;
        this.position = position;
        this.visible = visible;
    }
}
