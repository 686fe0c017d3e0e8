package unnamed

import android.util.Log
import com.beltetec.ioliving.ui.BlastChillingActivityCompose
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Coroutine loop that retries syncing the payload stashed for a device while its
 * temperature stays above 50°C and no event for the device is ongoing.
 *
 * Logcat filter: `BC_HOT_SYNC`
 */
class HotSyncLoop(
    private val compose: BlastChillingActivityCompose,
    private val deviceId: Long,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = scope.loop()

    /**
     * Runs until the stashed payload is gone, the device cools, an event is ongoing, or the
     * coroutine is cancelled.
     */
    private suspend fun CoroutineScope.loop() {
        val pendingPayloads = compose.pendingPayloads
        val syncLoopJobs = compose.syncLoopJobs
        var syncAttempt = 0
        try {
            while (isActive) {
                // Reads the stash again on every pass, so a newer payload replaces the one
                // retried; removing the entry elsewhere ends the loop.
                val latestPayload = pendingPayloads[deviceId] ?: break
                val temp = latestPayload.temperature
                val ongoing = compose.events.any {
                    it.deviceId == deviceId && ReadingComposables.isZeroTimestamp(it)
                }

                // Strictly above 50, so a reading of exactly 50.0 stops the loop.
                val isStillHot = temp > 50.0
                if (!isStillHot || ongoing) {
                    // Cooled to 50°C or an event is ongoing — stop retrying
                    Log.i("BC_HOT_SYNC", "LOOP_CONDITION_ENDED device=$deviceId isStillHot=$isStillHot ongoing=$ongoing")
                    break
                }

                // Emit SYNC_ATTEMPT with age
                syncAttempt++
                val ageMs = (System.currentTimeMillis() - latestPayload.timestamp).coerceAtLeast(0)
                // A payload timestamp later than the clock gives an age of 0, never negative.
                Log.i(
                    "BC_HOT_SYNC",
                    "SYNC_ATTEMPT device=$deviceId attempt=$syncAttempt temp=$temp payloadAgeMs=$ageMs"
                )

                // Attempt to sync the stashed payload
                val success = compose.uploadMeasurement(deviceId, latestPayload) as Boolean

                if (success) {
                    // Refresh the session and wait for its callback
                    Log.d("BC_HOT_SYNC", "REFRESH_STARTED device=$deviceId")
                    // Parks until the callback resumes cont; cancellation here still runs the
                    // finally block.
                    suspendCancellableCoroutine<Unit> { cont ->
                        val cb = RefreshCallback(deviceId, cont)
                        compose.requestSession(cb, false)
                    }

                    // Check if an event is ongoing after the refresh
                    val stillOngoing = compose.events.any {
                        it.deviceId == deviceId && ReadingComposables.isZeroTimestamp(it)
                    }

                    Log.i("BC_HOT_SYNC", "REFRESH_CHECK device=$deviceId ongoing=$stillOngoing")
                    if (stillOngoing) {
                        break
                    }
                }

                // Back off before the next attempt
                Log.i("BC_HOT_SYNC", "RETRY_SCHEDULED device=$deviceId delayMs=10000")
                // Reached after a failed upload too, so retries run every 10 seconds.
                delay(10000L)
            }
        } finally {
            // Loop finished — clean up if this is still the current job
            val myJob = this.coroutineContext[Job]
            // Identity check: if a newer loop has replaced this job, its entry and payload stay.
            if (syncLoopJobs[deviceId] === myJob) {
                syncLoopJobs.remove(deviceId)
                pendingPayloads.remove(deviceId)
            }
            Log.i("BC_HOT_SYNC", "LOOP_FINISHED device=$deviceId")
        }
    }
}

/** Resumes a hot-sync loop once the events it asked for have been refreshed. */
class RefreshCallback(private val deviceId: Long, private val cont: CancellableContinuation<Unit>) : () -> Unit {
    override fun invoke() {
        Log.d("BC_HOT_SYNC", "REFRESH_DONE device=$deviceId")
        if (cont.isActive) {
            cont.resumeWith(Result.success(Unit))
        }
    }
}
