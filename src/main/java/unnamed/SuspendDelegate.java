/*
 * Coroutine continuation for delegate.d: on resumption it stores the resumed value in result,
 * marks flags, and calls delegate.d again with null and zero arguments and itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendDelegate extends ContinuationImpl {
    public FloatHolder owner;
    public float progress;
    public ActionScheduler state;
    public Object result;
    public int flags;
    public final FlowCollectorTarget delegate;

    public SuspendDelegate(FlowCollectorTarget delegatingFlowCollector, Continuation continuation) {
        super(continuation);
        this.delegate = delegatingFlowCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR-ing Integer.MIN_VALUE sets only the sign bit, leaving the lower flag bits unchanged.
        this.flags |= Integer.MIN_VALUE;
        return delegate.d(null, null, 0f, 0f, this);
    }
}
