package unnamed

import com.beltetec.ioliving.ui.TemperatureChartActivityCompose
import kotlinx.coroutines.CoroutineScope

/**
 * The chart screen's launched effect (kind 1): the submission's state goes through
 * TaggedCoroutineLambda 14 (toasts, the failure dialog, closing the screen).
 */
class vf4(
    private val activity: TemperatureChartActivityCompose,
    private val showDialog: MutableState,
    completion: Any?,
    private val kind: Byte
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.getViewModel().uiStateFlow.collect(TaggedCoroutineLambda(activity, showDialog, 14))
    }
}
