/*
 * Holds two shared composable blocks, each drawing one icon through IconComposables.icon with a
 * fixed content description, "Menu" or "Back". Both are built once, when the class loads.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** The tasks screen's fixed icons: the menu button's and the back button's. */
public final class TaskIconPalette {
    public static final ComposableBlock primary = new ComposableBlock(1512358230, false, (Function2) (composer, changed) -> {
        IconComposables.icon(null, "Menu", null, 0L, (Composer) composer, 48, 12);
        return Unit.INSTANCE;
    });
    public static final ComposableBlock back = new ComposableBlock(-1851213418, false, (Function2) (composer, changed) -> {
        IconComposables.icon(null, "Back", null, 0L, (Composer) composer, 48, 12);
        return Unit.INSTANCE;
    });

    /**
     * Private so that only the static fields are ever used.
     */
    private TaskIconPalette() {
    }
}
