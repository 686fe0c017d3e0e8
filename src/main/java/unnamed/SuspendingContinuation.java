/*
 * Coroutine continuation for OperationScope.execute: on resume it stores the result, sets the sign
 * bit of label and calls execute again with itself as the continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendingContinuation extends ContinuationImpl {

    public OperationScope savedScope;
    public Object result;
    public int label;

    public SuspendingContinuation(OperationScope body, Continuation completion) {
        super(completion);
        this.body = body;
    }

    public final OperationScope body;

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= -2147483648;
        return this.body.execute(null, this);
    }

}
