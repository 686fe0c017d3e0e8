package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** A menu item's click (kinds 4, 5): the menu closes and the item's action runs. */
public final class ActionWrapper implements Function0 {
    public final Function0 action;
    public final MutableState expanded;
    public final byte kind;

    public ActionWrapper(Function0 action, MutableState expanded, byte kind) {
        this.action = action;
        this.expanded = expanded;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        expanded.setValue(Boolean.FALSE);
        action.invoke();
        return Unit.INSTANCE;
    }
}
