package unnamed;

/**
 * A wall-clock reading and an elapsedRealtimeNanos reading taken together, to turn a scan
 * result's timestamp into epoch millis.
 */
public final class ClockSync {
    public final long wallMillis;
    public final long elapsedNanos;

    public ClockSync(long wallMillis, long elapsedNanos) {
        this.wallMillis = wallMillis;
        this.elapsedNanos = elapsedNanos;
    }

    /** A timestamp of 0 (none given) falls back to now. */
    public final long toEpochMillis(long timestampNanos, long nowMillis) {
        if (timestampNanos <= 0L) {
            return nowMillis;
        }
        return wallMillis + (timestampNanos - elapsedNanos) / 1_000_000L;
    }
}
