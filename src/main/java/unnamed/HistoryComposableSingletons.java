/*
 * Two fixed composable pieces, each built once as a static ComposableBlock. One draws the
 * back-arrow icon with the back button's description, and the other shows the retry label as text.
 */
package unnamed;

import com.beltetec.ioliving.instant.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/** The temperature history's fixed pieces: the back arrow of a place's header and the label of the retry button. */
public final class HistoryComposableSingletons {
    /**
     * This block is a Function2 that takes only the composer and flags, so it can fill a slot that
     * has no receiver scope.
     */
    public static final ComposableBlock backIcon = new ComposableBlock(-1877424066, false, (Function2) (composerArg, changed) -> {
        Composer composer = (Composer) composerArg;
        IconComposables.icon(new ResourcePainter(0, "ArrowBack"),
                StringResources.stringResource(R.string.description_back_button, composer), null, 0L, composer, 0, 4);
        return Unit.INSTANCE;
    });
    /**
     * This block is a Function3 because its slot also passes a scope, which the body ignores.
     */
    public static final ComposableBlock errorActionContent = new ComposableBlock(1549026380, false, (Function3) (scope, composerArg, changed) -> {
        Composer composer = (Composer) composerArg;
        TextComposables.text(StringResources.stringResource(R.string.action_retry, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                null, composer, 0, 0, 262142);
        return Unit.INSTANCE;
    });

    private HistoryComposableSingletons() {
    }
}
