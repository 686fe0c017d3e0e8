/*
 * Drawing modifier exposed as a single shared instance. It draws with the first three arguments
 * from the draw context.
 */
package unnamed;

public final class TernaryOperation extends DrawModifier {
    /**
     * The three numbers are passed on to DrawModifier unchanged.
     */
    public static final TernaryOperation INSTANCE = new TernaryOperation(3, 0, 2);

    @Override
    public final void apply(DrawContext drawContext, DrawCanvas drawCanvas, Painter painter, DrawBounds drawBounds, DrawStyle drawStyle) {
        // Only the context and the canvas are used; the painter, bounds and style are ignored.
        drawCanvas.draw(drawContext.argument(0), drawContext.argument(1), drawContext.argument(2));
    }

    public TernaryOperation(int first, int second, int third) {
        super(first, second, third);
    }
}
