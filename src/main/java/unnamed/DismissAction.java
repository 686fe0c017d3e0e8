/*
 * Sets the shared boolean state to false on each call, so anything that reads it, such as an open
 * dialog, hides.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Closes the dialog that the state keeps open. */
public final class DismissAction implements Function0 {
    public final MutableState state;
    public final byte kind;

    public DismissAction(MutableState state, byte kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        state.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
