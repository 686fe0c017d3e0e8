package unnamed;

/** Stand-in for Compose Material3's MaterialTheme.colorScheme as read in a composition (renamed: ThemeLocals.current). */
public final class ThemeLocals {
    private ThemeLocals() {
    }

    public static ThemeColors current(Composer composer) {
        return (ThemeColors) composer.consume(ColorUtils.LOCAL_COLORS);
    }
}
