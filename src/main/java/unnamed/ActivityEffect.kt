package unnamed

import com.beltetec.ioliving.ui.TaskActivityCompose
import kotlinx.coroutines.CoroutineScope

/**
 * A screen's launched effect on the side events meant for it: the tasks screen's (kind 20) go to its
 * state (TaggedCoroutineLambda 13), so that an expired registration shows its dialog; the weighing
 * screen's (kind 21) no-network notice sets its state, so that the notice shows.
 */
class ActivityEffect(
    private val activity: Any,
    private val state: MutableState,
    completion: Any?,
    private val kind: Byte,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (kind.toInt() == 21) {
            ActivityVM.instance.events.collect { event ->
                if (event is NoNetworkEvent) {
                    state.setValue(true)
                    ActivityVM.instance.o(null)
                }
            }
        }
        ActivityVM.instance.events.collect(TaggedCoroutineLambda(activity as TaskActivityCompose, state, 13))
    }
}
