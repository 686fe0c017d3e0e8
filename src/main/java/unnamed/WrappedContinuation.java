/*
 * Continuation that, on resume, stores the result and sets bit 31 of labelBits.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class WrappedContinuation extends ContinuationImpl {

    public Job delegate;
    public Object lastResult;
    public int labelBits;
    public final SuspendFunction owner;

    public WrappedContinuation(SuspendFunction owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.lastResult = result;
        labelBits |= (1 << 31);
        // Calls owner.execute again with five null arguments and this continuation, which carries
        // the saved result.
        return owner.execute(null, null, null, null, null, this);
    }
}
