package unnamed;

public final class SuspendingCall
        extends ContinuationBase {

    public int flags;

    public Object result;

    public final SuspendingCallTarget owner;

    public SuspendingCall(SuspendingCallTarget stateMachine, ContinuationBase completion) {
        super(completion);
        this.owner = stateMachine;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of flags before handing this continuation and its result back to
        // owner.execute.
        this.flags |= Integer.MIN_VALUE;
        return this.owner.execute(this);
    }
}
