package unnamed;

/** One reading of a logger's history as broadcast: the raw byte (0..255) and its time in epoch seconds. */
public final class RawSample {
    public final int rawValue;
    public final long timestamp;

    public RawSample(int rawValue, long timestamp) {
        this.rawValue = rawValue;
        this.timestamp = timestamp;
    }
}
