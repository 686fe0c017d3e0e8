package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

/** The tasks top bar's actions (kind 0): the overflow menu, whose items are the action and the title. */
public final class TaskTopBarContent implements Function3 {
    public final Function0 action;
    public final MutableState expanded;
    public final String title;
    public final byte kind;

    public TaskTopBarContent(Function0 action, MutableState expanded, String title, byte kind) {
        this.action = action;
        this.expanded = expanded;
        this.title = title;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        new ComposeContentLambda2(expanded, action, title).invoke(scope, composer, changed);
        return Unit.INSTANCE;
    }
}
