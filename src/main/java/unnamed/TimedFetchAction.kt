package unnamed

import kotlinx.coroutines.async
import kotlinx.coroutines.withTimeoutOrNull

class TimedFetchAction(
    private val owner: lm4,
    private val source: Function1<*, *>,
    millis: Long,
) {

    /**
     * millis is cut to 16 bits: 40000 becomes -25536, and a non-positive timeout returns null at
     * once.
     */
    private val timeoutMs: Short = millis.toInt().toShort()

    suspend fun fetch(): Any? {
        val context = owner.d
        val deferred = owner.b.async(context, block = SourceCallTask(1, null, source))
        val block = DeferredAwaitTask(deferred, null, 22)
        return withTimeoutOrNull(timeoutMs.toLong(), block)
    }
}
