package unnamed;

/**
 * Stand-in for Compose foundation's Arrangement.spacedBy (SpacedAligned): the space between
 * children and the alignment function are kept as plain values; nothing is arranged here.
 */
public final class SpacedArrangement implements NestedScrollDelegate {
    public final float space;
    public final Object alignment;

    public SpacedArrangement(float space, Object alignment) {
        this.space = space;
        this.alignment = alignment;
    }

    @Override
    public float defaultValue() {
        return space;
    }

    @Override
    public void dispatchPreScroll(int totalSize, DensityScope density, int[] sizes, int[] outPositions) {
    }
}
