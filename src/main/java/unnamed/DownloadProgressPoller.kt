/*
 * Polls the platform download manager every 500 ms for the activity's download and pushes
 * percentage progress to the activity on the main thread. Polling stops when the download
 * succeeds, fails or pauses. It also stops if it stalls. activity.pollAttempt holds the highest
 * byte count seen, and pollStartTime holds when that count last grew. If 60 s pass without growth
 * outside the pending or running states, SuspendTask runs on the main dispatcher and polling
 * returns.
 */
package unnamed

import android.app.DownloadManager
import com.beltetec.ioliving.ui.SelectionActivityCompose
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

class DownloadProgressPoller(private val activity: SelectionActivityCompose, completion: Any?) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val timeoutMs = 60_000L
        val pollInterval = 500L
        if (!scope.isActive) return
        delay(pollInterval)
        while (true) {
            val query = DownloadManager.Query().setFilterById(activity.downloadId)
            var downloadStatus = -1
            var shouldCheckMain = false
            // A cursor with no row for downloadId also ends polling, the same as the terminal
            // states.
            activity.dm.query(query)?.use { cursor ->
                if (!cursor.moveToFirst()) {
                    shouldCheckMain = true
                    return@use
                }
                downloadStatus = cursor.getInt(cursor.getColumnIndexOrThrow("status"))
                val bytesSoFar = cursor.getLong(cursor.getColumnIndexOrThrow("bytes_so_far"))
                val totalBytes = cursor.getLong(cursor.getColumnIndexOrThrow("total_size"))
                if (downloadStatus == DownloadManager.STATUS_SUCCESSFUL || downloadStatus == DownloadManager.STATUS_FAILED || downloadStatus == DownloadManager.STATUS_PAUSED) {
                    shouldCheckMain = true
                    return@use
                }
                // A negative pollAttempt counts as unset, and only byte growth resets the stall
                // clock.
                if (activity.pollAttempt < 0 || bytesSoFar > activity.pollAttempt) {
                    activity.pollAttempt = bytesSoFar
                    activity.pollStartTime = System.currentTimeMillis()
                }
                if (totalBytes > 0 && bytesSoFar >= 0) {
                    // For example, 250 of 1000 bytes gives 25, and coerceIn caps the result at 100
                    // if bytesSoFar exceeds totalBytes.
                    val progress = (bytesSoFar * 100 / totalBytes).toInt().coerceIn(0, 100)
                    withContext(Dispatchers.Main) {
                        activity.setUpdateProgress(progress)
                    }
                }
            }
            if (shouldCheckMain) break
            val now = System.currentTimeMillis()
            if (now - activity.pollStartTime >= timeoutMs) {
                // A download still pending or running restarts the 60 s window instead of ending.
                if (downloadStatus == DownloadManager.STATUS_PENDING || downloadStatus == DownloadManager.STATUS_RUNNING) {
                    activity.pollStartTime = now
                } else {
                    @Suppress("UNCHECKED_CAST")
                    withContext(Dispatchers.Main, SuspendTask(activity, null, 8) as suspend CoroutineScope.() -> Unit)
                    return
                }
            }
            if (!scope.isActive) return
            delay(pollInterval)
        }
    }
}
