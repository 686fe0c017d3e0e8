/*
 * Resumes a stored continuation with a failure result built from the thrown error; after clear,
 * both references are gone and failures are dropped.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class ContinuationCallback extends FailureHandler {
    public Resumable continuation;
    public Function1 job;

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
