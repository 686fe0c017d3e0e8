package unnamed;

/** Stand-in for Compose Material's TopAppBarDefaults.topAppBarColors (renamed: TopBarDefaults.colors). */
public final class TopBarDefaults {
    private TopBarDefaults() {
    }

    public static TopBarColors colors(long containerColor, long scrolledContainerColor, long titleColor, long actionIconColor,
            Composer composer, int changed) {
        // Unlike Material, drops the scrolled-container and action-icon colours.
        return new TopBarColors(containerColor, titleColor);
    }
}
