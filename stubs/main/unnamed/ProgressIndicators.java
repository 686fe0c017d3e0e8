package unnamed;

/**
 * Stand-in for Compose Material's CircularProgressIndicator (renamed: ProgressIndicators.circular;
 * the linear one is yd3): an empty node; nothing is drawn.
 */
public final class ProgressIndicators {
    private ProgressIndicators() {
    }

    public static void circular(Modifier modifier, long color, float strokeWidth, long trackColor, int strokeCap, float gapSize,
            Composer composer, int changed, int defaults) {
        composer.emitNode(modifier);
        composer.endGroup(true);
    }
}
