/*
 * Routes start, stop and destroy lifecycle events, marked by LifecycleCallback annotations, to a
 * LifecycleHandler.
 */
package unnamed;

public final class LifecycleObserverAdapter implements LifecycleWatcher {
    public final LifecycleSource owner;
    public final LifecycleHandler handler;

    public LifecycleObserverAdapter(LifecycleSource owner, LifecycleHandler handler) {
        this.owner = owner;
        this.handler = handler;
    }

    @LifecycleCallback(LifecycleEvent.ON_DESTROY)
    public void onDestroy(LifecycleSource owner) {
        // Each callback passes on the owner received with the event, not the stored owner field.
        handler.handleDestroy(owner);
    }

    @LifecycleCallback(LifecycleEvent.ON_START)
    public void onStart(LifecycleSource owner) {
        handler.handleStart(owner);
    }

    @LifecycleCallback(LifecycleEvent.ON_STOP)
    public void onStop(LifecycleSource owner) {
        handler.handleStop(owner);
    }
}
