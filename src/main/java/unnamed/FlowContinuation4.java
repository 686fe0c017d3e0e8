/*
 * Coroutine continuation for delegate.a: on resumption it stores the resumed value in result,
 * marks flags, and calls delegate.a again with null arguments and itself. It does not touch owner,
 * state or progress.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function0;

public final class FlowContinuation4 extends ContinuationImpl {
    public Function0 owner;
    public StateHolder2 state;
    public Object result;
    public int flags;
    public float progress;
    public final FlowCollectorTarget2 delegate;

    public FlowContinuation4(FlowCollectorTarget2 delegate, Continuation continuation) {
        super(continuation);
        this.delegate = delegate;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR-ing Integer.MIN_VALUE sets only the sign bit, leaving the lower flag bits unchanged.
        this.flags |= Integer.MIN_VALUE;
        return delegate.a(null, null, this);
    }
}
