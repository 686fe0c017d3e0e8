/*
 * A coroutine body whose variant byte selects the work. create builds a fresh instance that
 * carries the same fields, and invokeSuspend rethrows an earlier failure before it acts. Variant 0
 * reads first as the scope it launches on; variant 3 reads first as the account session it checks.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

// RegisterAppContinuation's variant 0: a flow's two collectors launched on one scope (kotlinx
// internals that nothing in the program builds), moved out of the build from RegisterAppContinuation.
public final class RegisterAppContinuation {
    /**
     * The flow source goes to second and the two collectors to third and fourth; first stays empty
     * until create fills it with the scope.
     */
    public RegisterAppContinuation(o93 source, qi4 firstCollector, wj4 secondCollector, Continuation continuation) {
        super(2, continuation);
        this.variant = (byte) 0;
        this.second = source;
        this.third = firstCollector;
        this.fourth = secondCollector;
    }

    public final Continuation create(Object value, Continuation continuation) {
        Object fourth = this.fourth;
        Object third = this.third;
        Object second = this.second;
        switch (this.variant) {
            case 0:
                RegisterAppContinuation registerAppContinuation = new RegisterAppContinuation((o93) second, (qi4) third, (wj4) fourth, continuation);
                // The value passed to create is the coroutine scope that invokeSuspend later
                // launches on.
                registerAppContinuation.first = value;
                return registerAppContinuation;
        }
    }

    public final Object invokeSuspend(Object result) {
            Unit unit = Unit.INSTANCE;
            Object fourth = this.fourth;
            Object third = this.third;
            Object second = this.second;
            switch (this.variant) {
                case 0:
                    ResultKt.throwOnFailure(result);
                    CoroutineScope coroutineScope = (CoroutineScope) this.first;
                    o93 source = (o93) second;
                    // Both coroutines share the same source. UNDISPATCHED makes each one start at
                    // once in the current thread and run up to its first suspension, so the first
                    // is already running before the second is launched.
                    lr0 firstTask = new lr0(source, (qi4) third, null, (byte) 0);
                    CoroutineStart start = CoroutineStart.UNDISPATCHED;
                    CoroutineLauncher.launch(coroutineScope, null, start, firstTask, 1);
                    CoroutineLauncher.launch(coroutineScope, null, start, new s(source, (wj4) fourth, null, (byte) 22), 1);
                    return unit;
            }
    }

    // Variant 3: another version's weight cache event (AccountTasks, CacheResult and CacheResultEvent are
    // not in this tree); nothing builds it.
    public final Continuation create(Object value, Continuation continuation) {
        switch (this.variant) {
            default:
                // Unlike variant 0, this does not store the argument value; the session comes from
                // this instance's own first.
                return new RegisterAppContinuation((ActivitySession) this.first, (AppComponents) second, (WeightInputHandler) third, (CacheResult) fourth, continuation, (byte) 3);
        }
    }

    public final Object invokeSuspend(Object result) {
            switch (this.variant) {
                default:
                    ResultKt.throwOnFailure(result);
                    ActivitySession currentAccount = (ActivitySession) this.first;
                    // The event goes out only when the session still has a non-blank token and
                    // matches the components' state; otherwise the body does nothing.
                    if (!StringsKt.isBlank(currentAccount.token) && AccountTasks.matches(((AppComponents) second).state, currentAccount)) {
                        ((WeightInputHandler) third).invoke(new CacheResultEvent((CacheResult) fourth));
                    }
                    return unit;
            }
    }
}
