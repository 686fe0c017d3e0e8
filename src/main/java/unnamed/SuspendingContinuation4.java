/*
 * On resume, stores the result, sets the sign bit of stateFlags, and calls the owner's collect
 * again with this frame. savedState is not changed here.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation that stores the result and re-enters the owner's collect.
 */
public final class SuspendingContinuation4 extends ContinuationImpl {
    public final TransportManager owner;
    public int savedState;
    public Object deferredResult;
    public int stateFlags;

    public SuspendingContinuation4(TransportManager owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public Object invokeSuspend(Object $result) {
        this.deferredResult = $result;
        this.stateFlags |= Integer.MIN_VALUE;
        return this.owner.collect(this);
    }
}
