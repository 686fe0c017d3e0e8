/*
 * Continuation frame for a suspending call; it stores the resumed result and calls gh6.b again
 * with itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation extends ContinuationImpl {

    public SuspendReceiver receiver;

    public Object result;

    public int label;

    public SuspendContinuation(final Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // Setting the sign bit of label marks the frame as being resumed, so the call reuses it
        // instead of making a new one.
        this.label |= Integer.MIN_VALUE;
        return gh6.b(null, this);
    }
}
