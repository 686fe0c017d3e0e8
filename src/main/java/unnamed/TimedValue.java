/*
 * Pairs a long timestamp with a Reading, stored in final fields without checks.
 */
package unnamed;

public final class TimedValue {
    public final long timestamp;
    public final Reading value;

    public TimedValue(long timestamp, Reading value) {
        this.timestamp = timestamp;
        this.value = value;
    }
}
