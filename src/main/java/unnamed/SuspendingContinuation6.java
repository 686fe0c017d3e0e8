/*
 * Continuation that, on resume, stores the result, sets the sign bit of label and calls caller.b
 * again with null and this object, returning that call's result.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendingContinuation6 extends ContinuationImpl {
    public final yj1 caller;
    public pj1 helper;
    public yj1 owner;
    public Object result;
    public int label;

    public SuspendingContinuation6(yj1 caller, Continuation completion) {
        super(completion);
        this.caller = caller;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.caller.b(null, this);
    }
}
