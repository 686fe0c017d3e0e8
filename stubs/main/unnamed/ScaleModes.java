package unnamed;

/** Stand-in for Compose UI's ContentScale.Fit (renamed: ScaleModes.IMAGE_SCALE), Coil's AsyncImage's default; nothing is scaled. */
public final class ScaleModes {
    public static final ScaleMode IMAGE_SCALE = new ScaleMode();

    private ScaleModes() {
    }
}
