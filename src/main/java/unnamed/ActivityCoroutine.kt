package unnamed

import com.beltetec.ioliving.ui.SelectionActivityCompose
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/** The home screen's refresh while it is shown (kind 16): the company's data again every five minutes. */
class ActivityCoroutine(
    private val activity: SelectionActivityCompose,
    completion: Any?,
    private val kind: Byte,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        while (true) {
            delay(5 * 60_000L)
            activity.startInitialLoad()
        }
    }
}
