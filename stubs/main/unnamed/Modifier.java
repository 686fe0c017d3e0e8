package unnamed;

/**
 * Stand-in for Compose UI's Modifier (renamed: vr2 = Modifier = Modifier2 = UiModifier): an ordered
 * chain of elements. Nothing is laid out; an element only records on its node what it shows or does.
 */
public interface Modifier {
    default Modifier then(Modifier other) {
        if (other == ModifierCompanion.INSTANCE) {
            return this;
        }
        if (this == ModifierCompanion.INSTANCE) {
            return other;
        }
        Modifier first = this;
        return new Modifier() {
            @Override
            public void recordOn(ComposeNode node) {
                first.recordOn(node);
                other.recordOn(node);
            }
        };
    }

    default void recordOn(ComposeNode node) {
    }
}
