/*
 * Runs as a suspend function of a scope by collecting the EventBuffer's buffer into a SyncAction
 * built from a fresh result list, the MutableState and the mode.
 */
package unnamed

class SyncJob(
    private val syncContext: EventBuffer,
    private val request: MutableState,
    completion: Any?,
    private val mode: Byte
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = run()

    suspend fun run() {
        val results = mutableListOf<Any?>()
        syncContext.buffer.collect(SyncAction(results, request, mode))
    }
}
