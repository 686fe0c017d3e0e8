/*
 * A failure callback that ignores the Throwable it receives and resumes the stored continuation
 * with Unit through the resumer. isCancellable always reports false.
 */
package unnamed;

import kotlin.Unit;

public final class SuspendFailureHandler extends q72 {
    public final ContinuationRef continuation;
    public final ResumeCallback resumer;

    public SuspendFailureHandler(ContinuationRef continuation, ResumeCallback resumer) {
        this.continuation = continuation;
        this.resumer = resumer;
    }

    @Override
    public final boolean isCancellable() {
        return false;
    }

    @Override
    public final void onFailure(Throwable reason) {
        ContinuationRef continuation = this.continuation;
        // The reason is not passed on, so the continuation is resumed with Unit exactly as on a
        // normal completion.
        resumer.resume(continuation, Unit.INSTANCE);
    }
}
