/*
 * Draws label as one text element when the composer runs this lambda, and skips the group when
 * recomposition is not needed.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/** The logger screen menu's content (kind 3): the device's id as a line of text. */
public final class SwitchLabel implements Function3 {
    public final String label;
    public final byte kind;

    public SwitchLabel(String label, byte kind) {
        this.label = label;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scope, Object composerArg, Object changedFlags) {
        Composer composer = (Composer) composerArg;
        int flags = (Integer) changedFlags;
        // The second argument is false only when flag bit 0x10 is set and bit 0x1 is clear; when
        // the composer declines, the text emitted earlier is kept.
        if (composer.shouldExecute(flags & 1, (flags & 0x11) != 16)) {
            TextComposables.text(this.label, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
