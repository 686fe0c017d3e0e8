package unnamed;

/** Stand-in for Compose foundation's padding modifiers (Modifier.padding in its forms); nothing is laid out. */
public final class ju5 {
    private ju5() {
    }

    /** padding(paddingValues). */
    public static Modifier f(Modifier modifier, Object paddingValues) {
        return modifier;
    }

    /** padding(all). */
    public static Modifier g(Modifier modifier, float all) {
        return modifier;
    }

    /** padding(horizontal, vertical). */
    public static Modifier h(Modifier modifier, float horizontal, float vertical) {
        return modifier;
    }

    /** padding(horizontal, vertical) with defaults. */
    public static Modifier i(Modifier modifier, float horizontal, float vertical, int defaults) {
        return modifier;
    }

    /** padding(start, top, end, bottom). */
    public static Modifier j(Modifier modifier, float start, float top, float end, float bottom) {
        return modifier;
    }

    /** padding(start, top, end, bottom) with defaults. */
    public static Modifier k(Modifier modifier, float start, float top, float end, float bottom, int defaults) {
        return modifier;
    }
}
