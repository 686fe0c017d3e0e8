/*
 * Runs one deferred action chosen by kind, reading two captured objects, first and second, whose
 * types depend on the kind; most kinds return unit, while kinds 17, 19, 26 and 27 return a
 * computed value. The actions include removing accessibility, battery and camera availability
 * listeners, running a WorkManager database action for a work id or name and then scheduling,
 * releasing a local context value, and finding an object in the composer's slot table. Others
 * round a node position, build a map of JSON alternative names and visit each full element of a
 * scatter store.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

// TaskDispatch's kinds that are library internals nothing in the program builds (accessibility, text fields,
// camera, WorkManager, composition traces, serialization, metrics, scatter maps), moved out of
// the build from TaskDispatch.
public final class TaskDispatch {
    /**
     * Each case casts first and second to the types its action needs, so a kind paired with other
     * objects fails with ClassCastException.
     */
    public final Object invoke() {
        switch (this.kind) {
            case 7: {
                TextFieldValue newValue = (TextFieldValue) this.first;
                MutableState value = (MutableState) this.second;
                // The new value is written only when its selection range or composition differs
                // from the current one; a text change that keeps both the same is not stored.
                if (!OffsetBits.rangesEqual(newValue.selection, ((TextFieldValue) value.getValue()).selection) || !Intrinsics.areEqual(newValue.composition, ((TextFieldValue) value.getValue()).composition)) {
                    value.setValue(newValue);
                }
                return unit;
            }
            case 0: {
                AccessibilityStateObserver observer = (AccessibilityStateObserver) this.first;
                AccessibilityManager accessibilityManager = (AccessibilityManager) this.second;
                // getClass() throws NullPointerException for a null observer before any listener
                // is removed.
                observer.getClass();
                accessibilityManager.removeAccessibilityStateChangeListener(observer);
                TouchExplorationObserver touchListener = observer.touchExplorationListener;
                if (touchListener != null) {
                    accessibilityManager.removeTouchExplorationStateChangeListener(touchListener);
                }
                // The services state listener type exists only from API 33, so it is removed only
                // there; the state-change and touch-exploration listeners are removed on every
                // version.
                if (Build.VERSION.SDK_INT >= 33) {
                    ServicesStateObserver servicesListener = observer.servicesStateListener;
                    if (servicesListener != null) {
                        AccessibilityApi.removeServicesStateListener(accessibilityManager, AccessibilityCasts.asServicesStateListener(servicesListener));
                    }
                }
                return unit;
            }
            case 1: {
                ((CallbackReceiver) this.first).invoke((CallbackValue) this.second);
                return unit;
            }
            // The supplier runs now and its result replaces the holder's value; kind 24 fills the
            // same holder type from an element lookup instead.
            case 2:
                ((ValueHolder) this.first).value = ((Function0) this.second).invoke();
                return unit;
            case 3: {
                ((ValueConsumer) this.first).accept(this.second);
                return unit;
            }
            case 4:
                ((CallbackHolder) this.first).callback = (Function0) this.second;
                return unit;
            case 5: {
                BackgroundNode background = (BackgroundNode) this.first;
                DrawingContext drawingContext = (DrawingContext) this.second;
                // The outline is rebuilt from the current draw size, layout direction and drawing
                // context each time this runs, so a change in any of them shows up on the next
                // run.
                background.outline = background.shape.createOutline(drawingContext.drawScope.getSize(), drawingContext.getLayoutDirection(), drawingContext);
                return unit;
            }
            case 6: {
                ConfigSnapshot configSnapshot = (ConfigSnapshot) this.first;
                StatePair statePair = (StatePair) this.second;
                BatteryStateHolder batteryStateHolder = configSnapshot.tracker;
                synchronized (batteryStateHolder.lock) {
                    // The receiver is unregistered only when this pair was present and was the
                    // last listener; removing an absent pair, or leaving others, keeps it
                    // registered, and the lock keeps the removal and the empty check together.
                    if (batteryStateHolder.listeners.remove(statePair) && batteryStateHolder.listeners.isEmpty()) {
                        LogFacade.get().debug(TrackerTags.TAG, batteryStateHolder.getClass().getSimpleName().concat(": unregistering receiver"));
                        batteryStateHolder.appContext.unregisterReceiver(batteryStateHolder.receiver);
                    }
                }
                return unit;
            }
            // Kinds 10, 11 and 12 each unregister an availability callback from a camera manager;
            // kind 11 reaches the manager through the status monitor.
            case 10:
                ((CameraManager) this.first).unregisterAvailabilityCallback((CameraAvailabilityObserver) this.second);
                return unit;
            case 11: {
                CameraStatusMonitor cameraStatusMonitor = (CameraStatusMonitor) this.first;
                CameraAvailabilityCallback availabilityCallback = (CameraAvailabilityCallback) this.second;
                cameraStatusMonitor.cameraManager.unregisterAvailabilityCallback(availabilityCallback);
                return unit;
            }
            case 12:
                ((CameraManager) this.first).unregisterAvailabilityCallback((CameraAvailabilityCallback) this.second);
                return unit;
            case 13: {
                WorkManagerRuntime workManager = (WorkManagerRuntime) this.first;
                UUID uuid = (UUID) this.second;
                TransactionDatabase database = workManager.workDatabase;
                // getClass() again throws for a null database before the action is built.
                database.getClass();
                ActionDispatch action = new ActionDispatch(workManager, uuid, (byte) 12);
                // The action is wrapped in RunnableAdapter kind 4 and passed to o; scheduling with
                // the same configuration, database and schedulers follows only after o returns.
                database.o(new RunnableAdapter(action, (byte) 4));
                SchedulerDispatch.schedule(workManager.configuration, workManager.workDatabase, workManager.schedulers);
                return unit;
            }
            case 14: {
                String name = (String) this.first;
                WorkManagerRuntime workManager = (WorkManagerRuntime) this.second;
                WorkDatabase workDatabase = workManager.workDatabase;
                workDatabase.getClass();
                // Kind 14 mirrors kind 13 but works by name, passes the database itself to the
                // action and uses action kind 5.
                DatabaseActionDispatch action = new DatabaseActionDispatch(workDatabase, name, workManager, (byte) 5);
                workDatabase.o(new RunnableAdapter(action, (byte) 4));
                SchedulerDispatch.schedule(workManager.configuration, workDatabase, workManager.schedulers);
                return unit;
            }
            case 15: {
                LocalContextValue localContextValue = (LocalContextValue) this.first;
                Function0 unitCallback = (Function0) this.second;
                // The context value is released before the callback runs, so the callback observes
                // it already released.
                LocalContextValue.release(localContextValue);
                unitCallback.invoke();
                return unit;
            }
            case 17: {
                ComposerHolder holder = (ComposerHolder) this.first;
                Object target = this.second;
                Composer composer = holder.composer;
                SlotStore slotTable = composer.slotTable;
                // Groups are searched in index order; each group's node is checked first and then
                // each of its slots, stopping at the first match, and a NodeWrapper also matches
                // when its wrapped object is the target.
                SlotStoreReader reader = slotTable.openReader();
                SlotLocation location = null;
                try {
                    search:
                    for (int group = 0; group < slotTable.groupsSize; group++) {
                        if (reader.isNode(group)) {
                            Object node = reader.node(group);
                            NodeWrapper wrapper = node instanceof NodeWrapper ? (NodeWrapper) node : null;
                            if (node == target || (wrapper != null ? wrapper.wrapped : null) == target) {
                                location = new SlotLocation(group, null);
                                break search;
                            }
                        }
                        int[] groups = reader.groups;
                        int slotStart = GroupLayout.slotAnchor(groups, group);
                        int next = group + 1;
                        // The slot count is the value at offset 4 of the next group's five-int
                        // record minus this group's anchor, or slotsSize minus the anchor for the
                        // last group. Example: anchors 10 and 14 give 4 slots.
                        int slotCount = (next < reader.groupsSize ? groups[next * 5 + 4] : reader.slotsSize) - slotStart;
                        for (int slot = 0; slot < slotCount; slot++) {
                            Object value = reader.slot(group, slot);
                            NodeWrapper wrapper = value instanceof NodeWrapper ? (NodeWrapper) value : null;
                            if (value == target || (wrapper != null ? wrapper.wrapped : null) == target) {
                                location = new SlotLocation(group, Integer.valueOf(slot));
                                break search;
                            }
                        }
                    }
                } finally {
                    // Closing in finally releases the reader after a match, after a full search or
                    // when an exception is thrown.
                    reader.close();
                }
                List list;
                // A match yields the slot path read through a fresh reader followed by the
                // composer's source trace; no match gives an empty list, and either way the result
                // carries whether source tracing is enabled.
                if (location != null) {
                    int group = location.group;
                    Integer slot = location.slot;
                    SlotStoreReader pathReader = slotTable.openReader();
                    ArrayList path;
                    try {
                        path = SlotTraces.collect(pathReader, group, slot);
                    } finally {
                        pathReader.close();
                    }
                    list = CollectionsKt.plus(path, composer.sourceTrace());
                } else {
                    list = EmptyList.INSTANCE;
                }
                return new CompositionTrace(list, composer.sourceTraceEnabled);
            }
            case 19:
                // The supplier is invoked each time to get the coordinates, and the computed
                // position is rounded before being wrapped.
                return new PackedOffset(ConstraintSolver.roundPackedFloats(((PositionCalculator) this.first).positionOf((NodeCoordinates) ((Function0) this.second).invoke())));
            case 20:
                ((EventRelay) this.first).handler.invoke((EventValue) this.second);
                return unit;
            case 24:
                ((ValueHolder) this.first).value = ElementLookup.lookup((ContextElement) this.second, DefaultPoolHolder.defaultPool);
                return unit;
            case 26: {
                SerialDescriptor descriptor = (SerialDescriptor) this.first;
                JsonConfig jsonConfig = (JsonConfig) this.second;
                // Each alternative name maps to the index of the element declaring it;
                // LinkedHashMap keeps names in declaration order.
                Map namesMap = new LinkedHashMap<>();
                DescriptorWriter.checkNames(jsonConfig, descriptor);
                int elementCount = descriptor.elementCount();
                for (int index = 0; index < elementCount; index++) {
                    Iterable annotations = descriptor.elementAnnotations(index);
                    ArrayList alternatives = new ArrayList<>();
                    for (Object annotation : annotations) {
                        if (annotation instanceof AlternativeNames) {
                            alternatives.add(annotation);
                        }
                    }
                    // singleOrNull yields null when an element has no AlternativeNames annotation
                    // or more than one, so such elements contribute no names.
                    AlternativeNames alternativeNames = (AlternativeNames) CollectionsKt.singleOrNull(alternatives);
                    if (alternativeNames != null) {
                        String[] names = alternativeNames.names();
                        if (names != null) {
                            for (String name : names) {
                                String elementKind;
                                if (Intrinsics.areEqual(descriptor.kind(), EmptyMarker.secondary)) {
                                    elementKind = "enum value";
                                } else {
                                    elementKind = "property";
                                }
                                // A name already taken throws, whether by an earlier element or
                                // earlier in the same element's array; the message calls both
                                // elements enum values or properties by descriptor kind. Example:
                                // names a and b on element 0, then a on element 2, throws naming
                                // elements 2 and 0.
                                if (namesMap.containsKey(name)) {
                                    String message = "The suggested name '" + name + "' for " + elementKind + " " + descriptor.elementName(index)
                                            + " is already one of the names for " + elementKind + " "
                                            + descriptor.elementName(((Number) MapsKt.getValue(namesMap, name)).intValue()) + " in " + descriptor;
                                    throw new NamingException(message);
                                }
                                namesMap.put(name, index);
                            }
                        }
                    }
                }
                // An empty result is returned as the shared empty map rather than the new
                // LinkedHashMap.
                return namesMap.isEmpty() ? MapsKt.emptyMap() : namesMap;
            }
            case 27:
                return new ScopedHolder((ScopeOwner) this.first, MapsKt.emptyMap(), (ScopeParameters) this.second);
            case 28: {
                MetricsSink metricsSink = (MetricsSink) this.first;
                ModeDispatchAction modeDispatchAction = (ModeDispatchAction) this.second;
                // The action runs only while the counter reads zero; a nonzero count skips it and
                // nothing here retries.
                if (((AtomicCounter) metricsSink.counter).get() == 0) {
                    modeDispatchAction.execute();
                }
                return unit;
            }
            default: {
                ScatterStore store = (ScatterStore) this.first;
                ElementVisitor visitor = (ElementVisitor) this.second;
                Object[] elements = store.elements;
                long[] metadata = store.metadata;
                // Metadata packs one byte per slot, eight to a long; the loop reads words 0 to
                // length-2, and an array shorter than 2 means nothing is visited.
                int lastIndex = metadata.length - 2;
                if (lastIndex >= 0) {
                    int index = 0;
                    while (true) {
                        long word = metadata[index];
                        // Skip metadata words whose eight slots are all empty or deleted
                        if ((((~word) << 7) & word & (-9187201950435737472L)) != -9187201950435737472L) {
                            // slotsInWord is 8 before lastIndex and 7 on it. Example: lastIndex 3
                            // and index 2 give ~(-1) = 0, so 8; index 3 gives ~0 = -1, whose top
                            // bit shifts down to 1, so 7.
                            int slotsInWord = 8 - ((~(index - lastIndex)) >>> 31);
                            for (int slot = 0; slot < slotsInWord; slot++) {
                                // Only slots whose byte is below 128 are visited; shifting right
                                // by eight brings the next slot's byte into the low bits.
                                if ((255 & word) < 128) {
                                    visitor.visit(elements[(index << 3) + slot]);
                                }
                                word >>= 8;
                            }
                            // Breaking after a seven-slot word ends the loop once lastIndex has
                            // been scanned.
                            if (slotsInWord != 8) {
                                break;
                            }
                        }
                        // This exit covers the last word when the mask test skipped it.
                        if (index == lastIndex) {
                            break;
                        }
                        index++;
                    }
                }
                return unit;
            }
        }
    }
}
