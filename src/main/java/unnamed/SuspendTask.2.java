/*
 * A single coroutine-body class whose int type field picks one of several unrelated jobs to run
 * against one shared target object, cast differently per branch. Callers go through invoke, which
 * calls create to get a fresh instance bound to the completion continuation and then calls
 * invokeSuspend with Unit on that copy. For types 3, 4, 5, 6 and 11, invoke returns the branch's
 * own result. For the other types it discards that result and returns Unit. No branch suspends, so
 * each job runs to its end within one invokeSuspend call.
 */
package unnamed;

// SuspendTask's types that nothing in the program builds: library internals (camera-pipe's camera
// control, capture sessions and use cases, a cache's cleanup, text classification, a suspended job's
// reset, a listener registry's callback) and session steps of other versions (a connection
// controller's activation, a measurement session's count, a session revision's reload, a cleared
// text state), moved out of the build from SuspendTask.
public final class SuspendTask {
    /**
     * Each branch first calls ResultKt.throwOnFailure, which rethrows the exception carried by a
     * failed Result, so a failed resume never reaches the job. The default branch serves type 14,
     * which create's default produces, and any other unlisted type.
     */
    public final Object invokeSuspend(Object obj) {
        switch (this.type) {
            case 1:
                ResultKt.throwOnFailure(obj);
                ((ConnectionController) this.target).setActive(true);
                return Unit.INSTANCE;
            case 2:
                ResultKt.throwOnFailure(obj);
                // The handle in field c may be null, and only a non-null one is closed.
                au4 cameraControlHandle = ((r01) this.target).c;
                if (cameraControlHandle != null) {
                    cameraControlHandle.close();
                }
                return Unit.INSTANCE;
            case 3:
                ResultKt.throwOnFailure(obj);
                u41 cache = (u41) this.target;
                // The cache's own monitor guards all of these fields. The job does nothing unless
                // n0 is true and o0 is false.
                synchronized (cache) {
                    if (!cache.n0 || cache.o0) {
                        return Unit.INSTANCE;
                    }
                    try {
                        if (false) {
                            throw (IOException) null;
                        }
                        // An IOException from J sets p0 and does not stop the next step, so N can
                        // still run after J fails.
                        cache.J();
                    } catch (IOException unused) {
                        cache.p0 = true;
                    }
                    try {
                        if (false) {
                            throw (IOException) null;
                        }
                        // N runs only once k0 reaches the threshold. For example, 1999 skips it
                        // and 2000 runs it.
                        if (cache.k0 >= 2000) {
                            cache.N();
                        }
                    } catch (IOException e) {
                        // If N fails, q0 is set and l0 is replaced by a new ug3 wrapping a fresh
                        // yv. The error is swallowed and the job still returns Unit.
                        cache.q0 = true;
                        yv yvVar = new yv();
                        cache.l0 = new ug3(yvVar);
                    }
                    return Unit.INSTANCE;
                }
            case 4:
                ResultKt.throwOnFailure(obj);
                MeasurementSession session = (MeasurementSession) this.target;
                SessionStore sessionStore2 = SessionStore.instance;
                // withAccount receives the account that SessionStore reports for the session's
                // context. A null result is turned into 0, so the caller always gets a non-null
                // Integer.
                Integer integer = (Integer) session.withAccount(SessionStore.currentAccount((Context) session.context), new p4(session, (byte) 25));
                return new Integer(integer != null ? integer.intValue() : 0);
            case 5:
                ResultKt.throwOnFailure(obj);
                // Returns whatever the wrapped function returns, unchanged.
                return ((Function0) this.target).invoke();
            case 6:
                ResultKt.throwOnFailure(obj);
                q83 holder = (q83) this.target;
                Context context = holder.b;
                xt3 textType = holder.c;
                TextClassificationManager textClassificationManager = context.getSystemService(TextClassificationManager.class);
                // Enum ordinal 0 maps to the widget type "edittext" and ordinal 1 to "textview".
                // Any other ordinal calls g.a and returns null without creating a classifier.
                int ordinal = textType.ordinal();
                String str;
                if (ordinal == 0) {
                    str = "edittext";
                } else if (ordinal == 1) {
                    str = "textview";
                } else {
                    g.a();
                    return null;
                }
                // The context pairs the app's package name with the widget type. The classifier
                // created from it is cached in holder.f and also returned to the caller.
                TextClassifier createTextClassificationSession = textClassificationManager.createTextClassificationSession(new TextClassificationContext.Builder(context.getPackageName(), str).build());
                holder.f = createTextClassificationSession;
                return createTextClassificationSession;
            case 7:
                ResultKt.throwOnFailure(obj);
                ((SuspendCoroutineJob) this.target).pending = null;
                return Unit.INSTANCE;
            // The config may be null, and so may its listener f. The listener is called with the
            // config only when both are present.
            case 9:
                ResultKt.throwOnFailure(obj);
                lx3 config = (lx3) this.target;
                if (config != null) {
                    jx3 errorListener = config.f;
                    if (errorListener != null) {
                        errorListener.a(config);
                    }
                }
                return Unit.INSTANCE;
            case 10:
                ResultKt.throwOnFailure(obj);
                Object obj3 = SessionStore.lock;
                Context context2 = (Context) this.target;
                // The revision is bumped before the reload and published after it, all under
                // SessionStore.lock. For example, revision 4 becomes 5, the store reloads from the
                // database, and then revisionState emits 5.
                synchronized (obj3) {
                    SessionStore.revision++;
                    SessionStore sessionStore3 = SessionStore.instance;
                    SessionStore.reload(AppDatabase.versionInfo.getInstance(context2), context2);
                    MutableStateFlow revisionState = SessionStore.revisionState;
                    Long valueOf = Long.valueOf(SessionStore.revision);
                    revisionState.setValue(valueOf);
                }
                return Unit.INSTANCE;
            case 11:
                ResultKt.throwOnFailure(obj);
                // Hands back the target session as the job's result.
                return (ActivitySession) this.target;
            case 12:
                ResultKt.throwOnFailure(obj);
                ((MutableState) this.target).setValue("");
                return Unit.INSTANCE;
            case 13:
                ResultKt.throwOnFailure(obj);
                rt4 useCaseCamera = (rt4) this.target;
                // If h.b() reports the use-case camera as closed, setup is skipped after an
                // optional debug log and the job ends.
                if (useCaseCamera.h.b()) {
                    if (ut5.g(3, "CXCP")) {
                        Log.d("CXCP", "UseCaseCamera is closed before starting the CameraGraph, skipping setup.");
                    }
                    return Unit.INSTANCE;
                }
                // The graph to start is read before the holder's graph state is reset. The values
                // stored in c.b and d come from separate calls to a().
                r60 cameraGraph = useCaseCamera.a.a();
                nu4 graphHolder = useCaseCamera.a;
                graphHolder.c.b = graphHolder.a();
                p80 graphState = graphHolder.b;
                r60 newGraph = graphHolder.a();
                // Under the state lock, a graph that is not already CLOSED is moved through
                // CLOSING and then CLOSED. Only after that is the new graph recorded, with its
                // state set to CLOSED.
                synchronized (graphState.a) {
                    if (ut5.g(3, "CXCP")) {
                        Log.d("CXCP", "Camera graph updated from " + graphState.d + " to " + newGraph);
                    }
                    c70 closedState = c70.CLOSED;
                    if (graphState.e != closedState) {
                        graphState.c(c70.CLOSING, null);
                        graphState.c(closedState, null);
                    }
                    graphState.d = newGraph;
                    graphState.e = closedState;
                }
                // If the graph's q0 reports it as closed, g.i is called with a "Cannot start ...
                // after calling close()" message and the job returns null.
                if (cameraGraph.q0.b()) {
                    g.i("Cannot start ", cameraGraph, " after calling close()");
                    return null;
                }
                Trace.beginSection(cameraGraph + "#start");
                Log.i("CXCP", "Starting " + cameraGraph);
                // The starting event is first passed to d and then to each listener in c. Each
                // listener's own a() value goes with it.
                ou1 cameraGraphListeners = cameraGraph.Y;
                Log.d("CXCP", cameraGraphListeners + " onGraphStarting");
                cameraGraphListeners.d.i(tu1.c);
                for (yu1 graphListener : (List<yu1>) cameraGraphListeners.c) {
                    graphListener.a.b(graphListener.a(), tu1.c);
                }
                p30 graphLock = cameraGraph.g0;
                // g0's e() runs under g0's q lock and inside the trace section that began above.
                synchronized (graphLock.q) {
                    graphLock.e();
                }
                Trace.endSection();
                Map map = (Map) ((rt4) this.target).a.f.getValue();
                nx3 sessionState = (nx3) useCaseCamera.j.getValue();
                // An active config is used only when the session state's e value reports c() as
                // true. Otherwise it stays null and the block below is skipped.
                lx3 activeConfig = ((kx3) sessionState.e.getValue()).c() ? (lx3) sessionState.f.getValue() : null;
                if (activeConfig != null) {
                    // The loop keeps the first output of b() that is not listed in g.a. It stays
                    // null if every output is in that list.
                    List unlinkedExclusiveOnly = Collections.unmodifiableList(activeConfig.g.a);
                    Iterable outputs = activeConfig.b();
                    Iterator iterator = outputs.iterator();
                    // First output that is not in the unlinked list.
                    j01 exclusiveOutputId = null;
                    while (iterator.hasNext()) {
                        j01 candidate = (j01) iterator.next();
                        if (!unlinkedExclusiveOnly.contains(candidate)) {
                            exclusiveOutputId = candidate;
                            break;
                        }
                    }
                    if (exclusiveOutputId != null) {
                        n74 streamId = (n74) rh0.C(useCaseCamera.a.b(CollectionsKt.listOf(exclusiveOutputId)));
                    }
                }
                if (ut5.g(3, "CXCP")) {
                    Log.d("CXCP", "Setting up Surfaces with UseCaseSurfaceManager");
                }
                // Surfaces are set up only when the session state's e value reports c() as true.
                // Otherwise an error is logged and no setup happens.
                if (((kx3) ((nx3) ((rt4) this.target).j.getValue()).e.getValue()).c()) {
                    su4 surfaceManager = (su4) ((rt4) this.target).i.getValue();
                    nx3 sessionState2 = (nx3) ((rt4) this.target).j.getValue();
                    Deferred future;
                    // Under the surface manager's e lock, setup requires f, i and h all to be
                    // null. Each violation throws IllegalStateException.
                    synchronized (surfaceManager.e) {
                        if (surfaceManager.f != null) {
                            throw new IllegalStateException("Surfaces should only be set up once!");
                        }
                        if (surfaceManager.i != null) {
                            throw new IllegalStateException("Surfaces being setup after stopped!");
                        }
                        if (surfaceManager.h != null) {
                            throw new IllegalStateException("Check failed.");
                        }
                        List surfaceToStreamMap = (List) sessionState2.g.getValue();
                        i01 failure = null;
                        try {
                            // An i01 thrown by yn6.a is caught and kept, so the failure path below
                            // can run instead of the exception leaving the lock.
                            yn6.a(surfaceToStreamMap);
                        } catch (i01 e) {
                            failure = e;
                        }
                        if (failure != null) {
                            if (ut5.g(5, "CXCP")) {
                                Log.w("CXCP", "Failed to increment DeferrableSurfaces: Surfaces closed");
                            }
                            // On failure, a coroutine running xf with the session state and the
                            // error is launched on the manager's a.a. The future becomes
                            // cm6.a(Boolean.FALSE), and f stays null.
                            CoroutineLauncher.launch(surfaceManager.a.a, null, null, new xf(sessionState2, failure, null, (byte) 29), 3);
                            future = cm6.a(Boolean.FALSE);
                        } else {
                            // On success, an async ce job is started with the state, the surfaces,
                            // the stream map and the graph. It is stored in f, so a second setup
                            // attempt hits the "only once" check.
                            Deferred deferred = CoroutineBuilders.async(surfaceManager.a.a, null, new ce(sessionState2, surfaceManager, surfaceToStreamMap, map, cameraGraph, null), 3);
                            future = deferred;
                            future.invokeOnCompletion(new uh3(surfaceToStreamMap, (byte) 21));
                            surfaceManager.f = deferred;
                        }
                    }
                    // rq3.Z is attached as a completion handler on both the success and the
                    // failure future.
                    future.invokeOnCompletion(rq3.Z);
                } else if (ut5.g(6, "CXCP")) {
                    Log.e("CXCP", "Unable to create capture session due to conflicting configurations");
                }
                return Unit.INSTANCE;
            default:
                ResultKt.throwOnFailure(obj);
                ((TaskDispatch) ((ListenerRegistry) this.target).callback).run();
                return Unit.INSTANCE;
        }
    }

