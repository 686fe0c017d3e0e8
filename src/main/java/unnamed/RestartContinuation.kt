/*
 * One continuation class serves three delayed jobs, chosen by mode. Mode 0 passes delayMillis to
 * the run method of a PowerTagSource's action. Mode 1 calls zn6.b with delayMillis and then
 * restarts a ServiceHolder. Any other mode moves an AnimatedTarget to a PackedOffset built from
 * delayMillis, using MotionSpecs.DEFAULT. h builds a fresh copy through r, which rebuilds the same
 * mode from target, and starts it with u. u runs once to start the step and again on resumption,
 * and the resumed flag keeps the start from repeating.
 */
package unnamed

import android.util.Log

class RestartContinuation : pb4, oq1 {
    val mode: Byte
    val delayMillis: Long
    val target: Any?

    var resumed: Boolean = false

    constructor(
        delay: Long,
        service: ServiceHolder,
        completion: lq0?,
    ) : super(2, completion) {
        mode = 1
        delayMillis = delay
        target = service
    }

    /**
     * Used by r for modes 0 and 2. The mode byte is stored as given, so the target passed in must
     * match what u casts it to for that mode, or the cast fails.
     */
    constructor(
        source: Any?,
        delay: Long,
        completion: lq0?,
        mode: Byte,
    ) : super(2, completion) {
        this.mode = mode
        target = source
        delayMillis = delay
    }

    override fun h(p1: Any?, p2: Any?): Any? {
        val unit = Unit
        val scope = p1 as hs0
        val cont = p2 as lq0
        return when (mode.toInt()) {
            0 -> (r(cont, scope) as RestartContinuation).u(unit)
            1 -> (r(cont, scope) as RestartContinuation).u(unit)
            else -> (r(cont, scope) as RestartContinuation).u(unit)
        }
    }

    override fun r(lq: lq0, value: Any?): lq0 {
        val mode = mode
        val delay = delayMillis
        val target = target

        return when (mode.toInt()) {
            0 -> RestartContinuation(target as PowerTagSource, delay, lq, 0)
            1 -> RestartContinuation(delay, target as ServiceHolder, lq)
            else -> RestartContinuation(target as AnimatedTarget, delay, lq, 2)
        }
    }

    override fun u(o: Any?): Any? {
        val suspended = is0.COROUTINE_SUSPENDED
        when (mode.toInt()) {
            0 -> {
                if (resumed) {
                    o76.c(o)
                } else {
                    o76.c(o)
                    val action = (target as PowerTagSource).action
                    // Set before the call so that a later resumption of this object skips straight
                    // to returning Unit.
                    resumed = true
                    if (action.run(delayMillis, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            1 -> {
                if (resumed) {
                    o76.c(o)
                } else {
                    o76.c(o)
                    resumed = true
                    if (zn6.b(delayMillis, this) === suspended) {
                        return suspended
                    }
                }
                val s = target as ServiceHolder
                // The state test and the reset, stop and start run under the holder's lock, so
                // state cannot change between the check and the restart. Retries are reset before
                // stop and start.
                synchronized(s.lock) {
                    // Restarts only when inactive and not already shutting down.
                    if (!s.isActive() && s.state != ServiceState.STOPPING && s.state != ServiceState.STOPPED) {
                        Log.d("CXCP", "Restarting $s...")
                        s.retries.reset()
                        s.stop()
                        s.start()
                    }
                }
                return Unit
            }
            else -> {
                if (resumed) {
                    o76.c(o)
                } else {
                    o76.c(o)
                    val animated = target as AnimatedTarget
                    val offset = PackedOffset(delayMillis)
                    val spec = MotionSpecs.DEFAULT
                    resumed = true
                    if (AnimatedTarget.moveTo(animated, offset, spec, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
        }
    }
}
