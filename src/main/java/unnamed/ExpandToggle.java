package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * A dropdown box's expand handlers, picked by kind. 1: the box's expand handler, which opens or
 * closes the menu only when there is something to pick. 9: the menu's dismiss, which closes it.
 */
public final class ExpandToggle implements Function0, Function1 {
    public final boolean expandable;
    public final MutableState expanded;
    public final byte kind;

    public ExpandToggle(boolean expandable, MutableState expanded, byte kind) {
        this.expandable = expandable;
        this.expanded = expanded;
        this.kind = kind;
    }

    public ExpandToggle(MutableState expanded, byte kind) {
        this(true, expanded, kind);
    }

    @Override
    public final Object invoke() {
        this.expanded.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object value) {
        if (this.expandable) {
            this.expanded.setValue(value);
        }
        return Unit.INSTANCE;
    }
}
