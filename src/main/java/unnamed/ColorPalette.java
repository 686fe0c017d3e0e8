/*
 * Two static composable blocks built once and shared. One draws an icon with the description
 * "More", and the other draws the refresh menu item's text.
 */
package unnamed;

import com.beltetec.ioliving.instant.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** The overflow menu's fixed parts: its button's icon and its first item's text. */
public final class ColorPalette {
    /**
     * The int is the block's own key. The lambda ignores its change flags and passes fixed
     * arguments.
     */
    public static final ComposableBlock primary = new ComposableBlock(-2057617019, false, (Function2) (composer, changed) -> {
        IconComposables.icon(null, "More", null, 0L, (Composer) composer, 48, 12);
        return Unit.INSTANCE;
    });
    public static final ComposableBlock starActive = new ComposableBlock(1384563640, false, (Function2) (composerArg, changed) -> {
        Composer composer = (Composer) composerArg;
        TextComposables.text(StringResources.stringResource(R.string.menu_refresh, composer), null, 0L, 0L, null, 0L, null, 0L, 0, true,
                0, 1, null, composer, 0, 0, 0);
        return Unit.INSTANCE;
    });

    private ColorPalette() {
    }
}
