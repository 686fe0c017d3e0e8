/*
 * Runs one fetch step for a DeliveryDevicesViewModel and reports its outcome. It gives withContext
 * on Dispatchers.IO a SuspendLambdaTask built from the view model and an ActivitySession, then
 * turns the Triple that comes back into a DeviceFetchResult and emits it on the view model's
 * events. invoke makes a fresh instance through create and starts it with a Unit result.
 * invokeSuspend runs again when the IO work resumes it, and the resumed flag tells the start apart
 * from that resumption.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package unnamed

import android.util.Log
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

class FinalizeDelayContinuation : SuspendLambda, Function2<Any?, Any?, Any?> {

    var source: Any? = null
    val mode: Byte
    val delayMillis: Long
    val target: Any?

    var resumed: Boolean = false

    constructor(
        scope: DeliveryDevicesViewModel,
        delay: Long,
        job: ActivitySession,
        completion: Continuation<Any?>?,
    ) : super(2, completion) {
        mode = 1
        this.source = scope
        delayMillis = delay
        target = job
    }

    override fun invoke(o: Any?, o1: Any?): Any? {
        val unit = Unit
        val scope = o as CoroutineScope
        val cont = o1 as Continuation<*>
        return when (mode.toInt()) {
            else -> (create(scope, cont) as FinalizeDelayContinuation).invokeSuspend(Result.success(unit))
        }
    }

    override fun create(value: Any?, lq: Continuation<*>): Continuation<Unit> {
        return FinalizeDelayContinuation(
            source as DeliveryDevicesViewModel,
            delayMillis,
            target as ActivitySession,
            lq as Continuation<Any?>,
        )
    }

    override fun invokeSuspend(o: Result<Any?>): Any? {
        val unit = Unit
        val suspended = COROUTINE_SUSPENDED

        val scope = source as DeliveryDevicesViewModel
        val result: Any?
        if (resumed) {
            o.throwOnFailure()
            result = o.getOrNull()
        } else {
            o.throwOnFailure()
            val block = SuspendLambdaTask(scope, target as ActivitySession, null, 10)
            // Set before withContext so that when the IO block finishes and resumes this object,
            // invokeSuspend takes the first branch and reads the result instead of starting the
            // work again.
            resumed = true
            result = CoroutineBuilders.withContext(Dispatchers.IO, block, this)
            if (result === suspended) {
                return suspended
            }
        }
        // The first element must be a Boolean, the second a DeviceList and the third any Number,
        // which is narrowed to Int; a Triple of any other shape throws ClassCastException here.
        val triple = result as Triple<*, *, *>
        val booleanValue = triple.first as Boolean
        val detail = triple.second as DeviceList
        val intValue = (triple.third as Number).toInt()
        scope.events.tryEmit(
            DeviceFetchResult(delayMillis, target as ActivitySession, booleanValue, detail, intValue),
        )
        return unit
    }
}
