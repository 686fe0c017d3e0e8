/*
 * On resume, stores the result, sets the sign bit of label, and calls TaskRunner.run again with
 * this frame as the continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation that stores the result and resumes through TaskRunner.
 */
public final class ResumingContinuation extends ContinuationImpl {
    public TaskOwner taskOwner;

    public Object resultValue;

    public int label;

    public ResumingContinuation(Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.resultValue = result;
        this.label |= Integer.MIN_VALUE;
        return TaskRunner.run(null, null, this);
    }
}
