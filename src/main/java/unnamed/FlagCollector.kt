/*
 * Reads the holder's store data: mode 0 collects it into a ReferenceCollector and returns Unit,
 * while any other mode returns HashCodes.first of it.
 */
package unnamed

class FlagCollector(private val holder: FlagHolder, private val mode: Byte) {
    suspend operator fun invoke(): Any? {
        return when (mode) {
            0.toByte() -> {
                val data = holder.store.data
                ReferenceCollector(holder.reference, 1).let {
                    data.collect(it)
                }
                Unit
            }
            else -> HashCodes.first(holder.store.data)
        }
    }
}
