package unnamed;

/**
 * Stand-in for Compose UI's composition locals that the host view provides (renamed:
 * CompositionLocals with LOCALE = locale, LOCAL_DENSITY = density = h, LAYOUT_DIRECTION;
 * SOFTWARE_KEYBOARD_CONTROLLER = r, FOCUS_MANAGER = i).
 */
public final class CompositionLocals {
    public static final CompositionLocal LOCALE = new CompositionLocal(null);
    public static final CompositionLocal LOCAL_DENSITY = new CompositionLocal(null);
    public static final CompositionLocal LAYOUT_DIRECTION = new CompositionLocal(null);
    public static final CompositionLocal SOFTWARE_KEYBOARD_CONTROLLER = new CompositionLocal(c44::new);
    public static final CompositionLocal FOCUS_MANAGER = new CompositionLocal(jl1::new);

    private CompositionLocals() {
    }
}
