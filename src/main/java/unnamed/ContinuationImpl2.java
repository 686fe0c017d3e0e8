/*
 * Holds the resume state for a suspending call into function.b. invokeSuspend records the result,
 * sets the sign bit of label, and re-enters b with null and this continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationImpl2 extends ContinuationImpl {
    public TaggedCoroutineLambda callback;
    public final yj1 function;
    public Object result;
    public int label;
    public ContinuationImpl2(yj1 function, Continuation continuationProvider) {
        super(continuationProvider);
        this.function = function;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        this.label |= Integer.MIN_VALUE;
        return function.b(null, this);
    }
}
