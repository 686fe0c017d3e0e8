/*
 * A coroutine body that, when started in a scope, launches three child jobs in that scope. The
 * first is a ComputeBoundsAction holding the activity and the four shared states. The other two
 * are TemperaturePollCoroutine instances of kinds 0 and 1, holding only the activity.
 * invokeSuspend has no suspension point of its own, so it returns Unit once the three launch calls
 * return. create copies the captured values into a fresh instance bound to the given scope, and
 * invoke then runs that instance.
 */
package unnamed;

import com.beltetec.ioliving.ui.TemperatureActivityCompose;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class TemperatureSyncCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * create sets this field before invokeSuspend runs. It holds the CoroutineScope that the
     * children are launched in.
     */
    public Object scope;
    public final TemperatureActivityCompose activity;
    public final MutableState uiState;
    public final MutableState sensorState;
    public final MutableState alertState;
    public final MutableState settingsState;

    public TemperatureSyncCoroutine(TemperatureActivityCompose activity, MutableState uiState, MutableState sensorState, MutableState alertState, MutableState settingsState, Continuation continuation) {
        // Arity 2 matches the scope and continuation that invoke receives.
        super(2, continuation);
        this.activity = activity;
        this.uiState = uiState;
        this.sensorState = sensorState;
        this.alertState = alertState;
        this.settingsState = settingsState;
    }

    @Override
    public final Object invoke(Object scope, Object params) {
        CoroutineScope scopeTyped = (CoroutineScope)scope;
        Continuation continuation = (Continuation)params;
        // Every invoke runs a new copy built by create, so this instance's scope field is never
        // reused between runs.
        TemperatureSyncCoroutine coroutine = (TemperatureSyncCoroutine)create(scopeTyped, continuation);
        Unit unit = Unit.INSTANCE;
        // The value invokeSuspend returns is discarded, and Unit is returned instead.
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        MutableState alertState = this.alertState;
        MutableState settingsState = this.settingsState;
        TemperatureSyncCoroutine coroutine = new TemperatureSyncCoroutine(this.activity, this.uiState, this.sensorState, alertState, settingsState, continuation);
        coroutine.scope = scope;
        return coroutine;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineScope scope = (CoroutineScope)this.scope;
        // A failed resume result is rethrown before any child is launched.
        ResultKt.throwOnFailure(result);
        TemperatureActivityCompose activity = this.activity;
        ComputeBoundsAction action = new ComputeBoundsAction(activity, this.uiState, this.sensorState, this.alertState, this.settingsState, null, (byte)9);
        // The launch order is the bounds action, then poll kind 0, then poll kind 1. Each launch
        // uses the same arguments apart from the action.
        CoroutineLauncher.launch(scope, null, null, action, 3);
        TemperaturePollCoroutine action2 = new TemperaturePollCoroutine(activity, null, (byte)0);
        CoroutineLauncher.launch(scope, null, null, action2, 3);
        TemperaturePollCoroutine action3 = new TemperaturePollCoroutine(activity, null, (byte)1);
        CoroutineLauncher.launch(scope, null, null, action3, 3);
        Unit unit = Unit.INSTANCE;
        return unit;
    }
}
