package unnamed;

/** Stand-in for Compose foundation's LayoutWeightElement (renamed: WeightModifier = qb2): Modifier.weight; nothing is measured. */
public final class WeightModifier implements Modifier {
    final float weight;
    final boolean fill;

    public WeightModifier(float weight, boolean fill) {
        this.weight = weight;
        this.fill = fill;
    }
}
