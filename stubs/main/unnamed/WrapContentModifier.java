package unnamed;

/** Stand-in for Compose foundation's WrapContentElement: wrapContent with its alignment; nothing is measured. */
public final class WrapContentModifier implements Modifier {
    final FillDirection direction;
    final Object alignmentCallback;
    final Alignment alignment;

    public WrapContentModifier(FillDirection direction, Object alignmentCallback, Alignment alignment) {
        this.direction = direction;
        this.alignmentCallback = alignmentCallback;
        this.alignment = alignment;
    }
}
