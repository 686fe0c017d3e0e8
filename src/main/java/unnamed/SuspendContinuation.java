package unnamed;

public final class SuspendContinuation extends oq0 {

    public SuspendReceiver receiver;

    public Object result;

    public int label;

    public SuspendContinuation(final lq0 completion) {
        super(completion);
    }

    @Override
    public final Object u(final Object result) {
        this.result = result;
        // Every resume sets the sign bit of label and leaves the lower bits as they were.
        this.label |= Integer.MIN_VALUE;
        return gh6.b(null, this);
    }
}
