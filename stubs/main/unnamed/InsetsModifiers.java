package unnamed;

/** Stand-in for Compose foundation's Modifier.windowInsetsTopHeight and windowInsetsBottomHeight (renamed: InsetsModifiers); nothing is laid out. */
public final class InsetsModifiers {
    private InsetsModifiers() {
    }

    public static Modifier windowInsetsTopHeight(Modifier modifier, Object insets) {
        return modifier;
    }

    public static Modifier windowInsetsBottomHeight(Modifier modifier, Object insets) {
        return modifier;
    }
}
