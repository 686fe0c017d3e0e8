package unnamed;

/** Stand-in for Compose foundation's BorderModifierNodeElement (Modifier.border); nothing draws. */
public final class BorderElement implements Modifier {
    public final float width;
    public final SolidBrush brush;
    public final Object shape;

    public BorderElement(float width, SolidBrush brush, Object shape) {
        this.width = width;
        this.brush = brush;
        this.shape = shape;
    }
}
