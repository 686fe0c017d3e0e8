package unnamed

import com.beltetec.ioliving.ui.TaskActivityCompose
import kotlinx.coroutines.CoroutineScope

/**
 * The tasks screen's launched effect (kind 20): the side events meant for this screen go to its
 * state (TaggedCoroutineLambda 13), so that an expired registration shows its dialog.
 */
class ActivityEffect(
    private val activity: TaskActivityCompose,
    private val state: MutableState,
    completion: Any?,
    private val kind: Byte,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        SideEventBus.events.collect(TaggedCoroutineLambda(activity, state, 13))
    }
}
