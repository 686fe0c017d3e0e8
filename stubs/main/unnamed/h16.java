package unnamed;

/** Stand-in for Compose foundation's Modifier.windowInsetsPadding (renamed: h16.b); nothing is laid out. */
public final class h16 {
    private h16() {
    }

    public static Modifier b(Modifier modifier, Object insets) {
        return modifier;
    }
}
