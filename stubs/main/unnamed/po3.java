package unnamed;

/** Stand-in for Compose foundation's RowScopeInstance (the scope a top bar's actions get) and its weight on the empty modifier. */
public final class po3 {
    public static final po3 INSTANCE = new po3();

    private po3() {
    }

    public static Modifier a(float weight) {
        return new WeightModifier(weight, true);
    }
}
