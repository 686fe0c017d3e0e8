package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class EventBuffer {
    public final m04 buffer = n04.b(16, 1, t00.DROP_OLDEST);

    public EventBuffer() {

    }

    public final Object emit(s52 event2, Continuation continuation) {
        Object c = this.buffer.p(event2, continuation);
        if (c == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return c;
        }
        else {
            return Unit.INSTANCE;
        }
    }

    public final void tryEmit(s52 event2) {
        this.buffer.o(event2);
    }
}
