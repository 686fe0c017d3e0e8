/*
 * Holds the state of a suspended ChillingRepository.load call. On resume it stores the delivered
 * result in state and re-enters load with itself, so load can continue from where it suspended.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationWrapper6 extends ContinuationImpl {
    public int command;
    public final ChillingRepository repository;

    public ContinuationWrapper6(ChillingRepository chillingRepository, Continuation continuation) {
        super(continuation);
        repository = chillingRepository;
    }

    public ChillingRepository owner;
    public RequestState savedRequest;
    public Object state;

    @Override
    public final Object invokeSuspend(Object obj) {
        state = obj;
        // marks the continuation as resumed
        command |= Integer.MIN_VALUE;
        return repository.load(this);
    }
}
