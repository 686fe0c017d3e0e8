/*
 * Drawing node that paints a translucent overlay over its content according to three flags; on
 * attach it launches a coroutine task that is given this node.
 */
package unnamed;

public final class RippleEffectNode extends BaseComponent implements DrawingNode {
    public final EventBuffer interactionSource;
    public boolean focused;
    public boolean hovered;
    public boolean highlighted;

    public RippleEffectNode(final EventBuffer interactionSource) {
        this.interactionSource = interactionSource;
    }

    @Override
    public final void onAttach() {
        CoroutineLauncher.launch(this.coroutineScope(), null, null, new NodeTask(this, null, (byte)8), 3);
    }

    @Override
    public final void draw(final DrawingContext drawingContext) {
        // The content is drawn first so that the overlay lies on top of it.
        drawingContext.drawContent();
        final v71 scope = drawingContext.scope;
        // Highlighted takes priority: it draws at alpha 0.3 and returns, so focus or hover cannot
        // add a second layer. Otherwise focus or hover draws at alpha 0.1, and with no flag set
        // nothing extra is drawn.
        if (this.highlighted) {
            v71.F(drawingContext, LongValue.withAlpha(0.3f, LongValue.BASE_VALUE), scope.d(), 122);
            return;
        }
        if (this.focused || this.hovered) {
            v71.F(drawingContext, LongValue.withAlpha(0.1f, LongValue.BASE_VALUE), scope.d(), 122);
        }
    }
}
