/*
 * Continuation for FlowOwner.fetch: on resume it stores the result, sets the sign bit of labelBits
 * to mark a resumed call, and calls fetch again with itself so the call continues from its saved
 * state.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StateContinuation extends ContinuationImpl {
    public FlowState flowState;
    public final FlowOwner owner;
    public String tag;
    public Object result;
    public int labelBits;

    public StateContinuation(FlowOwner owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.labelBits |= Integer.MIN_VALUE;
        return this.owner.fetch(null, this);
    }
}
