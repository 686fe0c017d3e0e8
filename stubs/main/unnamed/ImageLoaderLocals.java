package unnamed;

/** Stand-in for Coil's LocalImageLoader (renamed: ImageLoaderLocals.LOCAL_LOADER): none unless provided, so the shared one is used. */
public final class ImageLoaderLocals {
    public static final CompositionLocal LOCAL_LOADER = new CompositionLocal(() -> null);

    private ImageLoaderLocals() {
    }
}
