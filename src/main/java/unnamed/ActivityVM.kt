package unnamed

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Where the app posts events for the screens to show: o() posts one, and the screens collect
 * events.
 */
class ActivityVM {
    @JvmField
    val events = MutableStateFlow<Any?>(null)

    fun o(event: Any?) {
        events.value = event
    }

    companion object {
        @JvmField
        val instance = ActivityVM()
    }
}
