package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** The change handler of a read-only selection field (kind 27): typing is not possible there, so it does nothing. */
public final class pq3 implements Function1 {
    public final byte kind;

    public pq3(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        return Unit.INSTANCE;
    }
}
