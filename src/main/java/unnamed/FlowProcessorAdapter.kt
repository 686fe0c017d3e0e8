/*
 * Adapts several delegate shapes to one Source. The kind byte chooses how delegate is cast and
 * collected, so the two must be set together, or collect fails with a ClassCastException.
 */
package unnamed

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.coroutineContext

class FlowProcessorAdapter(
    val delegate: Any,
    val kind: Byte
) : Source {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (kind) {
            0.toByte() -> (delegate as SuspendSource).collect(
                FlowWrapper(collector, 2)
            )
            // coroutineScope lets collect return only after every child that the producer starts
            // in this scope has completed.
            1.toByte() -> coroutineScope {
                (delegate as FlowProducer).emitTo(this, collector)
            }
            2.toByte() -> {
                val checkedCollector = ContextCheckedCollector(collector, coroutineContext)
                try {
                    @Suppress("UNCHECKED_CAST")
                    (delegate as suspend FlowCollector<Any?>.() -> Unit).invoke(checkedCollector)
                } finally {
                    // This runs whether the block returns or throws.
                    checkedCollector.close()
                }
            }
            3.toByte() -> (delegate as TaskDispatcher).collect(
                FlowWrapper(collector, 4)
            )
            else -> {
                val flows = delegate as Array<Source>
                // Each buffer is sized to the number of flows, and each buffer is emitted as a
                // list copy.
                collectAll(
                    collector,
                    { arrayOfNulls<Any?>(flows.size) },
                    { values -> emit(values.toList()) },
                    flows
                )
            }
        }
    }
}
