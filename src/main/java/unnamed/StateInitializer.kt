/*
 * Applies a suspending transform to the value held in mutex.element while stateStore's lock is
 * held, and rejects calls once dataHolder.element is true. A changed result is written through
 * scope before it is stored.
 */
package unnamed

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.jvm.internal.Ref

class StateInitializer(
    val stateStore: Job2,
    val dataHolder: BoundTracker,
    val mutex: Ref.ObjectRef<Any?>,
    val scope: ChillingRepository
) {
    suspend fun update(transform: RefreshSuspendLambda): Any? {
        stateStore.lock()
        try {
            if (dataHolder.element) throw IllegalStateException("InitializerApi.updateData should not be called after initialization is complete.")
            val current: Any? = mutex.element
            val updated: Any? = suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
                transform.invoke(current, continuation)
            }
            // An equal result skips the write, and either way the stored value is returned.
            if (updated != mutex.element) {
                scope.write(updated, false)
                mutex.element = updated
            }
            return mutex.element
        } finally {
            // Runs even if the transform throws, so the lock is always released.
            stateStore.unlock(null)
        }
    }
}
