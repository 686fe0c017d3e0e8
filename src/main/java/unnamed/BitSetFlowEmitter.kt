package unnamed

import kotlinx.coroutines.flow.FlowCollector

class BitSetFlowEmitter(
    private val source: BitSetHolder,
    private val target: IndexHolder,
) {

    // Walks the linked entries from the head; bits 31..61 of each entry's word hold the next index.
    suspend fun invoke(collector: FlowCollector<Any?>) {
        val data = source.data
        val words = data.words
        var index = data.head
        // A masked link of 0x7fffffff equals Int.MAX_VALUE, so it ends the chain.
        while (index != Int.MAX_VALUE) {
            // Next is read before emitting, so the collector cannot redirect the walk.
            val next = ((words[index] shr 31) and 0x7fffffffL).toInt()
            target.currentIndex = index
            collector.emit(source.data.elements[index])
            index = next
        }
    }
}
