/*
 * Holds a start and an end time as longs, with no ordering enforced between them.
 */
package unnamed;

public final class TimeRange {
    public final long endTime;
    public final long startTime;

    public TimeRange(long startTime, long endTime) {
        this.startTime = startTime;
        this.endTime = endTime;
    }
}
