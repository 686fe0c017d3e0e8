/*
 * A single Runnable that holds a type byte and three Object slots. run switches on the byte and
 * casts each slot to the type that case needs, so whichever constructor sets the type must fill
 * first, second and third with matching objects. The cases report a result or an error to a
 * subscriber, start a text action mode, deliver extracted results, and complete or register work
 * and listeners. They also load an emoji font, prepare a camera surface, and both start and finish
 * a worker under the processor's lock. Case 18 builds a type-14 instance as the listener for the
 * worker it starts, and case 14 handles that worker's end.
 */
package unnamed;

// ConnectionChangedRunnable's types that are library internals nothing in the program builds
// (WorkManager's processor and work steps, listener registrars and completers, a font load callback,
// action-mode and view callbacks, a camera surface request, metrics), with their constructors, moved
// out of the build from ConnectionChangedRunnable.
public final class ConnectionChangedRunnable {
    public final void run() {
        // A type without its own case, such as 6 or 17, falls to the default branch. A slot
        // holding the wrong class fails here with a ClassCastException.
        switch (type) {
            case 0:
                Throwable th2 = (Throwable) this.first;
                Subscriber subscriber = (Subscriber) this.second;
                List list = (List) this.third;
                // A non-null throwable takes priority: the error is reported and the list is
                // ignored. Otherwise the list is delivered as it is, even if it is null.
                if (th2 != null) {
                    subscriber.callback.onError(th2);
                    return;
                } else {
                    subscriber.callback.onSuccess(list);
                    return;
                }
            case 1:
                ActionModeHost actionModeHost = (ActionModeHost) this.first;
                ActionModeCallbackSource actionModeCallbackSource = (ActionModeCallbackSource) this.second;
                ModeCloseable modeCloseable = (ModeCloseable) this.third;
                // Type 1 is ActionMode.TYPE_FLOATING. A null result means the view refused to
                // start the mode, so the closeable is closed rather than left open.
                ActionMode startActionMode = actionModeHost.view.startActionMode(new TextActionModeCallback(actionModeCallbackSource), 1);
                Intrinsics.areEqual(actionModeHost.actionModeSlot, startActionMode);
                if (startActionMode == null) {
                    modeCloseable.close();
                    return;
                }
                return;
            case 2:
                Deliverer deliverer = (Deliverer) this.first;
                Source source = (Source) this.second;
                ResultSink resultSink = (ResultSink) this.third;
                // The source is extracted first and the result is handed to the deliverer with its
                // sink. Case 3 follows the same order for alignments.
                deliverer.deliver(Extractor.extract(source), resultSink);
                return;
            case 3:
                Deliverer deliverer2 = (Deliverer) this.first;
                Source source2 = (Source) this.second;
                Alignments alignments = (Alignments) this.third;
                deliverer2.deliverAlignments(Extractor.extract(source2), alignments);
                return;
            case 4:
                ArrayList arrayList = (ArrayList) this.first;
                ResultListener resultListener = (ResultListener) this.second;
                String str = (String) this.third;
                try {
                    Iterator it = arrayList.iterator();
                    Object match = null;
                    // Linear search for the first entry whose id equals str. With no match, or a
                    // match that has no completion, the runnable simply returns.
                    while (true) {
                        if (!it.hasNext()) {
                            break;
                        }
                        Object next = it.next();
                        if (Intrinsics.areEqual(((WorkEntry) next).id(), str)) {
                            match = next;
                            break;
                        }
                    }
                    WorkEntry workEntry = (WorkEntry) match;
                    if (workEntry != null) {
                        Completion completion = workEntry.completion();
                        if (completion != null) {
                            completion.complete(resultListener);
                            return;
                        }
                        return;
                    }
                    return;
                } catch (IllegalArgumentException ignored) {
                    return;
                }
            case 5:
                WorkDatabase workDatabase = (WorkDatabase) this.first;
                String str2 = (String) this.second;
                IdSink idSink = (IdSink) this.third;
                WorkSpecDao workSpecDao = workDatabase.y();
                // These getClass calls serve as null checks: a null dao or id throws a
                // NullPointerException before the query runs.
                workSpecDao.getClass();
                str2.getClass();
                // The query runs through DbUtil.execute on the dao's own database with the task
                // built from the id. Each returned string is then passed to the sink, in list
                // order.
                Iterator it2 = ((List) DbUtil.execute(workSpecDao.db, true, false, new WorkDatabaseTask(str2, (byte) 23))).iterator();
                while (it2.hasNext()) {
                    Notifier.deliver(idSink, (String) it2.next());
                }
                return;
            case 7:
                ViewGroup viewGroup = (ViewGroup) this.first;
                View view = (View) this.second;
                ViewTransition viewTransition = (ViewTransition) this.third;
                viewGroup.getClass();
                // The view held for its exit transition is released first, and then the transition
                // removes itself from its owner's registry.
                viewGroup.endViewTransition(view);
                ((TransitionRegistry) viewTransition.owner.target).remove(viewTransition);
                return;
            case 8:
                Registrar registrar = (Registrar) this.first;
                Runnable runnable = (Runnable) this.second;
                Runnable runnable2 = (Runnable) this.third;
                // The choice between the two runnables depends on the registrar's active flag when
                // the runnable runs, not when it was built. Case 11 does the same for the legacy
                // registrar.
                if (registrar.active) {
                    runnable.run();
                    return;
                } else {
                    runnable2.run();
                    return;
                }
            case 9:
                Registrar registrar2 = (Registrar) this.first;
                Listener listener = (Listener) this.second;
                Map unmodifiableMap = Collections.EMPTY_MAP;
                Completer completer = (Completer) this.third;
                try {
                    // A RuntimeException from adding the listener is passed to the completer, so
                    // whoever waits on it sees the failure. Case 10 repeats this for the legacy
                    // registry.
                    registrar2.registry.add(listener);
                    completer.complete(null);
                    return;
                } catch (RuntimeException e) {
                    completer.completeExceptionally(e);
                    return;
                }
            case 10:
                LegacyRegistrar legacyRegistrar = (LegacyRegistrar) this.first;
                Listener listener2 = (Listener) this.second;
                Map unmodifiableMap2 = Collections.EMPTY_MAP;
                Completer completer2 = (Completer) this.third;
                try {
                    legacyRegistrar.registry.add(listener2);
                    completer2.complete(null);
                    return;
                } catch (RuntimeException e2) {
                    completer2.completeExceptionally(e2);
                    return;
                }
            case 11:
                LegacyRegistrar legacyRegistrar2 = (LegacyRegistrar) this.first;
                Runnable runnable3 = (Runnable) this.second;
                Runnable runnable4 = (Runnable) this.third;
                if (legacyRegistrar2.active) {
                    runnable3.run();
                    return;
                } else {
                    runnable4.run();
                    return;
                }
            case 12:
                FontConfig fontConfig = (FontConfig) this.first;
                LoadCallback loadCallback = (LoadCallback) this.second;
                ThreadPoolExecutor threadPoolExecutor = (ThreadPoolExecutor) this.third;
                try {
                    // A null provider is turned into an exception so that it lands in the same
                    // catch as any other failure.
                    FontProvider query = FontProviders.query(fontConfig.source);
                    if (query == null) {
                        throw new RuntimeException("EmojiCompat font provider not available on this device.");
                    }
                    FontProviderHelper fontProviderHelper = (FontProviderHelper) query.holder;
                    // The executor is stored under the helper's lock before the callback that uses
                    // that same executor is registered.
                    synchronized (fontProviderHelper.lock) {
                        fontProviderHelper.executor = threadPoolExecutor;
                    }
                    query.holder.register(new ResultCallback(loadCallback, threadPoolExecutor));
                    return;
                } catch (Throwable th3) {
                    // On any failure the callback is told first and the executor is then shut
                    // down, since no load will use it.
                    loadCallback.fail(th3);
                    threadPoolExecutor.shutdown();
                    return;
                }
            case 13:
                AtomicBoolean atomicBoolean = (AtomicBoolean) this.first;
                Completer completer3 = (Completer) this.second;
                Work work = (Work) this.third;
                // A set flag means the work has been called off. It is skipped and the completer
                // is left untouched here, and the default branch follows the same rule.
                if (atomicBoolean.get()) {
                    return;
                }
                try {
                    work.execute();
                    completer3.complete(null);
                    return;
                } catch (Throwable th4) {
                    completer3.completeExceptionally(th4);
                    return;
                }
            case 14:
                Processor processor = (Processor) this.first;
                ResultFuture resultFuture = (ResultFuture) this.second;
                WorkerWrapper workerWrapper = (WorkerWrapper) this.third;
                processor.getClass();
                // The reschedule flag defaults to true and keeps that value when reading the
                // future is interrupted or fails.
                boolean z = true;
                try {
                    Object obj = resultFuture.future.get();
                    z = ((Boolean) obj).booleanValue();
                } catch (InterruptedException | ExecutionException ignored) {
                }
                synchronized (processor.lock) {
                    CacheKey cacheKey = WorkSpecs.getCacheKey(workerWrapper.work);
                    String str3 = cacheKey.id;
                    // The running entry is removed only if it is still this wrapper, so a newer
                    // wrapper registered under the same id stays in place. Each listener then
                    // receives the key and the reschedule flag while the lock is held.
                    if (processor.getRunning(str3) == workerWrapper) {
                        processor.removeRunning(str3);
                    }
                    LogFacade.get().log(Processor.TAG, Processor.class.getSimpleName() + " " + str3 + " executed; reschedule = " + z);
                    Iterator it3 = processor.listeners.iterator();
                    while (it3.hasNext()) {
                        ((ValueChangeListener) it3.next()).onValueChanged(cacheKey, z);
                    }
                }
                return;
            case 15:
                ((MetricsSink) this.first).record((MetricEvent) this.second, (Map.Entry) this.third);
                return;
            case 16:
                SurfaceViewController surfaceViewController = (SurfaceViewController) this.first;
                SurfaceRequest surfaceRequest = (SurfaceRequest) this.second;
                Callback callback2 = (Callback) this.third;
                SurfaceViewImpl surfaceViewImpl = surfaceViewController.impl;
                // After the reset, a pending cancel flag is cleared and the request is completed
                // at once without being kept.
                surfaceViewImpl.reset();
                if (surfaceViewImpl.cancelled) {
                    surfaceViewImpl.cancelled = false;
                    surfaceRequest.complete();
                    surfaceRequest.completer.complete(null);
                    return;
                }
                surfaceViewImpl.request = surfaceRequest;
                surfaceViewImpl.callback = callback2;
                Size size = surfaceRequest.size;
                surfaceViewImpl.size = size;
                surfaceViewImpl.ready = false;
                // When no surface exists yet, setFixedSize asks the holder for a surface of the
                // requested size. An existing surface needs nothing more here.
                if (!surfaceViewImpl.surfaceAvailable()) {
                    SurfaceLog.d("SurfaceViewImpl", "Wait for new Surface creation.");
                    surfaceViewImpl.host.surfaceView.getHolder().setFixedSize(size.getWidth(), size.getHeight());
                    return;
                }
                return;
            case 18:
                MetricsHolder metricsHolder = (MetricsHolder) this.first;
                CacheValueHolder cacheValueHolder = (CacheValueHolder) this.second;
                Processor processor2 = (Processor) metricsHolder.owner;
                processor2.getClass();
                CacheKey cacheKey2 = cacheValueHolder.key;
                String str4 = cacheKey2.id;
                ArrayList arrayList2 = new ArrayList();
                // arrayList2 is passed to the finder and then to the WorkerBuilder, so both use
                // the same list.
                WorkSpec workSpec = (WorkSpec) processor2.store.query(new Query(new Finder(processor2, arrayList2, str4, (byte) 1), (byte) 5));
                if (workSpec == null) {
                    // With no spec found, a type-7 DeviceAddedRunnable for this key is sent to the
                    // background executor.
                    LogFacade.get().warn(Processor.TAG, "Didn't find WorkSpec for id " + cacheKey2);
                    ((BackgroundExecutor) processor2.config.executor).execute(new DeviceAddedRunnable(processor2, cacheKey2, (byte) 7));
                    return;
                }
                synchronized (processor2.lock) {
                    synchronized (processor2.lock) {
                        z = processor2.getRunning(str4) != null;
                    }
                    // A running id is expected to map to a non-empty set, which the start path
                    // below creates with one holder. A holder of the same generation joins that
                    // set; any other generation goes to the type-7 runnable.
                    if (z) {
                        Set set = (Set) processor2.enqueued.get(str4);
                        if (((CacheValueHolder) set.iterator().next()).key.generation == cacheKey2.generation) {
                            set.add(cacheValueHolder);
                            LogFacade.get().log(Processor.TAG, "Work " + cacheKey2 + " is already enqueued for processing");
                        } else {
                            ((BackgroundExecutor) processor2.config.executor).execute(new DeviceAddedRunnable(processor2, cacheKey2, (byte) 7));
                        }
                        return;
                    }
                    // A spec whose generation differs from the key's is not started and is sent to
                    // the type-7 runnable.
                    if (workSpec.generation != cacheKey2.generation) {
                        ((BackgroundExecutor) processor2.config.executor).execute(new DeviceAddedRunnable(processor2, cacheKey2, (byte) 7));
                        return;
                    }
                    WorkerBuilder workerBuilder = new WorkerBuilder(processor2.appContext, processor2.configuration, processor2.config, processor2, processor2.store, workSpec, arrayList2);
                    WorkerWrapper workerWrapper2 = new WorkerWrapper(workerBuilder);
                    WorkContext workContext = (WorkContext) workerWrapper2.config.context;
                    ContextElement element = ContextElements.create();
                    workContext.getClass();
                    // The worker job runs in the work context combined with a new element. Its
                    // future gets a type-14 instance of this class as a listener on the background
                    // executor, which runs the finish handling of case 14.
                    ResultFuture resultFuture2 = Launcher.launch(DimensionUnits.combine(workContext, element), new WorkerJob(workerWrapper2, null, (byte) 1));
                    ConnectionChangedRunnable connectionChangedRunnable = new ConnectionChangedRunnable(processor2, resultFuture2, workerWrapper2, (byte) 14);
                    BackgroundExecutor executor = (BackgroundExecutor) processor2.config.executor;
                    resultFuture2.future.addListener(connectionChangedRunnable, executor);
                    // The worker is recorded as running, with a one-element enqueued set, before
                    // the lock is released. A later type-18 run for the same id therefore takes
                    // the already-running path.
                    processor2.runningWorkers.put(str4, workerWrapper2);
                    HashSet hashSet = new HashSet();
                    hashSet.add(cacheValueHolder);
                    processor2.enqueued.put(str4, hashSet);
                }
                LogFacade.get().log(Processor.TAG, new StringBuilder(Processor.class.getSimpleName()).append(": processing ").append(cacheKey2).toString());
                return;
            default:
                AtomicBoolean atomicBoolean2 = (AtomicBoolean) this.first;
                Completer completer5 = (Completer) this.second;
                Function0 actionSupplier = (Function0) this.third;
                if (atomicBoolean2.get()) {
                    return;
                }
                try {
                    // Behaves like case 13, except the completer receives the supplier's return
                    // value.
                    Object obj2 = actionSupplier.invoke();
                    completer5.complete(obj2);
                    return;
                } catch (Throwable th7) {
                    completer5.completeExceptionally(th7);
                    return;
                }
        }
    }

    /**
     * Builds a type-9 runnable, which adds the listener to the registrar's registry and reports
     * the outcome through the completer.
     */
    public ConnectionChangedRunnable(Registrar registrar, Listener listener, Completer completer) {
        this.type = (byte) 9;
        Map map = Collections.EMPTY_MAP;
        this.first = registrar;
        this.second = listener;
        this.third = completer;
    }


    /**
     * Builds a type-10 runnable, the legacy registrar's version of type 9.
     */
    public ConnectionChangedRunnable(LegacyRegistrar legacyRegistrar, Listener listener, Completer completer) {
        this.type = (byte) 10;
        Map map = Collections.EMPTY_MAP;
        this.first = legacyRegistrar;
        this.second = listener;
        this.third = completer;
    }


    /**
     * The type is the caller's choice. Type 2 expects target to be a ResultSink and type 3 expects
     * Alignments, because run casts the third slot to one of those.
     */
    public ConnectionChangedRunnable(Deliverer deliverer, Extractor extractor, Source source, Object target, byte type) {
        this.type = type;
        this.first = deliverer;
        this.second = source;
        this.third = target;
    }


}
