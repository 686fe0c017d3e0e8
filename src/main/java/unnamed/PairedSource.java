package unnamed;

/**
 * Adds no behaviour and passes the continuation and context straight to the superclass.
 */
public final class PairedSource extends oq0 {
    public PairedSource(lq0 continuation, yr0 context) {
        super(continuation, context);
    }
}
