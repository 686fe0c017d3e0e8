package unnamed;

/** Stand-in for the Compose runtime's structuralEqualityPolicy (renamed: fa1.j0 = StatePolicy.DEFAULT). */
public final class StatePolicy {
    public static final StatePolicy DEFAULT = new StatePolicy();

    boolean equivalent(Object a, Object b) {
        return java.util.Objects.equals(a, b);
    }
}
