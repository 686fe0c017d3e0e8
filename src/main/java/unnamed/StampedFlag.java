/*
 * Immutable record of a named boolean flag and the timestamp passed in with it.
 */
package unnamed;

public final class StampedFlag {
    public final String name;
    public final boolean enabled;
    public final long timestamp;

    public StampedFlag(String name, boolean enabled, long timestamp) {
        this.name = name;
        this.enabled = enabled;
        this.timestamp = timestamp;
    }
}
