package unnamed;

/** Stand-in for Compose UI's PathFillType values (renamed: PathFillTypes.defaultType = NonZero). */
public final class PathFillTypes {
    public static final int defaultType = 0;

    private PathFillTypes() {
    }
}
