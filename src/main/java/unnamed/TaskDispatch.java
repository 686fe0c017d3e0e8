package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.hardware.camera2.CameraManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.view.accessibility.AccessibilityManager;

import androidx.work.impl.WorkDatabase;

import com.beltetec.ioliving.ui.BlastChillingActivityCompose;
import com.beltetec.ioliving.ui.BlastChillingEventDetailsActivityCompose;
import com.beltetec.ioliving.ui.SelectionActivityCompose;
import com.beltetec.ioliving.ui.SplashScreenActivityCompose;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;
import org.json.JSONArray;
import org.json.JSONObject;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * Runs one of 29 small actions chosen by kind. first and second hold that action's two operands,
 * and their types differ per kind, so a wrong pairing fails with a ClassCastException only when
 * invoke runs. Any kind above 28 falls through to the default branch.
 */
public final class TaskDispatch implements Function0 {
    public final byte kind;
    public final Object first;
    public final Object second;

    public TaskDispatch(Object first, Object second, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Most branches return Unit.INSTANCE; kinds 17, 19, 26 and 27 return a computed value instead.
     */
    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0: {
                AccessibilityStateObserver observer = (AccessibilityStateObserver) this.first;
                AccessibilityManager accessibilityManager = (AccessibilityManager) this.second;
                // getClass throws here on a null observer, before any listener is touched.
                observer.getClass();
                accessibilityManager.removeAccessibilityStateChangeListener(observer);
                TouchExplorationObserver touchListener = observer.touchExplorationListener;
                if (touchListener != null) {
                    accessibilityManager.removeTouchExplorationStateChangeListener(touchListener);
                }
                // The services-state listener is removed only on API 33 and above; on older
                // releases this step is skipped even when the field is set.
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
                background.outline = background.shape.createOutline(drawingContext.drawScope.getSize(), drawingContext.getLayoutDirection(), drawingContext);
                return unit;
            }
            case 6: {
                ConfigSnapshot configSnapshot = (ConfigSnapshot) this.first;
                StatePair statePair = (StatePair) this.second;
                BatteryStateHolder batteryStateHolder = configSnapshot.tracker;
                // Holding the lock keeps the removal and the empty check together, so the receiver
                // is unregistered once, by whoever removes the last listener. Removing a pair that
                // was never registered leaves the receiver in place.
                synchronized (batteryStateHolder.lock) {
                    if (batteryStateHolder.listeners.remove(statePair) && batteryStateHolder.listeners.isEmpty()) {
                        LogFacade.get().debug(TrackerTags.TAG, batteryStateHolder.getClass().getSimpleName().concat(": unregistering receiver"));
                        batteryStateHolder.appContext.unregisterReceiver(batteryStateHolder.receiver);
                    }
                }
                return unit;
            }
            case 7: {
                TextFieldValue newValue = (TextFieldValue) this.first;
                MutableState value = (MutableState) this.second;
                // Only a change of selection or composition replaces the stored value. A new value
                // whose text differs but whose selection and composition match is dropped.
                if (!OffsetBits.rangesEqual(newValue.selection, ((TextFieldValue) value.getValue()).selection) || !Intrinsics.areEqual(newValue.composition, ((TextFieldValue) value.getValue()).composition)) {
                    value.setValue(newValue);
                }
                return unit;
            }
            case 8: {
                BlastChillingActivityCompose blastChillingActivityCompose = (BlastChillingActivityCompose) this.first;
                MutableState mutableBooleanState = (MutableState) this.second;
                int flags = BlastChillingActivityCompose.DEFAULT_FLAGS;
                SharedPreferences sharedPreferences = blastChillingActivityCompose.getSharedPreferences("settings", 0);
                sharedPreferences.getClass();
                DataHandler dataHandler = blastChillingActivityCompose.dataHandler;
                if (dataHandler == null) {
                    // throwUninitialized throws, so the throw null after it is never reached.
                    Intrinsics.throwUninitializedPropertyAccessException("dataHandler");
                    throw null;
                }
                // The state must hold a payload here; a null value fails at getClass before
                // anything is applied.
                UiPayload uiPayload = (UiPayload) mutableBooleanState.getValue();
                uiPayload.getClass();
                PreferenceMigrator.applyPayload(blastChillingActivityCompose, sharedPreferences, dataHandler, uiPayload.content);
                // Clearing the state after applying means each payload is applied once.
                mutableBooleanState.setValue(null);
                return unit;
            }
            // Same steps as kind 8, for the event details screen.
            case 9: {
                BlastChillingEventDetailsActivityCompose blastChillingEventDetailsActivityCompose = (BlastChillingEventDetailsActivityCompose) this.first;
                MutableState mutableBooleanState = (MutableState) this.second;
                int flags = BlastChillingEventDetailsActivityCompose.DEFAULT_FLAGS;
                SharedPreferences sharedPreferences = blastChillingEventDetailsActivityCompose.getSharedPreferences("settings", 0);
                sharedPreferences.getClass();
                DataHandler dataHandler = blastChillingEventDetailsActivityCompose.dataHandler;
                if (dataHandler == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("dataHandler");
                    throw null;
                }
                UiPayload uiPayload = (UiPayload) mutableBooleanState.getValue();
                uiPayload.getClass();
                PreferenceMigrator.applyPayload(blastChillingEventDetailsActivityCompose, sharedPreferences, dataHandler, uiPayload.content);
                mutableBooleanState.setValue(null);
                return unit;
            }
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
                database.getClass();
                ActionDispatch action = new ActionDispatch(workManager, uuid, (byte) 12);
                // The database step goes to o first, and scheduling starts only after o returns.
                database.o(new RunnableAdapter(action, (byte) 4));
                SchedulerDispatch.schedule(workManager.configuration, workManager.workDatabase, workManager.schedulers);
                return unit;
            }
            case 14: {
                String name = (String) this.first;
                WorkManagerRuntime workManager = (WorkManagerRuntime) this.second;
                WorkDatabase workDatabase = workManager.workDatabase;
                workDatabase.getClass();
                DatabaseActionDispatch action = new DatabaseActionDispatch(workDatabase, name, workManager, (byte) 5);
                // Same order as kind 13: database step first, then scheduling.
                workDatabase.o(new RunnableAdapter(action, (byte) 4));
                SchedulerDispatch.schedule(workManager.configuration, workDatabase, workManager.schedulers);
                return unit;
            }
            case 15: {
                LocalContextValue localContextValue = (LocalContextValue) this.first;
                Function0 unitCallback = (Function0) this.second;
                // The value is released before the callback runs.
                LocalContextValue.release(localContextValue);
                unitCallback.invoke();
                return unit;
            }
            case 16: {
                ((ValueCallback) this.first).invoke(((CategoryUiState) this.second).state.value);
                return unit;
            }
            case 17: {
                ComposerHolder holder = (ComposerHolder) this.first;
                Object target = this.second;
                Composer composer = holder.composer;
                SlotStore slotTable = composer.slotTable;
                SlotStoreReader reader = slotTable.openReader();
                SlotLocation location = null;
                try {
                    // Linear scan over every group. For each group its node is checked before its
                    // slots, and the first hit ends the search. A NodeWrapper also counts as a hit
                    // when the object it wraps is the target.
                    search:
                    for (int group = 0; group < slotTable.groupsSize; group++) {
                        if (reader.isNode(group)) {
                            Object node = reader.node(group);
                            NodeWrapper wrapper = node instanceof NodeWrapper ? (NodeWrapper) node : null;
                            if (node == target || (wrapper != null ? wrapper.wrapped : null) == target) {
                                // A null slot marks a match on the group's node rather than on one
                                // of its slots.
                                location = new SlotLocation(group, null);
                                break search;
                            }
                        }
                        int[] groups = reader.groups;
                        int slotStart = GroupLayout.slotAnchor(groups, group);
                        int next = group + 1;
                        // The slot count is the gap between this group's anchor and the next
                        // group's. Group records are five ints with the anchor in the last one,
                        // and the final group runs to slotsSize. For example, anchors 10 and 14
                        // give 4 slots.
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
                    // Closed in finally so the reader is released even when a lookup throws.
                    reader.close();
                }
                List list;
                if (location != null) {
                    int group = location.group;
                    Integer slot = location.slot;
                    // A second reader is opened because the first one is already closed.
                    SlotStoreReader pathReader = slotTable.openReader();
                    ArrayList path;
                    try {
                        path = SlotTraces.collect(pathReader, group, slot);
                    } finally {
                        pathReader.close();
                    }
                    // The slot path comes first, followed by the composer's source trace.
                    list = CollectionsKt.plus(path, composer.sourceTrace());
                } else {
                    // No match yields an empty trace, not null.
                    list = EmptyList.INSTANCE;
                }
                return new CompositionTrace(list, composer.sourceTraceEnabled);
            }
            case 18: {
                DataHandler dataHandler = (DataHandler) this.first;
                ActivitySession accountRef = (ActivitySession) this.second;
                EmptyList emptyList = EmptyList.INSTANCE;
                // Passing an account equal to the current one does nothing, so cached data
                // survives repeated calls.
                if (!Intrinsics.areEqual(dataHandler.account, accountRef)) {
                    // Every cache is emptied and dataLoaded is reset before the new account is
                    // stored, so no data from the previous account stays visible.
                    dataHandler.instantDevices.clear();
                    dataHandler.samplePlaces.clear();
                    dataHandler.scaleDevices.clear();
                    dataHandler.foodWasteCategories.clear();
                    dataHandler.blastChillingCategories.clear();
                    dataHandler.members.clear();
                    dataHandler.reasons.clear();
                    dataHandler.routeOrigins.clear();
                    dataHandler.routeDestinations.clear();
                    dataHandler.places.clear();
                    dataHandler.namedPlaces = emptyList;
                    dataHandler.deliveryDevices = emptyList;
                    dataHandler.active = false;
                    dataHandler.account = accountRef;
                    SharedPreferences preferences = dataHandler.preferences;
                    preferences.getClass();
                    String owner = accountRef.token;
                    JSONObject configuration = null;
                    // A blank owner skips the stored configuration entirely. Otherwise a
                    // configuration is used only when its owner field equals this account's owner.
                    if (!StringsKt.isBlank(owner)) {
                        Object result;
                        try {
                            Object found = null;
                            String string = preferences.getString("registered_home_configuration", null);
                            if (string != null) {
                                JSONObject jsonObject = new JSONObject(string);
                                if (Intrinsics.areEqual(jsonObject.getString("owner"), owner)) {
                                    found = jsonObject;
                                }
                            }
                            result = found;
                        } catch (Throwable e) {
                            result = new Failure(e);
                        }
                        // Any failure while reading or parsing, such as malformed JSON or a
                        // missing owner key, counts as no configuration.
                        if (result instanceof Failure) {
                            result = null;
                        }
                        configuration = (JSONObject) result;
                    }
                    if (configuration != null) {
                        // Sample and delivery are applied independently. A missing key leaves that
                        // part at its cleared value.
                        JSONObject sample = configuration.optJSONObject("sample");
                        if (sample != null) {
                            HomeConfigurationParser.parseHomeConfiguration(dataHandler, sample);
                        }
                        JSONArray delivery = configuration.optJSONArray("delivery");
                        if (delivery != null) {
                            Object result;
                            // Delivery parsing is all-or-nothing. One entry lacking id, nickname
                            // or type leaves the whole list empty.
                            try {
                                IntRange range = RangesKt.until(0, delivery.length());
                                ArrayList deliveryDevices = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(range, 10));
                                result = deliveryDevices;
                                Iterator iterator = range.iterator();
                                while (((IntSpanIterator) iterator).hasNext) {
                                    JSONObject device = delivery.getJSONObject(((IntSpanIterator) iterator).nextInt());
                                    long id = device.getLong("id");
                                    String nickname = device.getString("nickname");
                                    nickname.getClass();
                                    int type = device.getInt("type");
                                    deliveryDevices.add(new DeliveryDevice(type, id, nickname));
                                }
                            } catch (Throwable e) {
                                result = new Failure(e);
                            }
                            dataHandler.deliveryDevices = (List) (!(result instanceof Failure) ? result : emptyList);
                        }
                    }
                }
                return unit;
            }
            case 19:
                return new PackedOffset(ConstraintSolver.roundPackedFloats(((PositionCalculator) this.first).positionOf((NodeCoordinates) ((Function0) this.second).invoke())));
            case 20:
                ((EventRelay) this.first).handler.invoke((EventValue) this.second);
                return unit;
            case 21: {
                Function0 primary = (Function0) this.first;
                Function0 fallback = (Function0) this.second;
                // fallback runs only when primary is null.
                if (primary != null) {
                    primary.invoke();
                } else {
                    fallback.invoke();
                }
                return unit;
            }
            case 22: {
                Function0 callback = (Function0) this.first;
                Activity activity = (Activity) this.second;
                callback.invoke();
                // The callback runs even without an activity; only the settings screen is skipped.
                // The intent opens this package's own details page in system settings.
                if (activity != null) {
                    Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                    Uri fromParts = Uri.fromParts("package", activity.getPackageName(), null);
                    intent.setData(fromParts);
                    activity.startActivity(intent);
                }
                return unit;
            }
            case 23: {
                String newKey = (String) this.first;
                MutableState keyState = (MutableState) this.second;
                String currentKey = ((TagKey) keyState.getValue()).key;
                // PrimaryNotEditable and PrimaryEditable are always accepted. SecondaryEditable is
                // accepted only when the current key is already SecondaryEditable. Any other key
                // leaves the state unchanged.
                if ((newKey.equals("PrimaryNotEditable") || newKey.equals("PrimaryEditable")) ? true : newKey.equals("SecondaryEditable") ? currentKey.equals("SecondaryEditable") : false) {
                    keyState.setValue(new TagKey(newKey));
                }
                return unit;
            }
            case 24:
                ((ValueHolder) this.first).value = ElementLookup.lookup((ContextElement) this.second, DefaultPoolHolder.defaultPool);
                return unit;
            case 25: {
                PermanentTokenResult response = (PermanentTokenResult) this.first;
                SplashScreenActivityCompose splashScreenActivityCompose = (SplashScreenActivityCompose) this.second;
                // A failed response only shows its error; nothing is stored.
                if (response.success) {
                    String companyName = response.companyName;
                    // The company name is stored only while the activity is alive and the name is
                    // present. commit writes synchronously.
                    if (!splashScreenActivityCompose.isFinishing() && !splashScreenActivityCompose.isDestroyed() && companyName != null) {
                        DataHandler dataHandler = splashScreenActivityCompose.dataHandler;
                        if (dataHandler == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mDataHandler");
                            throw null;
                        }
                        Log.v("DataHandler", "setCompanyName()");
                        SharedPreferences.Editor editor = dataHandler.preferencesEditor;
                        editor.putString("company_name", companyName);
                        editor.commit();
                    }
                    String authToken = response.token;
                    // A null token throws here, even when the activity is finishing.
                    authToken.getClass();
                    if (!splashScreenActivityCompose.isFinishing() && !splashScreenActivityCompose.isDestroyed()) {
                        Log.v("SplashScreenActivityCompose", "GetPermanentTokenCompleted()");
                        // A blank token reports error 3005 and hands off to the UI thread instead
                        // of continuing.
                        if (!StringsKt.isBlank(authToken)) {
                            splashScreenActivityCompose.cancelPendingTimeout();
                            splashScreenActivityCompose.lastStatusCode = null;
                            splashScreenActivityCompose.pendingStatusCode = null;
                            // The version bump, the preference writes and the publish of the new
                            // version happen under one lock, in this order. Removing the stored
                            // home configuration means kind 18 finds none to restore until one is
                            // saved again.
                            synchronized (SessionStore.lock) {
                                // The blank check is repeated inside the lock, so the locked block
                                // enforces it on its own.
                                if (StringsKt.isBlank(authToken)) {
                                    throw new IllegalArgumentException("Failed requirement.");
                                }
                                SessionStore.sessionVersion += 1L;
                                SharedPreferences sharedPreferences = splashScreenActivityCompose.getSharedPreferences("settings", 0);
                                sharedPreferences.getClass();
                                SharedPreferences.Editor edit = sharedPreferences.edit();
                                edit.remove("registered_home_configuration");
                                edit.putString("authtoken", authToken);
                                edit.commit();
                                MutableStateFlow tokenState = SessionStore.tokenState;
                                Long sessionVersion = SessionStore.sessionVersion;
                                tokenState.getClass();
                                tokenState.updateValue(null, sessionVersion);
                            }
                            splashScreenActivityCompose.authToken = authToken;
                            ActivityStateHelper.update(splashScreenActivityCompose, false);
                            splashScreenActivityCompose.loginState = 0;
                            Intent intent = new Intent(splashScreenActivityCompose, SelectionActivityCompose.class);
                            // The open_weight_after_registration flag is passed on only when this
                            // activity's own intent carries it.
                            if (splashScreenActivityCompose.getIntent().getBooleanExtra("open_weight_after_registration", false)) {
                                intent.putExtra("open_weight_after_registration", true);
                            }
                            intent.setFlags(268468224);
                            splashScreenActivityCompose.startActivity(intent);
                        } else {
                            Object reporter = ErrorReporter.INSTANCE;
                            ErrorReporter.report(splashScreenActivityCompose, 3005, ErrorCategory.NETWORK, null, null, null, 56);
                            splashScreenActivityCompose.runOnUiThread(new SplashAction(splashScreenActivityCompose, (byte) 3));
                        }
                    }
                } else {
                    splashScreenActivityCompose.showTokenError(response.error);
                }
                return unit;
            }
            case 26: {
                SerialDescriptor descriptor = (SerialDescriptor) this.first;
                JsonConfig jsonConfig = (JsonConfig) this.second;
                // Maps each alternative name to the index of the element that declares it.
                // LinkedHashMap keeps declaration order.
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
                    // An element with more than one AlternativeNames annotation is treated as
                    // having none.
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
                                // A name already present throws. This holds whether it came from
                                // another element or is repeated in the same element's list, and
                                // the message names both elements.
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
                // An empty result returns the shared EmptyMap instead of the new map.
                return namesMap.isEmpty() ? MapsKt.emptyMap() : namesMap;
            }
            case 27:
                return new ScopedHolder((ScopeOwner) this.first, MapsKt.emptyMap(), (ScopeParameters) this.second);
            case 28: {
                MetricsSink metricsSink = (MetricsSink) this.first;
                ModeDispatchAction modeDispatchAction = (ModeDispatchAction) this.second;
                // The action runs only while the counter reads zero.
                if (((AtomicCounter) metricsSink.counter).get() == 0) {
                    modeDispatchAction.execute();
                }
                return unit;
            }
            // Visits every occupied entry of the store, reading eight slot bytes from each
            // metadata word.
            default: {
                ScatterStore store = (ScatterStore) this.first;
                ElementVisitor visitor = (ElementVisitor) this.second;
                Object[] elements = store.elements;
                long[] metadata = store.metadata;
                // A metadata array shorter than two words visits nothing.
                int lastIndex = metadata.length - 2;
                if (lastIndex >= 0) {
                    int index = 0;
                    while (true) {
                        long word = metadata[index];
                        // Skip metadata words whose eight slots are all empty or deleted
                        if ((((~word) << 7) & word & (-9187201950435737472L)) != -9187201950435737472L) {
                            // Every word scans eight slots except the one at lastIndex, which
                            // scans seven. With lastIndex 3, index 1 gives 8 and index 3 gives 7.
                            int slotsInWord = 8 - ((~(index - lastIndex)) >>> 31);
                            for (int slot = 0; slot < slotsInWord; slot++) {
                                // A byte below 128 marks an occupied slot. Its element sits at
                                // word index times eight plus the slot.
                                if ((255 & word) < 128) {
                                    visitor.visit(elements[(index << 3) + slot]);
                                }
                                word >>= 8;
                            }
                            // A shorter count means the final word was just read, so the loop
                            // ends.
                            if (slotsInWord != 8) {
                                break;
                            }
                        }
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
