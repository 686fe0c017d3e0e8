package unnamed;

public final class UpdateCheckContinuation extends oq0 {
    public final SuspendFunction repository;
    public nj3 owner;
    public Object result;
    public int label;

    public UpdateCheckContinuation(SuspendFunction repository, oq0 completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object u(Object result) {
        // This stores the result and sets the top bit of label before re-entering repository.run
        // with this object.
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return repository.run(this);
    }
}
