/*
 * Holds one composable block, built once as a static field, that writes the module_cleanliness
 * string resource as text in the composer it is given.
 */
package unnamed;

import com.beltetec.ioliving.instant.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** The cleanliness screen's fixed top bar title. */
public final class TitleSlots {
    public static final ComposableBlock main = new ComposableBlock(-1420561005, false, (Function2) (composer, changed) -> {
        TextComposables.text(StringResources.stringResource(R.string.module_cleanliness, (Composer) composer), null, 0L, 0L, null, 0L,
                null, 0L, 0, true, 0, 1, null, (Composer) composer, 0, 0, 0);
        return Unit.INSTANCE;
    });

    /**
     * Private, because only the static block is used.
     */
    private TitleSlots() {
    }
}
