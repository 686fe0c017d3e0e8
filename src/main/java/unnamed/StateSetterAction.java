package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Kind 5: a tap on a history card opens or closes its details. */
public final class StateSetterAction implements Function0 {
    public final MutableState state;
    public final byte kind;

    public StateSetterAction(MutableState state, byte kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        state.setValue(!(Boolean) state.getValue());
        return Unit.INSTANCE;
    }
}
