package unnamed

class SyncJob(
    private val syncContext: EventBuffer,
    private val request: MutableState,
    private val mode: Byte
) {
    /**
     * Suspends while events is collected. Each run starts a fresh results list.
     */
    suspend fun run() {
        val results = mutableListOf<Any?>()
        syncContext.events.collect(SyncAction(results, request, mode))
    }
}
