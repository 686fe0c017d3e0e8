package unnamed

import com.beltetec.ioliving.ui.SelectionActivityCompose
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * After a registration made offline (kind 1): waits for the network, then leaves offline mode and
 * loads the company's data.
 */
class RegistrationCheckTask(
    private val activity: SelectionActivityCompose,
    completion: Any?,
    private val kind: Byte,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        while (!PreferenceMigrator.isNetworkAvailable(activity, "SelectionActivityCompose")) {
            delay(5_000L)
        }
        activity.setOfflineMode(false)
        activity.setHomeError(null)
        activity.refreshHome()
        activity.clearRegistrationFlag()
    }
}
