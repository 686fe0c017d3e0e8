package unnamed;

/**
 * Stand-in for Compose Material's Icon: a node that records the icon's content description (the
 * drawable's name when it has none), as a screen reader would read it.
 */
public final class IconComposables {
    private IconComposables() {
    }

    public static void icon(Object painter, String contentDescription, Modifier modifier, long tint, Composer composer, int changed, int defaults) {
        ComposeNode node = composer.emitNode((defaults & 4) != 0 ? null : modifier);
        node.description = contentDescription != null && !contentDescription.isEmpty() ? contentDescription
                : painter instanceof ResourcePainter ? ((ResourcePainter) painter).name : null;
        composer.endGroup(true);
    }
}
