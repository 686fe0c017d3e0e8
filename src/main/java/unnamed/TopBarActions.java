/*
 * Draws a top bar's navigation slot as a back action that calls onFinish when pressed, unless the
 * composer lets the group be skipped.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** The top bar's navigation icon (kind 7): a back button running onFinish. */
public final class TopBarActions implements Function2 {
    public final Function0 onFinish;
    public final byte kind;

    public TopBarActions(Function0 onFinish, byte kind) {
        this.onFinish = onFinish;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Bit 1 and the low two bits of the changed flags decide whether to draw the button or
        // keep its last output.
        if (composer.shouldExecute(((Integer) changedArg) & 1, (((Integer) changedArg) & 3) != 2)) {
            ActionBar.render(onFinish, null, false, null, null, TaskIconPalette.back, composer, 0, 12);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
