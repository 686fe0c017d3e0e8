package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Actions on one boolean state, by kind: 19 closes the QR guide's camera permission dialog. */
public final class StateAction implements Function0 {
    public final MutableState state;
    public final byte kind;

    public StateAction(MutableState state, byte kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 19:
                this.state.setValue(Boolean.FALSE);
                break;
            default:
                throw new IllegalStateException("Unknown state action " + this.kind);
        }
        return Unit.INSTANCE;
    }
}
