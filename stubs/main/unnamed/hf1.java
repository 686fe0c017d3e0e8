package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/**
 * Stand-in for Compose Material's ExposedDropdownMenuBoxScope (renamed: hf1): b is Modifier.menuAnchor
 * (a click on the anchor opens or closes the menu), a is ExposedDropdownMenu (its items are composed
 * while it is expanded).
 */
public final class hf1 {
    final boolean expanded;
    final Function1 onExpandedChange;

    hf1(boolean expanded, Function1 onExpandedChange) {
        this.expanded = expanded;
        this.onExpandedChange = onExpandedChange;
    }

    public Modifier b(Modifier modifier, String type) {
        return Clickables.clickable(modifier, true, null, null, () -> onExpandedChange.invoke(!expanded), 0);
    }

    public void a(boolean expanded, Function0 onDismissRequest, Modifier modifier, Object scrollState, boolean matchTextFieldWidth, Object shape,
            long containerColor, float tonalElevation, Function3 content, Composer composer, int changed, int changed1, int defaults) {
        MenuComponents.render(expanded, onDismissRequest, modifier, 0L, scrollState, null, shape, containerColor, tonalElevation, content,
                composer, 0, 0);
    }
}
