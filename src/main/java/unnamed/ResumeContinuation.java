/*
 * A continuation frame for a suspending operation of StateOwner that holds the collector, the last
 * result and a FlowState between suspensions. On resume it saves the incoming result, sets a flag
 * bit and calls back into the owner's resumeWith, passing itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumeContinuation extends ContinuationImpl {
    public int suspendFlags;
    public final StateOwner owner;
    public au2 flowCollector;
    public Object resultValue;
    public FlowState flowState;

    public ResumeContinuation(StateOwner owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.resultValue = result;
        // OR-ing MIN_VALUE sets only the sign bit and leaves the lower 31 bits of suspendFlags
        // unchanged.
        this.suspendFlags |= Integer.MIN_VALUE;
        return this.owner.resumeWith(this);
    }
}
