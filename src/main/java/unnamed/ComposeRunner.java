package unnamed;

import java.util.Arrays;
import kotlin.jvm.functions.Function2;

/**
 * The app's theme around a screen: its content composes with the theme's colour scheme and type
 * scale provided; with no renderer, they style nothing.
 */
public final class ComposeRunner {
    private ComposeRunner() {
    }

    public static void render(Function2 content, Composer composer, int changed) {
        composer.provide(Arrays.asList(ColorUtils.LOCAL_COLORS.provides(ThemeColors.LIGHT),
                TypographyLocal.KEY.provides(TypographySet.DEFAULT)), content, changed & 14);
    }
}
