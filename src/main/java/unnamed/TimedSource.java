/*
 * Mutable record holding an active flag, a duration and a source handle, with no behavior of its
 * own.
 */
package unnamed;

public final class TimedSource
        extends RecordBase {

    public boolean active;

    public long duration;

    public SourceHandle source;
}
