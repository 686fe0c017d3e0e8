/*
 * Runs an action while a ResourceHandle for the calling job is registered in a ResourceRegistry
 * and around that registry's lock object. u has three labels. Label 0 builds and acquires the
 * handle and calls the lock's c method. Label 1 invokes action with resource. Label 2 resumes
 * after that action. The mutex, spilled and state fields carry values across suspension, and
 * spilled changes from holding the action to holding the registry when the label moves to 2. Every
 * path that reaches the end clears the registry's current handle if it is still this one, then
 * calls lock.j(null).
 */
package unnamed

class ScopedResourceContinuation(
    val owner: ResourceOwner,
    val register: ResourceRegistry,
    val action: Function2<Any?, Any?, Any?>,
    val resource: ResourceBlock,
    completion: lq0?,
) : pb4(2, completion), oq1 {

    var mutex: pv2? = null
    var spilled: Any? = null
    var spilledResource: ResourceBlock? = null
    var spilledRegistry: ResourceRegistry? = null
    var label: Byte = 0
    var state: Any? = null

    override fun h(
        o: Any?,
        o1: Any?,
    ): Any? {
        val scope = o as hs0
        return (r(o1 as lq0, scope) as ScopedResourceContinuation).u(Unit)
    }

    override fun r(
        lq: lq0,
        value: Any?,
    ): lq0 {
        val container = ScopedResourceContinuation(owner, register, action, resource, lq)
        // The value passed in is the coroutine scope. u reads it at label 0 to find the job and
        // then overwrites state with the handle.
        container.state = value
        return container
    }

    override fun u(o: Any?): Any? {
        val suspended = is0.COROUTINE_SUSPENDED
        val registry: ResourceRegistry
        val lock: pv2
        val handle: ResourceHandle
        var failure: Throwable? = null
        var value: Any? = o
        if (label.toInt() == 2) {
            // Resumed after the block finished.
            registry = spilled as ResourceRegistry
            lock = mutex as pv2
            handle = state as ResourceHandle
            try {
                o76.c(o)
            } catch (e: Throwable) {
                failure = e
            }
        } else {
            val block: Function2<Any?, Any?, Any?>
            val receiver: ResourceBlock?
            if (label.toInt() == 1) {
                // Resumed after the lock was acquired.
                registry = spilledRegistry as ResourceRegistry
                receiver = spilledResource
                block = spilled as Function2<Any?, Any?, Any?>
                lock = mutex as pv2
                handle = state as ResourceHandle
                o76.c(o)
            } else if (label.toInt() == 0) {
                o76.c(o)
                // The !! throws NullPointerException when the scope's context has no element for
                // StatePolicy.g0, before any handle is acquired.
                val element = (state as hs0).u().G(StatePolicy.g0)!!
                val job = element as n72
                handle = ResourceHandle(owner, job)
                registry = register
                registry.acquire(handle)
                val mutexLock = registry.lock
                lock = mutexLock
                state = handle
                mutex = lock
                block = action
                spilled = block
                receiver = resource
                spilledResource = receiver
                spilledRegistry = registry
                label = 1
                if (mutexLock.c(this) === suspended) {
                    return suspended
                }
            } else {
                Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            // Label 2 and the registry are stored before the block is invoked, so a resumption
            // after the block suspends lands in the label 2 branch with everything it needs for
            // cleanup.
            try {
                state = handle
                mutex = lock
                spilled = registry
                spilledResource = null
                spilledRegistry = null
                label = 2
                value = block.invoke(receiver, this)
            } catch (e: Throwable) {
                failure = e
            }
            // A thrown failure skips this check and goes straight to cleanup, which rethrows it
            // once the handle is cleared.
            if (failure == null && value === suspended) {
                return suspended
            }
        }
        try {
            // Clears the current handle only while it is still this one.
            val current = registry.currentHandle
            // The loop stops when the compare-and-set succeeds or when another handle has replaced
            // this one; in that case get() returns the other handle and it is left in place.
            while (!current.compareAndSet(handle, null) && current.get() === handle) {
            }
            if (failure != null) {
                throw failure
            }
        } catch (e: Throwable) {
            // lock.j(null) is called on the failure path and on the normal path, so it runs once
            // however the block ended.
            lock.j(null)
            throw e
        }
        lock.j(null)
        return value
    }
}
