package unnamed;

/** One reading of a logger's history in degrees (NaN when its conversion failed), at epoch seconds. */
public final class Sample {
    public final float value;
    public final long timestamp;

    public Sample(float value, long timestamp) {
        this.value = value;
        this.timestamp = timestamp;
    }
}
