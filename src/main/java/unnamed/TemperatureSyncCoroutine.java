package unnamed;

import com.beltetec.ioliving.ui.TemperatureActivityCompose;
import kotlin.Unit;

public final class TemperatureSyncCoroutine extends SuspendBlock implements BinaryFunction {
    public Object scope;
    public final TemperatureActivityCompose activity;
    public final MutableState uiState;
    public final MutableState sensorState;
    public final MutableState alertState;
    public final MutableState settingsState;

    public TemperatureSyncCoroutine(TemperatureActivityCompose activity, MutableState uiState, MutableState sensorState, MutableState alertState, MutableState settingsState, Continuation2 continuation) {
        super(2, continuation);
        this.activity = activity;
        this.uiState = uiState;
        this.sensorState = sensorState;
        this.alertState = alertState;
        this.settingsState = settingsState;
    }

    /**
     * Every call creates a new instance bound to the given scope and runs its body directly with
     * Unit.
     */
    @Override
    public final Object invoke(Object scope, Object params) {
        TaskScope scopeTyped = (TaskScope)scope;
        Continuation2 continuation = (Continuation2)params;
        TemperatureSyncCoroutine coroutine = (TemperatureSyncCoroutine)create(continuation, scopeTyped);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation2 create(Continuation2 continuation, Object scope) {
        MutableState alertState = this.alertState;
        MutableState settingsState = this.settingsState;
        TemperatureSyncCoroutine coroutine = new TemperatureSyncCoroutine(this.activity, this.uiState, this.sensorState, alertState, settingsState, continuation);
        coroutine.scope = scope;
        return coroutine;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TaskScope scope = (TaskScope)this.scope;
        // If the coroutine was resumed with a failure, that failure is rethrown here before any
        // launch happens.
        ResultChecks.throwOnFailure(result);
        TemperatureActivityCompose activity = this.activity;
        // All three children are launched into the same scope in this order and run concurrently.
        // This method does not wait for any of them and returns Unit as soon as they have started.
        ComputeBoundsAction action = new ComputeBoundsAction(activity, this.uiState, this.sensorState, this.alertState, this.settingsState, null, (byte)9);
        CoroutineLaunchers.launch(scope, null, null, action, 3);
        TemperaturePollCoroutine action2 = new TemperaturePollCoroutine(activity, null, (byte)0);
        CoroutineLaunchers.launch(scope, null, null, action2, 3);
        TemperaturePollCoroutine action3 = new TemperaturePollCoroutine(activity, null, (byte)1);
        CoroutineLaunchers.launch(scope, null, null, action3, 3);
        Unit unit = Unit.INSTANCE;
        return unit;
    }
}
