/*
 * Runs a one-shot coroutine step that logs the finalizing, then passes delayMillis and itself to
 * zn6.b, then sets the tracker to 0. r builds a fresh instance that carries the delay, the tracker
 * and the completion, and stores the given value as source. h runs r and then u.
 */
package unnamed

import android.util.Log

// FinalizeDelayContinuation's mode 0, camera-pipe's delayed finalizer (library internals that
// nothing in the program builds), moved out of the build from FinalizeDelayContinuation.
class FinalizeDelayContinuation {
    constructor(
        delay: Long,
        tracker: BatteryChargeTrackerTags,
        completion: lq0?,
    ) : super(2, completion) {
        mode = 0
        delayMillis = delay
        target = tracker
    }
    override fun h(o: Any?, o1: Any?): Any? {
        return when (mode.toInt()) {
            0 -> (r(cont, scope) as FinalizeDelayContinuation).u(unit)
        }
    }
    override fun r(lq: lq0, value: Any?): lq0 {
        if (mode.toInt() == 0) {
            val container = FinalizeDelayContinuation(
                delayMillis,
                target as BatteryChargeTrackerTags,
                lq,
            )
            container.source = value
            return container
        }
    }
    override fun u(o: Any?): Any? {
        if (mode.toInt() == 0) {
            // The resumed flag separates the first entry from the re-entry after suspension, so
            // the re-entry skips the log and goes straight to clearing the tracker.
            if (resumed) {
                o76.c(o)
            } else {
                o76.c(o)
                val s = source.toString()
                Log.d("CXCP", "Finalizing " + s + " in " + delayMillis + " ms")
                resumed = true
                // When the call returns the suspended marker, this frame returns it, and u runs
                // again later with resumed already true.
                if (zn6.b(delayMillis, this) === suspended) {
                    return suspended
                }
            }
            (target as BatteryChargeTrackerTags).set(0L)
            return unit
        }
    }
}
