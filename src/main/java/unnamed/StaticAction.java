package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** A dismiss that has nothing to undo (kind tells the dialogs apart). */
public final class StaticAction implements Function0 {
    public final byte kind;

    public StaticAction(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return Unit.INSTANCE;
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof StaticAction && ((StaticAction) other).kind == kind;
    }

    @Override
    public final int hashCode() {
        return kind;
    }
}
