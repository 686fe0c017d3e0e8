package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** A text field's change handler that keeps the new text in its state (kind 5: the cleanliness save form's comment). */
public final class SetterAction implements Function1 {
    public final MutableState state;
    public final byte kind;

    public SetterAction(MutableState state, byte kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        state.setValue(value);
        return Unit.INSTANCE;
    }
}
