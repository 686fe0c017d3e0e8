package unnamed;

/**
 * Stand-in for the Compose Material icon getter (Icons.Filled.*, renamed: FaultIcon.get) that the
 * logger card's fault badge shows; which icon it is isn't in the tree, and nothing is drawn.
 */
public final class FaultIcon {
    private static final VectorImage ICON = new VectorImage("FaultIcon");

    private FaultIcon() {
    }

    public static VectorImage get() {
        return ICON;
    }
}
