package unnamed;

/**
 * The last status reported to the server for one logger: the status, whether its send is under
 * way or done, and when it was sent (epoch millis).
 */
public final class DiagnosticEntry {
    public final DeviceStatus status;
    public final boolean pending;
    public final boolean sent;
    public final long timestamp;

    public DiagnosticEntry(DeviceStatus status, boolean pending, boolean sent, long timestamp) {
        this.status = status;
        this.pending = pending;
        this.sent = sent;
        this.timestamp = timestamp;
    }
}
