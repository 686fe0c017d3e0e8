package unnamed;

public final class CoroutineState extends oq0 {
    public Object result;
    public int label;

    @Override
    public Object u(Object o) {
        this.result = o;
        // Sets the sign bit of label and leaves its low bits unchanged.
        this.label |= Integer.MIN_VALUE;
        CoroutineRunner.run(null, null, this);
        return is0.COROUTINE_SUSPENDED;
    }

    public CoroutineState(lq0 completion) {
        super(completion);
    }
}
