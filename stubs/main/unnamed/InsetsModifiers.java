package unnamed;

/** Stand-in for Compose foundation's Modifier.windowInsetsTopHeight (renamed: InsetsModifiers); nothing is laid out. */
public final class InsetsModifiers {
    private InsetsModifiers() {
    }

    public static Modifier windowInsetsTopHeight(Modifier modifier, Object insets) {
        return modifier;
    }
}
