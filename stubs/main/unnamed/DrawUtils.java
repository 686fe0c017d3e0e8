package unnamed;

/** Stand-in for Compose foundation's Modifier.navigationBarsPadding (renamed: DrawUtils.b); nothing is laid out. */
public final class DrawUtils {
    private DrawUtils() {
    }

    public static Modifier b(Modifier modifier) {
        return modifier;
    }
}
