package unnamed;

import kotlin.coroutines.Continuation;

public final class ResultDeferred extends ContinuationRef implements Awaitable {

    // ==== CONSTRUCTOR ====
    public ResultDeferred() {
        super(true);
        // Starts with a null state, so it is not yet complete.
        this.initialize(null);
    }

    @Override
    public final Object awaitResult(Continuation awaitCont) {
        return this.awaitInternal(awaitCont);
    }

    public final boolean completeExceptionally(Throwable exception) {

        return this.completeWith(new oj0(exception, false));
    }

    @Override
    public final ModelProvider createSelect() {
        x72 firstClause = x72.j0;
        // Both select clauses must take 3 arguments before the select is built.
        ArityChecks.checkArity(3, firstClause);
        y72 secondClause = y72.j0;
        ArityChecks.checkArity(3, secondClause);
        return new ModelProvider(this, firstClause, secondClause, null, (byte) 15);
    }
}
