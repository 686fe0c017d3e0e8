package unnamed;

/** Stand-in for Compose Material's TopAppBarColors: the colours given, which nothing draws. */
public final class TopBarColors {
    public final long containerColor;
    public final long titleColor;

    TopBarColors(long containerColor, long titleColor) {
        this.containerColor = containerColor;
        this.titleColor = titleColor;
    }
}
