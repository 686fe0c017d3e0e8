/*
 * Launches a start task for the id, suspends on request.f(), then launches a result task with that
 * value; launch does not wait, so the start task may still be running.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class DelayedUpdateAction(
    private val scope: CoroutineScope,
    private val repository: MutableState,
    private val callback: EventBuffer,
) {
    suspend fun update(request: ub3, id: Long) {
        scope.launch(block = UpdateStartTask(repository, id, callback, null, 2))
        val result = request.f()
        scope.launch(block = UpdateResultTask(repository, result, callback, null))
    }
}
