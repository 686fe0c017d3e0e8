/*
 * A single-method contract that produces a value when given a coroutine continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public interface ValueProducer {
    Object produce(Continuation paramContinuation);
}
