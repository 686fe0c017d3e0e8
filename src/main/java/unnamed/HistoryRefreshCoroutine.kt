/*
 * Runs one of two suspending jobs, chosen by a branch byte that the secondary constructor sets.
 * Branch 0 builds a PermanentTokenResult on the IO dispatcher through RegisterAppContinuation. It
 * hands that result to the activity through TaskDispatch, but only if the loader's generation
 * still equals the captured sessionId. Branch 1 registers a ticket for the request, then fetches
 * and checks measurements and applies them with SyncTask. After each suspension point it checks
 * the stored session again, and stops with a CancellationException if the session changed. On an
 * HistoryHttpException it reacts to 403 or 404 and then rethrows.
 */
package unnamed

import com.beltetec.ioliving.ui.SplashScreenActivityCompose
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext

/** Branch 0 finishes a splash-screen load; branch 1 refreshes the stored history. */
class HistoryRefreshCoroutine private constructor(
    val branch: Byte,
    val sessionId: Long,
    val loader: LoginTask?,
    val session: ActivitySession?,
    val sinceMillis: Long?,
    val count: Int?,
    val label: String?,
    val activity: SplashScreenActivityCompose?,
    val target: DeviceCacheHolder?,
) : suspend (CoroutineScope) -> Unit {

    /**
     * Builds the branch-0 splash load. target is left null.
     */
    constructor(
        sessionId: Long,
        loader: LoginTask,
        session: ActivitySession,
        sinceMillis: Long?,
        count: Int?,
        label: String?,
        activity: SplashScreenActivityCompose,
    ) : this(0, sessionId, loader, session, sinceMillis, count, label, activity, null)

    /**
     * Builds the branch-1 refresh. Only target and sinceMillis matter; sessionId is 0 and the
     * splash fields are null.
     */
    constructor(target: DeviceCacheHolder, sinceMillis: Long?) :
        this(1, 0L, null, null, sinceMillis, null, null, null, target)

    override suspend fun invoke(scope: CoroutineScope) {
        // Any branch value other than 0 runs the history refresh.
        when (branch.toInt()) {
            0 -> {
                // This non-null assertion relies on the branch-0 constructor, which always
                // supplies a loader.
                val loader = loader!!
                val result =
                    withContext(Dispatchers.IO, RegisterAppContinuation(sinceMillis, count, loader, label, null, 1) as suspend CoroutineScope.() -> Any?) as PermanentTokenResult
                // Only deliver the result if no newer load has started meanwhile.
                if (sessionId == loader.generation) {
                    SessionStore.runIfCurrentSession(loader.context, session!!, TaskDispatch(result, activity!!, 25))
                }
            }
            else -> {
                val holder = target!!
                val activeSession = SessionStore.loadSession(holder.app)
                if (activeSession.token.isBlank()) {
                    // A blank token is thrown as a 403 before the try block, so the 403 session
                    // re-fetch below does not run for it.
                    throw HistoryHttpException(403, 2)
                }
                val startedAt = System.currentTimeMillis()
                // A null sinceMillis becomes request id 0, so a full refresh and a refresh since 0
                // use the same registry slot.
                val requestId = sinceMillis ?: 0L
                val ticket =
                    SessionStore.runIfValidSession(holder.app, activeSession, GattAction(0, requestId, holder, sinceMillis)) as Pair<*, *>?
                        ?: throw CancellationException("History session ended")
                // Holds the caught HTTP failure. A successful fetch returns from invoke and never
                // reaches this value.
                val failure =
                    try {
                        val json = holder.api.fetchSampleMeasurements(activeSession.token, sinceMillis)
                        // A null sinceMillis means a full parse of sample places; otherwise the
                        // response is parsed as a batch covering sinceMillis onward.
                        val entries = if (sinceMillis == null) SampleJsonParser.parseSamplePlaces(json) else null
                        val coverage = if (sinceMillis != null) SampleJsonParser.parseMeasurementBatch(json, sinceMillis) else null
                        val coverageStartMillis =
                            if (coverage != null) {
                                val startSeconds = coverage.coverageStartSeconds
                                if (startSeconds < 0L) {
                                    throw IllegalArgumentException("Invalid history coverage")
                                }
                                // multiplyExact throws ArithmeticException instead of wrapping on
                                // overflow. For example, 1,234 seconds becomes 1,234,000 ms.
                                Math.multiplyExact(startSeconds, 1000L)
                            } else {
                                null
                            }
                        if (coverage != null) {
                            for (measurement in coverage.measurements as List<DeviceRecord>) {
                                // With a coverage start of 1,234,000 ms, a measurement at
                                // 1,233,999 rejects the whole batch.
                                if (measurement.timestamp < coverageStartMillis!!) {
                                    throw IllegalArgumentException("Measurement outside response coverage")
                                }
                            }
                        }
                        // Stops here if the coroutine was cancelled during the fetch, before
                        // anything is written.
                        scope.coroutineContext.ensureActive()
                        val context = scope.coroutineContext
                        // Compares by equality, so a logout or a session switch during the fetch
                        // cancels the write.
                        if (SessionStore.loadSession(holder.app) != activeSession) {
                            throw CancellationException("History session ended")
                        }
                        // SyncTask applies the data only through runIfValidSession. A null return
                        // is treated as the session having ended.
                        if (SessionStore.runIfValidSession(
                                holder.app,
                                activeSession,
                                { SyncTask(context, entries, holder, coverage, ticket, coverageStartMillis, startedAt, sinceMillis).run() },
                            ) == null
                        ) {
                            throw CancellationException("History session ended")
                        }
                        return
                    } catch (e: HistoryHttpException) {
                        e
                    }
                scope.coroutineContext.ensureActive()
                if (SessionStore.loadSession(holder.app) != activeSession) {
                    throw CancellationException("History session ended")
                }
                // The ticket is checked under the registry lock, so a newer refresh cannot replace
                // it in the middle of the check.
                synchronized(DeviceCacheHolder.registry) {
                    checkNotReplaced(holder, requestId, ticket)
                }
                // A 403 triggers a published re-fetch of the session.
                if (failure.statusCode == 403) {
                    SessionStore.fetchSession(holder.app, publish = true, session = activeSession)
                }
                if (failure.statusCode == 404) {
                    // Stored history is cleared only for an incremental refresh.
                    if (sinceMillis != null) {
                        SessionStore.runIfValidSession(holder.app, activeSession, HistoryClearTask(holder, requestId, ticket, sinceMillis, 1))
                    }
                }
                throw failure
            }
        }
    }

    companion object {
        /** Throws unless the given ticket is still the registered one for this request. */
        @JvmStatic
        fun checkNotReplaced(
            holder: DeviceCacheHolder,
            requestId: Long,
            ticket: Pair<*, *>,
        ) {
            // The registry maps holder.key to a map of request id to Long. The ticket's first
            // element must equal that Long.
            val requests = DeviceCacheHolder.registry[holder.key] as Map<*, *>?
            if (requests != null) {
                val current = requests[requestId] as Long?
                val expected = (ticket.first as Number).toLong()
                // A missing holder entry, a missing request id or a different value all end in
                // cancellation.
                if (current != null && current == expected) {
                    return
                }
            }
            throw CancellationException("History refresh replaced")
        }
    }
}
