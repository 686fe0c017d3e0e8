/*
 * Holds a blast chiller's latest reading as an immutable value, with equality and hashing over all
 * four fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

/** A blast chiller's latest temperature: its id, the place's name, degrees and epoch seconds. */
public final class DeviceSample {
    public final long deviceId;
    public final String placeName;
    public final double temperature;
    public final long timestamp;

    public DeviceSample(long deviceId, String placeName, double temperature, long timestamp) {
        this.deviceId = deviceId;
        this.placeName = placeName;
        this.temperature = temperature;
        this.timestamp = timestamp;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DeviceSample)) {
            return false;
        }
        DeviceSample sample = (DeviceSample) other;
        // Double.compare treats NaN as equal to NaN and 0.0 as unequal to -0.0.
        return this.deviceId == sample.deviceId && Intrinsics.areEqual(this.placeName, sample.placeName)
                && Double.compare(this.temperature, sample.temperature) == 0 && this.timestamp == sample.timestamp;
    }

    @Override
    public final int hashCode() {
        // Combines all four fields; Double.hashCode agrees with Double.compare's equality, so
        // equal samples hash alike.
        return HashHelpers.hashLong(this.timestamp, HashHelpers.hashString(Long.hashCode(this.deviceId) * 31, this.placeName, 31), 1)
                + Double.hashCode(this.temperature);
    }
}
