package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import kotlin.Unit;

public final class PointerInputHandler implements PointerInputEventHandler {

    public final hs0 scopeProvider;
    public final MutableState stateA;

    public final EventBuffer pointerAction;

    public final MutableState stateB;

    // ==== CONSTRUCTOR ====
    public PointerInputHandler(hs0 scope,
                               MutableState stateA,
                               EventBuffer pointerAction,
                               MutableState stateB) {
        this.scopeProvider = scope;
        this.stateA = stateA;
        this.pointerAction = pointerAction;
        this.stateB = stateB;
    }

    @Override
    public final Object invoke(o93 pointerInputScope, Continuation2 awaitCont) {
        // Fresh layout and bounds actions are built on every invocation, tied to this pointer
        // input scope.
        DelayedUpdateAction layoutAction = new DelayedUpdateAction(this.scopeProvider, this.stateA, this.pointerAction, null);
        StateRecorder layoutListener = new StateRecorder(this.stateB, (byte) 15);
        n71 dispatcher = AppDispatchers.DISPATCHER;
        ScopeWrapper boundsKey = new ScopeWrapper(pointerInputScope);
        ComputeBoundsAction boundsAction = new ComputeBoundsAction(pointerInputScope, layoutAction, layoutListener, boundsKey, null, (byte) 8);
        Object boundHandler = CoroutineScopeUtilsKt.runScoped(boundsAction, awaitCont);
        Unit unit = Unit.INSTANCE;
        is0 suspended = is0.COROUTINE_SUSPENDED;
        // COROUTINE_SUSPENDED is passed back unchanged so the caller suspends. Otherwise ds4.a is
        // returned.
        return boundHandler == suspended ? boundHandler : unit;

    }
}
