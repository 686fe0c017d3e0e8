package unnamed

import com.beltetec.ioliving.ui.SelectionActivityCompose
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.map

/**
 * The home screen's watch on the update policy while it lives: each policy goes to the screen
 * (TaggedCoroutineLambda 10) with whether it is the server's answer rather than the default the
 * app starts with, which alone may remind of a recommended update.
 */
class UpdatePolicyObserver(
    private val activity: SelectionActivityCompose,
    private val policy: UpdatePolicyManager,
    completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        policy.updateFlow.map { Pair(it, it !== UpdateInfo.DEFAULT) }
            .collect(TaggedCoroutineLambda(activity, policy, 10))
    }
}
