package unnamed;

/** Stand-in for Compose foundation's PaddingElement (Modifier.padding); nothing is laid out. */
public final class PaddingElement implements Modifier {
    final float start;
    final float top;
    final float end;
    final float bottom;

    public PaddingElement(float start, float top, float end, float bottom) {
        this.start = start;
        this.top = top;
        this.end = end;
        this.bottom = bottom;
    }
}
