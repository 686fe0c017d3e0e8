/*
 * Continuation frame for a suspending call on SuspendingCallTarget: on resume it stores the
 * result, sets the top bit of flags and calls back into the owner's execute with this same frame.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendingCall
        extends ContinuationImpl {

    public int flags;

    public Object result;

    public final SuspendingCallTarget owner;

    public SuspendingCall(SuspendingCallTarget stateMachine, Continuation completion) {
        super(completion);
        this.owner = stateMachine;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Integer.MIN_VALUE sets only the sign bit, leaving the lower bits of flags as they were
        // for execute to read.
        this.flags |= Integer.MIN_VALUE;
        return this.owner.execute(this);
    }
}
