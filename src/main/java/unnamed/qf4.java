package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * A selection field's trailing icon (kinds 3, 6, 7, 8, one per field variant): the arrow that shows
 * whether the list is open; it is drawn only, so nothing is recorded.
 */
public final class qf4 implements Function2 {
    public final MutableState expanded;
    public final byte kind;

    public qf4(MutableState expanded, byte kind) {
        this.expanded = expanded;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            expanded.getValue();
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
