/*
 * Forwards start and stop to the LifecycleCallbacks given at construction. The getClass call
 * rejects a null argument with NullPointerException.
 */
package unnamed;

public final class LifecycleDelegate implements StartStopHandler {
    public final LifecycleCallbacks delegate;

    public LifecycleDelegate(LifecycleCallbacks callbacks) {
        callbacks.getClass();
        this.delegate = callbacks;
    }

    @Override
    public final void start() {
        this.delegate.start();
    }

    @Override
    public final void stop() {
        this.delegate.stop();
    }
}
