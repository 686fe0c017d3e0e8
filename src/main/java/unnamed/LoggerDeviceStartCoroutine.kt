/*
 * Drives the logger screen's session-based reload. The nested instance passed to repeatOnLifecycle
 * always has tag 0, so its collection is cancelled when the activity drops below STARTED and
 * starts again on return.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.beltetec.ioliving.ui.LoggerDeviceActivityCompose
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Tag 0 reloads loggers for each emitted session id. Other tags rerun the tag-0 collection inside
 * repeatOnLifecycle(STARTED).
 */
class LoggerDeviceStartCoroutine(
    val activity: LoggerDeviceActivityCompose,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    val tag: Byte
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (tag) {
            // Each session id is handled before the next one is taken.
            0.toByte() -> SessionStore.tokenFlow.collect { sessionId ->
                activity.reloadLoggers(sessionId)
            }
            else -> activity.repeatOnLifecycle(Lifecycle.State.STARTED, LoggerDeviceStartCoroutine(activity, null, 0))
        }
    }
}
