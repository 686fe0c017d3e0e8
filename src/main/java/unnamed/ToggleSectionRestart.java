/*
 * Lets Compose run UiComponents.ToggleSection again with the arguments saved from the first call.
 * The composer passed in replaces the original one, and the changed flags are recomputed from the
 * saved ones.
 */
package unnamed;

import java.util.ArrayList;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** The restart of UiComponents.ToggleSection: the same call again. */
public final class ToggleSectionRestart implements Function2 {
    public final String label;
    public final String value;
    public final ArrayList suggestions;
    public final boolean enabled;
    public final boolean alwaysExpandable;
    public final Function1 onValueChange;
    /**
     * These are the changed bits of the first call. OR-ing in 1 sets the low bit, the one that
     * shouldExecute reads as changed & 1.
     */
    public final int changed;
    /**
     * Passed back unchanged on every rerun.
     */
    public final int defaults;

    public ToggleSectionRestart(String label, String value, ArrayList suggestions, boolean enabled, boolean alwaysExpandable, Function1 onValueChange, int changed, int defaults) {
        this.label = label;
        this.value = value;
        this.suggestions = suggestions;
        this.enabled = enabled;
        this.alwaysExpandable = alwaysExpandable;
        this.onValueChange = onValueChange;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object changedArg) {
        // The changedArg given here is not used, so only the saved flags reach ToggleSection.
        UiComponents.ToggleSection(label, value, suggestions, enabled, alwaysExpandable, onValueChange, (Composer) composer, RecomposeFlags.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}
