/*
 * Holds a coroutine body that asks the temperature activity to scan once nothing blocks it. The
 * permission-dialog and recovery flags are fixed at construction, while the two dialog states are
 * read only when the body runs. invoke builds a fresh copy through create with the same captured
 * values and runs it straight through to Unit without suspending.
 */
package unnamed;

import com.beltetec.ioliving.ui.TemperatureActivityCompose;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * The temperature screen's effect on its selection and dialogs: once the selection changes or the
 * last dialog closes, the screen scans again for the selected device (startScan itself waits while
 * the screen's own dialogs are up).
 */
public final class TemperatureEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TemperatureActivityCompose activity;
    public final boolean permissionDialogVisible;
    public final boolean recoveryActive;
    public final MutableState locationDialogState;
    public final MutableState deviceDialogState;

    public TemperatureEffect(TemperatureActivityCompose activity, boolean permissionDialogVisible, boolean recoveryActive,
            MutableState locationDialogState, MutableState deviceDialogState, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
        this.permissionDialogVisible = permissionDialogVisible;
        this.recoveryActive = recoveryActive;
        this.locationDialogState = locationDialogState;
        this.deviceDialogState = deviceDialogState;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Passing Unit as the result means throwOnFailure below never throws on this path.
        return ((TemperatureEffect) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        // Each launch gets its own instance bound to the new continuation, carrying the same
        // captured flags and state holders.
        return new TemperatureEffect(activity, permissionDialogVisible, recoveryActive, locationDialogState, deviceDialogState, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // All four must be false for the scan; each dialog state must hold a non-null Boolean,
        // since unboxing null throws NullPointerException.
        if (!permissionDialogVisible && !recoveryActive && !(Boolean) locationDialogState.getValue()
                && !(Boolean) deviceDialogState.getValue()) {
            activity.scanIfReady();
        }
        return Unit.INSTANCE;
    }
}
