package unnamed

import com.beltetec.ioliving.ui.LoggerDeviceActivityCompose
import kotlinx.coroutines.CoroutineScope

/**
 * Tag 0 reloads loggers for each emitted session id. Other tags rerun the tag-0 collection inside
 * repeatOnStarted.
 */
class LoggerDeviceStartCoroutine(
    val activity: LoggerDeviceActivityCompose,
    val tag: Byte
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        when (tag) {
            0.toByte() -> SessionStore.flow.collect { sessionId ->
                activity.reloadLoggers(sessionId)
            }
            else -> activity.repeatOnStarted {
                LoggerDeviceStartCoroutine(activity, 0)(this)
            }
        }
    }
}
