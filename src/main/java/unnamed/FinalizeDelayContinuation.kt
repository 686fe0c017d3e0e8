package unnamed

import android.util.Log

/**
 * Mode 0 waits delayMillis and then resets the tracker to 0. Mode 1 dispatches a block on ny0.Z
 * and submits CsCancel with its result.
 */
class FinalizeDelayContinuation : pb4, oq1 {

    var source: Any? = null
    val mode: Byte
    val delayMillis: Long
    val target: Any?

    var resumed: Boolean = false

    constructor(
        scope: ConnectionChangedRunnable,
        delay: Long,
        job: AccountRef,
        completion: lq0?,
    ) : super(2, completion) {
        mode = 1
        this.source = scope
        delayMillis = delay
        target = job
    }

    /**
     * source is filled in later by r with the scope value and is used only in the log message.
     */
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
        val unit = Unit
        val scope = o as hs0
        val cont = o1 as lq0
        return when (mode.toInt()) {
            0 -> (r(cont, scope) as FinalizeDelayContinuation).u(unit)
            else -> (r(cont, scope) as FinalizeDelayContinuation).u(unit)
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
        // Mode 1 keeps its own source and ignores value.
        return FinalizeDelayContinuation(
            source as ConnectionChangedRunnable,
            delayMillis,
            target as AccountRef,
            lq,
        )
    }

    override fun u(o: Any?): Any? {
        val unit = Unit
        val suspended = is0.COROUTINE_SUSPENDED
        if (mode.toInt() == 0) {
            if (resumed) {
                o76.c(o)
            } else {
                o76.c(o)
                val s = source.toString()
                Log.d("CXCP", "Finalizing " + s + " in " + delayMillis + " ms")
                resumed = true
                if (zn6.b(delayMillis, this) === suspended) {
                    return suspended
                }
            }
            (target as BatteryChargeTrackerTags).set(0L)
            return unit
        }

        val scope = source as ConnectionChangedRunnable
        val result: Any?
        if (resumed) {
            o76.c(o)
            result = o
        } else {
            o76.c(o)
            val block = DispatchBlock(scope, target as AccountRef, null, 10)
            resumed = true
            result = gh6.h(ny0.Z, block, this)
            if (result === suspended) {
                return suspended
            }
        }
        // The dispatched block must return a jq4 holding a Boolean, a ResultDetail and a Number;
        // any other shape fails the casts.
        val triple = result as jq4
        val booleanValue = triple.X as Boolean
        val detail = triple.Y as ResultDetail
        val intValue = (triple.Z as Number).toInt()
        scope.queue.submit(
            unit,
            CsCancel(delayMillis, target as AccountRef, booleanValue, detail, intValue, null),
        )
        return unit
    }
}
