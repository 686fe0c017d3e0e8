/*
 * A coroutine scope tied to a lifecycle registry, whose context is the supplied coroutine context.
 * It cancels that context either at construction, if the lifecycle is already destroyed, or on the
 * first emitted event that finds the state at or before DESTROYED in enum order.
 */
package unnamed;

import java.util.Objects;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.JobKt;

/** Cancels observer when the LifecycleRegistry is no longer active. */
public final class LifecycleAwareObserver implements EventListener, CoroutineScope {

    public final LifecycleRegistry lifecycle;

    public final CoroutineContext observer;

    public LifecycleAwareObserver(LifecycleRegistry lifecycle, CoroutineContext observer) {
        Objects.requireNonNull(observer);
        this.lifecycle = lifecycle;
        this.observer = observer;

        if (lifecycle.getCurrentState() == LifecycleState.DESTROYED) {
            JobKt.cancel(this.observer, null);
        }
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        return observer;
    }

    @Override
    public final void emit(LifecycleSource source, Descriptor descriptor) {
        LifecycleRegistry lifecycleRegistry = this.lifecycle;
        LifecycleState currentState = lifecycleRegistry.getCurrentState();

        if (currentState.compareTo(LifecycleState.DESTROYED) <= 0) {
            // Unregisters before cancelling, so no later event reaches this observer.
            lifecycleRegistry.removeObserver(this);
            JobKt.cancel(this.observer, null);
        }
    }
}
