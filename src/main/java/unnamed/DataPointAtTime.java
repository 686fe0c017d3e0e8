/*
 * Value pair of a long time and a float reading. Equality, hashing and text all use both fields,
 * and the float is compared with Float.compare.
 */
package unnamed;

public final class DataPointAtTime {
    public long time;
    public float dataPoint;

    @Override
    public final boolean equals(Object obj) {
        boolean booleanValue;
        if (this == obj) {
            booleanValue = true;
        }
        else {
            if (!(obj instanceof DataPointAtTime)) {
                return false;
            }
            final DataPointAtTime dataPointAtTime = (DataPointAtTime)obj;
            if (this.time != dataPointAtTime.time) {
                return false;
            }
            // Float.compare treats NaN as equal to NaN but 0.0f as different from -0.0f.
            booleanValue = (Float.compare(this.dataPoint, dataPointAtTime.dataPoint) == 0);
        }
        return booleanValue;
    }

    @Override
    public final int hashCode() {
        // Combines 31 times the time hash with the float hash, matching equals on both fields.
        return Float.hashCode(this.dataPoint) + Long.hashCode(this.time) * 31;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("DataPointAtTime(time=");
        sb.append(this.time);
        sb.append(", dataPoint=");
        return HashHelpers.appendFloat(sb, this.dataPoint, ')');
    }
}
