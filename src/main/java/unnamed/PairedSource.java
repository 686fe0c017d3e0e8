/*
 * A ContinuationImpl with no added behaviour; the constructor passes the continuation and context
 * straight to the superclass.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PairedSource extends ContinuationImpl {
    public PairedSource(Continuation continuation, CoroutineContext context) {
        super(continuation, context);
    }
}
