/*
 * Four button labels made once as static composable blocks. Each block draws one string resource
 * as text, and the int passed with it is that block's own key.
 */
package unnamed;

import com.beltetec.ioliving.instant.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/** The chart screen's fixed button labels: set time, accept, reject, cancel. */
public final class ChartComposableSingletons {
    public static final ComposableBlock timeButtonLabel = label(-1180937519, R.string.button_set_time);
    public static final ComposableBlock confirmButtonLabel = label(1436372680, R.string.button_accept);
    public static final ComposableBlock rejectButtonLabel = label(-1630226393, R.string.button_reject);
    public static final ComposableBlock cancelButtonLabel = label(-401797658, R.string.button_cancel);

    private ChartComposableSingletons() {
    }

    /**
     * The lambda ignores its scope and change flags and passes the same fixed arguments for every
     * label, so the labels differ only in the resource they show.
     */
    private static ComposableBlock label(int key, int text) {
        return new ComposableBlock(key, false, (Function3) (scope, composerArg, changed) -> {
            Composer composer = (Composer) composerArg;
            TextComposables.text(StringResources.stringResource(text, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                    composer, 0, 0, 262142);
            return Unit.INSTANCE;
        });
    }
}
