package unnamed

object SuspendErrorHandler {

    /**
     * Any failure from action is rethrown, never swallowed.
     */
    @JvmStatic
    suspend fun catchSuspending(
        block: ResultCollector,
        action: ResultCollectorCoroutine,
        cause: Throwable?,
    ) {
        try {
            action.invoke(block, cause)
        } catch (t: Throwable) {
            // Keep the original cause attached to the failure raised while handling it.
            if (cause != null && cause !== t) {
                t.addSuppressed(cause)
            }
            throw t
        }
    }

    /** Maps the indices 0..2 to the values 1..3; any other index gives 1. */
    @JvmStatic
    fun nextInRange(current: Int): Int {
        val value: Int = when (current) {
            0 -> 1
            1 -> 2
            2 -> 3
            else -> 1
        }
        return value
    }
}
