/*
 * Runs the update-policy check as a coroutine body; invoke makes a fresh copy through create and
 * starts it. Any exception from the check, thrown at once or delivered on resume, is logged, and
 * the task still ends with Unit.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/** App's update-policy check at start (kind 4): one check_version.php request into the coordinator. */
public final class PolicyFetchTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final UpdatePolicyManager coordinator;
    public final Context app;
    public final byte kind;
    /**
     * 0 before the first run, 1 once the check has been started; tells invokeSuspend whether it is
     * starting or resuming.
     */
    public int label;

    public PolicyFetchTask(UpdatePolicyManager coordinator, Context app, Continuation completion, byte kind) {
        super(2, completion);
        this.coordinator = coordinator;
        this.app = app;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((PolicyFetchTask) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new PolicyFetchTask(coordinator, app, completion, kind);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            if (label == 0) {
                ResultKt.throwOnFailure(result);
                // label moves to 1 before the call, so when the suspended check resumes this
                // method, the else branch takes its result.
                label = 1;
                result = coordinator.run(this);
                if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return result;
                }
            } else {
                // On resume, a failed check arrives as a failure result; throwOnFailure rethrows
                // it into the catch below.
                ResultKt.throwOnFailure(result);
            }
        } catch (Exception e) {
            // Offline or a refused check keeps the policy the app started with; the next start
            // asks again.
            Log.w("PolicyFetchTask", "Update policy check failed: " + e);
        }
        // The check's own result is not used.
        return Unit.INSTANCE;
    }
}
