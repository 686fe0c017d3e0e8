/*
 * Wraps a MutableSharedFlow with no replay and room for 16 buffered events; on overflow the oldest
 * is dropped, so emitters do not suspend and events sent with no subscriber are lost.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

public final class EventBuffer {
    public final MutableSharedFlow buffer = SharedFlowKt.MutableSharedFlow(0, 16, BufferOverflow.DROP_OLDEST);

    public EventBuffer() {

    }

    public final Object emit(s52 event2, Continuation continuation) {
        Object c = this.buffer.emit(event2, continuation);
        if (c == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return c;
        }
        else {
            return Unit.INSTANCE;
        }
    }

    public final void tryEmit(s52 event2) {
        // With DROP_OLDEST this call succeeds, so its result is not checked.
        this.buffer.tryEmit(event2);
    }
}
