/*
 * Two shared composable blocks under fixed keys, each showing one localised hint string as plain
 * text.
 */
package unnamed;

import com.beltetec.ioliving.instant.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** The tracking time dialog's field labels: hours and minutes. */
public final class MaxTimeLabels {
    public static final ComposableBlock hoursLabel = label(-1520418112, R.string.hint_hours);
    public static final ComposableBlock minutesLabel = label(1893256791, R.string.hint_minutes);

    private MaxTimeLabels() {
    }

    /**
     * The lambda itself never looks at changed and always emits the text.
     */
    private static ComposableBlock label(int key, int text) {
        return new ComposableBlock(key, false, (Function2) (composerArg, changed) -> {
            Composer composer = (Composer) composerArg;
            TextComposables.text(StringResources.stringResource(text, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                    composer, 0, 0, 262142);
            return Unit.INSTANCE;
        });
    }
}
