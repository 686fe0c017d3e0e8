/*
 * The block is built once, when the class loads, and every composition shares it. Its lambda never
 * reads the changed flags.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** The cleanliness screen's fixed icon: the back button's. */
public final class DefaultsHolder {
    public static final ComposableBlock defaults = new ComposableBlock(-1186297462, false, (Function2) (composer, changed) -> {
        IconComposables.icon(null, "Back", null, 0L, (Composer) composer, 48, 12);
        return Unit.INSTANCE;
    });

    private DefaultsHolder() {
    }
}
