package unnamed;

public final class SuspendDelegate extends ContinuationImpl {
    public FloatHolder owner;
    public float progress;
    public ActionScheduler state;
    public Object result;
    public int flags;
    public final FlowCollectorTarget delegate;

    public SuspendDelegate(FlowCollectorTarget delegatingFlowCollector, ContinuationImpl continuation) {
        super(continuation);
        this.delegate = delegatingFlowCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.flags |= Integer.MIN_VALUE;
        return delegate.d(null, null, 0f, 0f, this);
    }
}
