package unnamed

import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * One-off events for the screen that is up (a dialog to show: location off, Bluetooth LE not
 * supported, a faulty logger ...); the screen's effect collects them while it is composed.
 */
object Dispatchers2 {
    @JvmField
    val events = MutableSharedFlow<Any>(extraBufferCapacity = 16)

    /** An event nobody collects is dropped. */
    @JvmStatic
    fun dispatch(event: Any) {
        events.tryEmit(event)
    }

    @JvmStatic
    fun reset() {
        events.resetReplayCache()
    }
}
