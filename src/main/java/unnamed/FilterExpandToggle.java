package unnamed;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** A filtered field's expand handler: the menu opens only while filtering is on and something matches; it always closes. */
public final class FilterExpandToggle implements Function1 {
    public final boolean enabled;
    public final List filtered;
    public final MutableState expanded;

    public FilterExpandToggle(boolean enabled, List filtered, MutableState expanded) {
        this.enabled = enabled;
        this.filtered = filtered;
        this.expanded = expanded;
    }

    @Override
    public final Object invoke(Object value) {
        boolean open = (Boolean) value;
        this.expanded.setValue(open && this.enabled && !this.filtered.isEmpty());
        return Unit.INSTANCE;
    }
}
