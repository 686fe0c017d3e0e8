package unnamed;

/**
 * The rest of class GattStateChangeTask, kept out of the build: kind 0, which R8 merged into it, hands
 * a media source event to an xk3 listener (EventDispatcher's), a type that is not in this tree.
 */
public final class GattStateChangeTask implements Runnable {
    public final byte kind;
    public final Object service;
    public final long timestamp;
    public final Object target;
    public final int newState;
    public final int status;

    public GattStateChangeTask(xk3 service, fl3 target, long timestamp, int status, int newState) {
        this.kind = (byte) 0;
        this.service = service;
        this.target = target;
        this.timestamp = timestamp;
        this.status = status;
        this.newState = newState;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Object target = this.target;
        Object owner = this.service;
        switch (kind) {
            case 0:
                ((xk3) owner).o((fl3) target, this.timestamp, this.status, this.newState);
                return;
        }
    }
}
