/*
 * Starts source with async in owner.b on owner.d, then waits on it through DeferredAwaitTask for
 * at most timeoutMs, returning null if that time runs out.
 */
package unnamed

import kotlinx.coroutines.async
import kotlinx.coroutines.withTimeoutOrNull

class TimedFetchAction(
    private val owner: lm4,
    private val source: Function1<*, *>,
    millis: Long,
) {

    private val timeoutMs: Long = millis

    suspend fun fetch(): Any? {
        val context = owner.d
        val deferred = owner.b.async(context, block = SourceCallTask(1, null, source))
        val block = DeferredAwaitTask(deferred, null, 22)
        return withTimeoutOrNull(timeoutMs, block)
    }
}
