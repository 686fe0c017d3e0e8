/*
 * Pointer input handler that, for each pointer input scope, combines a DelayedUpdateAction with a
 * StateRecorder. The DelayedUpdateAction is built over the coroutine scope, stateA and the event
 * buffer, and the StateRecorder over stateB. Both go into one ComputeBoundsAction, together with a
 * ScopeWrapper around the pointer scope. That action runs inside a child coroutine scope, and the
 * call lasts as long as that scope does.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

public final class PointerInputHandler implements PointerInputEventHandler {

    public final CoroutineScope scopeProvider;
    public final MutableState stateA;

    public final EventBuffer pointerAction;

    public final MutableState stateB;

    // ==== CONSTRUCTOR ====
    public PointerInputHandler(CoroutineScope scope,
                               MutableState stateA,
                               EventBuffer pointerAction,
                               MutableState stateB) {
        this.scopeProvider = scope;
        this.stateA = stateA;
        this.pointerAction = pointerAction;
        this.stateB = stateB;
    }

    @Override
    public final Object invoke(o93 pointerInputScope, Continuation awaitCont) {
        DelayedUpdateAction layoutAction = new DelayedUpdateAction(this.scopeProvider, this.stateA, this.pointerAction, null);
        StateRecorder layoutListener = new StateRecorder(this.stateB, (byte) 15);
        n71 dispatcher = AppDispatchers.DISPATCHER;
        ScopeWrapper boundsKey = new ScopeWrapper(pointerInputScope);
        ComputeBoundsAction boundsAction = new ComputeBoundsAction(pointerInputScope, layoutAction, layoutListener, boundsKey, null, (byte) 8);
        // coroutineScope waits for all work launched in the block. It returns COROUTINE_SUSPENDED
        // whenever it has to suspend.
        Object boundHandler = CoroutineScopeKt.coroutineScope(boundsAction, awaitCont);
        Unit unit = Unit.INSTANCE;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Follows the suspend-function convention: the suspended marker is passed back so the
        // caller suspends too, and otherwise Unit reports completion.
        return boundHandler == suspended ? boundHandler : unit;

    }
}
