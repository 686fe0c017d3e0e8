/*
 * Yields a set stored as an explicit list plus two 64-bit masks: the listed values first, then the
 * bits of the low mask, then the bits of the high mask.
 */
package unnamed

class BitmaskCollector(
    val source: l34,
) {
    suspend fun collect(flow: SequenceScope<Long>) {
        val high = source.X
        val base = source.Z
        val low = source.Y
        source.f0?.forEach { value ->
            flow.yield(value)
        }

        if (low != 0L) {
            for (index in 0 until 64) {
                // Bit index i yields base + i; for example, base 10 with a low mask of 0b101
                // yields 10 and 12, and bit 0 of the high mask yields 74.
                if (low and (1L shl index) != 0L) {
                    flow.yield(base + index)
                }
            }
        }

        if (high == 0L) {
            return
        }

        for (index in 0 until 64) {
            if (high and (1L shl index) != 0L) {
                flow.yield(base + index + 64)
            }
        }
    }
}
