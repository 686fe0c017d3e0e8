/*
 * Keeps one shared composable block, created when the class loads, that draws the save button's
 * label as text.
 */
package unnamed;

import com.beltetec.ioliving.instant.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/** The cleanliness save form's fixed button label. */
public final class IconContent {
    public static final ComposableBlock DEFAULT = new ComposableBlock(-887412907, false, (Function3) (scope, composer, changed) -> {
        // The label is resolved through the composer each time the block runs.
        TextComposables.text(StringResources.stringResource(R.string.button_save, (Composer) composer), null, 0L, 0L, null, 0L, null, 0L,
                0, true, 0, 1, null, (Composer) composer, 0, 0, 0);
        return Unit.INSTANCE;
    });

    private IconContent() {
    }
}
