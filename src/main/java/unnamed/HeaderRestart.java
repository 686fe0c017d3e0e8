/*
 * Keeps the arguments of one UiComponents.LabeledHeader call so that the same call can run again
 * with the same modifier, label, value and flags. The flags passed to invoke are not used.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** The restart of UiComponents.LabeledHeader: the same call again. */
public final class HeaderRestart implements Function2 {
    public final Modifier modifier;
    public final String label;
    public final String value;
    public final int changed;

    public HeaderRestart(Modifier modifier, String label, String value, int changed) {
        this.modifier = modifier;
        this.label = label;
        this.value = value;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changedArg) {
        // Bit 0 is set on the stored flags before updateChangedFlags adjusts them for the repeated
        // call.
        UiComponents.LabeledHeader(modifier, label, value, (Composer) composer, RecomposeFlags.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
