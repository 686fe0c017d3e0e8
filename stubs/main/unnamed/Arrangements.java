package unnamed;

/**
 * Stand-in for Compose foundation's Arrangement values: vertical ones are the tree's
 * NestedScrollDelegate (Arrangement.Vertical); nothing is arranged.
 */
public final class Arrangements {
    public static final NestedScrollDelegate Top = new NestedScrollDelegate() {
        @Override
        public void dispatchPreScroll(int totalSize, DensityScope density, int[] sizes, int[] outPositions) {
        }
    };
    public static final Object Start = new Object();
    public static final Object SpaceBetween = new Object();
    public static final NestedScrollDelegate Center = new NestedScrollDelegate() {
        @Override
        public void dispatchPreScroll(int totalSize, DensityScope density, int[] sizes, int[] outPositions) {
        }
    };

    private Arrangements() {
    }
}
