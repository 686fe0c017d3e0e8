package unnamed;

/**
 * Tells a screen's fetch results from the current resume apart from late ones: current() hands out
 * the id of this resume (null while paused), and pausing moves on to a new generation.
 */
public final class SessionTracker {
    public boolean active;
    public long generation;
    public Long sessionId;

    public final Long current() {
        if (!active) {
            return null;
        }
        if (sessionId == null) {
            sessionId = generation;
        }
        return sessionId;
    }

    public final boolean isCurrent(long id) {
        return active && sessionId != null && sessionId == id;
    }
}
