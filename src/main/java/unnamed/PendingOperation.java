package unnamed;

/**
 * A delayed step of one connection, posted on the service's handler; callback is the posted Runnable.
 */
public final class PendingOperation {
    public final Runnable callback;

    public PendingOperation(Runnable callback) {
        this.callback = callback;
    }
}
