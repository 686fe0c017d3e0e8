/*
 * Continuation holding the saved fields of a suspend function's state machine between suspensions.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendingContinuation2 extends ContinuationImpl {
    public StateMachine stateMachine;
    public Dispatcher dispatcher;
    public Object resultValue;
    public int labelState;
    public boolean resumedFlag;

    public SuspendingContinuation2(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.resultValue = result;
        // Setting the sign bit marks the label as a resumption before suspendBody is re-entered
        // with this continuation and the stored result.
        this.labelState |= Integer.MIN_VALUE;
        return CoroutineSupport.suspendBody(null, false, null, this);
    }
}
