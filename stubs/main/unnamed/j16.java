package unnamed;

/** Stand-in for Compose foundation's Modifier.navigationBarsPadding (a) and imePadding (b); nothing is laid out. */
public final class j16 {
    private j16() {
    }

    public static Modifier a(Modifier modifier) {
        return modifier;
    }

    public static Modifier b(Modifier modifier) {
        return modifier;
    }
}
