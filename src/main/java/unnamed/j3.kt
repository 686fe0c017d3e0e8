package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * A screen's launched effect (kind 3: the blast chilling list's clock): sets the minute state to the
 * current whole minute at each minute's start, so that the list's relative times move on.
 */
class j3(
    private val state: Any,
    completion: Any?,
    private val kind: Byte,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (kind.toInt() == 3) {
            val minutes = state as j53
            while (true) {
                delay(60000L - System.currentTimeMillis() % 60000L)
                minutes.h(System.currentTimeMillis() / 60000L)
            }
        }
    }
}
