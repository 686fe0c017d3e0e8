package unnamed;

/**
 * Stand-in for Compose UI's composition locals that the host view provides (renamed:
 * CompositionLocals with LOCALE = locale, LOCAL_DENSITY = density = h, LAYOUT_DIRECTION).
 */
public final class CompositionLocals {
    public static final CompositionLocal LOCALE = new CompositionLocal(null);
    public static final CompositionLocal LOCAL_DENSITY = new CompositionLocal(null);
    public static final CompositionLocal LAYOUT_DIRECTION = new CompositionLocal(null);

    private CompositionLocals() {
    }
}
