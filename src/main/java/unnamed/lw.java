package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** A selection field's label (kinds 9, 19, 24, 25, one per field variant): its text. */
public final class lw implements Function2 {
    public final String label;
    public final byte kind;

    public lw(String label, byte kind) {
        this.label = label;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            TextComposables.text(label, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
