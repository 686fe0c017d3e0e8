package unnamed;

public final class ContinuationImpl2 extends oq0 {
    public TaggedCoroutineLambda callback;
    public final yj1 function;
    public Object result;
    public int label;
    public ContinuationImpl2(yj1 function, Continuation2 continuationProvider) {
        super(continuationProvider);
        this.function = function;
    }

    @Override
    public final Object u(Object value) {
        // result is stored before re-entering function with this continuation.
        this.result = value;
        // The sign bit is set on label before the call to function.
        this.label |= Integer.MIN_VALUE;
        return function.b(null, this);
    }
}
