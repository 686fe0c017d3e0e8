/*
 * Holds the coroutine state for ActionOwner.runAction, saving the resumed result before
 * re-entering it with itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation3 extends ContinuationImpl {
    public final ActionOwner owner;
    public HeldState stateHolder;
    public Object result;
    public int label;

    public SuspendContinuation3(ActionOwner actionOwner, Continuation complete) {
        super(complete);
        this.owner = actionOwner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks this call as a resumption rather than a fresh call to
        // runAction.
        this.label |= Integer.MIN_VALUE;
        return this.owner.runAction(null, this);
    }
}
