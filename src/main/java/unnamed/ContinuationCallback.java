package unnamed;

public final class ContinuationCallback extends FailureHandler {
    public Resumable continuation;
    public UnaryFunction job;

    @Override
    public final void clear() {
        this.job = null;
        this.continuation = null;
    }

    @Override
    public final void onFailure(Throwable throwable) {
        Resumable continuation = this.continuation;
        if (continuation == null) return;

        Object cause = Results.createFailure(throwable);
        continuation.resumeWith(cause);
    }
}
