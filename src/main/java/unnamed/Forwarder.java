package unnamed;

public final class Forwarder extends BaseComponent implements t71 {
    public aq1 delegate;

    @Override
    public final void P(DrawingContext drawingContext) {
        // The delegate must be set before P runs. It draws first and drawingContext.a() follows.
        this.delegate.j(drawingContext);
        drawingContext.a();
    }
}
