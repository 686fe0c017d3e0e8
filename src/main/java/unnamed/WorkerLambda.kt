/*
 * Runs a CoroutineWorker's suspending call c as a hand-built suspend lambda whose behaviour is
 * chosen by a mode byte. invoke builds a fresh instance through create and starts it with
 * invokeSuspend(Unit). Mode 0 only reports "Not implemented" and yields Unit, while any other mode
 * passes itself to worker.c as the continuation. The invoked flag separates the first run from a
 * later call, which simply returns the result it is given.
 */
package unnamed

import androidx.work.CoroutineWorker
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class WorkerLambda(
    private val worker: CoroutineWorker,
    completion: Continuation<Any?>?,
    private val mode: Byte
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {

    override fun invoke(corScope: CoroutineScope, corContinuation: Continuation<Unit>): Any? {
        return when (mode) {
            0.toByte() -> {
                // Mode 0 discards the result and always yields Unit.
                (create(corContinuation, corScope) as WorkerLambda).invokeSuspend(Unit)
                Unit
            }
            else -> (create(corContinuation, corScope) as WorkerLambda).invokeSuspend(Unit)
        }
    }

    override fun create(completion: Continuation<*>?, value: Any?): Continuation<*> {
        return when (mode) {
            // Any non-zero mode is copied as 1, so modes 2 to 255 behave like 1.
            0.toByte() -> WorkerLambda(worker, completion as Continuation<Any?>?, 0)
            else -> WorkerLambda(worker, completion as Continuation<Any?>?, 1)
        }
    }

    private var invoked: Boolean = false

    override fun invokeSuspend(result: Any?): Any? {
        return when (mode) {
            0.toByte() -> {
                if (invoked) {
                    return result
                }
                invoked = true
                ErrorReporter2.fail("Not implemented")
                null
            }
            else -> {
                if (invoked) {
                    return result
                }
                invoked = true
                // If c suspends, COROUTINE_SUSPENDED goes up to the caller; a later call to
                // invokeSuspend carries c's result, and the invoked branch returns that result.
                val result2 = worker.c(this)
                if (result2 == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    CoroutineSingletons.COROUTINE_SUSPENDED
                } else {
                    result2
                }
            }
        }
    }
}
