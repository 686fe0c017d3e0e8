/*
 * Uploads pending history batches and reloads history for display, tying both to the session that
 * started them. sync holds the shared HistorySyncTask mutex while it loads the session, uploads
 * the next batch and checks that the session is still current. It then records the outcome through
 * applyResult and maps it to a RefreshResult. refresh marks the view state as loading, fetches the
 * general history and then the device history, and clears the flag only if no newer refresh has
 * begun. fetchHistory turns failures into message resources keyed by device id, with 0 for the
 * general request.
 */
package unnamed

import com.beltetec.ioliving.instant.R
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.sync.withLock

object HistoryRefreshCoroutine2 {

    suspend fun sync(coordinator: HistorySyncTask): RefreshResult =
        HistorySyncTask.mutex.withLock {
            val session = SessionStore.loadSession(coordinator.context)
            val userId = session.userId
            // A blank user id ends the sync as Complete without uploading anything.
            if (userId.isBlank()) return@withLock RefreshResult.Complete
            // A null from either withCurrentSession or nextBatch also ends the sync as Complete.
            val batch =
                coordinator.withCurrentSession(session) { coordinator.nextBatch(session) }
                    ?: return@withLock RefreshResult.Complete
            val result =
                try {
                    coordinator.client.upload(batch, userId)
                } catch (t: CancellationException) {
                    throw t
                } catch (t: Exception) {
                    UploadResult(0, false, true)
                }
            // If the session changed during the upload, the result is dropped and not applied.
            if (!SessionStore.isCurrentSession(coordinator.context, session)) return@withLock RefreshResult.LoggerNotFound
            val statusCode = result.statusCode
            if (statusCode == 403) {
                // Forbidden: refresh the session, then report it as expired
                SessionStore.fetchSession(
                    coordinator.context,
                    publish = true,
                    strict = true,
                    session = session,
                    database = coordinator.database,
                )
                return@withLock RefreshResult.LoggerNotFound
            }
            val success = result.success
            // 3 marks a failure that retrying will not fix; 0 leaves the batch retryable
            val retryMode =
                if (!success && !result.transportFailure && statusCode != 0 && statusCode != 401 &&
                    statusCode != 408 && statusCode != 429
                ) 3 else 0
            // A failure keeps the batch's stage. A success at stage 0 with accepted set advances
            // to 1; any other success goes to 2.
            val stage =
                if (!success) batch.stage
                else if (batch.stage == 0 && batch.accepted != null) 1
                else 2
            // A null from withCurrentSession means the session went stale before the result could
            // be recorded.
            if (coordinator.withCurrentSession(session) {
                    coordinator.applyResult(batch, stage, retryMode, result)
                } == null
            ) {
                return@withLock RefreshResult.LoggerNotFound
            }
            // A retryable failure returns Stopped. A success or a permanent failure returns
            // LoggerFound.
            if (!result.success && retryMode == 0) RefreshResult.Stopped else RefreshResult.LoggerFound
        }


    suspend fun refresh(scope: CoroutineScope, viewModel: HistoryViewModel, deviceId: Long?, generation: Int) {
        val state = viewModel.mutableState
        state.update {
            it.copy(
                loading = true,
                lastUpdated = System.currentTimeMillis(),
                requestedPeriod = viewModel.currentPeriod(),
                requestedDevices = viewModel.devicesFor(it.selection),
            )
        }
        try {
            fetchHistory(viewModel, null)
            // Cancellation during the general fetch stops here, before the device request.
            scope.ensureActive()
            if (deviceId != null && deviceId > 0L) {
                // Skip the device request when the general request already found the session expired
                val messageRes = viewModel.state.value.messages[0L]
                if (messageRes != R.string.history_session_expired) {
                    fetchHistory(viewModel, deviceId)
                }
            }
        } finally {
            // Only the latest refresh clears the loading flag
            if (viewModel.generation == generation) {
                state.update { it.copy(loading = false) }
            }
        }
    }

    suspend fun fetchHistory(viewModel: HistoryViewModel, deviceId: Long?) {
        val deviceKey = deviceId ?: 0L
        try {
            viewModel.deviceCache.load(deviceId)
            // A successful load clears any earlier message stored under this key.
            viewModel.mutableState.update { it.copy(messages = it.messages - deviceKey) }
        } catch (t: CancellationException) {
            throw t
        } catch (t: Exception) {
            val messageRes =
                when ((t as? HistoryHttpException)?.statusCode) {
                    400 -> R.string.history_request_error
                    403 -> R.string.history_session_expired
                    404 -> R.string.history_unavailable
                    else -> R.string.history_refresh_failed
                }
            viewModel.mutableState.update { it.copy(messages = it.messages + (deviceKey to messageRes)) }
        }
    }
}
