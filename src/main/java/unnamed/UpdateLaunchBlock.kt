package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * An update check the user asked for (at4): the policy is asked again, and its answer, the policy or
 * the failure, goes to the callback on the main thread.
 */
class UpdateLaunchBlock(
    private val policy: UpdatePolicyManager,
    private val userAsked: Boolean,
    private val callback: Function1<Any?, Any?>,
    completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (userAsked) {
            synchronized(policy) {
                policy.enabled.value = true
                policy.triggered = false
            }
        }
        val value: Any? = try {
            policy.run()
        } catch (e: Exception) {
            Failure(e)
        }
        withContext(Dispatchers.Main) {
            callback.invoke(ResultWrapper(value))
        }
    }
}
