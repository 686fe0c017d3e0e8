/*
 * Holds the suspended state of ChillingRepository.fetch, which is a slot, a result and a step
 * label. On resumption it stores the incoming result and calls fetch again, passing itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class BlastChillingContinuation extends ContinuationImpl {
    public SuspendSlot slot;
    public Object result;
    public int label;
    public final ChillingRepository owner;

    public BlastChillingContinuation(ChillingRepository repository, Continuation completion) {
        super(completion);
        this.owner = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit is set on top of the saved step value, so fetch can tell this re-entry
        // apart from a fresh call.
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetch(null, false, this);
    }
}
