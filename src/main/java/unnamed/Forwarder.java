/*
 * Draws by passing the drawing context to the delegate function and then calling a() on that
 * context.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class Forwarder extends BaseComponent implements t71 {
    public Function1 delegate;

    @Override
    public final void P(DrawingContext drawingContext) {
        this.delegate.invoke(drawingContext);
        drawingContext.a();
    }
}
