package unnamed;

/**
 * Asks the logger screen to show the location-off dialog (kinds 8 and 10: when a scan is wanted,
 * and again on resume while location stays off); the instance itself is the event.
 */
public final class DialogRunnable implements Runnable {
    public final byte kind;

    public DialogRunnable(byte kind) {
        this.kind = kind;
    }

    @Override
    public final void run() {
        ActivityVM.instance.o(this);
    }
}
