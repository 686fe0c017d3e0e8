/*
 * Continuation state for the suspending CoroutineDispatcher2.dispatch call. The four state fields
 * and label keep its locals and resume point across suspensions.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.flow.FlowCollector;

public final class SuspendContinuation4 extends ContinuationImpl {
    public final CoroutineDispatcher2 owner;
    public CoroutineDispatcher2 firstState;
    public FlowCollector secondState;
    public DispatchState thirdState;
    public CoroutineJob fourthState;
    public Object result;
    public int label;

    public SuspendContinuation4(CoroutineDispatcher2 flowCollector, Continuation continuation) {
        super(continuation);
        this.owner = flowCollector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit in label tells the re-entered dispatch that this is a resumption using this
        // object. dispatch's return value is discarded, and COROUTINE_SUSPENDED is returned.
        this.label |= Integer.MIN_VALUE;
        CoroutineDispatcher2.dispatch(this.owner, null, this);
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }
}
