package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.withContext

class SuspendingFetcher(
    val source: ClosableSource,
    val sink: ContextHolder,
    val lock: Semaphore
) {
    suspend fun fetchSuspending(): DrawableEntry {
        // The permit is acquired before the try, so a cancelled acquire never releases a permit it
        // never got.
        lock.acquire()
        try {
            // The blocking load runs on a background dispatcher while a permit is held
            return withContext(Dispatchers.IO) {
                source.load(sink)
            }
        } finally {
            lock.release()
        }
    }
}
