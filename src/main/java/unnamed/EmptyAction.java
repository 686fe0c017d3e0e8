package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** The click of a menu item that only shows something (kind 18): does nothing. */
public final class EmptyAction implements Function0 {
    public final byte kind;

    public EmptyAction(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return Unit.INSTANCE;
    }
}
