package unnamed;

/** Stand-in for Compose foundation's BoxScopeInstance: align(modifier, alignment); nothing is placed. */
public final class ng3 {
    public static final ng3 Y = new ng3();

    public Modifier a(Modifier modifier, Alignment alignment) {
        return modifier;
    }
}
