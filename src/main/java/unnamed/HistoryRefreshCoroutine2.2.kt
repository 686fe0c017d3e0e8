package unnamed

import com.beltetec.ioliving.instant.R
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.update

/**
 * The rest of object HistoryRefreshCoroutine2, kept out of the build until the temperature history
 * screen's HistoryViewModel joins: its refresh of the history shown.
 */
object HistoryRefreshCoroutine2 {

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
            // Stops before the device request if the refresh was cancelled meanwhile.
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
        // The general request uses key 0L, which refresh reads to detect an expired session.
        val deviceKey = deviceId ?: 0L
        try {
            viewModel.deviceCache.load(deviceId)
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
