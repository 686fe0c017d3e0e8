package unnamed;

/**
 * Stand-in for Compose foundation's Modifier.navigationBarsPadding (renamed: DrawUtils.b) and Compose UI's
 * Modifier.clipToBounds; nothing is laid out or drawn.
 */
public final class DrawUtils {
    private DrawUtils() {
    }

    public static Modifier b(Modifier modifier) {
        return modifier;
    }

    public static Modifier clipToBounds(Modifier modifier) {
        return modifier;
    }
}
