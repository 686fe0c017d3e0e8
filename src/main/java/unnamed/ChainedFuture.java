/*
 * A ContinuationRef that walks up its parent chain when it is built and records whether any
 * ancestor reports M() as true. M() then returns that cached answer, and O() always returns true.
 */
package unnamed;

public class ChainedFuture extends ContinuationRef {
    public final boolean isTerminal;

    public ChainedFuture(CoroutineJob coroutineJob) {
        super(true);
        V(coroutineJob);
        // After V has run, the field at offset X is read volatilely; only a td0 value counts as a
        // parent handle.
        Object objectVolatile = UnsafeHolder.a.getObjectVolatile(this, X);
        td0 parentHandle = objectVolatile instanceof td0 ? (td0) objectVolatile : null;
        if (parentHandle != null) {
            ContinuationRef parent = parentHandle.l();
            // Stops at the first ancestor whose M() is true, or at an ancestor with no td0 handle,
            // in which case isTerminal is false.
            while (true) {
                if (parent.M()) {
                    this.isTerminal = true;
                    return;
                }
                Object objectVolatile2 = UnsafeHolder.a.getObjectVolatile(parent, X);
                td0 nextHandle = objectVolatile2 instanceof td0 ? (td0) objectVolatile2 : null;
                if (nextHandle == null) {
                    break;
                }
                parent = nextHandle.l();
            }
        }
        this.isTerminal = false;
    }

    @Override // unnamed.ContinuationRef
    public final boolean M() {
        return this.isTerminal;
    }

    @Override // unnamed.ContinuationRef
    public final boolean O() {
        return true;
    }
}
