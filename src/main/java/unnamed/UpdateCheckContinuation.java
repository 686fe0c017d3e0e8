/*
 * Continuation for repository.run. On resumption it records the result, sets the label's top bit
 * and calls run again with itself, so run can tell a resumed call from a fresh one and continue
 * from its saved label.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.internal.Ref;

public final class UpdateCheckContinuation extends ContinuationImpl {
    public final UpdatePolicyManager repository;
    public Ref.ObjectRef owner;
    public Object result;
    public int label;

    public UpdateCheckContinuation(UpdatePolicyManager repository, Continuation completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return repository.run(this);
    }
}
