package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Closes a dialog by resetting its state: kind 14 a shown flag (false), 15 an item (null). */
public final class StateReset implements Function0 {
    public final MutableState state;
    public final byte kind;

    public StateReset(MutableState state, byte kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        state.setValue(kind == 14 ? Boolean.FALSE : null);
        return Unit.INSTANCE;
    }
}
