/*
 * Three start-up jobs for a ServiceHolder share this class, chosen by retryCount. Job 0 passes a
 * ServiceCollector tagged 0 to the state source's flow. Job 1 passes a ServiceCollector tagged 1
 * to the event source's flow. Any other value hands a ServiceBlock to the session's runner, but
 * only when both a session and a tracker are present. h creates a fresh copy through r, which
 * keeps the same retryCount, and starts it through u.
 */
package unnamed

class ServiceStartContinuation(
    val manager: ServiceHolder,
    completion: lq0?,
    val retryCount: Byte,
) : pb4(2, completion), oq1 {
    var resumed: Boolean = false

    override fun h(o: Any?, o1: Any?): Any? {
        val suspended = is0.COROUTINE_SUSPENDED
        val unit = Unit
        val scope = o as hs0
        val cont = o1 as lq0
        when (retryCount.toInt()) {
            0 -> {
                (r(cont, scope) as ServiceStartContinuation).u(unit)
                return suspended
            }
            1 -> {
                (r(cont, scope) as ServiceStartContinuation).u(unit)
                return suspended
            }
            else -> return (r(cont, scope) as ServiceStartContinuation).u(unit)
        }
    }

    override fun r(lq: lq0, value: Any?): lq0 {
        return when (retryCount.toInt()) {
            0 -> ServiceStartContinuation(manager, lq, 0)
            1 -> ServiceStartContinuation(manager, lq, 1)
            else -> ServiceStartContinuation(manager, lq, 2)
        }
    }

    override fun u(o: Any?): Any? {
        val suspended = is0.COROUTINE_SUSPENDED
        when (retryCount.toInt()) {
            0 -> {
                // The collection never completes normally.
                if (resumed) {
                    // Any resumption after the start is turned into the exception from
                    // ResumeFailures.unexpectedResume and thrown.
                    throw ResumeFailures.unexpectedResume(o)
                }
                o76.c(o)
                val service = manager
                val source = service.components.stateSource
                val collector = ServiceCollector(service, 0)
                resumed = true
                source.flow.b(collector, this)
                return suspended
            }
            1 -> {
                if (resumed) {
                    throw ResumeFailures.unexpectedResume(o)
                }
                o76.c(o)
                val service = manager
                val source = service.components.eventSource
                val collector = ServiceCollector(service, 1)
                resumed = true
                source.flow.b(collector, this)
                return suspended
            }
            else -> {
                if (resumed) {
                    o76.c(o)
                } else {
                    o76.c(o)
                    val service = manager
                    resumed = true
                    val ref = nj3()
                    val session: Session?
                    val tracker: BatteryChargeTrackerTags?
                    synchronized(service.lock) {
                        session = service.session
                        ref.X = service.tracker
                        tracker = ref.X as BatteryChargeTrackerTags?
                    }
                    // If either value is null, nothing runs and the step ends with Unit; for
                    // example, a holder with a session but no tracker skips the runner.
                    val outcome: Any? = if (session != null && tracker != null) {
                        val next = session.runner.execute(ServiceBlock(ref, service, 4), this)
                        // A result from execute that is not the suspension marker is replaced with
                        // Unit.
                        if (next !== suspended) Unit else next
                    } else {
                        Unit
                    }
                    if (outcome === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
        }
    }
}
