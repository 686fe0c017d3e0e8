package unnamed;

/** Stand-in for Compose foundation's verticalScroll (c) and rememberScrollState (b): the content shows whole, nothing scrolls. */
public final class tw5 {
    private tw5() {
    }

    public static Object b(Composer composer) {
        return null;
    }

    public static Modifier c(Modifier modifier, Object scrollState) {
        return modifier;
    }
}
