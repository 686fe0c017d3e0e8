/*
 * Completable result built on ContinuationRef. awaitResult suspends through awaitInternal, and
 * completeExceptionally completes the result with a wrapped throwable. createSelect builds a
 * ModelProvider from this object and two shared three-argument functions.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.TypeIntrinsics;

public final class ResultDeferred extends ContinuationRef implements Awaitable {

    // ==== CONSTRUCTOR ====
    public ResultDeferred() {
        super(true);
        this.initialize(null);
    }

    @Override
    public final Object awaitResult(Continuation awaitCont) {
        return this.awaitInternal(awaitCont);
    }

    public final boolean completeExceptionally(Throwable exception) {

        // Wraps the exception in oj0 with the flag false. The returned boolean is completeWith's
        // own result.
        return this.completeWith(new oj0(exception, false));
    }

    @Override
    public final ModelProvider createSelect() {
        x72 firstClause = x72.j0;
        // Each shared function is checked to take three arguments before it is used.
        TypeIntrinsics.beforeCheckcastToFunctionOfArity(firstClause, 3);
        y72 secondClause = y72.j0;
        TypeIntrinsics.beforeCheckcastToFunctionOfArity(secondClause, 3);
        return new ModelProvider(this, firstClause, secondClause, null, (byte) 15);
    }
}
