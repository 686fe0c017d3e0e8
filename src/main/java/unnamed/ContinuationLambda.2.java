/*
 * Runs one of many small callbacks chosen by the case number i, each working on two captured
 * values, obj3 and obj2, and on the call's own argument obj. Several cases are completion handlers
 * that take a Throwable and release, complete or emit something. Others draw into a DrawingContext
 * or DensityScope, and the database cases run one statement or write through the DbConnection they
 * are given. Most cases return unit. Cases 17, 18 and, on its main path, 3 return a
 * StateContinuation; 14 returns a DisposeAction, 19 a Collector, 21 the count of changed rows, and
 * 7 and 8 a Boolean.
 */
package unnamed;

// ContinuationLambda's cases that are library internals R8 merged into it and that nothing in the
// program builds (an interaction's emit on completion, accessibility and touch-exploration
// listeners, disposals, composition-local registrations, bounds and animation updates, a
// serialization collector, selector registries, offset drawing), and case 21, an older claim of a
// logger_upload row (LegacyPrefsMigration, which nothing calls; HistorySyncTask claims them now),
// moved out of the build from ContinuationLambda.
public final class ContinuationLambda {
    public final Object invoke(Object obj) {
        try {
            switch (i) {
            StateContinuation stateContinuation = null;
                case 0:
                    EventBuffer eventBuffer = (EventBuffer) obj3;
                    Event event = (Event) obj2;
                    Throwable th = (Throwable) obj;
                    // The Throwable is not read, so the event is emitted after a normal and a
                    // failed completion alike, and tryEmit's result is dropped.
                    eventBuffer.tryEmit(event);
                    return unit;
                case 1:
                    AccessibilityObserver accessibilityObserver = (AccessibilityObserver) obj3;
                    AccessibilityManager accessibilityManager = (AccessibilityManager) obj2;
                    // Only ON_RESUME registers anything. Each state is set from the manager's
                    // current value before its listener is added, so the state is already right
                    // before the first change callback arrives.
                    if (((LifecycleDescriptor) obj) == LifecycleDescriptor.ON_RESUME) {
                        accessibilityObserver.getClass();
                        boolean isEnabled = accessibilityManager.isEnabled();
                        accessibilityObserver.screenReaderState.setValue(Boolean.valueOf(isEnabled));
                        accessibilityManager.addAccessibilityStateChangeListener(accessibilityObserver);
                        TouchExplorationObserver touchExplorationObserver = accessibilityObserver.touchObserver;
                        if (touchExplorationObserver != null) {
                            boolean isTouchExplorationEnabled = accessibilityManager.isTouchExplorationEnabled();
                            touchExplorationObserver.state.setValue(Boolean.valueOf(isTouchExplorationEnabled));
                            accessibilityManager.addTouchExplorationStateChangeListener(touchExplorationObserver);
                        }
                        // The tracker's listener is registered only on API 33 and later, and only
                        // when a tracker exists.
                        if (Build.VERSION.SDK_INT >= 33) {
                            AccessibilityStateTracker accessibilityStateTracker = accessibilityObserver.tracker;
                            if (accessibilityStateTracker != null) {
                                boolean isScreenReaderEnabled = AccessibilityObserver.isScreenReaderEnabled(accessibilityManager);
                                accessibilityStateTracker.screenReaderEnabled.setValue(Boolean.valueOf(isScreenReaderEnabled));
                                boolean isTouchExplorationEnabled2 = AccessibilityObserver.isTouchExplorationEnabled(accessibilityManager);
                                accessibilityStateTracker.touchExplorationEnabled.setValue(Boolean.valueOf(isTouchExplorationEnabled2));
                                CompatHelper.addAccessibilityStateListener(accessibilityManager, AndroidCompat.asAccessibilityListener(accessibilityStateTracker));
                            }
                        }
                    }
                    return unit;
                case 2:
                    DisposableHolder disposableHolder = (DisposableHolder) obj3;
                    DownloadHolder downloadHolder = (DownloadHolder) obj2;
                    DisposeEvent disposeEvent = (DisposeEvent) obj;
                    // Each reference is released and then set to null, so a second call finds both
                    // null and does nothing more.
                    DisposeHandle disposeHandle = disposableHolder.disposable;
                    if (disposeHandle != null) {
                        disposeHandle.dispose();
                    }
                    disposableHolder.disposable = null;
                    CompletableTask job = downloadHolder.job;
                    if (job != null) {
                        job.complete(unit);
                    }
                    downloadHolder.job = null;
                    return unit;
                case 3:
                    Controller controller = (Controller) obj3;
                    ResourceBinding resourceBinding = (ResourceBinding) obj2;
                    ShowEvent showEvent = (ShowEvent) obj;
                    HandleRegistry registry = controller.registry;
                    // With a registry, the handle is registered directly. Otherwise a Resettable
                    // over the holder is added to the holder's children and registered with the
                    // registry that source.resolve() yields.
                    if (registry != null) {
                        HandleRegistry.register(registry, resourceBinding.handle);
                    } else {
                        RegistrySource source = controller.source;
                        // With neither a registry nor a source, the error is logged and null is
                        // returned, because stateContinuation has not been set yet.
                        if (source == null) {
                            AppLog.error("Unreachable");
                            return stateContinuation;
                        }
                        ResourceHolder2 resourceHolder2 = resourceBinding.holder;
                        resourceHolder2.getClass();
                        HolderSupplier holderSupplier = new HolderSupplier(resourceHolder2, null);
                        Resettable resettable = new Resettable(resourceHolder2, holderSupplier);
                        resourceHolder2.children.add(resettable);
                        HandleRegistry.register(source.resolve().registry, resettable);
                    }
                    // The returned continuation, kind 0, carries the controller and the binding
                    // that was just registered.
                    stateContinuation = new StateContinuation(controller, resourceBinding, (byte) 0);
                    return stateContinuation;
                case 4:
                    PainterRef painterRef = (PainterRef) obj3;
                    Brush brush = (Brush) obj2;
                    DrawingContext drawingContext = (DrawingContext) obj;
                    // begin() runs before the painter is drawn with the given brush.
                    drawingContext.begin();
                    DrawUtils.drawPainter(drawingContext, painterRef, brush, 0.0f, null, 60);
                    return unit;
                case 5:
                    PainterHolder painterHolder = (PainterHolder) obj3;
                    Brush brush2 = (Brush) obj2;
                    DrawingContext drawingContext2 = (DrawingContext) obj;
                    drawingContext2.begin();
                    // Same as case 4, except that the painter is read from painterHolder at call
                    // time, so whichever painter the holder has then is the one drawn.
                    DrawUtils.drawPainter(drawingContext2, painterHolder.painter, brush2, 0.0f, null, 60);
                    return unit;
                case 6:
                    EventHolder eventHolder = (EventHolder) obj3;
                    Listener listener = (Listener) obj2;
                    Throwable th2 = (Throwable) obj;
                    ((EventConsumer) eventHolder.consumer).accept(listener);
                    return unit;
                case 7:
                    Filter filter = (Filter) obj3;
                    BoundTracker boundTracker = (BoundTracker) obj2;
                    boolean matches = ((BoundsProvider) obj).matches(filter);
                    // Either a match or an earlier update sets updated to true, and the result is
                    // then false.
                    if (boundTracker.updated || matches) {
                        z = true;
                    }
                    boundTracker.updated = z;
                    return Boolean.valueOf(!z);
                case 8:
                    TileInfo tileInfo = (TileInfo) obj3;
                    BoundTracker boundTracker2 = (BoundTracker) obj2;
                    // Same rule as case 7, with matchesTile checked against a TileInfo.
                    boolean matches2 = ((BoundsProvider) obj).matchesTile(tileInfo);
                    if (boundTracker2.updated || matches2) {
                        z = true;
                    }
                    boundTracker2.updated = z;
                    return Boolean.valueOf(!z);
                case 9:
                    StateHolderPair stateHolderPair = (StateHolderPair) obj3;
                    Brush brush3 = (Brush) obj2;
                    DrawingContext drawingContext3 = (DrawingContext) obj;
                    drawingContext3.begin();
                    // The rectangle is drawn when either state is true; when both are false
                    // nothing is drawn.
                    if (((Boolean) stateHolderPair.stateA.getValue()).booleanValue() || ((Boolean) stateHolderPair.stateB.getValue()).booleanValue()) {
                        DrawUtils.drawRect(drawingContext3, brush3, 0L, 0L, 0.0f, null, 126);
                    }
                    return unit;
                case 10:
                    PendingResult pendingResult = (PendingResult) obj3;
                    ResultDeferred resultDeferred = (ResultDeferred) obj2;
                    Throwable th3 = (Throwable) obj;
                    pendingResult.getClass();
                    resultDeferred.getClass();
                    // A null Throwable means success and completes the deferred with
                    // pendingResult.value(). CancellationException is tested before the general
                    // case so that a cancellation cancels the deferred instead of failing it.
                    if (th3 == null) {
                        resultDeferred.complete(pendingResult.value());
                    } else if (th3 instanceof CancellationException) {
                        resultDeferred.cancel((CancellationException) th3);
                    } else {
                        resultDeferred.completeExceptionally(th3);
                    }
                    return unit;
                case 11:
                    ResultCallbacks resultCallbacks = (ResultCallbacks) obj3;
                    CompletableTask completableTask = (ResultDeferred) obj2;
                    Throwable th4 = (Throwable) obj;
                    // Same three-way split as case 10, routed to onSuccess, onCancel or onError.
                    // getCompletedValue is read only on the success path.
                    if (th4 == null) {
                        resultCallbacks.onSuccess(completableTask.getCompletedValue());
                    } else if (th4 instanceof CancellationException) {
                        resultCallbacks.onCancel();
                    } else {
                        resultCallbacks.onError(th4);
                    }
                    return unit;
                case 12:
                    ListenerRegistration listenerRegistration = (ListenerRegistration) obj3;
                    Binding binding = (Binding) obj2;
                    DbConnection connection = (DbConnection) obj;
                    // The connection is null-checked through getClass() before the binder
                    // registers the binding on it.
                    connection.getClass();
                    listenerRegistration.binder.register(connection, binding);
                    return unit;
                case 13:
                    CameraExposureRange cameraExposureRange = (CameraExposureRange) obj3;
                    ExposureObserver exposureObserver = (ExposureObserver) obj2;
                    Throwable th5 = (Throwable) obj;
                    // The observer is removed on completion, whatever the Throwable holds.
                    cameraExposureRange.exposureScope.remove(exposureObserver);
                    return unit;
                case 14:
                    View view = (View) obj3;
                    Function0 actionSupplier = (Function0) obj2;
                    ShowEvent showEvent2 = (ShowEvent) obj;
                    // The listener is only built here; the returned DisposeAction, kind 7, wraps
                    // it.
                    ViewListener viewListener = new ViewListener(view, actionSupplier);
                    return new DisposeAction(viewListener, (byte) 7);
                case 15:
                    EventBuffer eventBuffer2 = (EventBuffer) obj3;
                    Event2 event2 = (Event2) obj2;
                    Throwable th6 = (Throwable) obj;
                    // Same as case 0, for an Event2.
                    eventBuffer2.tryEmit(event2);
                    return unit;
                case 16:
                    HandlerHolder handlerHolder = (HandlerHolder) obj3;
                    Task task = (Task) obj2;
                    Throwable th7 = (Throwable) obj;
                    // Removes any pending post of the task from the handler once the work
                    // completes.
                    handlerHolder.handler.removeCallbacks(task);
                    return unit;
                case 17:
                    AnimationHolder animationHolder = (AnimationHolder) obj3;
                    FloatAnimationState floatAnimationState = (FloatAnimationState) obj2;
                    ShowEvent showEvent3 = (ShowEvent) obj;
                    // The animation is added and running is set to true before the continuation,
                    // kind 1, is returned with the same pair.
                    animationHolder.animations.add(floatAnimationState);
                    animationHolder.running.setValue(Boolean.TRUE);
                    return new StateContinuation(animationHolder, floatAnimationState, (byte) 1);
                case 18:
                    Collector collector = (Collector) obj3;
                    ShowEvent showEvent4 = (ShowEvent) obj;
                    // obj2 goes to the sink at once, and the returned continuation, kind 2,
                    // carries the collector and that same value.
                    collector.sink.collect(obj2);
                    return new StateContinuation(collector, obj2, (byte) 2);
                case 19:
                    Factory factory = (Factory) obj3;
                    Source source2 = (Source) obj2;
                    Map map = (Map) obj;
                    return new Collector(factory, map, source2);
                case 21:
                    String str2 = (String) obj3;
                    String str3 = (String) obj2;
                    DbConnection connection2 = (DbConnection) obj;
                    connection2.getClass();
                    // The WHERE clause makes this a claim. It changes only the row with this id
                    // and owner that is still in state 0 with stage below 2, setting state to 1
                    // and counting one more attempt. Parameters are 1-based: id first, owner
                    // second.
                    DbStatement prepare = connection2.prepare("UPDATE logger_upload SET state = 1, attempts = attempts + 1 WHERE id = ? AND owner = ? AND state = 0 AND stage < 2");
                    try {
                        prepare.bindString(1, str2);
                        prepare.bindString(2, str3);
                        prepare.step();
                        // changes reports the rows the step touched: 1 when the claim succeeded,
                        // and 0 when the row is missing, belongs to another owner, was already
                        // claimed or has reached stage 2.
                        return Integer.valueOf(SqlUtil.changes(connection2));
                    } finally {
                        // Closing in finally releases the statement even when binding or step
                        // throws.
                        prepare.close();
                    }
                case 23:
                    SyncRepository syncRepository2 = (SyncRepository) obj3;
                    Entity entity = (Entity) obj2;
                    DbConnection connection4 = (DbConnection) obj;
                    // Cases 23 and 24 both null-check the passed connection and write through it
                    // instead of opening their own.
                    connection4.getClass();
                    syncRepository2.dao.update(connection4, entity);
                    return unit;
                case 24:
                    RecordBinder recordBinder = (RecordBinder) obj3;
                    Record record = (Record) obj2;
                    DbConnection connection5 = (DbConnection) obj;
                    connection5.getClass();
                    recordBinder.writer.write(connection5, record);
                    return unit;
                case 25:
                    Registry registry2 = (Registry) obj3;
                    Selector selector = (Selector) obj2;
                    // Each call appends a new entry pairing the selector with obj; an earlier
                    // entry for the same pair stays in place.
                    registry2.entries.add(new SelectorEntry(selector, obj));
                    return unit;
                case 26:
                    Set set = (Set) obj3;
                    Registry registry3 = (Registry) obj2;
                    // Only values found in set are handled. The map holds either one Selector or a
                    // SieveSet of them for obj, and each one is removed from registry3.removal.
                    if (set.contains(obj)) {
                        ArrayMap2 arrayMap2 = registry3.map;
                        SieveSet sieveSet = registry3.removal;
                        Object obj5 = arrayMap2.get(obj);
                        if (obj5 != null) {
                            if (obj5 instanceof SieveSet) {
                                SieveSet sieveSet2 = (SieveSet) obj5;
                                Object[] elements = sieveSet2.elements;
                                long[] metadata = sieveSet2.metadata;
                                // Groups 0 through length are scanned, and a slot's index into
                                // elements is i3 * 8 + i5.
                                int length = metadata.length - 2;
                                if (length >= 0) {
                                    int i3 = 0;
                                    while (true) {
                                        long j = metadata[i3];
                                        // each metadata byte marks one slot; a clear high bit means the slot is occupied
                                        if (((~j) << 7 & j & 0x8080808080808080L) != -9187201950435737472L) {
                                            // i4 is 8 for every group before the last and 7 for
                                            // the last. When i3 < length, ~(i3 - length) is
                                            // non-negative and the shift gives 0; when i3 ==
                                            // length, it is -1 and the shift gives 1. For example,
                                            // metadata.length 4 makes length 2: groups 0 and 1
                                            // scan 8 slots and group 2 scans 7.
                                            int i4 = 8 - ((~(i3 - length)) >>> 31);
                                            for (int i5 = 0; i5 < i4; i5++) {
                                                if ((j & 255) < 128) {
                                                    sieveSet.remove((Selector) elements[(i3 << 3) + i5]);
                                                }
                                                // Shifts the next slot's byte into the low 8 bits
                                                // for the check above.
                                                j >>= 8;
                                            }
                                            // A group scanned with fewer than 8 slots is the last
                                            // one, so the loop stops after it.
                                            if (i4 != 8) {
                                                break;
                                            }
                                        }
                                        if (i3 == length) {
                                            break;
                                        }
                                        i3++;
                                    }
                                }
                            } else {
                                sieveSet.remove((Selector) obj5);
                            }
                        }
                    }
                    return unit;
                case 27:
                    CompletableTask boundsState = (BoundsState) obj3;
                    DeferredAdapter deferredAdapter = (DeferredAdapter) obj2;
                    ValueArray valueArray = (ValueArray) obj;
                    // The bounds state is cleared with null before the adapter resolves the
                    // values.
                    boundsState.update(null);
                    deferredAdapter.resolve(valueArray);
                    return unit;
                case 28:
                    OffsetParams offsetParams = (OffsetParams) obj3;
                    DrawTarget drawTarget = (DrawTarget) obj2;
                    DensityScope densityScope = (DensityScope) obj;
                    // Both ends pass through toPx before drawing, and reversed picks drawReversed
                    // over drawNormal. This case starts at 0 and ends at offsetParams.offset.
                    if (offsetParams.reversed) {
                        DensityScope.drawReversed(densityScope, drawTarget, densityScope.toPx(0.0f), densityScope.toPx(offsetParams.offset));
                    } else {
                        DensityScope.drawNormal(densityScope, drawTarget, densityScope.toPx(0.0f), densityScope.toPx(offsetParams.offset));
                    }
                    return unit;
                default:
                    ScaleParams scaleParams = (ScaleParams) obj3;
                    DrawTarget drawTarget2 = (DrawTarget) obj2;
                    DensityScope densityScope2 = (DensityScope) obj;
                    // Unlike case 28, the span runs from scaleParams.offset to scaleParams.extent.
                    // For example, offset 4 and extent 12 pass toPx(4) and toPx(12).
                    boolean z2 = scaleParams.reversed;
                    float f = scaleParams.offset;
                    if (z2) {
                        DensityScope.drawReversed(densityScope2, drawTarget2, densityScope2.toPx(f), densityScope2.toPx(scaleParams.extent));
                    } else {
                        DensityScope.drawNormal(densityScope2, drawTarget2, densityScope2.toPx(f), densityScope2.toPx(scaleParams.extent));
                    }
                    return unit;
            }
        }
    }
}
