/*
 * Waits delayMs in total, delayMs minus 8 and then 8 more milliseconds, then fails the source's
 * pending send continuation with FetchTimeoutException(delayMs).
 */
package unnamed

import kotlinx.coroutines.delay

internal suspend fun delayedTimerCoroutine(delayMs: Long, coroutine: ResultSource) {
    var startTimer = delayMs
    startTimer -= 8
    delay(startTimer)

    val fixedPeriod = 8
    val fixedDelay = fixedPeriod.toLong()
    delay(fixedDelay)

    val send = coroutine.send

    if (send != null) {
        send.resumeWith(Result.failure(FetchTimeoutException(delayMs)))
    }

}
