/*
 * Keeps one shared composable block, built at class load, that draws a circular progress indicator
 * in the dialog.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** The chart screen's upload progress dialog content: a spinning indicator. */
public final class IndicatorDefaults {
    public static final ComposableBlock style = new ComposableBlock(-1401473594, false, (Function2) (composerArg, changed) -> {
        Composer composer = (Composer) composerArg;
        // The changed flags are not checked, so the indicator is drawn on every call.
        ProgressIndicators.circular(ModifierCompanion.INSTANCE, LongValue.UNSPECIFIED, 0.0F, 0L, 0, 0.0F, composer, 0, 62);
        return Unit.INSTANCE;
    });

    private IndicatorDefaults() {
    }
}
