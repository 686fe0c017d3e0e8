/*
 * Continuation frame for CoroutineRunner.run: result and label carry state between resumptions,
 * and each resume stores the result and re-enters run with this object.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CoroutineState extends ContinuationImpl {
    public Object result;
    public int label;

    @Override
    public Object invokeSuspend(Object o) {
        this.result = o;
        // Sets the sign bit of label and keeps its other bits.
        this.label |= Integer.MIN_VALUE;
        CoroutineRunner.run(null, null, this);
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }

    public CoroutineState(Continuation completion) {
        super(completion);
    }
}
