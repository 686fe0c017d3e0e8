package unnamed;

/** Stand-in for Compose UI's Color.Unspecified (renamed: ColorValues.UNSPECIFIED). */
public final class ColorValues {
    public static final long UNSPECIFIED = 16L;

    private ColorValues() {
    }
}
