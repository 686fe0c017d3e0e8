package unnamed;

/** Stand-in for Compose Material's LinearProgressIndicator (renamed: yd3.b): a node; nothing is drawn. */
public final class yd3 {
    private yd3() {
    }

    public static void b(Modifier modifier, long color, long trackColor, int strokeCap, float gapSize, Composer composer, int changed) {
        composer.emitNode(modifier);
        composer.endGroup(true);
    }
}
