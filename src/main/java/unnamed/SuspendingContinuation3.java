package unnamed;

public final class SuspendingContinuation3 extends oq0 {
    public final SuspendFunction2 owner;
    public Object pendingResult;
    public int labelBits;

    public SuspendFunction2 nextState;
    public FileContentLoader previousState;
    public boolean savedFlag;

    public SuspendingContinuation3(SuspendFunction2 suspendFunction2, oq0 continuationImpl) {
        super(continuationImpl);
        this.owner = suspendFunction2;
    }

    @Override
    public final Object u(Object obj) {
        this.pendingResult = obj;
        this.labelBits |= Integer.MIN_VALUE;
        return this.owner.a(null, this);
    }
}
