package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/**
 * Stand-in for Compose Material's ExposedDropdownMenuBox: a node that composes its content in a
 * scope (hf1) whose anchor opens and closes the menu through onExpandedChange.
 */
public final class ExposedDropdownMenuBox {
    private ExposedDropdownMenuBox() {
    }

    public static void show(boolean expanded, Function1 onExpandedChange, Modifier modifier, Function3 content, Composer composer, int changed,
            int defaults) {
        composer.emitNode(modifier);
        content.invoke(new hf1(expanded, onExpandedChange), composer, 0);
        composer.endGroup(true);
    }
}
