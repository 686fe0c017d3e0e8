package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** A button's click that hands a state's current value on (kind 1: the save form's comment to its save). */
public final class ValueWrapper implements Function0 {
    public final Function1 callback;
    public final MutableState state;
    public final byte kind;

    public ValueWrapper(Function1 callback, MutableState state, byte kind) {
        this.callback = callback;
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        callback.invoke(state.getValue());
        return Unit.INSTANCE;
    }
}
