/*
 * Runs one of many small coroutine jobs, chosen by the integer label stored in the task. create
 * builds a fresh task for the current label, either copying the captured receiver and argument or
 * storing the incoming value as the new receiver; invoke runs create and then invokeSuspend with
 * unit; invokeSuspend switches on the label to do the work. A second set of labels goes through
 * invokeOther, createOther and invokeSuspendOther, which throw IllegalStateException for any label
 * they do not list. The jobs push exposure, focus and white-balance modes to a camera session,
 * refresh camera lists, drain a queue, relay results to callbacks and restart a splash activity
 * when the saved session matches.
 */
package unnamed;

// SuspendLambdaTask's labels that are library internals nothing in the program builds (activity
// result and camera callbacks, a flow filter, job slots, runInterruptible, camera-pipe's camera lists,
// capture modes and selection, a queue, an uninterruptible blocking wait, preference keys), moved out
// of the build from SuspendLambdaTask.
public final class SuspendLambdaTask {

    // Pushes the current focus, exposure and white balance modes to the active capture session.
    private final Object applyCaptureModes(Object result) {
        // Rethrows the exception held in a failed resume result before any work is done; every
        // label body starts with this call.
        ResultKt.throwOnFailure(result);
        b64 controller = (b64) this.receiver;
        // The request id is compared below with controller.g, so a task started for an older
        // request does nothing.
        long requestId = ((mj3) this.argument).X;
        int enabled = 1;
        Integer autoMode = 1;
        // With no session the controller is given an r50 error through c and the method returns
        // Unit without building a request.
        ut4 session = controller.e;
        if (session == null) {
            controller.c(new r50("Camera is not active."));
        } else {
            boolean isCurrent;
            // The id check and the later read of the mode fields both take controller.d, the same
            // lock that case 25 holds when it writes controller.i.
            synchronized (controller.d) {
                isCurrent = requestId == controller.g;
            }
            if (isCurrent) {
                int flashMode;
                int focusState;
                boolean torchEnabled;
                Integer aeOverride;
                // The four fields are read in one locked block, so flash, focus, torch and
                // override come from one consistent snapshot.
                synchronized (controller.d) {
                    flashMode = controller.h;
                    focusState = controller.i;
                    torchEnabled = controller.j;
                    aeOverride = controller.k;
                }
                // The auto-exposure mode comes from controller.d, which combines the flash mode,
                // the torch flag and an optional override.
                int aeMode = controller.d(flashMode, torchEnabled, aeOverride);
                int afMode = 4;
                int preferredAfMode;
                // Focus state 3 prefers AF mode 3; every other state, including 1, prefers AF mode
                // 4.
                if (focusState != 1) {
                    preferredAfMode = 3;
                    if (focusState != 3) {
                        preferredAfMode = 4;
                    }
                } else {
                    preferredAfMode = 4;
                }
                CaptureRequest.Key<Integer> aeKey = CaptureRequest.CONTROL_AE_MODE;
                Integer aeValue = ri6.e(controller.a.b, aeMode);
                Pair aeEntry = new Pair(aeKey, aeValue);
                CaptureRequest.Key<Integer> afKey = CaptureRequest.CONTROL_AF_MODE;
                k70 characteristics = controller.a.b;
                // Fallback order is the preferred mode, then 4, then 1, then 0, each checked
                // against the modes ri6.c reports for the characteristics. For example, preferred
                // 3 with only {0, 1} supported leaves afMode at 1; preferred 3 with {3, 4}
                // supported gives 3.
                if (ri6.c(characteristics).contains(preferredAfMode)) {
                    afMode = preferredAfMode;
                } else if (!ri6.c(characteristics).contains(4)) {
                    afMode = ri6.c(characteristics).contains(autoMode) ? 1 : 0;
                }
                Integer afValue = afMode;
                Pair afEntry = new Pair(afKey, afValue);
                CaptureRequest.Key<Integer> awbKey = CaptureRequest.CONTROL_AWB_MODE;
                k70 awbCharacteristics = controller.a.b;
                // White balance is 1 when ri6.d lists mode 1 for these characteristics and 0
                // otherwise.
                int awbMode = !ri6.d(awbCharacteristics).contains(autoMode)
                        && !ri6.d(awbCharacteristics).contains(autoMode) ? 0 : enabled;
                Pair[] entries = new Pair[3];
                entries[0] = aeEntry;
                entries[1] = afEntry;
                Integer awbValue = awbMode;
                entries[2] = new Pair(awbKey, awbValue);
                // The request carries exactly three entries: AE, AF and AWB modes.
                Map requestOptions = MapsKt.mapOf(entries);
                try {
                    // The returned future is treated as a Job so that a completion handler can be
                    // attached.
                    l01 future = session.c(requestOptions, tt4.DEFAULT, st4.b);
                    List listeners;
                    synchronized (controller.d) {
                        // Listeners are copied under the lock, so the completion handler works on
                        // a snapshot and not on the live list.
                        listeners = CollectionsKt.toList(controller.f);
                    }
                    wa3 listener = new wa3(listeners, controller, (byte) 7);
                    ((Job) future).invokeOnCompletion(listener);
                } catch (Exception e) {
                    // Any exception thrown while submitting the request goes to controller.c
                    // instead of propagating out of the coroutine.
                    controller.c(e);
                }
            }
        }
        return Unit.INSTANCE;
    }
    /**
     * Each case casts the input to the type its task expects, builds a fresh task through create
     * and runs it with unit. Labels 4, 6, 7, 13, 15, 19 and 24 return invokeSuspend's value; the
     * others discard it and return unit.
     */
    public final Object invoke(Object input, Object continuation) {
        switch (label) {
            case 1:
                {
                    CoroutineScope scope = (CoroutineScope) input;
                    ((SuspendLambdaTask) create(scope, (Continuation) continuation)).invokeSuspend(unit);
                    return unit;
                }
            case 2:
                {
                    CoroutineScope scope = (CoroutineScope) input;
                    ((SuspendLambdaTask) create(scope, (Continuation) continuation)).invokeSuspend(unit);
                    return unit;
                }
            case 3:
                {
                    CoroutineScope scope = (CoroutineScope) input;
                    ((SuspendLambdaTask) create(scope, (Continuation) continuation)).invokeSuspend(unit);
                    return unit;
                }
            case 4:
                {
                    CoroutineScope scope = (CoroutineScope) input;
                    // The result is returned here because case 4 yields whatever p40.a produces
                    // for the stored string.
                    return ((SuspendLambdaTask) create(scope, (Continuation) continuation)).invokeSuspend(unit);
                }
            case 6:
                {
                    CoroutineScope scope = (CoroutineScope) input;
                    // Case 6 yields a Boolean telling whether the new job took the slot.
                    return ((SuspendLambdaTask) create(scope, (Continuation) continuation)).invokeSuspend(unit);
                }
            case 7:
                {
                    z54 filter = (z54) input;
                    // The filter passed in becomes the receiver that case 7 tests against the
                    // captured filter.
                    return ((SuspendLambdaTask) create(filter, (Continuation) continuation)).invokeSuspend(unit);
                }
            case 13:
                {
                    CoroutineScope scope = (CoroutineScope) input;
                    return ((SuspendLambdaTask) create(scope, (Continuation) continuation)).invokeSuspend(unit);
                }
            case 15:
                {
                    CoroutineScope scope = (CoroutineScope) input;
                    return ((SuspendLambdaTask) create(scope, (Continuation) continuation)).invokeSuspend(unit);
                }
            case 16:
                {
                    CoroutineScope scope = (CoroutineScope) input;
                    ((SuspendLambdaTask) create(scope, (Continuation) continuation)).invokeSuspend(unit);
                    throw null;
                }
            case 17:
                {
                    CoroutineScope scope = (CoroutineScope) input;
                    ((SuspendLambdaTask) create(scope, (Continuation) continuation)).invokeSuspend(unit);
                    return unit;
                }
            case 18:
                {
                    ((SuspendLambdaTask) create(input, (Continuation) continuation)).invokeSuspend(unit);
                    return unit;
                }
            case 19:
                {
                    CoroutineScope scope = (CoroutineScope) input;
                    // Case 19 yields the deferred's result, so the caller gets the block's value.
                    return ((SuspendLambdaTask) create(scope, (Continuation) continuation)).invokeSuspend(unit);
                }
            case 24:
                {
                    qu2 metadata = (qu2) input;
                    // Case 24 yields the Boolean computed from the metadata keys.
                    return ((SuspendLambdaTask) create(metadata, (Continuation) continuation)).invokeSuspend(unit);
                }
            case 25:
                {
                    CoroutineScope scope = (CoroutineScope) input;
                    ((SuspendLambdaTask) create(scope, (Continuation) continuation)).invokeSuspend(unit);
                    return unit;
                }
            case 26:
                {
                    CoroutineScope scope = (CoroutineScope) input;
                    ((SuspendLambdaTask) create(scope, (Continuation) continuation)).invokeSuspend(unit);
                    return unit;
                }
            default:
                {
                    CoroutineScope scope = (CoroutineScope) input;
                    ((SuspendLambdaTask) create(scope, (Continuation) continuation)).invokeSuspend(unit);
                    return unit;
                }
        }
    }
    /**
     * Two construction patterns are used: labels that captured two values copy this.receiver and
     * argument into the new task, and labels 6, 7, 13, 16, 18, 19 and 24 keep only the argument
     * and store the incoming value as the receiver.
     */
    public final Continuation create(Object value, Continuation continuation) {
        switch (label) {
            case 1:
                return new SuspendLambdaTask((o6) this.receiver, (gm) argument, continuation, (byte) 1);
            case 2:
                return new SuspendLambdaTask((fm) this.receiver, (gm) argument, continuation, (byte) 2);
            case 3:
                return new SuspendLambdaTask((pb0) this.receiver, (iz4) argument, continuation, (byte) 3);
            case 4:
                return new SuspendLambdaTask((p40) this.receiver, (String) argument, continuation, (byte) 4);
            case 6:
                {
                    SuspendLambdaTask task = new SuspendLambdaTask((vu0) argument, continuation, (byte) 6);
                    // The receiver is set after construction so that invokeSuspend reads the
                    // invoking scope or item from it.
                    task.receiver = value;
                    return task;
                }
            case 7:
                {
                    SuspendLambdaTask task = new SuspendLambdaTask((z54) argument, continuation, (byte) 7);
                    task.receiver = value;
                    return task;
                }
            case 13:
                {
                    SuspendLambdaTask task = new SuspendLambdaTask((p4) argument, continuation, (byte) 13);
                    task.receiver = value;
                    return task;
                }
            case 15:
                return new SuspendLambdaTask((ol2) this.receiver, (List) argument, continuation, (byte) 15);
            case 16:
                {
                    SuspendLambdaTask task = new SuspendLambdaTask((jo2) argument, continuation, (byte) 16);
                    task.receiver = value;
                    return task;
                }
            case 17:
                return new SuspendLambdaTask((z73) this.receiver, (w20) argument, continuation, (byte) 17);
            case 18:
                {
                    SuspendLambdaTask task = new SuspendLambdaTask((jh) argument, continuation, (byte) 18);
                    task.receiver = value;
                    return task;
                }
            case 19:
                {
                    SuspendLambdaTask task = new SuspendLambdaTask((Function2) argument, continuation, (byte) 19);
                    task.receiver = value;
                    return task;
                }
            case 24:
                {
                    SuspendLambdaTask task = new SuspendLambdaTask((Set) argument, continuation, (byte) 24);
                    task.receiver = value;
                    return task;
                }
            case 25:
                // These two constructors take the continuation first, unlike the other labels.
                return new SuspendLambdaTask(continuation, (Set) this.receiver, (b64) argument, (byte) 25);
            case 26:
                return new SuspendLambdaTask(continuation, (b64) this.receiver, (mj3) argument, (byte) 26);
            default:
                // Any label not listed here builds a label-29 task from an nx3 receiver and an i01
                // argument.
                return new SuspendLambdaTask((nx3) this.receiver, (i01) argument, continuation, (byte) 29);
        }
    }
    public final Object invokeSuspend(Object result) {
        switch (label) {
            case 1:
                ResultKt.throwOnFailure(result);
                ((o6) this.receiver).J(((gm) this.argument).a);
                return Unit.INSTANCE;
            case 2:
                {
                    ResultKt.throwOnFailure(result);
                    // Each b60 in fm.e receives the same value gm.a, in iteration order.
                    Iterator iterator = ((fm) this.receiver).e.iterator();
                    while (iterator.hasNext()) {
                        ((b60) iterator.next()).J(((gm) this.argument).a);
                    }
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    ResultKt.throwOnFailure(result);
                    pb0 holder = (pb0) this.receiver;
                    // Either captured object may be null; each call is made only for a non-null
                    // one, holder first.
                    if (holder != null) {
                        holder.k();
                    }
                    iz4 job = (iz4) this.argument;
                    if (job != null) {
                        job.a(null);
                    }
                    return Unit.INSTANCE;
                }
            case 4:
                ResultKt.throwOnFailure(result);
                return ((p40) this.receiver).a((String) this.argument);
            case 6:
                {
                    ResultKt.throwOnFailure(result);
                    CoroutineScope scope = (CoroutineScope) this.receiver;
                    vu0 owner = (vu0) this.argument;
                    // The previous job is removed from the slot first, and the new coroutine is
                    // given it through the da block.
                    Job previous = (Job) owner.b.getAndSet(null);
                    AtomicReference current = owner.b;
                    Job job = CoroutineLauncher.launch(scope, null, null, new da(previous, owner, null, (byte) 2), 3);
                    boolean installed = true;
                    // The result is true when the new job is stored into the empty slot, and false
                    // as soon as another job is found there.
                    while (!current.compareAndSet(null, job)) {
                        if (current.get() != null) {
                            installed = false;
                            break;
                        }
                    }
                    return installed;
                }
            case 7:
                {
                    ResultKt.throwOnFailure(result);
                    z54 filter = (z54) this.receiver;
                    // True only when the receiver is a zv0 whose a does not exceed the captured
                    // filter's a; for example 2 against 5 gives true, while 6 against 5 gives
                    // false.
                    return filter instanceof zv0 && filter.a <= ((z54) this.argument).a;
                }
            case 13:
                {
                    ResultKt.throwOnFailure(result);
                    CoroutineContext context = ((CoroutineScope) this.receiver).getCoroutineContext();
                    p4 block = (p4) this.argument;
                    try {
                        // The im4 object ties the current thread to the job found in the coroutine
                        // context, so that cancelling that job can interrupt the blocking call.
                        im4 threadState = new im4();
                        threadState.h0 = hf5.k(hf5.j(context), true, threadState);
                        Unsafe unsafe;
                        long offset;
                        int state;
                        // State 0 is re-written with a compare-and-swap until it holds, states 2
                        // and 3 leave the loop, and any other state is passed to im4.p.
                        do {
                            unsafe = wk.a;
                            offset = im4.i0;
                            state = unsafe.getIntVolatile(threadState, offset);
                            if (state != 0) {
                                if (state != 2 && state != 3) {
                                    im4.p(state);
                                    throw null;
                                }
                                break;
                            }
                        } while (!unsafe.compareAndSwapInt(threadState, offset, state, 0));
                        try {
                            return block.a();
                        } finally {
                            // The finally block detaches the thread state whether the block
                            // returns normally or throws.
                            threadState.o();
                        }
                    } catch (Exception e) {
                        // Only InterruptedException is turned into a CancellationException,
                        // keeping the original as its cause; all other exceptions pass through
                        // unchanged.
                        if (!(e instanceof InterruptedException)) {
                            throw e;
                        }
                        CancellationException cancellation =
                                new CancellationException("Blocking call was interrupted due to parent cancellation");
                        cancellation.initCause(e);
                        throw cancellation;
                    }
                }
            case 15:
                {
                    ResultKt.throwOnFailure(result);
                    Iterable cameras = (List) this.argument;
                    kx3 builder = new kx3();
                    // Every camera's o value is added to one kx3 builder before the combined range
                    // is read.
                    for (lt4 camera : (Iterable<lt4>) cameras) {
                        builder.a(camera.o);
                    }
                    // True only when the upper bound of the built range is above 30; an upper
                    // bound of 60 gives true and 30 gives false.
                    return ((Number) builder.b().g.a().getUpper()).intValue() > 30;
                }
            case 16:
                {
                    ResultKt.throwOnFailure(result);
                    CoroutineScope scope = (CoroutineScope) this.receiver;
                    throw null;
                }
            case 17:
                {
                    w20 callback = (w20) this.argument;
                    z73 source = (z73) this.receiver;
                    ResultKt.throwOnFailure(result);
                    try {
                        // Failure to read the id list sends the method to the outer catch, which
                        // reports the error to both the source and the callback.
                        String[] cameraIdList = source.l0.getCameraIdList();
                        ArrayList list = new ArrayList<>();
                        int length = cameraIdList.length;
                        for (int index = 0; index < length; index++) {
                            String systemId = cameraIdList[index];
                            x60 identifier;
                            try {
                                // A system id that oi6.c rejects is logged and skipped, so one bad
                                // id does not stop the refresh; the resulting list can be empty.
                                identifier = oi6.c(systemId, null, null);
                            } catch (IllegalArgumentException e) {
                                Log.w("PipePresenceSrc", "Could not create CameraIdentifier for system ID: " + systemId, e);
                                identifier = null;
                            }
                            if (identifier != null) {
                                list.add(identifier);
                            }
                        }
                        Log.d("PipePresenceSrc", "[FetchData] Refreshed camera list from hardware: " + list);
                        // On success the source is updated before the callback is told, with a
                        // null error.
                        source.e(list, null);
                        callback.b(list);
                    } catch (Exception e) {
                        Log.e("PipePresenceSrc", "[FetchData] Failed to refresh camera list from hardware.", e);
                        source.e(null, e);
                        callback.d(e);
                    }
                    return Unit.INSTANCE;
                }
            case 18:
                {
                    ResultKt.throwOnFailure(result);
                    Object item = this.receiver;
                    jh queue = (jh) this.argument;
                    // The new item is appended after anything already pending, so older entries
                    // keep their order.
                    jk pending = (jk) queue.h0;
                    pending.addLast(item);
                    d10 channel = (d10) queue.g0;
                    // Drain everything already queued in the channel before processing.
                    for (Object next = channel.p(); !(next instanceof zc0); next = channel.p()) {
                        // Each value taken from the channel goes through ad0.b before being
                        // appended; the loop stops at the first zc0 result.
                        ad0.b(next);
                        pending.addLast(next);
                    }
                    Log.d("CXCP", "PruningProcessingQueue: Pruning " + pending);
                    ((Function1) queue.X).invoke(pending);
                    return Unit.INSTANCE;
                }
            case 19:
                {
                    ResultKt.throwOnFailure(result);
                    // The context's interceptor is cast to a dispatcher, so this label requires a
                    // CoroutineDispatcher in the scope's context.
                    CoroutineContext.Element element = ((CoroutineScope) this.receiver).getCoroutineContext().get(ContinuationInterceptor.Key);
                    CoroutineDispatcher dispatcher = (CoroutineDispatcher) element;
                    lj0 deferred = new lj0();
                    GlobalScope globalScope = GlobalScope.INSTANCE;
                    CoroutineStart start = CoroutineStart.UNDISPATCHED;
                    Function2 block = (Function2) this.argument;
                    // UNDISPATCHED starts the block on the current thread until its first
                    // suspension; the launched coroutine completes the deferred with the block's
                    // result.
                    BuildersKt.launch(globalScope, dispatcher, start, new u(deferred, block, null, (byte) 23));
                    // Interrupts are ignored while waiting; the loop ends once the deferred completes.
                    while (!deferred.a0()) {
                        try {
                            return BuildersKt.runBlocking(dispatcher, new h30(deferred, null, (byte) 1));
                        } catch (Exception e) {
                            if (!(e instanceof InterruptedException)) {
                                throw e;
                            }
                        }
                    }
                    // Reached when the deferred is already complete, in which case its stored
                    // value is returned without blocking.
                    return deferred.H();
                }
            case 24:
                {
                    ResultKt.throwOnFailure(result);
                    // Only the a name of each metadata key is kept for the comparison below.
                    Iterable keys = (Iterable) ((qu2) this.receiver).a().keySet();
                    ArrayList names = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(keys, 10));
                    for (bb3 key : (Iterable<bb3>) keys) {
                        names.add(key.a);
                    }
                    Set required = (Set) this.argument;
                    boolean matches = true;
                    // Compared by identity, so only the exact v04.a instance skips the check and
                    // yields true.
                    if (required != v04.a) {
                        // True as soon as one required name is missing.
                        for (Object name : required) {
                            if (!names.contains((String) name)) {
                                return matches;
                            }
                        }
                        // Reached only when every required name is present; for example names [x,
                        // y] and required {x} give false.
                        matches = false;
                    }
                    return matches;
                }
            case 25:
                ResultKt.throwOnFailure(result);
                // An empty camera set changes nothing and returns Unit.
                if (!((Set) this.receiver).isEmpty()) {
                    Collection cameras = (Set) this.receiver;
                    nx3 selector = new nx3(cameras, true);
                    lx3 selected;
                    // A camera is selected only when the selector's e value reports c() as true;
                    // otherwise no camera is selected.
                    if (((kx3) selector.e.getValue()).c()) {
                        selected = (lx3) selector.f.getValue();
                    } else {
                        selected = null;
                    }
                    int newValue;
                    if (selected != null) {
                        // A value of -1 counts as absent, so -1, no selection or a null value all
                        // give 1; a selection with c equal to 3 gives 3.
                        int candidate = selected.g.c;
                        Integer value = null;
                        if (candidate != -1) {
                            value = candidate;
                        }
                        if (value != null) {
                            newValue = value;
                        } else {
                            newValue = 1;
                        }
                    } else {
                        newValue = 1;
                    }
                    boolean changed = true;
                    b64 controller;
                    synchronized (((b64) this.argument).d) {
                        controller = (b64) this.argument;
                        // The field is written only when it differs, so f is called once per real
                        // change; it is called after the lock is released.
                        if (controller.i != newValue) {
                            controller.i = newValue;
                        } else {
                            changed = false;
                        }
                    }
                    if (changed) {
                        controller.f();
                    }
                }
                return Unit.INSTANCE;
            case 26:
                return applyCaptureModes(result);
            default:
                ResultKt.throwOnFailure(result);
                ((nx3) this.receiver).a(((i01) this.argument).X);
                return Unit.INSTANCE;
        }
    }
    /**
     * Same shape as invoke for the second set of labels: build a task, run it with unit, discard
     * the result and return unit.
     */
    private Object invokeOther(Object input, Object continuation) {
        switch (label) {
            case 8:
                {
                    CoroutineScope scope = (CoroutineScope) input;
                    ((SuspendLambdaTask) create(scope, (Continuation) continuation)).invokeSuspend(unit);
                    return unit;
                }
            case 9:
                {
                    CoroutineScope scope = (CoroutineScope) input;
                    ((SuspendLambdaTask) create(scope, (Continuation) continuation)).invokeSuspend(unit);
                    return unit;
                }
            case 11:
                {
                    CoroutineScope scope = (CoroutineScope) input;
                    ((SuspendLambdaTask) create(scope, (Continuation) continuation)).invokeSuspend(unit);
                    return unit;
                }
            case 12:
                {
                    CoroutineScope scope = (CoroutineScope) input;
                    ((SuspendLambdaTask) create(scope, (Continuation) continuation)).invokeSuspend(unit);
                    return unit;
                }
            case 14:
                {
                    CoroutineScope scope = (CoroutineScope) input;
                    ((SuspendLambdaTask) create(scope, (Continuation) continuation)).invokeSuspend(unit);
                    return unit;
                }
            case 20:
                {
                    CoroutineScope scope = (CoroutineScope) input;
                    ((SuspendLambdaTask) create(scope, (Continuation) continuation)).invokeSuspend(unit);
                    return unit;
                }
            case 21:
                {
                    CoroutineScope scope = (CoroutineScope) input;
                    ((SuspendLambdaTask) create(scope, (Continuation) continuation)).invokeSuspend(unit);
                    return unit;
                }
            case 22:
                {
                    CoroutineScope scope = (CoroutineScope) input;
                    ((SuspendLambdaTask) create(scope, (Continuation) continuation)).invokeSuspend(unit);
                    return unit;
                }
            case 23:
                {
                    CoroutineScope scope = (CoroutineScope) input;
                    ((SuspendLambdaTask) create(scope, (Continuation) continuation)).invokeSuspend(unit);
                    return unit;
                }
            case 27:
                {
                    CoroutineScope scope = (CoroutineScope) input;
                    ((SuspendLambdaTask) create(scope, (Continuation) continuation)).invokeSuspend(unit);
                    return unit;
                }
            case 28:
                {
                    CoroutineScope scope = (CoroutineScope) input;
                    ((SuspendLambdaTask) create(scope, (Continuation) continuation)).invokeSuspend(unit);
                    return unit;
                }
        }
        throw new IllegalStateException();
    }
    /**
     * Each label here copies receiver and argument into the new task, except 14, which stores the
     * incoming value as the receiver.
     */
    private Continuation createOther(Object value, Continuation continuation) {
        switch (label) {
            case 8:
                return new SuspendLambdaTask((HeaderSource) this.receiver, (ArrayList) argument, continuation, (byte) 8);
            case 9:
                return new SuspendLambdaTask((HeaderSource) this.receiver, (Exception) argument, continuation, (byte) 9);
            case 11:
                return new SuspendLambdaTask((Function1) this.receiver, (ArrayList) argument, continuation, (byte) 11);
            case 12:
                return new SuspendLambdaTask((Function1) this.receiver, (Exception) argument, continuation, (byte) 12);
            case 14:
                {
                    SuspendLambdaTask task = new SuspendLambdaTask((LifecycleAwareObserver) argument, continuation, (byte) 14);
                    task.receiver = value;
                    return task;
                }
            case 20:
                return new SuspendLambdaTask((Serializable) this.receiver, (Function1) argument, continuation, (byte) 20);
            case 21:
                return new SuspendLambdaTask((Function1) this.receiver, (Pair) argument, continuation, (byte) 21);
            case 22:
                return new SuspendLambdaTask((Activity) this.receiver, (ActivitySession) argument, continuation, (byte) 22);
            case 23:
                return new SuspendLambdaTask((ErrorReporter2) this.receiver, (Exception) argument, continuation, (byte) 23);
            case 27:
                return new SuspendLambdaTask((TemperatureUiState) this.receiver, (MutableState) argument, continuation, (byte) 27);
            case 28:
                return new SuspendLambdaTask((Function1) this.receiver, (Function1) argument, continuation, (byte) 28);
        }
        throw new IllegalStateException();
    }
    private Object invokeSuspendOther(Object result) {
        switch (label) {
            case 8:
                ResultKt.throwOnFailure(result);
                ((HeaderSource) this.receiver).onSuccess((ArrayList) this.argument);
                return Unit.INSTANCE;
            case 9:
                {
                    ResultKt.throwOnFailure(result);
                    HeaderSource source = (HeaderSource) this.receiver;
                    String message = ((Exception) this.argument).getMessage();
                    // A null exception message is replaced with "Unknown error"; the failure code
                    // passed on is 0.
                    source.onFailure(0, message == null ? "Unknown error" : message);
                    return Unit.INSTANCE;
                }
            case 11:
                {
                    ResultKt.throwOnFailure(result);
                    Function1 continuation = (Function1) this.receiver;
                    ArrayList list = (ArrayList) this.argument;
                    // The list is passed to the callback through ResultBoxes.box.
                    continuation.invoke(ResultBoxes.box(list));
                    return Unit.INSTANCE;
                }
            case 12:
                {
                    ResultKt.throwOnFailure(result);
                    Function1 continuation = (Function1) this.receiver;
                    Exception exception = (Exception) this.argument;
                    // The exception is wrapped as a failed Result value, so the callback receives
                    // a failure instead of a thrown exception.
                    Object failure = ResultKt.createFailure(exception);
                    continuation.invoke(ResultBoxes.box(failure));
                    return Unit.INSTANCE;
                }
            case 14:
                {
                    ResultKt.throwOnFailure(result);
                    CoroutineScope scope = (CoroutineScope) this.receiver;
                    LifecycleAwareObserver observer = (LifecycleAwareObserver) this.argument;
                    LifecycleRegistry lifecycle = observer.lifecycle;
                    // At or above INITIALIZED in enum order the observer is registered; a lower
                    // state cancels the job of the scope that launched this task.
                    if (lifecycle.getCurrentState().compareTo(LifecycleState.INITIALIZED) >= 0) {
                        lifecycle.addObserver(observer);
                    } else {
                        JobKt.cancel(scope.getCoroutineContext(), null);
                    }
                    return Unit.INSTANCE;
                }
            case 20:
                {
                    ResultKt.throwOnFailure(result);
                    Serializable outcome = (Serializable) this.receiver;
                    // A failed result counts as -1; any other outcome must be a Number. For
                    // example 204 gives (true, 204), 300 gives (false, 300) and a failure gives
                    // (false, -1).
                    int statusCode = ((Number) (outcome instanceof Result.Failure ? new Integer(-1) : outcome)).intValue();
                    boolean success = 200 <= statusCode && statusCode < 300;
                    Function1 continuation = (Function1) this.argument;
                    Boolean successValue = success;
                    Integer codeValue = new Integer(statusCode);
                    Pair pair = new Pair(successValue, codeValue);
                    continuation.invoke(ResultBoxes.box(pair));
                    return Unit.INSTANCE;
                }
            case 21:
                {
                    ResultKt.throwOnFailure(result);
                    Function1 callback = (Function1) this.receiver;
                    Pair pair = (Pair) this.argument;
                    callback.invoke(ResultBoxes.box(pair));
                    return Unit.INSTANCE;
                }
            case 22:
                {
                    ResultKt.throwOnFailure(result);
                    Object lock = SessionStore.lock;
                    Activity activity = (Activity) this.receiver;
                    ActivitySession account = (ActivitySession) this.argument;
                    // The saved session is compared and the activity restarted while
                    // SessionStore.lock is held, so the check and the restart happen together
                    // under that lock.
                    synchronized (lock) {
                        SessionStore store = SessionStore.INSTANCE;
                        // Only when the stored session equals the captured one is a new splash
                        // activity started and the current activity finished; otherwise nothing
                        // happens.
                        if (SessionStore.loadSession(activity).equals(account)) {
                            Intent intent = new Intent(activity, SplashScreenActivityCompose.class);
                            intent.setFlags(268468224);
                            activity.startActivity(intent);
                            activity.finish();
                        }
                    }
                    return Unit.INSTANCE;
                }
            case 23:
                {
                    ResultKt.throwOnFailure(result);
                    ErrorReporter2 reporter = (ErrorReporter2) this.receiver;
                    String message = ((Exception) this.argument).getMessage();
                    // Same fallback as label 9: a null message becomes "Unknown error" and the
                    // code passed is 0.
                    reporter.reportFailure(0, message == null ? "Unknown error" : message);
                    return Unit.INSTANCE;
                }
            case 27:
                {
                    ResultKt.throwOnFailure(result);
                    Long selectedId = ((TemperatureUiState) this.receiver).selectedId;
                    // A null id counts as 0, so the text is cleared only for a non-zero id; null
                    // does nothing and 5 clears it.
                    if ((selectedId != null ? selectedId.longValue() : 0L) != 0L) {
                        ((MutableState) this.argument).setValue("");
                    }
                    return Unit.INSTANCE;
                }
            case 28:
                {
                    // The receiver is called with an empty string before the argument is called
                    // with null.
                    ResultKt.throwOnFailure(result);
                    ((Function1) this.receiver).invoke("");
                    ((Function1) this.argument).invoke(null);
                    return Unit.INSTANCE;
                }
        }
        throw new IllegalStateException();
    }
}
