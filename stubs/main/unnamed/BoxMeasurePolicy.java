package unnamed;

/** Stand-in for Compose foundation's Box measure policy (renamed: bo2 = BoxPolicy); nothing is measured. */
public final class BoxMeasurePolicy {
    final Object alignment;

    BoxMeasurePolicy(Object alignment) {
        this.alignment = alignment;
    }
}
