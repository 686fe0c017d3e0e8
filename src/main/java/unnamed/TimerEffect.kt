package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * The blast chilling details' clock: while the event runs, the timer holds the current time in
 * epoch seconds, moved on every second; an ended event's timer stays where it is.
 */
class TimerEffect(
    private val ongoing: Boolean,
    private val timer: j53,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        while (ongoing) {
            timer.h(System.currentTimeMillis() / 1000L)
            delay(1000L)
        }
    }
}
