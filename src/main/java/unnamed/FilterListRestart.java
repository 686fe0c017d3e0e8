/*
 * Holds the arguments of one FilterListSection call so the composer can run that call again.
 * invoke passes the stored values unchanged, together with the composer it is given.
 */
package unnamed;

import java.util.ArrayList;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** The restart of UiComponents.FilterListSection: the same call again. */
public final class FilterListRestart implements Function2 {
    public final String placeholder;
    public final String label;
    public final ArrayList suggestions;
    public final boolean filterEnabled;
    public final Function1 onLabelChange;
    public final Function1 onSuggestionSelected;
    public final int changed;
    public final int defaults;

    public FilterListRestart(String placeholder, String label, ArrayList suggestions, boolean filterEnabled, Function1 onLabelChange, Function1 onSuggestionSelected, int changed, int defaults) {
        this.placeholder = placeholder;
        this.label = label;
        this.suggestions = suggestions;
        this.filterEnabled = filterEnabled;
        this.onLabelChange = onLabelChange;
        this.onSuggestionSelected = onSuggestionSelected;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object changedArg) {
        // The lowest bit of changed is forced on before updateChangedFlags; for example, 0x12
        // becomes 0x13. defaults is passed through as stored.
        UiComponents.FilterListSection(placeholder, label, suggestions, filterEnabled, onLabelChange, onSuggestionSelected, (Composer) composer, RecomposeFlags.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}
