package unnamed;

/** Stand-in for Compose foundation's UnspecifiedConstraintsElement (defaultMinSize); nothing is measured. */
public final class MinSizeModifier implements Modifier {
    final float minWidth;
    final float minHeight;

    public MinSizeModifier(float minWidth, float minHeight) {
        this.minWidth = minWidth;
        this.minHeight = minHeight;
    }
}
