/*
 * Picks its work by kind: 0, 1 and 2 rerun drawCaption, drawTitle or drawHeading with the label
 * and the stored flags, and every other kind draws the label as plain text.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * A selection field's label (kinds 9, 19, 24, 25, one per field variant): its text; kinds 0, 1 and 2
 * restart the reading composables' caption, title and heading with the same arguments.
 */
public final class lw implements Function2 {
    public final String label;
    public final byte kind;
    public final int changed;

    /**
     * Used by the label kinds, which never read the stored changed, so it is left at 0.
     */
    public lw(String label, byte kind) {
        this.label = label;
        this.kind = kind;
        this.changed = 0;
    }

    public lw(String label, int changed, byte kind) {
        this.label = label;
        this.kind = kind;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Kinds 0 to 2 return before changedArg is read, so for them it may be anything.
        if (kind == 0) {
            ReadingComposables.drawCaption(label, composer, RecomposeFlags.updateChangedFlags(this.changed | 1));
            return Unit.INSTANCE;
        } else if (kind == 1) {
            ReadingComposables.drawTitle(label, composer, RecomposeFlags.updateChangedFlags(this.changed | 1));
            return Unit.INSTANCE;
        } else if (kind == 2) {
            ReadingComposables.drawHeading(label, composer, RecomposeFlags.updateChangedFlags(this.changed | 1));
            return Unit.INSTANCE;
        }
        // Any other kind needs changedArg to be an Integer; its bit 0 and low two bits decide
        // whether the text is drawn or skipped.
        int changed = (Integer) changedArg;
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            TextComposables.text(label, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
