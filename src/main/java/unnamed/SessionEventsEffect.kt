package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * A blast chilling screen's launched effect: the app's events go through TaggedCoroutineLambda
 * (tag 1 the list, 2 the details), which keeps an expired session of the screen in its state.
 */
class SessionEventsEffect(
    private val activity: Any,
    private val state: MutableState,
    private val tag: Byte
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        ActivityVM.instance.events.collect(TaggedCoroutineLambda(activity, state, tag))
    }
}
