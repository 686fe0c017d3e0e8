/*
 * Continuation for a call to owner.a. invokeSuspend stores the resumed result, sets the sign bit
 * of flags, and calls owner.a again, passing null and itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function1;

public final class SuspendingContinuation5 extends ContinuationImpl {
    public Object result;
    public int flags;
    public final ed owner;
    public Function1 client;

    public SuspendingContinuation5(ed owner, Continuation client) {
        super(client);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.flags |= Integer.MIN_VALUE;
        return this.owner.a(null, this);
    }
}
