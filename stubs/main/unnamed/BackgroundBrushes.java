package unnamed;

/** Stand-in for the status-bar background color default that the screens read (renamed: BackgroundBrushes.f, ThemeColors.backgroundColor ...). */
public final class BackgroundBrushes {
    private BackgroundBrushes() {
    }

    /** The given color, or the surface color when it is 0 (unspecified) and the default bit is set. */
    public static long f(long color, Composer composer, int defaults) {
        return (defaults & 1) != 0 ? ColorAndTextUtils.getComposeColor(com.beltetec.ioliving.instant.R.color.ui_surface, composer) : color;
    }
}
