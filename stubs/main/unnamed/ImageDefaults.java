package unnamed;

/** Stand-in for the holder of Coil's AsyncImage defaults (renamed: ImageDefaults.PAINTER). */
public final class ImageDefaults {
    public static final ImagePainterSpec PAINTER = new ImagePainterSpec();

    private ImageDefaults() {
    }
}
