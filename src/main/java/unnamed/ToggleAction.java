/*
 * Callback that flips a boolean state; the argument it receives is ignored.
 */
package unnamed;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ToggleAction implements Function1
{
    public final boolean toggleEnabled;
    public final List items;
    public final MutableState toggleState;

    public ToggleAction(final boolean toggleEnabled, final List items, final MutableState toggleState) {
        this.toggleEnabled = toggleEnabled;
        this.items = items;
        this.toggleState = toggleState;
    }

    @Override
    public final Object invoke(final Object o) {
        // The state flips only when toggling is enabled and at least one item exists; otherwise
        // the call leaves it unchanged.
        if (this.toggleEnabled && !this.items.isEmpty()) {
            final MutableState toggleState = this.toggleState;
            // The state must hold a non-null Boolean, because the value is unboxed here.
            toggleState.setValue(!(Boolean)toggleState.getValue());
        }
        return Unit.INSTANCE;
    }
}
