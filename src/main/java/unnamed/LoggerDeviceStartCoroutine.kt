package unnamed

import com.beltetec.ioliving.ui.LoggerDeviceActivityCompose
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

/**
 * Tag 0 reloads loggers for each emitted session id. Other tags rerun the tag-0 collection inside
 * repeatOnStarted.
 */
class LoggerDeviceStartCoroutine(
    val activity: LoggerDeviceActivityCompose,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    val tag: Byte
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (tag) {
            0.toByte() -> SessionStore.tokenFlow.collect { sessionId ->
                activity.reloadLoggers(sessionId)
            }
            else -> suspendCoroutineUninterceptedOrReturn<Any?> {
                @Suppress("UNCHECKED_CAST")
                SignatureUtils.repeatOnStarted(activity, LoggerDeviceStartCoroutine(activity, null, 0) as Function2<Any?, Any?, Any?>, it)
            }
        }
    }
}
