package unnamed;

/**
 * Immutable pair that keeps its two values in constructor order.
 */
public final class TargetPair {

    public TargetPair(aq1 first, aq1 second) {
        this.first = first;
        this.second = second;
    }

    public final aq1 first;
    public final aq1 second;
}
