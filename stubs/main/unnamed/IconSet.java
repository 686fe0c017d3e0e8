package unnamed;

/** Stand-in for Compose Material's icon set as the cleanliness save form picks one (Icons.Filled.Warning); nothing draws. */
public final class IconSet {
    private static final ResourcePainter WARNING = new ResourcePainter(0, "Warning");

    private IconSet() {
    }

    public static ResourcePainter statusIcon() {
        return WARNING;
    }
}
