package unnamed;

/**
 * Compose Material3's ColorScheme functions as the screens call them: the current scheme
 * (LOCAL_COLORS = LocalColorScheme), a role's colour and the content colour for a background.
 */
public abstract class ColorUtils {
    public static final CompositionLocal LOCAL_COLORS = new CompositionLocal(() -> ThemeColors.LIGHT);

    public static long fromToken(ThemeColors colors, ColorRole role) {
        switch (role) {
            case Primary: return colors.primary;
            case OnPrimary: return colors.onPrimary;
            case SecondaryContainer: return colors.secondaryContainer;
            case OnSecondaryContainer: return colors.onSecondaryContainer;
            case Background: return colors.background;
            case OnBackground: return colors.onBackground;
            case Surface: return colors.surface;
            case OnSurface: return colors.onSurface;
            case SurfaceVariant: return colors.surfaceVariant;
            case OnSurfaceVariant: return colors.onSurfaceVariant;
            case SurfaceContainerHighest: return colors.surfaceContainerHighest;
            default: return colors.outlineVariant;
        }
    }

    /** The scheme's colour for content on a background of the scheme, else Color.Unspecified. */
    public static long contentColorFor(ThemeColors colors, long backgroundColor) {
        if (backgroundColor == colors.primary) {
            return colors.onPrimary;
        } else if (backgroundColor == colors.secondaryContainer) {
            return colors.onSecondaryContainer;
        } else if (backgroundColor == colors.background) {
            return colors.onBackground;
        } else if (backgroundColor == colors.surface || backgroundColor == colors.surfaceContainerHighest) {
            return colors.onSurface;
        } else if (backgroundColor == colors.surfaceVariant) {
            return colors.onSurfaceVariant;
        }
        return LongValue.UNSPECIFIED;
    }

    /** contentColorFor(backgroundColor) in a composition: else the current content colour. */
    public static long contentColor(long backgroundColor, Composer composer) {
        long color = contentColorFor((ThemeColors) composer.consume(LOCAL_COLORS), backgroundColor);
        return color != LongValue.UNSPECIFIED ? color : ((LongValue) composer.consume(ContentColorLocal.KEY)).value;
    }
}
