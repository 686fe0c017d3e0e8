package unnamed;

import android.app.Activity;
import android.util.Log;

import com.beltetec.ioliving.App;
import com.beltetec.ioliving.data.AppDatabase;

import java.lang.ref.WeakReference;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.InterruptibleKt;

/**
 * App's start-up coroutines, chosen by kind: 1 runs when no token is stored and clears what the
 * last signed-in user left on the phone; 25 re-routes the activity in front each time the update
 * policy changes.
 */
public final class StartupTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Object target;
    public final byte kind;
    public int label;

    public StartupTask(Object target, Continuation completion, byte kind) {
        super(2, completion);
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((StartupTask) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new StartupTask(target, completion, kind);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        if (label != 0) {
            ResultKt.throwOnFailure(result);
            return Unit.INSTANCE;
        }
        ResultKt.throwOnFailure(result);
        label = 1;
        Object outcome;
        if (kind == 1) {
            App app = (App) target;
            // Room refuses the main thread, on which App's scope runs.
            outcome = InterruptibleKt.runInterruptible(Dispatchers.getIO(), () -> {
                Log.d("StartupTask", "No token: clearing local user data");
                SessionStore.clearLocalUserData(AppDatabase.getInstance(app), app);
                return Unit.INSTANCE;
            }, this);
        } else {
            UpdatePolicyManager coordinator = (UpdatePolicyManager) target;
            App app = (App) coordinator.context;
            // The flow never completes: this runs for the life of the app scope.
            outcome = coordinator.updateFlow.collect((info, continuation) -> {
                WeakReference current = app.currentActivityRef;
                Activity activity = current != null ? (Activity) current.get() : null;
                if (activity != null) {
                    app.routeActivity(activity, coordinator);
                }
                return Unit.INSTANCE;
            }, this);
        }
        return outcome == CoroutineSingletons.COROUTINE_SUSPENDED ? outcome : Unit.INSTANCE;
    }
}
