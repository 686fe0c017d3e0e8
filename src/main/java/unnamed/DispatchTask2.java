/*
 * A Runnable that carries one dispatcher call so it can run later: run registers the event and
 * then dispatches it at the stored timestamp with the stored flush flag. Both branches of the
 * switch do the same two calls, so the mode byte has no effect on what runs.
 */
package unnamed;

public final class DispatchTask2 implements Runnable {

    public final byte mode;

    public final DispatchEvent event;

    public final long timestamp;

    public final boolean force;

    public final EventDispatcher dispatcher;

    public DispatchTask2(EventDispatcher dispatcher, DispatchEvent event, long runtimeNanos, boolean flush, byte mode) {
        this.mode = mode;
        this.event = event;
        this.timestamp = runtimeNanos;
        this.force = flush;
        this.dispatcher = dispatcher;
    }

    @Override
    public final void run() {
        byte dispatchType = this.mode;
        long timestamp = this.timestamp;
        boolean flush = this.force;
        DispatchEvent event = this.event;
        EventDispatcher dispatcher = this.dispatcher;
        switch (dispatchType) {
            case 0:
                // Registration comes before dispatchAt in both branches.
                dispatcher.register(event);
                dispatcher.dispatchAt(event, timestamp, flush);
                return;
            default:
                dispatcher.register(event);
                dispatcher.dispatchAt(event, timestamp, flush);
                return;
        }
    }
}
