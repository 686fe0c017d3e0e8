/*
 * A continuation for SuspendFunction2's suspending call: it holds fields kept across suspension
 * and, when resumed, stores the result and re-enters owner.a with itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendingContinuation3 extends ContinuationImpl {
    public final SuspendFunction2 owner;
    public Object pendingResult;
    public int labelBits;

    public SuspendFunction2 nextState;
    public FileContentLoader previousState;
    public boolean savedFlag;

    public SuspendingContinuation3(SuspendFunction2 suspendFunction2, Continuation continuationImpl) {
        super(continuationImpl);
        this.owner = suspendFunction2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.pendingResult = obj;
        // The top bit of labelBits is set on each resumption, so owner.a can tell a resumed call
        // from a fresh one.
        this.labelBits |= Integer.MIN_VALUE;
        return this.owner.a(null, this);
    }
}
