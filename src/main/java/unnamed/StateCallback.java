package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** The logger screen's menu handlers, by kind. 16: the menu button opens or closes the menu. 17: the menu's dismiss closes it. */
public final class StateCallback implements Function0 {
    public final MutableState expanded;
    public final byte kind;

    public StateCallback(MutableState expanded, byte kind) {
        this.expanded = expanded;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        this.expanded.setValue(this.kind == 16 ? !(Boolean) this.expanded.getValue() : Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
