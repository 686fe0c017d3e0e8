/*
 * Runnable that hands a stored event payload to its dispatcher; every kind value leads to the same
 * call, target.a(payload), when run.
 */
package unnamed;

public final class DispatchTask4 implements Runnable {
    public final byte kind;
    public final EventDispatcher2 target;
    public final Event3 payload;

    public DispatchTask4(EventDispatcher2 target, Event3 payload, byte kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                target.a(payload);
                break;
            default:
                target.a(payload);
                break;
        }
    }
}
