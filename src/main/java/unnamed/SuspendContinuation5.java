/*
 * Continuation frame for a suspending call that stores its saved locals, its last result and its
 * state label. When resumed, invokeSuspend records the result, sets the sign bit of mLabel, and
 * re-enters HashCodes.resume with this frame.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class SuspendContinuation5 extends ContinuationImpl {
    public Job mSource;
    public SuspendLambda mOwner;
    public TaggedCoroutineLambda mCollector;
    public Object mResult;
    public int mLabel;

    public SuspendContinuation5(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.mResult = obj;
        this.mLabel |= Integer.MIN_VALUE;
        return HashCodes.resume(null, null, this);
    }
}
