package unnamed;

/** Stand-in for Compose Material3's LocalContentColor (renamed: ContentColorLocal.KEY, FontSizeKey.local): black unless provided. */
public final class ContentColorLocal {
    public static final CompositionLocal KEY = new CompositionLocal(() -> new LongValue(ColorInterpolator.fromArgb(0xFF000000L)));

    private ContentColorLocal() {
    }
}
