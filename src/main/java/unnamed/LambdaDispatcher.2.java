/*
 * Runs one of many small two-argument behaviours, chosen by kind, each reading the values it
 * captured from first and second, or from firstCapture and secondCapture. Most cases take a
 * Composer and a changed-flags Integer. Restart cases call a composable again with
 * RecomposeFlags.updateChangedFlags or z56.b of a fixed value. Content cases draw only when
 * shouldExecute allows and otherwise call skipToGroupEnd. Case 4 wraps Box content for a measure
 * call, case 15 routes slot events, case 17 measures a vertical lazy list through layoutLazyList,
 * and case 25 fills a text context menu through applyTextActions. A second invoke covers the item
 * and confirm dialogs.
 */
package unnamed;

// LambdaDispatcher's case 2, the content of another version of the blast chilling event details
// (its fields and BlastChillingEventDetailsScreen are not in this tree; the screen's content is
// DetailsScreenContent), case 23, another version's temperature history header (its HistoryState,
// HistorySettings and TimeText are not in this tree; the history shows its age through HistorySection),
// case 6, the restart
// of ComposableUtilsKt.Content (Compose's Canvas, which only this restart draws), case 19, the restart of a composable AppRoot.content that no file holds and
// nothing builds, and the cases that are library internals nothing in the program builds (a list's visible
// content, Box's measure policy and content, composition-local and view-model provider restarts, the
// text context menu, a composition's slot events, the lazy list's items and measure pass, a layout
// and a drawable painter restart, text classifier actions), moved out of the build from
// LambdaDispatcher.
public final class LambdaDispatcher {
    /**
     * Selects the behaviour by kind. arg1 is usually the Composer and arg2 the changed flags. The
     * exceptions are case 4 (a measure scope and constraints), case 15 (a slot index and an
     * event), and cases 17 and 25, which pass both arguments on unchanged to their helper methods.
     */
    public final Object invoke(Object arg1, Object arg2) {
        switch (kind) {
            case 6: {
                Modifier modifier = (Modifier) second;
                Function1 onResult = (Function1) first;
                Composer composer = (Composer) arg1;
                ((Integer) arg2).getClass();
                ComposableUtilsKt.Content(modifier, onResult, composer, RecomposeFlags.updateChangedFlags(1));
                return unit;
            }
            case 23: {
                HistoryState historyState = (HistoryState) first;
                HistorySettings settings = (HistorySettings) second;
                Composer composer = (Composer) arg1;
                int changedFlags = (Integer) arg2;
                // shouldExecute receives the force bit (changedFlags & 1) and whether the low two
                // bits differ from 2. With flags 2 both are false, and the composer may skip to
                // the group end below. With flags 0 or 3 the text is drawn.
                if (composer.shouldExecute(changedFlags & 1, (changedFlags & 3) != 2)) {
                    // Shows when the history was refreshed: historyState.refreshedAt is formatted
                    // by TimeText with the settings' time format and put into the
                    // history_refreshed string.
                    TextComposables.text(StringResources.stringResource(R.string.history_refreshed, new Object[]{TimeText.format(historyState.refreshedAt, settings.timeFormat, composer)}, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 19: {
                App app = (App) first;
                Function0 onFinish = (Function0) second;
                Composer composer = (Composer) arg1;
                ((Integer) arg2).getClass();
                AppRoot.content(app, onFinish, composer, RecomposeFlags.updateChangedFlags(1));
                return unit;
            }
            // Draws the event details screen from the activity's state holders and callbacks.
            // After the screen, it shows an info dialog only while payloadState holds a payload.
            case 2: {
                BlastChillingEventDetailsActivityCompose compose = (BlastChillingEventDetailsActivityCompose) first;
                // recordState is read three times below: for the record shown, for the timestamp
                // appended to the chart address, and for the device whose temperature limit is
                // looked up.
                MutableState sessionState = compose.recordState;
                MutableState payloadState = (MutableState) second;
                Composer composer = (Composer) arg1;
                int changedFlags = (Integer) arg2;
                int stability = BlastChillingEventDetailsActivityCompose.stability;
                if (composer.shouldExecute(changedFlags & 1, (changedFlags & 3) != 2)) {
                    // Each getValue read here is a state read, so a change to any of these holders
                    // makes this content run again with the new value.
                    boolean loading = (Boolean) compose.loadingState.getValue();
                    boolean saving = (Boolean) compose.savingState.getValue();
                    String title = (String) compose.titleState.getValue();
                    String message = (String) compose.messageState.getValue();
                    BlastChillingRecord record = (BlastChillingRecord) sessionState.getValue();
                    List temperatureLog = compose.temperatureLog;
                    List categories = compose.categories;
                    BlastChillingCategory category = (BlastChillingCategory) compose.categoryState.getValue();
                    int selectedIndex = compose.selectedIndexState.g();
                    boolean editMode = (Boolean) compose.editModeState.getValue();
                    String startTime = (String) compose.startTimeState.getValue();
                    String endTime = (String) compose.endTimeState.getValue();
                    String note = (String) compose.noteState.getValue();
                    int eventId = compose.eventId;
                    BlastChillingRecord currentRecord = (BlastChillingRecord) sessionState.getValue();
                    // A missing record gives timestamp 0, so the chart address still gets a ts
                    // parameter.
                    long timestamp = currentRecord != null ? currentRecord.timestamp : 0L;
                    // Builds the chart address by joining the event id to the fixed prefix with
                    // concatIntAndString.
                    String chartUrl = FragmentEffectUtils.concatIntAndString(eventId, "https://charts.example/api/consumer/get_blast_chilling_chart.php?id=");
                    // The prefix already contains a question mark, so contains is true and the
                    // separator is an ampersand. The final address therefore carries the event id
                    // and ends with ampersand, ts= and the record's timestamp, for example ts=0
                    // when there is no record.
                    String separator = StringsKt.contains(chartUrl, "?", false) ? "&" : "?";
                    String timedChartUrl = new StringBuilder(chartUrl).append(separator).append("ts=").append(timestamp).toString();
                    DataHandler tokenHandler = compose.dataHandler;
                    // dataHandler is checked on every read. If it is null, the
                    // uninitialized-property exception is thrown rather than continuing with null,
                    // and the same check repeats before each later read.
                    if (tokenHandler == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("dataHandler");
                        throw null;
                    }
                    String sessionToken = tokenHandler.getSessionToken();
                    BlastChillingRecord limitRecord = (BlastChillingRecord) sessionState.getValue();
                    // The limit comes from the record's device. The code tries a DeviceInfo config
                    // first, then an InstantDevice config, and falls back to 65.0 when there is no
                    // record, no matching device or config, or a null limit.
                    double temperatureLimit;
                    if (limitRecord != null) {
                        long deviceId = limitRecord.deviceId;
                        DataHandler deviceHandler = compose.dataHandler;
                        if (deviceHandler == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("dataHandler");
                            throw null;
                        }
                        DeviceInfo device = deviceHandler.findDevice(deviceId);
                        PrefsConfig deviceConfig;
                        Double limit;
                        // The config is read once into deviceConfig. A DeviceInfo that has no
                        // config falls through to the instant-device lookup, just like a device
                        // that is not found.
                        if (device != null && (deviceConfig = device.config) != null) {
                            limit = deviceConfig.temperatureLimit;
                        } else {
                            DataHandler instantHandler = compose.dataHandler;
                            if (instantHandler == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("dataHandler");
                                throw null;
                            }
                            InstantDevice instantDevice = instantHandler.findInstantDevice(deviceId);
                            if (instantDevice != null) {
                                PrefsConfig instantConfig = instantDevice.config;
                                if (instantConfig != null) {
                                    limit = instantConfig.temperatureLimit;
                                } else {
                                    limit = null;
                                }
                            } else {
                                limit = null;
                            }
                        }
                        if (limit != null) {
                            temperatureLimit = limit.doubleValue();
                        } else {
                            // Example: a record whose device id matches neither a DeviceInfo with
                            // a config nor an InstantDevice with a config ends here with 65.0.
                            temperatureLimit = 65.0;
                        }
                    } else {
                        temperatureLimit = 65.0;
                    }
                    DataHandler screenHandler = compose.dataHandler;
                    if (screenHandler == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("dataHandler");
                        throw null;
                    }
                    // Each callback is kept in the composition's remembered slot. It is rebuilt
                    // only when the compose instance changed or the slot holds the empty marker,
                    // so recomposition passes the same lambda objects. Each rememberedValue call
                    // takes the next slot in order, so adding, removing or reordering one of these
                    // blocks shifts the slots of all that follow.
                    boolean closeChanged = composer.changedInstance(compose);
                    Object cachedClose = composer.rememberedValue();
                    if (closeChanged || cachedClose == emptyMarker) {
                        // EventDetailsAction kind 3 becomes onClose; kind 1 further down becomes
                        // the save action passed last.
                        cachedClose = new EventDetailsAction(compose, (byte) 3);
                        composer.updateRememberedValue(cachedClose);
                    }
                    Function0 onClose = (Function0) cachedClose;
                    boolean categoryChanged = composer.changedInstance(compose);
                    Object cachedCategory = composer.rememberedValue();
                    if (categoryChanged || cachedCategory == emptyMarker) {
                        // EventDetailsCallback kinds 2 to 6 become the category, start time, end
                        // time, note and edit mode handlers. Kinds 0 and 1 become the
                        // selected-index and message-shown handlers.
                        cachedCategory = new EventDetailsCallback(compose, (byte) 2);
                        composer.updateRememberedValue(cachedCategory);
                    }
                    Function1 onCategoryChange = (Function1) cachedCategory;
                    boolean startChanged = composer.changedInstance(compose);
                    Object cachedStart = composer.rememberedValue();
                    if (startChanged || cachedStart == emptyMarker) {
                        cachedStart = new EventDetailsCallback(compose, (byte) 3);
                        composer.updateRememberedValue(cachedStart);
                    }
                    Function1 onStartTimeChange = (Function1) cachedStart;
                    boolean endChanged = composer.changedInstance(compose);
                    Object cachedEnd = composer.rememberedValue();
                    if (endChanged || cachedEnd == emptyMarker) {
                        cachedEnd = new EventDetailsCallback(compose, (byte) 4);
                        composer.updateRememberedValue(cachedEnd);
                    }
                    Function1 onEndTimeChange = (Function1) cachedEnd;
                    boolean noteChanged = composer.changedInstance(compose);
                    Object cachedNote = composer.rememberedValue();
                    if (noteChanged || cachedNote == emptyMarker) {
                        cachedNote = new EventDetailsCallback(compose, (byte) 5);
                        composer.updateRememberedValue(cachedNote);
                    }
                    Function1 onNoteChange = (Function1) cachedNote;
                    boolean editChanged = composer.changedInstance(compose);
                    Object cachedEdit = composer.rememberedValue();
                    if (editChanged || cachedEdit == emptyMarker) {
                        cachedEdit = new EventDetailsCallback(compose, (byte) 6);
                        composer.updateRememberedValue(cachedEdit);
                    }
                    Function1 onEditModeChange = (Function1) cachedEdit;
                    boolean indexChanged = composer.changedInstance(compose);
                    Object cachedIndex = composer.rememberedValue();
                    if (indexChanged || cachedIndex == emptyMarker) {
                        cachedIndex = new EventDetailsCallback(compose, (byte) 0);
                        composer.updateRememberedValue(cachedIndex);
                    }
                    Function1 onSelectedIndexChange = (Function1) cachedIndex;
                    boolean messageChanged = composer.changedInstance(compose);
                    Object cachedMessage = composer.rememberedValue();
                    if (messageChanged || cachedMessage == emptyMarker) {
                        cachedMessage = new EventDetailsCallback(compose, (byte) 1);
                        composer.updateRememberedValue(cachedMessage);
                    }
                    Function1 onMessageShown = (Function1) cachedMessage;
                    boolean saveChanged = composer.changedInstance(compose);
                    Object cachedSave = composer.rememberedValue();
                    if (saveChanged || cachedSave == emptyMarker) {
                        cachedSave = new EventDetailsAction(compose, (byte) 1);
                        composer.updateRememberedValue(cachedSave);
                    }
                    // Every state value, the chart address, the session token, the limit,
                    // dataHandler and the remembered callbacks go into a single call, with 0 as
                    // its changed flags.
                    BlastChillingEventDetailsScreen.show(loading, saving, title, message, record, temperatureLog, categories, category, selectedIndex, editMode, startTime, endTime, note, timedChartUrl, sessionToken, temperatureLimit, screenHandler, onClose, onCategoryChange, onStartTimeChange, onEndTimeChange, onNoteChange, onEditModeChange, onSelectedIndexChange, onMessageShown, (Function0) cachedSave, composer, 0);
                    // The info dialog appears only while payloadState holds a UiPayload. Its
                    // dismiss action, TaskDispatch kind 9, holds both the activity and
                    // payloadState.
                    if ((UiPayload) payloadState.getValue() != null) {
                        // The two branches open replace groups with different keys. This keeps the
                        // dialog's remembered dismiss action apart from the empty branch when the
                        // payload appears or goes away.
                        composer.startReplaceGroup(476839088);
                        boolean dismissChanged = composer.changedInstance(compose);
                        Object cachedDismiss = composer.rememberedValue();
                        if (dismissChanged || cachedDismiss == emptyMarker) {
                            cachedDismiss = new TaskDispatch(compose, payloadState, (byte) 9);
                            composer.updateRememberedValue(cachedDismiss);
                        }
                        AlertDialog.info((Function0) cachedDismiss, composer, 0);
                        composer.endGroup(false);
                    } else {
                        composer.startReplaceGroup(477363794);
                        composer.endGroup(false);
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 3: {
                // The flag passed below is true only when visibleState holds true and the list has
                // items. For example, an empty list gives false even while the state is true.
                Collection collection = (List) first;
                c64 visibleState = (MutableState) second;
                Composer composer = (Composer) arg1;
                int changedFlags = (Integer) arg2;
                if (composer.shouldExecute(changedFlags & 1, (changedFlags & 3) != 2)) {
                    zh1.f0.m(((Boolean) visibleState.getValue()).booleanValue() && !collection.isEmpty(), null, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Builds a content lambda (case 5) over a new rz made from the measure scope and the
            // constraints' value. It wraps that lambda in a uk0 and hands it, with the same
            // constraints, to measurePolicy.g, whose return value is the result.
            case 4: {
                BoxMeasurePolicy measurePolicy = (bo2) first;
                uk0 content = (uk0) second;
                y84 scope = (y84) arg1;
                zo0 constraints = (zo0) arg2;
                rz boxScope = new rz(scope, constraints.a);
                LambdaDispatcher boxContent = new LambdaDispatcher(content, boxScope, (byte) 5);
                return measurePolicy.g(scope, scope.H(new uk0(-431986394, true, boxContent), unit), constraints.a);
            }
            // Runs the content captured in case 4 with the scope built there, unless the flags let
            // the composer skip.
            case 5: {
                uk0 content = (uk0) first;
                rz boxScope = (rz) second;
                Composer composer = (Composer) arg1;
                int changedFlags = (Integer) arg2;
                if (composer.shouldExecute(changedFlags & 1, (changedFlags & 3) != 2)) {
                    content.g(boxScope, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Cases 7, 8 and 9 share one shape: the owner's a is called again with the captured
            // value, the Composer and z56.b(1), ignoring the incoming flags.
            case 7: {
                dq0 owner = (dq0) first;
                cq0 value = (cq0) second;
                Composer composer = (Composer) arg1;
                ((Integer) arg2).getClass();
                owner.a(value, composer, z56.b(1));
                return unit;
            }
            case 8: {
                zx0 owner = (zx0) first;
                ModelProvider value = (ModelProvider) second;
                Composer composer = (Composer) arg1;
                ((Integer) arg2).getClass();
                owner.a(value, composer, z56.b(1));
                return unit;
            }
            case 9: {
                kz0 owner = (kz0) first;
                t14 value = (t14) second;
                Composer composer = (Composer) arg1;
                ((Integer) arg2).getClass();
                owner.a(value, composer, z56.b(1));
                return unit;
            }
            // The menu data wrapper is remembered and rebuilt only when menuSource changes. Its
            // value is read with getValue on every pass before being handed to b01.a along with
            // menuState.
            case 10: {
                xh4 menuSource = (xh4) first;
                vu menuState = (vu) second;
                Composer composer = (Composer) arg1;
                int changedFlags = (Integer) arg2;
                if (composer.shouldExecute(changedFlags & 1, (changedFlags & 3) != 2)) {
                    boolean sourceChanged = composer.changed(menuSource);
                    Object cachedData = composer.rememberedValue();
                    if (sourceChanged || cachedData == emptyMarker) {
                        cachedData = u34.b(new DispatchTask(0, menuSource, xh4.class, "data", "data()Landroidx/compose/foundation/text/contextmenu/data/TextContextMenuData;", 0, (byte) 3));
                        composer.updateRememberedValue(cachedData);
                    }
                    b01.a(menuState, (wh4) ((c64) cachedData).getValue(), composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 11: {
                vu menuState = (vu) first;
                wh4 menuData = (wh4) second;
                Composer composer = (Composer) arg1;
                ((Integer) arg2).getClass();
                b01.a(menuState, menuData, composer, z56.b(1));
                return unit;
            }
            // Routes one event by its runtime type. A jl0 goes to c on the dispatcher's f field,
            // and a tm3 is ignored. A vr1 or an sh3 is first passed to kq5.d with the slots and
            // slotIndex; then a vr1 goes to dispatcher.f and an sh3 gets c(). Any other type does
            // nothing.
            case 15: {
                rv0 dispatcher = (rv0) first;
                j24 slots = (j24) second;
                int slotIndex = (Integer) arg1;
                if (arg2 instanceof jl0) {
                    jl0 event = (jl0) arg2;
                    ((ev2) dispatcher.f).c(event);
                } else if (!(arg2 instanceof tm3)) {
                    if (arg2 instanceof vr1) {
                        kq5.d(slots, slotIndex, arg2);
                        dispatcher.f((vr1) arg2);
                    } else if (arg2 instanceof sh3) {
                        kq5.d(slots, slotIndex, arg2);
                        ((sh3) arg2).c();
                    }
                }
                return unit;
            }
            // Finds the item for the holder's key. The cached index itemHolder.c is kept while it
            // is below the provider's count and the provider still has the same key there.
            // Otherwise the key is looked up again and, if found, written back to the cache.
            case 16: {
                hc2 lazyState = (hc2) first;
                gc2 itemHolder = (gc2) second;
                Object key = itemHolder.a;
                Composer composer = (Composer) arg1;
                int changedFlags = (Integer) arg2;
                if (composer.shouldExecute(changedFlags & 1, (changedFlags & 3) != 2)) {
                    bd2 provider = (bd2) lazyState.b.a();
                    int index = itemHolder.c;
                    // Example: a cached index 5 with 4 items fails the range test and triggers the
                    // lookup. A lookup result of -1 leaves the cache as it was and composes
                    // nothing for this key.
                    if (index >= provider.c() || !provider.d(index).equals(key)) {
                        index = provider.d.f(key);
                        if (index != -1) {
                            itemHolder.c = index;
                        }
                    }
                    if (index != -1) {
                        composer.startReplaceGroup(-1664741271);
                        rr5.a(provider, lazyState.a, index, key, composer, 0);
                        composer.endGroup(false);
                    } else {
                        composer.startReplaceGroup(-1664505826);
                        composer.endGroup(false);
                    }
                    // The disposable effect is keyed on the item key, so a new key disposes the
                    // previous effect. Its callback, an a0 of kind 14, is remembered per holder.
                    boolean holderChanged = composer.changedInstance(itemHolder);
                    Object cachedDispose = composer.rememberedValue();
                    if (holderChanged || cachedDispose == emptyMarker) {
                        cachedDispose = new a0(itemHolder, (byte) 14);
                        composer.updateRememberedValue(cachedDispose);
                    }
                    EffectHandler.disposableEffect(key, (Function1) cachedDispose, composer);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Cases 17 and 25 read their captures from firstCapture and secondCapture, not from
            // first and second.
            case 17:
                return layoutLazyList(arg1, arg2);
            case 18: {
                uk0 content = (uk0) first;
                od2 itemScope = (od2) second;
                Composer composer = (Composer) arg1;
                int changedFlags = (Integer) arg2;
                if (composer.shouldExecute(changedFlags & 1, (changedFlags & 3) != 2)) {
                    content.g(itemScope, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 21: {
                Modifier modifier = (Modifier) second;
                uk0 content = (uk0) first;
                Composer composer = (Composer) arg1;
                ((Integer) arg2).getClass();
                // Unlike the restarts above, this one and case 24 pass z56.b(49) as the flags.
                ji6.a(modifier, content, composer, z56.b(49));
                return unit;
            }
            case 24: {
                jw1 painterHost = (jw1) first;
                Drawable drawable = (Drawable) second;
                Composer composer = (Composer) arg1;
                ((Integer) arg2).getClass();
                painterHost.d(drawable, composer, z56.b(49));
                return unit;
            }
            case 25:
                return applyTextActions(arg1, arg2);
        }
    }

    /** Measures and places the items of a vertical lazy list for the given constraints. */
    private final Object layoutLazyList(Object measureScope, Object constraints) {
        // noClamp is computed once. When it is true, it skips the refitting of the width and
        // height to innerSize after placement, in both the filled and the empty branch.
        boolean noClamp = o52.a(0L, 0L);
        hc2 lazyState = (hc2) firstCapture;
        fd2 params = (fd2) secondCapture;
        y84 measure = (y84) measureScope;
        zo0 constraintsValue = (zo0) constraints;
        kc2 placementScope = new kc2(lazyState, measure);
        long maxSize = constraintsValue.a;
        params.getClass();
        gk verticalArrangement = params.d;
        l43 density = params.b;
        ld2 config = params.a;
        c64 scrollState = config.s;
        i65 measureCache = config.e;
        scrollState.getValue();
        boolean keepPlaced;
        // keepPlaced is true when config.b is set or t() on the measure scope is true. It later
        // selects where the scroll delta comes from and is passed to lazyLayoutMeasure.c.
        if (!config.b && !measure.t()) {
            keepPlaced = false;
        } else {
            keepPlaced = true;
        }
        r23 orientation = r23.Vertical;
        kk6.a(maxSize, orientation);
        // startPadding and endPadding come from the density object for the layout direction, and
        // beforePadding from d(). afterPadding is c() plus beforePadding, so it holds the whole
        // main-axis padding, and totalEnd gets the trailing part back. Example: before 8 and c()
        // 12 give afterPadding 20 and totalEnd 12.
        int startPadding = measure.T(density.a(measure.getLayoutDirection()));
        int endPadding = measure.T(density.b(measure.getLayoutDirection()));
        int beforePadding = measure.T(density.d());
        int afterPadding = measure.T(density.c()) + beforePadding;
        int totalStart = endPadding + startPadding;
        int totalEnd = afterPadding - beforePadding;
        // innerSize is maxSize with the paddings taken off: totalStart across and afterPadding
        // along the main axis. Its two sizes are stored into the provider's itemsSizes before any
        // item is measured.
        long innerSize = bp0.i(maxSize, -totalStart, -afterPadding);
        bd2 itemsProvider = (bd2) params.c.a();
        wb2 itemsSizes = itemsProvider.c;
        int innerHeight = zo0.h(innerSize);
        int innerWidth = zo0.g(innerSize);
        itemsSizes.a.h(innerHeight);
        itemsSizes.b.h(innerWidth);
        // The whole pass needs a vertical arrangement. Without one, control goes to the end of the
        // method, which calls s32.b and d01.c and returns null.
        if (verticalArrangement != null) {
            int arrangementSpacing = measure.T(verticalArrangement.a());
            int itemCount = itemsProvider.c();
            // trailingSpace is zo0.g(maxSize) less the full main-axis padding. The forward loop
            // stops adding items once mainAxisUsed reaches maxOffset, which is trailingSpace plus
            // totalEnd and never below 0.
            int trailingSpace = zo0.g(maxSize) - afterPadding;
            l5 spacingState = params.g;
            ld2 config2 = params.a;
            // The packed long holds startPadding in the high 32 bits and beforePadding in the low
            // 32. For example, 16 and 8 give 16 << 32 | 8. The mask keeps a negative beforePadding
            // from overwriting the high half.
            ed2 itemMeasurer = new ed2(innerSize, itemsProvider, placementScope, itemCount, arrangementSpacing, spacingState, beforePadding, totalEnd, (long) startPadding << 32 | beforePadding & 0xffffffffL, config2);
            bd2 itemsProvider2 = itemMeasurer.b;
            z9 keyIndexMap = itemsProvider2.d;
            // The scroll position is read and corrected between ti6.c and ti6.e. The finally block
            // passes snapshot, snapshot2 and restore to ti6.e even when reading the position
            // throws.
            g34 snapshot = ti6.a();
            Function1 restore;
            if (snapshot != null) {
                restore = snapshot.e();
            } else {
                restore = null;
            }
            g34 snapshot2 = ti6.c(snapshot);
            int scrollOffsetFirst;
            int scrollIndex;
            try {
                int firstIndex = ((i53) measureCache.b).g();
                // ur5.a resolves the stored first index against the provider using the stored key
                // measureCache.c. When the result differs, the new index is written back, so a
                // moved first item keeps its place.
                scrollIndex = ur5.a(firstIndex, itemsProvider, measureCache.c);
                if (firstIndex != scrollIndex) {
                    ((i53) measureCache.b).h(scrollIndex);
                    lc2 nearestRange = (lc2) measureCache.e;
                    if (firstIndex != nearestRange.Y) {
                        nearestRange.Y = firstIndex;
                        // When the first index moves, bounds around its block of 30 are stored:
                        // slotStart rounds down to a multiple of 30, and the bounds run from 100
                        // before it (never below 0) to 130 after. Example: firstIndex 75 gives
                        // slotStart 60 and bounds 0 to 190; firstIndex 250 gives 240 and 140 to
                        // 370.
                        int slotStart = firstIndex / 30 * 30;
                        j52 range = v56.j(Math.max(slotStart - 100, 0), slotStart + 130);
                        nearestRange.X.setValue(range);
                    }
                }
                scrollOffsetFirst = ((i53) measureCache.d).g();
            } finally {
                ti6.e(snapshot, snapshot2, restore);
            }
            oc2 itemsList = config.r;
            ql2 pinned = config.o;
            ev2 pinnedEvents = (ev2) pinned.Y;
            // pinnedFlag records whether pinned.Y holds any entries, that is, whether its count Z
            // is non-zero.
            int pinnedFlag = pinnedEvents.Z != 0 ? 1 : 0;
            EmptyList noSelection = EmptyList.INSTANCE;
            List pinnedIndices;
            List emptyList;
            // With no pinned entries and an empty itemsList, pinnedIndices and emptyList are both
            // the shared empty list and no indices are gathered.
            if (pinnedFlag == 0 && itemsList.X.isEmpty()) {
                pinnedIndices = noSelection;
                emptyList = pinnedIndices;
            } else {
                ArrayList pinnedList = new ArrayList<>();
                pinnedIndices = pinnedList;
                h52 pinnedRange;
                if (((ev2) pinned.Y).Z != 0) {
                    Object emptyRange = j52.f0;
                    // The count is checked before the first entry is indexed. A zero count calls
                    // vy3.i and the method returns null. The same check repeats for the second
                    // pass.
                    int pinnedCount = pinnedEvents.Z;
                    if (pinnedCount == 0) {
                        vy3.i("MutableVector is empty.");
                        return null;
                    }
                    Object[] pinnedItems = pinnedEvents.X;
                    // Two passes find the lowest a and the highest b over the pinned entries, and
                    // the upper end is capped at itemCount - 1. Example: entries with a, b of 3, 5
                    // and 1, 4, with 4 items, give the range 1 to 3.
                    int minPinned = ((xb2) pinnedItems[0]).a;
                    emptyList = noSelection;
                    for (int index = 0; index < pinnedCount; index++) {
                        int candidate = ((xb2) pinnedItems[index]).a;
                        if (candidate < minPinned) {
                            minPinned = candidate;
                        }
                    }
                    if (minPinned < 0) {
                        s32.a("negative minIndex");
                    }
                    int pinnedCount2 = pinnedEvents.Z;
                    if (pinnedCount2 == 0) {
                        vy3.i("MutableVector is empty.");
                        return null;
                    }
                    Object[] pinnedItems2 = pinnedEvents.X;
                    int maxPinned = ((xb2) pinnedItems2[0]).b;
                    for (int index = 0; index < pinnedCount2; index++) {
                        int candidate = ((xb2) pinnedItems2[index]).b;
                        if (candidate > maxPinned) {
                            maxPinned = candidate;
                        }
                    }
                    int lastPinned = Math.min(maxPinned, itemsProvider.c() - 1);
                    pinnedRange = new j52(minPinned, lastPinned, 1);
                } else {
                    emptyList = noSelection;
                    pinnedRange = j52.f0;
                }
                int size = itemsList.X.size();
                for (int position = 0; position < size; position++) {
                    mc2 pinnedItem = (mc2) itemsList.get(position);
                    Object key = pinnedItem.a;
                    // Each itemsList entry's index is resolved again by key through ur5.a, so an
                    // item that moved is kept at its new position. Only indices outside the pinned
                    // range and within 0 to itemCount - 1 are added, so no index of the range is
                    // added twice.
                    int itemIndex = ur5.a(pinnedItem.c, itemsProvider, key);
                    int rangeStart = pinnedRange.X;
                    if ((itemIndex > pinnedRange.Y || rangeStart > itemIndex) && itemIndex >= 0 && itemIndex < itemsProvider.c()) {
                        pinnedList.add(Integer.valueOf(itemIndex));
                    }
                }
                int rangeFirst = pinnedRange.X;
                int rangeLast = pinnedRange.Y;
                // The pinned range is then appended one index at a time. An empty range, whose
                // first is greater than its last, adds nothing.
                if (rangeFirst <= rangeLast) {
                    while (true) {
                        pinnedList.add(Integer.valueOf(rangeFirst));
                        if (rangeFirst == rangeLast) {
                            break;
                        }
                        rangeFirst++;
                    }
                }
            }
            float scrollDelta;
            // The delta comes from the value held in config.w when keepPlaced is set and t() is
            // false. Otherwise it is config.h.
            if (!measure.t() && keepPlaced) {
                scrollDelta = ((Number) ((pe) config.w.Y).Y.getValue()).floatValue();
            } else {
                scrollDelta = config.h;
            }
            fc2 lazyLayoutMeasure = config.n;
            boolean reverseLayout = measure.t();
            CoroutineScope scope = params.e;
            MutableState visible = config.v;
            bt2 itemProvider = params.f;
            if (beforePadding < 0) {
                s32.a("invalid beforeContentPadding");
            }
            if (totalEnd < 0) {
                s32.a("invalid afterContentPadding");
            }
            Map emptyMap = MapsKt.emptyMap();
            gd2 result;
            c62 resultScope;
            // With at least one item the full pass runs. With none, the else branch reports an
            // empty layout sized from innerSize.
            if (itemCount > 0) {
                // A stored first index past the end is pulled back to the last item with offset 0.
                // For example, scrollIndex 12 with 10 items becomes 9.
                if (scrollIndex >= itemCount) {
                    scrollIndex = itemCount - 1;
                    scrollOffsetFirst = 0;
                }
                // The rounded delta is subtracted from the first item's offset. At index 0, a
                // negative result is an overshoot before the start, so it is taken out of
                // roundedDelta and the offset stops at 0. Example: offset 10 and delta 25 give
                // -15, then roundedDelta 10 and offset 0.
                int roundedDelta = Math.round(scrollDelta);
                int firstOffset = scrollOffsetFirst - roundedDelta;
                if (scrollIndex == 0 && firstOffset < 0) {
                    roundedDelta += firstOffset;
                    firstOffset = 0;
                }
                jk visibleItems = new jk();
                int startOffset = -beforePadding;
                // minOffset is minus the before padding, lowered further by a negative arrangement
                // spacing.
                int minOffset = startOffset + (arrangementSpacing < 0 ? arrangementSpacing : 0);
                int currentOffset = firstOffset + minOffset;
                int maxCrossSize = 0;
                long childConstraints;
                // While the current offset is below 0 and earlier items exist, items are measured
                // backwards and added at the front. Each one adds its l to the offset and may
                // widen maxCrossSize.
                while (true) {
                    childConstraints = itemMeasurer.d;
                    if (currentOffset >= 0 || scrollIndex <= 0) {
                        break;
                    }
                    scrollIndex--;
                    hd2 item = itemMeasurer.a(scrollIndex, childConstraints);
                    visibleItems.add(0, item);
                    maxCrossSize = Math.max(maxCrossSize, item.m);
                    currentOffset += item.l;
                }
                // If index 0 was reached with the offset still below minOffset, the shortfall is
                // taken from roundedDelta and the offset is set to minOffset.
                if (currentOffset < minOffset) {
                    roundedDelta -= minOffset - currentOffset;
                    currentOffset = minOffset;
                }
                int firstItemOffset = currentOffset - minOffset;
                int maxMainAxis = trailingSpace + totalEnd;
                int maxOffset;
                if (maxMainAxis < 0) {
                    maxOffset = 0;
                } else {
                    maxOffset = maxMainAxis;
                }
                // mainAxisUsed starts at minus the first item's offset. Visible items met once
                // mainAxisUsed has reached maxOffset are removed, and itemsRemoved is set. Each
                // kept item adds its l and moves nextIndex past it.
                int mainAxisUsed = -firstItemOffset;
                int nextIndex = scrollIndex;
                int checkIndex = 0;
                boolean itemsRemoved = false;
                while (checkIndex < visibleItems.Z) {
                    if (mainAxisUsed >= maxOffset) {
                        visibleItems.c(checkIndex);
                        itemsRemoved = true;
                        continue;
                    }
                    nextIndex++;
                    mainAxisUsed += ((hd2) visibleItems.get(checkIndex)).l;
                    checkIndex++;
                }
                // Items are then measured forward until the used space reaches maxOffset, with at
                // least one item and a positive total. An item ending at or above minOffset that
                // is not the last is dropped: the first index moves past it, and its size comes
                // off firstItemOffset.
                for (; nextIndex < itemCount && (mainAxisUsed < maxOffset || mainAxisUsed <= 0 || visibleItems.isEmpty()); nextIndex++) {
                    hd2 item = itemMeasurer.a(nextIndex, childConstraints);
                    int itemSize = item.l;
                    mainAxisUsed += itemSize;
                    if (mainAxisUsed <= minOffset && nextIndex != itemCount - 1) {
                        firstItemOffset -= itemSize;
                        scrollIndex = nextIndex + 1;
                        itemsRemoved = true;
                    } else {
                        maxCrossSize = Math.max(maxCrossSize, item.m);
                        visibleItems.addLast(item);
                    }
                }
                int consumed;
                // When the items don't fill trailingSpace, the gap is scrolled back. The offset
                // drops by the gap, earlier items are added until it reaches beforePadding or
                // index 0, and consumed gains the gap. A still-negative offset is then removed
                // from consumed and mainAxisUsed. Example: trailingSpace 500 and used 420 give a
                // gap of 80.
                if (mainAxisUsed < trailingSpace) {
                    int gap = trailingSpace - mainAxisUsed;
                    mainAxisUsed += gap;
                    firstItemOffset -= gap;
                    hd2 item;
                    for (; firstItemOffset < beforePadding && scrollIndex > 0; firstItemOffset += item.l) {
                        scrollIndex--;
                        item = itemMeasurer.a(scrollIndex, childConstraints);
                        visibleItems.add(0, item);
                        maxCrossSize = Math.max(maxCrossSize, item.m);
                    }
                    consumed = roundedDelta + gap;
                    if (firstItemOffset < 0) {
                        consumed += firstItemOffset;
                        mainAxisUsed += firstItemOffset;
                        firstItemOffset = 0;
                    }
                } else {
                    consumed = roundedDelta;
                }
                float consumedScroll;
                // The consumed amount replaces the delta only when it has the same sign and is no
                // larger in size. Example: delta 30.4 rounds to 30; consumed 20 gives
                // consumedScroll 20 and leftover 10.4, while consumed 40 gives consumedScroll 30.4
                // and no leftover.
                if (Integer.signum(Math.round(scrollDelta)) == Integer.signum(consumed) && Math.abs(Math.round(scrollDelta)) >= Math.abs(consumed)) {
                    consumedScroll = consumed;
                } else {
                    consumedScroll = scrollDelta;
                }
                float leftoverScroll = scrollDelta - consumedScroll;
                // extraDelta is non-zero only when reverseLayout holds, more was consumed than the
                // rounded delta, and no scroll is left over.
                float extraDelta = reverseLayout && consumed > roundedDelta && leftoverScroll <= 0.0F ? consumed - roundedDelta + leftoverScroll : 0.0F;
                if (firstItemOffset < 0) {
                    s32.a("negative currentFirstItemScrollOffset");
                }
                int itemsOffset = -firstItemOffset;
                hd2 firstVisible = (hd2) visibleItems.first();
                // With a before padding or a negative spacing, the first visible item may lie
                // wholly in that area. Items whose size is no larger than firstItemOffset are
                // passed over (never the last item), which moves firstVisible on and reduces the
                // offset by each size.
                if (beforePadding > 0 || arrangementSpacing < 0) {
                    int visibleCount = visibleItems.a();
                    int position = 0;
                    while (position < visibleCount) {
                        int itemSize = ((hd2) visibleItems.get(position)).l;
                        if (firstItemOffset == 0 || itemSize > firstItemOffset || position == visibleItems.a() - 1) {
                            break;
                        }
                        firstItemOffset -= itemSize;
                        position++;
                        firstVisible = (hd2) visibleItems.get(position);
                    }
                }
                int firstComposed = Math.max(0, scrollIndex);
                scrollIndex--;
                List headList = null;
                if (firstComposed <= scrollIndex) {
                    while (true) {
                        if (headList == null) {
                            headList = new ArrayList<>();
                        }
                        headList.add(itemMeasurer.a(scrollIndex, childConstraints));
                        if (scrollIndex == firstComposed) {
                            break;
                        }
                        scrollIndex--;
                    }
                }
                // Pinned indices below firstComposed are measured and added to headList, going
                // from the end of pinnedIndices backwards. This keeps pinned items above the
                // viewport composed.
                int pinnedPosition = pinnedIndices.size() - 1;
                if (pinnedPosition >= 0) {
                    while (true) {
                        int previousPosition = pinnedPosition - 1;
                        int pinnedIndex = ((Number) pinnedIndices.get(pinnedPosition)).intValue();
                        if (pinnedIndex < firstComposed) {
                            if (headList == null) {
                                headList = new ArrayList<>();
                            }
                            headList.add(itemMeasurer.a(pinnedIndex, childConstraints));
                        }
                        if (previousPosition < 0) {
                            break;
                        }
                        pinnedPosition = previousPosition;
                    }
                }
                if (headList == null) {
                    headList = emptyList;
                }
                int headCount = headList.size();
                for (int index = 0; index < headCount; index++) {
                    maxCrossSize = Math.max(maxCrossSize, ((hd2) headList.get(index)).m);
                }
                int lastComposed = Math.min(((hd2) CollectionsKt.last(visibleItems)).a, itemCount - 1);
                int nextItem = ((hd2) CollectionsKt.last(visibleItems)).a + 1;
                ArrayList tailList;
                if (nextItem <= lastComposed) {
                    tailList = null;
                    while (true) {
                        if (tailList == null) {
                            tailList = new ArrayList<>();
                        }
                        tailList.add(itemMeasurer.a(nextItem, childConstraints));
                        if (nextItem == lastComposed) {
                            break;
                        }
                        nextItem++;
                    }
                } else {
                    tailList = null;
                }
                if (tailList != null && ((hd2) CollectionsKt.last(tailList)).a > lastComposed) {
                    lastComposed = ((hd2) CollectionsKt.last(tailList)).a;
                }
                // Pinned indices beyond lastComposed are measured and appended to tailList, so
                // pinned items below the viewport are also composed.
                int pinnedTotal = pinnedIndices.size();
                for (int index = 0; index < pinnedTotal; index++) {
                    int pinnedIndex = ((Number) pinnedIndices.get(index)).intValue();
                    if (pinnedIndex > lastComposed) {
                        if (tailList == null) {
                            tailList = new ArrayList<>();
                        }
                        tailList.add(itemMeasurer.a(pinnedIndex, childConstraints));
                    }
                }
                List tailItems;
                if (tailList == null) {
                    tailItems = emptyList;
                } else {
                    tailItems = tailList;
                }
                int tailCount = tailItems.size();
                for (int index = 0; index < tailCount; index++) {
                    maxCrossSize = Math.max(maxCrossSize, ((hd2) tailItems.get(index)).m);
                }
                // onlyVisible is 1 when firstVisible is still the front of visibleItems and both
                // extra lists are empty. It decides whether the visible bounds below come from the
                // placed list or from visibleItems.
                int onlyVisible = Intrinsics.areEqual(firstVisible, visibleItems.first()) && headList.isEmpty() && tailItems.isEmpty() ? 1 : 0;
                int layoutWidth = bp0.g(maxCrossSize, innerSize);
                int layoutHeight = bp0.f(mainAxisUsed, innerSize);
                int fitsViewport;
                // fitsViewport marks content shorter than both the layout height and
                // trailingSpace. Such content is placed by the arrangement rather than one item
                // after another from the scroll offset.
                if (mainAxisUsed < Math.min(layoutHeight, trailingSpace)) {
                    fitsViewport = 1;
                } else {
                    fitsViewport = 0;
                }
                if (fitsViewport != 0 && itemsOffset != 0) {
                    s32.c("non-zero itemsScrollOffset");
                }
                int visibleTotal = visibleItems.a();
                int itemTotal = headList.size() + visibleTotal;
                int tailTotal = tailItems.size();
                ArrayList placed = new ArrayList<>(tailTotal + itemTotal);
                if (fitsViewport != 0) {
                    if (!headList.isEmpty() || !tailItems.isEmpty()) {
                        s32.a("no extra items");
                    }
                    int arrangedCount = visibleItems.a();
                    // sizes collects each visible item's k. verticalArrangement.s fills offsets
                    // for layoutHeight, and the items are then placed at those offsets in order.
                    int[] sizes = new int[arrangedCount];
                    for (int index = 0; index < arrangedCount; index++) {
                        sizes[index] = ((hd2) visibleItems.get(index)).k;
                    }
                    int[] offsets = new int[arrangedCount];
                    if (verticalArrangement == null) {
                        s32.b("null verticalArrangement when isVertical == true");
                        d01.c();
                        return null;
                    }
                    verticalArrangement.s(layoutHeight, placementScope, sizes, offsets);
                    Object emptyRange = j52.f0;
                    h52 indices = new j52(0, arrangedCount - 1, 1);
                    int lastIndex = indices.Y;
                    int step = indices.Z;
                    // The range runs from 0 to arrangedCount - 1 with step 1. With no items it is
                    // empty and nothing is placed.
                    if (step > 0 && lastIndex >= 0 || step < 0 && lastIndex <= 0) {
                        int position = 0;
                        while (true) {
                            int offset = offsets[position];
                            hd2 arranged = (hd2) visibleItems.get(position);
                            arranged.c(offset, layoutWidth, layoutHeight);
                            placed.add(arranged);
                            if (position == lastIndex) {
                                break;
                            }
                            position += step;
                        }
                    }
                } else {
                    // Head items are placed upwards from itemsOffset, each above the previous one.
                    // Visible and tail items are placed downwards, each offset growing by the
                    // previous item's l. Example: itemsOffset -20 with sizes 100 and 100 places
                    // the visible items at -20 and 80.
                    int headSize = headList.size();
                    int headOffset = itemsOffset;
                    for (int index = 0; index < headSize; index++) {
                        hd2 entry = (hd2) headList.get(index);
                        headOffset -= entry.l;
                        entry.c(headOffset, layoutWidth, layoutHeight);
                        placed.add(entry);
                    }
                    int visibleSize = visibleItems.a();
                    for (int index = 0; index < visibleSize; index++) {
                        hd2 entry = (hd2) visibleItems.get(index);
                        entry.c(itemsOffset, layoutWidth, layoutHeight);
                        placed.add(entry);
                        itemsOffset += entry.l;
                    }
                    int tailSize = tailItems.size();
                    for (int index = 0; index < tailSize; index++) {
                        hd2 entry = (hd2) tailItems.get(index);
                        entry.c(itemsOffset, layoutWidth, layoutHeight);
                        placed.add(entry);
                        itemsOffset += entry.l;
                    }
                }
                // lazyLayoutMeasure.c receives the final sizes, the placed items, the key map, the
                // measurer, both flags, the first offset and the used space.
                lazyLayoutMeasure.c(layoutWidth, layoutHeight, placed, keyIndexMap, itemMeasurer, reverseLayout, keepPlaced, firstItemOffset, mainAxisUsed);
                if (!reverseLayout) {
                    lazyLayoutMeasure.a();
                    // Unless noClamp is set, the sizes are fitted to innerSize again. A changed
                    // height is written to each placed item's o so the items agree with the final
                    // height.
                    if (!noClamp) {
                        layoutWidth = bp0.g(Math.max(layoutWidth, 0), innerSize);
                        int clampedHeight = bp0.f(Math.max(layoutHeight, 0), innerSize);
                        if (clampedHeight != layoutHeight) {
                            int placedCount = placed.size();
                            for (int index = 0; index < placedCount; index++) {
                                ((hd2) placed.get(index)).o = clampedHeight;
                            }
                        }
                        layoutHeight = clampedHeight;
                    }
                }
                // The first entry is read directly from visibleItems' backing array at its start
                // position X. An empty list gives index 0.
                hd2 firstEntry = (hd2) (visibleItems.isEmpty() ? null : visibleItems.Y[visibleItems.X]);
                int firstEntryIndex;
                if (firstEntry != null) {
                    firstEntryIndex = firstEntry.a;
                } else {
                    firstEntryIndex = 0;
                }
                hd2 lastEntry = (hd2) visibleItems.g();
                int lastEntryIndex = lastEntry != null ? lastEntry.a : 0;
                itemsProvider2.b.getClass();
                yt2 stickyIndices = d52.a;
                int stickyCount;
                List stickyItems;
                // Sticky headers are handled only when there is an itemProvider, something was
                // placed, and stickyIndices has a non-zero count.
                if (itemProvider != null && !placed.isEmpty() && (stickyCount = stickyIndices.b) != 0) {
                    yt2 headerIndices;
                    // Only the last sticky index at or before the first visible entry is kept as
                    // the header. For example, sticky indices 0, 10 and 20 with first visible 14
                    // keep 10. When none lies at or before it, the set d52.a is used.
                    if (lastEntryIndex - firstEntryIndex >= 0 && stickyCount != 0) {
                        h52 stickyRange = v56.j(0, stickyCount);
                        int stickyPosition = stickyRange.X;
                        int stickyLast = stickyRange.Y;
                        int headerIndex;
                        if (stickyPosition <= stickyLast) {
                            headerIndex = -1;
                            for (; stickyIndices.c(stickyPosition) <= firstEntryIndex; stickyPosition++) {
                                headerIndex = stickyIndices.c(stickyPosition);
                                if (stickyPosition == stickyLast) {
                                    break;
                                }
                            }
                        } else {
                            headerIndex = -1;
                        }
                        if (headerIndex == -1) {
                            headerIndices = d52.a;
                        } else {
                            headerIndices = new yt2(1);
                            headerIndices.a(headerIndex);
                        }
                    } else {
                        headerIndices = stickyIndices;
                    }
                    ArrayList stickyPlaced = new ArrayList<>();
                    int placedSize = placed.size();
                    ArrayList visibleHeaders = new ArrayList<>(placedSize);
                    int placedTotal = placed.size();
                    // visibleHeaders gathers the placed items whose index is in the sticky set, in
                    // placement order.
                    for (int index = 0; index < placedTotal; index++) {
                        Object candidate = placed.get(index);
                        int candidateIndex = ((hd2) candidate).a;
                        int[] stickyArray = stickyIndices.a;
                        int stickyTotal = stickyIndices.b;
                        for (int stickyIndex = 0; stickyIndex < stickyTotal; stickyIndex++) {
                            if (stickyArray[stickyIndex] == candidateIndex) {
                                visibleHeaders.add(candidate);
                                break;
                            }
                        }
                    }
                    int[] headers = headerIndices.a;
                    int headerCount = headerIndices.b;
                    int headerPosition = 0;
                    // For each header, the item is taken out of placed if it is there, or else
                    // newly measured. Its top is held at least at startOffset, then capped at the
                    // next sticky item's top minus the header's size. Example: start 0, own top
                    // -30 and next top 40 with size 50 give max 0, then min(0, -10) = -10.
                    while (headerPosition < headerCount) {
                        int headerItemIndex = headers[headerPosition];
                        int placedNow = placed.size();
                        int scan = 0;
                        int foundAt = 0;
                        while (true) {
                            if (scan >= placedNow) {
                                foundAt = -1;
                                break;
                            }
                            Object candidate = placed.get(scan);
                            scan++;
                            if (((hd2) candidate).a == headerItemIndex) {
                                break;
                            }
                            foundAt++;
                        }
                        hd2 header = foundAt == -1 ? itemMeasurer.a(headerItemIndex, childConstraints) : (hd2) placed.remove(foundAt);
                        int headerSize = header.l;
                        int headerOffset;
                        if (foundAt == -1) {
                            headerOffset = Integer.MIN_VALUE;
                        } else {
                            // headerOffset is the low 32 bits of header.a(0). A newly measured
                            // header gets Integer.MIN_VALUE instead and keeps startOffset.
                            headerOffset = (int) (header.a(0) & 0xffffffffL);
                        }
                        int visibleHeaderCount = visibleHeaders.size();
                        int scanHeader = 0;
                        Object nextCandidate;
                        while (true) {
                            if (scanHeader >= visibleHeaderCount) {
                                nextCandidate = null;
                                break;
                            }
                            nextCandidate = visibleHeaders.get(scanHeader);
                            if (((hd2) nextCandidate).a != headerItemIndex) {
                                break;
                            }
                            scanHeader++;
                        }
                        hd2 nextHeader = (hd2) nextCandidate;
                        int nextHeaderOffset;
                        if (nextHeader != null) {
                            nextHeaderOffset = (int) (nextHeader.a(0) & 0xffffffffL);
                        } else {
                            nextHeaderOffset = Integer.MIN_VALUE;
                        }
                        int savedStartOffset;
                        if (headerOffset == Integer.MIN_VALUE) {
                            savedStartOffset = startOffset;
                        } else {
                            savedStartOffset = startOffset;
                            startOffset = Math.max(savedStartOffset, headerOffset);
                        }
                        if (nextHeaderOffset != Integer.MIN_VALUE) {
                            startOffset = Math.min(startOffset, nextHeaderOffset - headerSize);
                        }
                        header.n = true;
                        header.c(startOffset, layoutWidth, layoutHeight);
                        stickyPlaced.add(header);
                        headerPosition++;
                        // startOffset is restored so that each header starts from the same base.
                        startOffset = savedStartOffset;
                    }
                    stickyItems = stickyPlaced;
                } else {
                    stickyItems = emptyList;
                }
                Integer firstVisibleIndex;
                if (onlyVisible != 0) {
                    hd2 entry = (hd2) rh0.D(placed);
                    if (entry != null) {
                        firstVisibleIndex = Integer.valueOf(entry.a);
                    } else {
                        firstVisibleIndex = null;
                    }
                } else {
                    hd2 entry = (hd2) (visibleItems.isEmpty() ? null : visibleItems.Y[visibleItems.X]);
                    if (entry != null) {
                        firstVisibleIndex = Integer.valueOf(entry.a);
                    } else {
                        firstVisibleIndex = null;
                    }
                }
                Integer lastVisibleIndex;
                if (onlyVisible != 0) {
                    hd2 entry = (hd2) rh0.K(placed);
                    if (entry != null) {
                        lastVisibleIndex = Integer.valueOf(entry.a);
                    } else {
                        lastVisibleIndex = null;
                    }
                } else {
                    hd2 entry = (hd2) visibleItems.g();
                    if (entry != null) {
                        lastVisibleIndex = Integer.valueOf(entry.a);
                    } else {
                        lastVisibleIndex = null;
                    }
                }
                // Scrolling forward is possible while unmeasured items remain or the used space
                // goes past trailingSpace.
                boolean canScrollForward = nextIndex < itemCount || mainAxisUsed > trailingSpace;
                z1 placement = new z1(visible, placed, stickyItems, reverseLayout);
                // The layout size adds the paddings back and is fitted to maxSize. The placement
                // z1 carries the placed items, the sticky headers and reverseLayout.
                co2 measureResult = measure.n0(bp0.g(layoutWidth + totalStart, maxSize), bp0.f(layoutHeight + afterPadding, maxSize), emptyMap, placement);
                int firstBound = firstVisibleIndex != null ? firstVisibleIndex.intValue() : 0;
                int lastBound = lastVisibleIndex != null ? lastVisibleIndex.intValue() : 0;
                // The info list starts with the sticky headers, then adds the placed items whose
                // index lies between the first and last visible index. It is sorted by vh0.r with
                // yr5.a and then replaces emptyList in the result.
                if (!placed.isEmpty()) {
                    ArrayList visibleInfo = new ArrayList<>(stickyItems);
                    int placedCount = placed.size();
                    for (int index = 0; index < placedCount; index++) {
                        hd2 info = (hd2) placed.get(index);
                        int infoIndex = info.a;
                        if (firstBound <= infoIndex && infoIndex <= lastBound) {
                            visibleInfo.add(info);
                        }
                    }
                    vh0.r(visibleInfo, yr5.a);
                    emptyList = visibleInfo;
                }
                resultScope = measure;
                long finalConstraints = itemMeasurer.d;
                result = new gd2(firstVisible, firstItemOffset, canScrollForward, consumedScroll, measureResult, extraDelta, itemsRemoved, scope, placementScope, finalConstraints, emptyList, startOffset, maxMainAxis, itemCount, orientation, totalEnd, arrangementSpacing);
            } else {
                // With no items, an empty pass is reported from innerSize (refitted to 0 unless
                // noClamp is set), with offset -beforePadding and an empty placement.
                int width = zo0.j(innerSize);
                int height = zo0.i(innerSize);
                lazyLayoutMeasure.c(width, height, new ArrayList<>(), keyIndexMap, itemMeasurer, reverseLayout, keepPlaced, 0, 0);
                if (!reverseLayout) {
                    lazyLayoutMeasure.a();
                    if (!noClamp) {
                        width = bp0.g(0, innerSize);
                        height = bp0.f(0, innerSize);
                    }
                }
                us1 emptyPlacement = new us1((byte) 6);
                co2 measureResult = measure.n0(bp0.g(width + totalStart, maxSize), bp0.f(height + afterPadding, maxSize), emptyMap, emptyPlacement);
                long finalConstraints = itemMeasurer.d;
                result = new gd2(null, 0, false, 0.0F, measureResult, 0.0F, false, scope, placementScope, finalConstraints, emptyList, -beforePadding, trailingSpace + totalEnd, 0, orientation, totalEnd, arrangementSpacing);
                resultScope = measure;
            }
            // The result is handed to config.f together with t() before it is returned.
            config.f(result, resultScope.t(), false);
            return result;
        }
        s32.b("null verticalArrangement when isVertical == true");
        d01.c();
        return null;
    }

    /** Fills the text context menu, adding text classifier actions when a matching classification is cached. */
    private final Object applyTextActions(Object menuArg, Object contextArg) {
        wj4 selectionManager = (wj4) firstCapture;
        CoroutineScope coroutineScope = (CoroutineScope) secondCapture;
        uh4 menu = (uh4) menuArg;
        Context context = (Context) contextArg;
        boolean editable = selectionManager.h();
        bf selectedText = selectionManager.k();
        TextClassification classification = null;
        String text;
        if (selectedText != null) {
            text = selectedText.Y;
        } else {
            text = null;
        }
        gl4 rawSelection = selectionManager.v;
        gl4 selection;
        if (rawSelection != null) {
            long range = rawSelection.a;
            jz2 offsetMapping = selectionManager.b;
            // The stored selection is mapped at both ends through offsetMapping.r, the start from
            // the high 32 bits and the end from the low 32, and then packed again by an6.a.
            long mapped = an6.a(offsetMapping.r((int) (range >> 32)), offsetMapping.r((int) (range & 0xffffffffL)));
            selection = new gl4(mapped);
        } else {
            selection = null;
        }
        q83 classifier = selectionManager.i;
        z1 defaultItems = new z1(selectionManager, coroutineScope, context, (byte) 20);
        CompositionLocal classifierKey = s83.a;
        // Classifier items are tried only when there is text, a selection and a classifier.
        // Otherwise the default items are added, and g56.b also runs when text and selection
        // exist.
        if (text != null && selection != null && classifier != null) {
            long selectionRange = selection.a;
            Object classifierOwner = classifier.h;
            rv2 pending = classifier.e;
            // When pending.f() is true, the cached result is used only if its range and its text
            // match the current selection. pending.j(null) is then called whether or not they
            // matched.
            if (pending.f()) {
                th4 cachedResult = (th4) classifier.g_2.getValue();
                if (cachedResult != null && gl4.b(selectionRange, cachedResult.b) && Intrinsics.areEqual(text, cachedResult.a)) {
                    classification = cachedResult.c;
                }
                pending.j(null);
            }
            if (classification == null) {
                defaultItems.j(menu);
            } else {
                boolean empty = classification.getActions().isEmpty();
                int index = 0;
                // With actions, the first menu item is action 0. Without actions, an item with
                // index -1 is added only when the classification has an icon or label and an
                // intent or click listener. The default items follow, then every later action with
                // its own index. For example, 3 actions give 0, the defaults, 1 and 2.
                if (!empty) {
                    ji4 item = new ji4(classifierOwner, classification, 0);
                    menu.a.a(item);
                } else if ((classification.getIcon() != null || !TextUtils.isEmpty(classification.getLabel())) && (classification.getIntent() != null || classification.getOnClickListener() != null)) {
                    ji4 item = new ji4(classifierOwner, classification, -1);
                    menu.a.a(item);
                }
                defaultItems.j(menu);
                List<RemoteAction> actions = classification.getActions();
                int size = actions.size();
                for (; index < size; index++) {
                    RemoteAction action = actions.get(index);
                    if (index > 0) {
                        ji4 item = new ji4(classifierOwner, classification, index);
                        menu.a.a(item);
                    }
                }
            }
            g56.b(menu, context, editable, text, selection.a);
        } else {
            defaultItems.j(menu);
            if (text != null && selection != null) {
                g56.b(menu, context, editable, text, selection.a);
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Cases 13 and 14 call the item dialog and the confirm dialog again with updateChangedFlags of
     * 1 and 49, ignoring the incoming flags.
     */
    public final Object invoke(Object arg1, Object arg2) {
        switch (kind) {
            case 13: {
                bk2 item = (bk2) first;
                Function0 onDismiss = (Function0) second;
                Composer composer = (Composer) arg1;
                ((Integer) arg2).getClass();
                Dialogs.itemDialog(item, onDismiss, composer, RecomposeFlags.updateChangedFlags(1));
                return unit;
            }
            case 14: {
                Function0 onConfirm = (Function0) first;
                Function0 onDismiss = (Function0) second;
                Composer composer = (Composer) arg1;
                ((Integer) arg2).getClass();
                Dialogs.confirmDialog(onConfirm, onDismiss, composer, RecomposeFlags.updateChangedFlags(49));
                return unit;
            }
        }
    }
}