    /**
     * Each call builds a new instance through create and runs it at once with Unit. The completion
     * continuation is therefore stored in that copy but is never resumed by these branches.
     */
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        switch (this.type) {
            case 1:
                ((SuspendTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
                return unit;
            case 2:
                ((SuspendTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
                return unit;
            case 3:
                return ((SuspendTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
            case 4:
                return ((SuspendTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
            case 5:
                return ((SuspendTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
            case 6:
                return ((SuspendTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
            case 7:
                ((SuspendTask) create((Unit) obj, (Continuation) obj2)).invokeSuspend(unit);
                return unit;
            case 9:
                ((SuspendTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
                return unit;
            case 10:
                ((SuspendTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
                return unit;
            case 11:
                return ((SuspendTask) create((ActivitySession) obj, (Continuation) obj2)).invokeSuspend(unit);
            case 12:
                ((SuspendTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
                return unit;
            case 13:
                ((SuspendTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
                return unit;
            default:
                ((SuspendTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
                return unit;
        }
    }

    /**
     * Returns a new instance with the same target and type, bound to the given completion. The
     * first argument is not used. Any type not listed comes back as type 14.
     */
    public final Continuation create(Object obj, Continuation completion) {
        Object obj2 = this.target;
        switch (this.type) {
            case 1:
                return new SuspendTask((ConnectionController) obj2, completion, (byte) 1);
            case 2:
                return new SuspendTask(completion, (r01) obj2, (byte) 2);
            case 3:
                return new SuspendTask((u41) obj2, completion, (byte) 3);
            case 4:
                return new SuspendTask((MeasurementSession) obj2, completion, (byte) 4);
            case 5:
                return new SuspendTask((Function0) obj2, completion, (byte) 5);
            case 6:
                return new SuspendTask((q83) obj2, completion, (byte) 6);
            case 7:
                return new SuspendTask((SuspendCoroutineJob) obj2, completion, (byte) 7);
            case 9:
                return new SuspendTask((lx3) obj2, completion, (byte) 9);
            case 10:
                return new SuspendTask((Context) obj2, completion, (byte) 10);
            case 11:
                return new SuspendTask((ActivitySession) obj2, completion, (byte) 11);
            case 12:
                return new SuspendTask((MutableState) obj2, completion, (byte) 12);
            case 13:
                return new SuspendTask(completion, (rt4) obj2, (byte) 13);
            default:
                return new SuspendTask((ListenerRegistry) obj2, completion, (byte) 14);
        }
    }
}
