package unnamed

// SuspendBlock's bodies that are library internals nothing in the program builds (camera-pipe's
// camera closing, DataStore's data flow and file watcher, a flow collected into a producer, a job
// awaited before a block, start and end hooks, Room's invalidation tracker, CoroutineWorker's
// foreground start), moved out of the build from SuspendBlock.
class SuspendBlock( {
    override fun h(o: Any?, o1: Any?): Any? {
        return when (caseIndex.toInt()) {
            0 -> (r(o1 as lq0?, o as hs0?) as SuspendBlock).u(unit)
            1 -> (r(o1 as lq0?, o as pj1?) as SuspendBlock).u(unit)
            4 -> (r(o1 as lq0?, o as nd3?) as SuspendBlock).u(unit)
            6 -> (r(o1 as lq0?, o as md3?) as SuspendBlock).u(unit)
            7 -> (r(o1 as lq0?, o as hs0?) as SuspendBlock).u(unit)
            8 -> (r(o1 as lq0?, o as hs0?) as SuspendBlock).u(unit)
            9 -> (r(o1 as lq0?, o as ho4?) as SuspendBlock).u(unit)
            else -> (r(o1 as lq0?, o as hs0?) as SuspendBlock).u(unit)
        }
    }
    override fun r(completion: lq0?, value: Any?): lq0 {
        return when (caseIndex.toInt()) {
            0 -> SuspendBlock(thirdRef as e30?, completion, 0)
            1 -> SuspendBlock(thirdRef as hx0?, completion, 1).also {
                it.secondRef = value
            }
            4 -> SuspendBlock(thirdRef as File?, completion, 4).also {
                it.secondRef = value
            }
            6 -> SuspendBlock(secondRef as yr0?, thirdRef as nj1?, completion, 6).also {
                it.firstRef = value
            }
            7 -> SuspendBlock(secondRef as n72?, thirdRef as Function2<Any?, Any?, Any?>?, completion, 7).also {
                it.firstRef = value
            }
            8 -> SuspendBlock(secondRef as li4?, thirdRef as fi4?, completion, 8)
            9 -> SuspendBlock(thirdRef as iq4?, completion, 9).also {
                it.secondRef = value
            }
            else -> SuspendBlock(
                firstRef as t45?,
                secondRef as sh2?,
                thirdRef as r35?,
                completion,
                10
            )
        }
    }
    override fun u(result: Any?): Any? {
        when (this.caseIndex.toInt()) {
            0 -> {
                // Awaits the closure of every known camera, then closes whatever is left
                val suspended = is0.COROUTINE_SUSPENDED
                val state = this.label
                var iterator: Iterator<*>
                var open: p30? = null
                var awaited: Any? = null
                var step: Int
                if (state.toInt() != 0) {
                    if (state.toInt() != 1) {
                        if (state.toInt() == 2) {
                            o76.c(result)
                            return Unit
                        }
                        AppLog.p("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    // At label 1 the result is the Boolean returned by awaiting closure of the
                    // camera saved in secondRef.
                    open = this.secondRef as p30?
                    iterator = this.firstRef as Iterator<*>
                    o76.c(result)
                    awaited = result
                    step = 1
                } else {
                    o76.c(result)
                    val backend = this.thirdRef as e30
                    // The camera collection is read while holding backend.f, but it is iterated
                    // outside that lock.
                    val cameras = synchronized(backend.f) { backend.g }
                    iterator = cameras.iterator()
                    step = 0
                }
                while (true) {
                    if (step != 0) {
                        // A failed await is only logged. The loop moves on to the next camera, so
                        // one camera that does not close does not stop the shutdown.
                        if (!(awaited as Boolean)) {
                            Log.w(
                                "CXCP",
                                "Failed to await closure from $open!"
                            )
                            step = 0
                            continue
                        }
                        step = 0
                        continue
                    }
                    if (!iterator.hasNext()) {
                        Log.d(
                            "CXCP",
                            "Camera2Backend#shutdownAsync: Closing all cameras (if any)"
                        )
                        val devices = (this.thirdRef as e30).d
                        val unit = Unit
                        (devices.a.a.h as lj0).c0(unit)
                        val request = al3()
                        val closeSignal = request.a
                        // When submitting the request returns zc0, the close signal is completed
                        // at once, so the wait on closeSignal below cannot hang.
                        if ((devices.e.g0 as d10).b(request) is zc0) {
                            Log.e("CXCP", "Camera close all request failed!")
                            closeSignal.c0(unit)
                        }
                        // The spill slots are cleared before the last suspension so the iterator
                        // and the last camera are not kept alive.
                        this.firstRef = null
                        this.secondRef = null
                        this.label = 2
                        if (closeSignal.r(this) != suspended) {
                            return Unit
                        }
                        return suspended
                    }
                    open = iterator.next() as p30
                    Log.d(
                        "CXCP",
                        "Camera2Backend#shutdownAsync: Awaiting closure from $open"
                    )
                    // The iterator and the current camera are saved before the await because the
                    // loop resumes from them at label 1.
                    this.firstRef = iterator
                    this.secondRef = open
                    this.label = 1
                    awaited = open.a(this)
                    if (awaited == suspended) {
                        return suspended
                    }
                    step = 1
                }
            }
            1 -> {
                // Reads the current data once, then keeps emitting later updates
                val unit = Unit
                val store = this.thirdRef as hx0
                val suspended = is0.COROUTINE_SUSPENDED
                val state = this.label
                lateinit var collector: pj1
                lateinit var current: z54
                run block@{
                    val o2: Any?
                    if (state.toInt() != 0) {
                        if (state.toInt() != 1) {
                            if (state.toInt() != 2) {
                                if (state.toInt() == 3) {
                                    o76.c(result)
                                    return unit
                                }
                                AppLog.p("call to 'resume' before 'invoke' with coroutine")
                                return null
                            }
                            current = this.firstRef as zv0
                            collector = this.secondRef as pj1
                            o76.c(result)
                            return@block
                        }
                        collector = this.secondRef as pj1
                        o76.c(result)
                        o2 = result
                    } else {
                        o76.c(result)
                        collector = this.secondRef as pj1
                        this.secondRef = collector
                        this.label = 1
                        // The first read runs in the context given by store.c.u(). Label 1 resumes
                        // here with the read result.
                        o2 = gh6.h(store.c.u(), yw0(store, null, 1), this)
                        if (o2 == suspended) {
                            return suspended
                        }
                    }
                    current = o2 as z54
                    // Only zv0 carries data, in b. That value is emitted first, and later updates
                    // follow from the flow built below.
                    if (current is zv0) {
                        val data = current as zv0
                        val value = data.b
                        this.secondRef = collector
                        this.firstRef = data
                        this.label = 2
                        if (collector.p(value, this) == suspended) {
                            return suspended
                        }
                    } else {
                        // An ur4 state logs a fixed message and ends the body with null.
                        if (current is ur4) {
                            AppLog.p(
                                "This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542"
                            )
                            return null
                        }
                        // An og3 state rethrows the exception it holds.
                        if (current is og3) {
                            throw (current as og3).b
                        }
                        // An sh1 state ends the body without emitting anything.
                        if (current is sh1) {
                            return unit
                        }
                    }
                }
                val notifications = store.h.Y as f64
                val onStart = j3(store, null, 7)
                val startedFlow = yj1(onStart, notifications, 0)
                val predicate = i3(2, null, 3)
                val filteredFlow = yj1(startedFlow, predicate, 3)
                // The transform starts from the value that was just emitted, so that value is what
                // later updates are compared against.
                val transform = xf(current, null, 7)
                val mappedFlow = ek1(filteredFlow, transform, 0)
                val distinctFlow = uw0(mappedFlow, 0)
                val onCompletion = sw0(store, null)
                val dataFlow = wj1(distinctFlow, onCompletion)
                // The slots are cleared before the final collection, which can run for a long
                // time.
                this.secondRef = null
                this.firstRef = null
                this.label = 3
                // An om4 collector rethrows its stored X instead of collecting.
                if (collector is om4) {
                    throw (collector as om4).X
                }
                val o2 = dataFlow.b(collector, this)
                // This is the same as checking o2 == suspended.
                if ((if (o2 != suspended) unit else o2) == suspended) {
                    return suspended
                }
                return unit
            }
            4 -> {
                // Watches the file's directory until the producer is closed
                val suspended = is0.COROUTINE_SUSPENDED
                val scope: nd3
                val registration: tv1
                val state = this.label
                if (state.toInt() != 0) {
                    if (state.toInt() != 1) {
                        if (state.toInt() == 2) {
                            o76.c(result)
                            return Unit
                        }
                        AppLog.p("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    registration = this.firstRef as tv1
                    scope = this.secondRef as nd3
                    o76.c(result)
                } else {
                    o76.c(result)
                    scope = this.secondRef as nd3
                    val file = this.thirdRef as File
                    val listener = jb(file, scope, 8)
                    val parentFile = file.parentFile
                    // The key is the canonical path of the parent directory, so two spellings of
                    // the same directory share one observer.
                    val path = parentFile.canonicalFile.path
                    // The observer map is read and changed only while holding vt2.b, which gives
                    // one observer per directory.
                    synchronized(vt2.b) {
                        val observers = vt2.c
                        var observer = observers[path]
                        if (observer == null) {
                            observer = vt2(path)
                            observers[path] = observer
                        }
                        val watcher = observer as vt2
                        watcher.a.add(listener)
                        // Watching starts only when the first listener is added to an observer.
                        if (watcher.a.size == 1) {
                            watcher.startWatching()
                        }
                    }
                    // The registration keeps the path and the listener so the close handler can
                    // remove exactly this listener.
                    registration = tv1(path, listener, 1)
                    val unit = Unit
                    this.secondRef = scope
                    this.firstRef = registration
                    this.label = 1
                    // The registration and the scope are saved before this suspension because the
                    // close handler is installed after the resume.
                    if (scope.g0.a(this, unit) == suspended) {
                        return suspended
                    }
                }
                val onClose = ib(registration, 12)
                this.secondRef = null
                this.firstRef = null
                this.label = 2
                if (JavaBuilders.b(scope, onClose, this) == suspended) {
                    return suspended
                }
                return Unit
            }
            6 -> {
                // Collects the flow into the producer, switching context unless it is the default one
                val flow = this.thirdRef as nj1
                val context = this.secondRef as yr0
                val suspended = is0.COROUTINE_SUSPENDED
                val state = this.label
                if (state.toInt() == 0) {
                    o76.c(result)
                    val producer = this.firstRef as md3
                    // When the context equals ob1.X, the flow is collected directly into the
                    // producer. Otherwise collection runs inside gh6.h with that context.
                    if (context == ob1.X) {
                        val collector = v34(producer, 0)
                        this.label = 1
                        if (flow.b(collector, this) == suspended) {
                            return suspended
                        }
                    } else {
                        val collectBlock = xd2(flow, producer, null, 17)
                        this.label = 2
                        if (gh6.h(context, collectBlock, this) == suspended) {
                            return suspended
                        }
                    }
                } else {
                    // Labels 1 and 2 are both final, so either resume path ends the body.
                    if (state.toInt() != 1 && state.toInt() != 2) {
                        AppLog.p("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    o76.c(result)
                }
                return Unit
            }
            7 -> {
                // Waits for the job, then runs the block in the same scope
                val suspended = is0.COROUTINE_SUSPENDED
                val state = this.label
                val scope: hs0?
                if (state.toInt() != 0) {
                    if (state.toInt() != 1) {
                        if (state.toInt() == 2) {
                            o76.c(result)
                            return Unit
                        }
                        AppLog.p("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    scope = this.firstRef as hs0?
                    o76.c(result)
                } else {
                    o76.c(result)
                    scope = this.firstRef as hs0?
                    val job = this.secondRef as n72
                    // The scope is saved because the block at the end of this body receives it
                    // after the job resumes.
                    this.firstRef = scope
                    this.label = 1
                    if (job.Y(this) == suspended) {
                        return suspended
                    }
                }
                val block = this.thirdRef as Function2<Any?, Any?, Any?>
                this.firstRef = null
                this.label = 2
                if (block.invoke(scope, this) == suspended) {
                    return suspended
                }
                return Unit
            }
            8 -> {
                // Runs the action between the owner's start and end hooks
                val unit: Any = Unit
                val owner = this.secondRef as li4
                val suspended = is0.COROUTINE_SUSPENDED
                val state = this.label
                var failure: Throwable? = null
                run block@{
                    if (state.toInt() != 0) {
                        if (state.toInt() != 1) {
                            if (state.toInt() != 2) {
                                if (state.toInt() != 3) {
                                    if (state.toInt() == 4) {
                                        val pending = this.firstRef as Throwable
                                        o76.c(result)
                                        throw pending
                                    }
                                    AppLog.p("call to 'resume' before 'invoke' with coroutine")
                                    return null
                                }
                                o76.c(result)
                                return unit
                            }
                            // At label 2, a failure from the action is kept so that the end hook
                            // runs before it is rethrown.
                            try {
                                o76.c(result)
                            } catch (e: Throwable) {
                                failure = e
                            }
                            return@block
                        }
                        try {
                            o76.c(result)
                        } catch (e: Throwable) {
                            failure = e
                            return@block
                        }
                    } else {
                        o76.c(result)
                        try {
                            // The start hook is optional. If it fails, the action is skipped, but
                            // the end hook still runs and the failure is rethrown.
                            val startHook = owner.t0
                            if (startHook != null) {
                                this.label = 1
                                if (startHook.j(this) == suspended) {
                                    return suspended
                                }
                            }
                        } catch (e: Throwable) {
                            failure = e
                            return@block
                        }
                    }
                    try {
                        val action = this.thirdRef as fi4
                        this.label = 2
                        if (action.a(owner, this) == suspended) {
                            return suspended
                        }
                    } catch (e: Throwable) {
                        failure = e
                    }
                }
                val caught = failure
                if (caught != null) {
                    val endHook = owner.u0
                    if (endHook != null) {
                        // The failure is saved in firstRef so that resuming at label 4 rethrows it
                        // after the end hook.
                        this.firstRef = caught
                        this.label = 4
                        if (endHook.j(this) == suspended) {
                            return suspended
                        }
                    }
                    throw caught
                }
                val endHook = owner.u0
                if (endHook != null) {
                    this.label = 3
                    if (endHook.j(this) == suspended) {
                        return suspended
                    }
                }
                return unit
            }
            9 -> {
                // Applies changed table observations through the connection under the tracker lock
                val unit = Unit
                val suspended = is0.COROUTINE_SUSPENDED
                val state = this.label
                lateinit var tableStates: az2
                lateinit var lock: ReentrantLock
                var failure: Throwable? = null
                run block@{
                    val connection: ho4
                    val o2: Any?
                    if (state.toInt() != 0) {
                        if (state.toInt() != 1) {
                            if (state.toInt() == 2) {
                                lock = this.firstRef as ReentrantLock
                                tableStates = this.secondRef as az2
                                try {
                                    o76.c(result)
                                } catch (e: Throwable) {
                                    failure = e
                                }
                                return@block
                            }
                            AppLog.p("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                        connection = this.secondRef as ho4
                        o76.c(result)
                        o2 = result
                    } else {
                        o76.c(result)
                        connection = this.secondRef as ho4
                        this.secondRef = connection
                        this.label = 1
                        o2 = connection.b(this)
                        if (o2 == suspended) {
                            return suspended
                        }
                    }
                    // When connection.b returns true, the body returns without touching the
                    // tracker or its locks.
                    if (o2 as Boolean) {
                        return unit
                    }
                    val tracker = this.thirdRef as iq4
                    tableStates = tracker.h
                    lock = tableStates.e
                    // This outer lock stays held for the whole update, including the suspended
                    // apply. It is released at the end or on each error path.
                    lock.lock()
                    val stateLock: ReentrantLock = try {
                        // f stays true while an update is in progress. Every exit path resets it
                        // to false before the outer lock is released.
                        tableStates.f = true
                        val innerLock = tableStates.a
                        innerLock.lock()
                        innerLock
                    } catch (e: Throwable) {
                        lock.unlock()
                        throw e
                    }
                    var changes: Array<zy2?>?
                    try {
                        // d marks that the observer counts have changed. It is cleared here, so a
                        // later run skips this work unless d is set again.
                        if (tableStates.d) {
                            tableStates.d = false
                            val length = tableStates.b.size
                            val ops = arrayOfNulls<zy2>(length)
                            var changed = 0
                            for (index in 0 until length) {
                                // A table counts as observed when its count is above 0, and an
                                // operation is made only where that differs from the last applied
                                // flag. For example, counts [2, 0] with flags [false, false] give
                                // [ADD, NO_OP] and flags [true, false].
                                val observed = tableStates.b[index] > 0L
                                val flags = tableStates.c
                                val op: zy2
                                if (observed != flags[index]) {
                                    flags[index] = observed
                                    op = if (observed) zy2.ADD else zy2.REMOVE
                                    changed = 1
                                } else {
                                    op = zy2.NO_OP
                                }
                                ops[index] = op
                            }
                            changes = ops
                            // When every entry is NO_OP there is nothing to apply, so changes
                            // becomes null.
                            if (changed == 0) {
                                changes = null
                            }
                        } else {
                            changes = null
                        }
                    } catch (e: Throwable) {
                        // On failure, the inner lock is released first and then the outer lock,
                        // and the error is rethrown.
                        try {
                            stateLock.unlock()
                            throw e
                        } catch (e2: Throwable) {
                            lock.unlock()
                            throw e2
                        }
                    }
                    try {
                        stateLock.unlock()
                    } catch (e: Throwable) {
                        lock.unlock()
                        throw e
                    }
                    if (changes != null) {
                        val applied: Any?
                        try {
                            // An empty change array goes straight to cleanup without applying
                            // anything.
                            if (changes.size == 0) {
                                return@block
                            }
                            val mode = go4.IMMEDIATE
                            val applyBlock = hq4(changes, tracker, connection, null)
                            // The states and the lock are saved because the outer lock stays held
                            // across this suspension.
                            this.secondRef = tableStates
                            this.firstRef = lock
                            this.label = 2
                            applied = connection.a(mode, applyBlock, this)
                        } catch (e: Throwable) {
                            failure = e
                            return@block
                        }
                        if (applied == suspended) {
                            return suspended
                        }
                    }
                }
                val caught = failure
                if (caught != null) {
                    try {
                        tableStates.f = false
                        throw caught
                    } catch (e: Throwable) {
                        lock.unlock()
                        throw e
                    }
                }
                try {
                    tableStates.f = false
                } catch (e: Throwable) {
                    lock.unlock()
                    throw e
                }
                lock.unlock()
                return unit
            }
            else -> {
                // Updates the foreground state when needed, then starts the work
                val worker = this.secondRef as sh2
                val wrapper = this.firstRef as t45
                val spec = wrapper.a
                val suspended = is0.COROUTINE_SUSPENDED
                val state = this.label
                if (state.toInt() != 0) {
                    if (state.toInt() != 1) {
                        if (state.toInt() == 2) {
                            o76.c(result)
                            // Unlike the other bodies, label 2 returns the result of the work
                            // unchanged.
                            return result
                        }
                        AppLog.p("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    o76.c(result)
                } else {
                    o76.c(result)
                    val appContext = wrapper.b
                    val foregroundUpdater = this.thirdRef as r35
                    val taskExecutor = wrapper.d
                    // The label is set to 1 before the optional foreground step, so a resume
                    // continues straight at starting the work.
                    this.label = 1
                    var outcome: Any? = Unit
                    // The foreground update runs only when spec.q is set and the SDK is below 31.
                    // It runs on the task executor's g0 executor.
                    if (spec.q && Build.VERSION.SDK_INT < 31) {
                        val executor = taskExecutor.g0 as c72
                        val o2 = gh6.h(
                            qp6.a(executor),
                            j71(worker, spec, foregroundUpdater, appContext, null, 13),
                            this
                        )
                        if (o2 == suspended) {
                            outcome = o2
                        }
                    }
                    if (outcome == suspended) {
                        return suspended
                    }
                }
                val tag = u45.a
                fj2.d().a(tag, "Starting work for " + spec.c)
                // The work is started, then u45.a waits for its future at label 2.
                val future = worker.b()
                this.label = 2
                val o2 = u45.a(future, worker, this)
                if (o2 != suspended) {
                    return o2
                }
                return suspended
            }
        }
    }
}

// SuspendBlock's cases 3 (a pending measurement's upload through another version's
// MeasurementSyncRepository) and 5 (a session refresh handed to the main thread): nothing in the
// program builds either, and the first needs a repository that is not in the tree. Moved out of the
// build from SuspendBlock's invoke, create and invokeSuspend.
            3 -> (create(o as CoroutineScope?, o1 as Continuation<*>) as SuspendBlock).invokeSuspend(Result.success(unit))
            5 -> (create(o as CoroutineScope?, o1 as Continuation<*>) as SuspendBlock).invokeSuspend(Result.success(unit))
            3 -> SuspendBlock(thirdRef as MeasurementSyncRepository?, completion, 3)
            5 -> SuspendBlock(
                firstRef as Activity?,
                secondRef as Session?,
                thirdRef as SharedPreferences?,
                completion,
                5
            )
            3 -> {
                // Uploads a pending measurement and turns the response into a sync result
                var outcome: Any = SyncSkipped.INSTANCE
                val refreshed = SyncSessionRefreshed.INSTANCE
                val repository = this.thirdRef as MeasurementSyncRepository
                val database = repository.database as AppDatabase
                val context = repository.context as Context
                val suspended = COROUTINE_SUSPENDED
                val state = this.label
                val session: Session
                val measurement: PendingMeasurement
                val failure: Exception
                if (state.toInt() == 0) {
                    result.throwOnFailure()
                    val current = SessionManager.currentSession(context)
                    val token = current.token
                    // When b84.z accepts the token, no upload is attempted. The session is
                    // refreshed instead and the body reports SyncSessionRefreshed.
                    if (!token.isBlank()) {
                        // When there is no pending measurement, the body returns
                        // SyncNothingPending before any session work.
                        val pending = rn6.c(
                            (repository.measurementDao as MeasurementDaoImpl).database,
                            true,
                            false,
                            fd3(6)
                        ) as PendingMeasurement? ?: return SyncNothingPending.INSTANCE
                        val measurementId = pending.id
                        // The upload goes ahead only when this call returns exactly 1. null or any
                        // other value returns SyncSkipped.
                        val attempt = repository.runWithSession(current, to2(repository, pending, 0)) as Int?
                        if (attempt != null && attempt == 1) {
                            try {
                                val response = repository.uploadMeasurement(token, pending)
                                val code = response.code
                                // Code 0 records success through to2 variant 1.
                                if (code == 0) {
                                    repository.runWithSession(current, to2(repository, pending, 1))
                                    return SyncUploaded.INSTANCE
                                }
                                // Code 1 gives SyncRejected(1) only when the rs variant 16 call
                                // returns true. Otherwise it gives SyncSkipped.
                                if (code == 1) {
                                    if ((repository.runWithSession(
                                            current,
                                            rs(repository, pending, current, 16)
                                        ) as Boolean?) == true
                                    ) {
                                        outcome = SyncRejected(1)
                                    }
                                    return outcome
                                }
                                if (code != 403) {
                                    // Codes 401, 408 and 429, and 500 through 599, are recorded
                                    // through kx as failures that can be retried, for example
                                    // SyncFailed("code=503"). Any other code except 403 gives
                                    // SyncRejected(code) after the rs variant 17 call.
                                    if (code != 401 && code != 408 && code != 429) {
                                        if (500 <= code && code < 600) {
                                            val reason = "code=$code"
                                            repository.runWithSession(
                                                current,
                                                kx(3, measurementId, repository, reason)
                                            )
                                            return SyncFailed(reason)
                                        }
                                        repository.runWithSession(current, rs(repository, pending, response, 17))
                                        return SyncRejected(code)
                                    }
                                    val reason = "code=$code"
                                    repository.runWithSession(current, kx(3, measurementId, repository, reason))
                                    return SyncFailed(reason)
                                }
                                // Forbidden: refresh the session before the next attempt
                                this.firstRef = current
                                this.secondRef = pending
                                this.label = 2
                                if (SessionManager.refreshSession(
                                        context,
                                        true,
                                        false,
                                        current,
                                        null,
                                        database,
                                        this,
                                        16
                                    ) == suspended
                                ) {
                                    return suspended
                                }
                                return refreshed
                            } catch (e: CancellationException) {
                                repository.runWithSession(current, to2(repository, pending, 2))
                                throw e
                            } catch (e: Exception) {
                                // Any other exception is logged and recorded below, with the
                                // exception's simple class name as the reason. For example, an
                                // IOException gives SyncFailed("IOException").
                                session = current
                                measurement = pending
                                failure = e
                            }
                        } else {
                            return outcome
                        }
                    } else {
                        this.firstRef = null
                        this.label = 1
                        if (SessionManager.refreshSession(
                                context,
                                true,
                                false,
                                current,
                                null,
                                database,
                                this,
                                16
                            ) != suspended
                        ) {
                            return refreshed
                        }
                        return suspended
                    }
                } else if (state.toInt() == 1) {
                    result.throwOnFailure()
                    return refreshed
                } else if (state.toInt() != 2) {
                    Intrinsics.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                } else {
                    // A failed refresh after code 403 is recorded the same way as a failed upload.
                    val pending = this.secondRef as PendingMeasurement
                    val current = this.firstRef as Session
                    try {
                        result.throwOnFailure()
                        return refreshed
                    } catch (e: CancellationException) {
                        repository.runWithSession(current, to2(repository, pending, 2))
                        throw e
                    } catch (e: Exception) {
                        session = current
                        measurement = pending
                        failure = e
                    }
                }
                Log.w(
                    "MeasurementSyncRepo",
                    "Measurement upload failed before a definitive response",
                    failure
                )
                val measurementId = measurement.id
                val simpleName = failure.javaClass.simpleName
                repository.runWithSession(session, kx(3, measurementId, repository, simpleName))
                return SyncFailed(simpleName)
            }
            5 -> {
                // Refreshes the session and passes a new one on to the main dispatcher
                val unit = Unit
                val activity: Context = this.firstRef as Activity
                val suspended = COROUTINE_SUSPENDED
                val state = this.label
                val o2: Any?
                if (state.toInt() != 0) {
                    if (state.toInt() != 1) {
                        if (state.toInt() == 2) {
                            result.throwOnFailure()
                            return unit
                        }
                        Intrinsics.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    result.throwOnFailure()
                    o2 = result.getOrNull()
                } else {
                    result.throwOnFailure()
                    val applicationContext = activity.applicationContext
                    val session = this.secondRef as Session?
                    val preferences = this.thirdRef as SharedPreferences?
                    this.label = 1
                    // These flags differ from the refresh in case 3 (false and true here, true and
                    // false there).
                    o2 = SessionManager.refreshSession(
                        applicationContext,
                        false,
                        true,
                        session,
                        preferences,
                        null,
                        this,
                        32
                    )
                    if (o2 == suspended) {
                        return suspended
                    }
                }
                val refreshedSession = o2 as Session?
                if (refreshedSession != null) {
                    val mainDispatcher = xl2.a
                    // Work with the new session runs on xl2.a.
                    val onMain = xf(activity, refreshedSession, null, 22)
                    this.label = 2
                    if (CoroutineBuilders.withContext(mainDispatcher, onMain, this) == suspended) {
                        return suspended
                    }
                }
                return unit
            }
