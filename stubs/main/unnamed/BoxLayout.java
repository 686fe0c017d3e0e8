package unnamed;

/** Stand-in for Compose foundation's Box and its measure policy (renamed: BoxLayout.a/c, EmptyBox.render). */
public final class BoxLayout {
    private BoxLayout() {
    }

    /** A Box with no content. */
    public static void Box(Modifier modifier, Composer composer, int changed) {
        composer.emitNode(modifier);
        composer.endGroup(true);
    }

    public static BoxMeasurePolicy boxMeasurePolicy(Object alignment, boolean propagateMinConstraints) {
        return new BoxMeasurePolicy(alignment);
    }
}
