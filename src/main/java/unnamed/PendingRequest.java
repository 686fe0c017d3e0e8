/*
 * Holds one pending request. It keeps fixed data (source, key, creation timestamp and owning
 * callback) and mutable scheduling data (handle, deadline and last run). It also keeps two
 * observable states: the current value and whether the request is active.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class PendingRequest {
    public final TargetPair source;
    public final Object key;
    public final long timestamp;
    public final Function0 owner;
    public final MutableState state;
    public Handle handle;
    public long deadline;
    public long lastRun;
    public final MutableState active;

    public PendingRequest(Object initialValue, TargetPair source, Handle handle, long deadline, Object key, long timestamp, Function0 owner) {
        this.source = source;
        this.key = key;
        this.timestamp = timestamp;
        this.owner = owner;
        this.state = StateUtils.createCompleted(initialValue);
        this.handle = HandleFactory.copyOf(handle);
        this.deadline = deadline;
        // Starts at Long.MIN_VALUE, which is below any real timestamp.
        this.lastRun = Long.MIN_VALUE;
        // A new request begins in the active state.
        this.active = StateUtils.createCompleted(Boolean.TRUE);
    }
}
