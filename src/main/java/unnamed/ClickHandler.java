package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** A menu's own clicks: kind 27 opens it, kinds 24 and 28 close it (a tap outside). */
public final class ClickHandler implements Function0 {
    public final MutableState expanded;
    public final byte kind;

    public ClickHandler(MutableState expanded, byte kind) {
        this.expanded = expanded;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        expanded.setValue(kind == 27 ? Boolean.TRUE : Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
