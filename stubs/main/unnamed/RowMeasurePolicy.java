package unnamed;

/** Stand-in for Compose foundation's Row measure policy (renamed: oo3 = RowPolicy); nothing is measured. */
public final class RowMeasurePolicy {
    final Object arrangement;
    final Object alignment;

    RowMeasurePolicy(Object arrangement, Object alignment) {
        this.arrangement = arrangement;
        this.alignment = alignment;
    }
}
