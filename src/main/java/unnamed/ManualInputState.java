package unnamed;

/**
 * What the temperature screen's input box shows for a reading: the reading, the limits it is
 * checked against, and whether it comes from manual input (no device selected, or typed in).
 */
public final class ManualInputState {
    public final Double temperature;
    public final double min;
    public final double max;
    public final boolean noDevice;
    public final boolean manual;

    public ManualInputState(Double temperature, double min, double max, boolean noDevice, boolean manual) {
        this.temperature = temperature;
        this.min = min;
        this.max = max;
        this.noDevice = noDevice;
        this.manual = manual;
    }

    /** A reading outside the subcategory's limits (both ends allowed) is saved only with a comment. */
    public boolean isOutOfRange() {
        return temperature != null && (temperature < min || temperature > max);
    }
}
