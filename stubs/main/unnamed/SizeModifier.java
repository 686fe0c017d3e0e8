package unnamed;

/**
 * Stand-in for Compose foundation's SizeElement (min/max width and height, enforced or not; the int
 * form is its default-argument mask); nothing is measured.
 */
public final class SizeModifier implements Modifier {
    final float minWidth;
    final float minHeight;
    final float maxWidth;
    final float maxHeight;

    public SizeModifier(float minWidth, float minHeight, float maxWidth, float maxHeight, boolean enforceIncoming) {
        this.minWidth = minWidth;
        this.minHeight = minHeight;
        this.maxWidth = maxWidth;
        this.maxHeight = maxHeight;
    }

    public SizeModifier(float minWidth, float minHeight, float maxWidth, float maxHeight, int defaults) {
        this(minWidth, minHeight, maxWidth, maxHeight, true);
    }
}
