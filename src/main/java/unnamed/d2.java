package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** The change handler of a read-only selection field (kind 19): typing is not possible there, so it does nothing. */
public final class d2 implements Function1 {
    public final byte kind;

    public d2(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        return Unit.INSTANCE;
    }
}
