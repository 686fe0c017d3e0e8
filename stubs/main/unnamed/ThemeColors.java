package unnamed;

import com.beltetec.ioliving.instant.R;

/**
 * Stand-in for Compose Material3's ColorScheme (renamed: ThemeColors; the value of
 * ColorUtils.LOCAL_COLORS, with CardDefaults' cached card colours) and for the colour functions of
 * the app's theme that the screens call by this name: a theme role's colour (resolve), the
 * background colour with its default (backgroundColor = resolve/3, ri6.f, ColorProvider.remember,
 * ColorStates.rememberColor, ColorTheming.resolve, BackgroundBrushes.f) and a fixed colour as the
 * theme shows it (adapt = ri6.g, ColorTheming.adjust, ColorStates.rememberColorValue,
 * ColorInterpolator.resolve). The app has one, light, palette (res/values/colors.xml); colours
 * draw nothing here.
 */
public final class ThemeColors {
    static final ThemeColors LIGHT = new ThemeColors();

    public final long primary = ColorInterpolator.fromArgb(0xFF1565C0L);
    public final long onPrimary = ColorInterpolator.fromArgb(0xFFFFFFFFL);
    public final long secondaryContainer = ColorInterpolator.fromArgb(0xFFD6E3F5L);
    public final long onSecondaryContainer = ColorInterpolator.fromArgb(0xFF0D47A1L);
    public final long background = ColorInterpolator.fromArgb(0xFFFFFFFFL);
    public final long onBackground = ColorInterpolator.fromArgb(0xFF212121L);
    public final long surface = ColorInterpolator.fromArgb(0xFFFFFFFFL);
    public final long onSurface = ColorInterpolator.fromArgb(0xFF212121L);
    public final long surfaceVariant = ColorInterpolator.fromArgb(0xFFE0E0E0L);
    public final long onSurfaceVariant = ColorInterpolator.fromArgb(0xFF616161L);
    public final long surfaceContainerHighest = ColorInterpolator.fromArgb(0xFFEEEEEEL);
    public final long outlineVariant = ColorInterpolator.fromArgb(0xFFBDBDBDL);
    public final long error = ColorInterpolator.fromArgb(0xFFB3261EL);
    public ColorScheme cardColors;

    /** The current scheme's colour for a role (MaterialTheme.colorScheme.fromToken). */
    public static long resolve(ColorRole role, Composer composer) {
        return ColorUtils.fromToken((ThemeColors) composer.consume(ColorUtils.LOCAL_COLORS), role);
    }

    /** The given colour, or the app's surface colour where the caller leaves it out (defaults bit 1). */
    public static long backgroundColor(long color, Composer composer, int defaults) {
        return (defaults & 1) != 0 ? ColorAndTextUtils.getComposeColor(R.color.ui_surface, composer) : color;
    }

    /** A fixed colour as the theme shows it: the light palette shows it as it is. */
    public static long adapt(long color, Composer composer) {
        return color;
    }
}
