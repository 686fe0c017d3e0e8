package unnamed;

/** Stand-in for Compose foundation's RowScopeInstance.weight on the empty modifier. */
public final class po3 {
    private po3() {
    }

    public static Modifier a(float weight) {
        return new WeightModifier(weight, true);
    }
}
