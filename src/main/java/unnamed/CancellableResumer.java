/*
 * Completion handler that passes the owner's current result to a resume callback when completion
 * is reported, first wrapping any non-Failure result through EmptyState.of.
 */
package unnamed;

public final class CancellableResumer extends q72 {
    public final ContinuationRef owner;
    public final ResumeCallback resumeCallback;

    public CancellableResumer(ContinuationRef owner, ResumeCallback resumeCallback) {
        this.owner = owner;
        this.resumeCallback = resumeCallback;
    }

    @Override
    public boolean isCancellable() {
        return false;
    }

    @Override
    public void onCompletionWithException(Throwable throwable) {
        // The throwable argument is not used; the result is read from the owner instead.
        Object result = this.owner.getResult();
        if (!(result instanceof Failure)) {
            result = EmptyState.of(result);
        }
        this.resumeCallback.resumeWith(this.owner, result);
    }
}
