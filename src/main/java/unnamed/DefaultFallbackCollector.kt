/*
 * Emits the first item that differs from EmptyValueArray, or EmptyValueArray itself when every
 * item equals it or the array is empty.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class DefaultFallbackCollector(
    private val receiver: FlowCollector<ValueArray<Any?>>,
    private val items: Array<ValueArray<Any?>>,
) {
    suspend fun collect() {
        val fallback = EmptyValueArray

        val selected = items
            .firstOrNull { item -> item != fallback }
            ?: fallback

        receiver.emit(selected)
    }
}
