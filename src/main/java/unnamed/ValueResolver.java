/*
 * AutoCloseable interface whose resolve takes a flag, a suspend block and a continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public interface ValueResolver extends AutoCloseable {
    Object resolve(boolean flag, SuspendBlock block, Continuation continuation);
}
