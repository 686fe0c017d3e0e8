package unnamed;

import android.util.Log;

import com.beltetec.ioliving.instant.R;
import com.beltetec.ioliving.ui.LoggerDeviceActivityCompose;
import com.beltetec.ioliving.ui.TemperatureSamplesActivityCompose;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.WeakHashMap;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReference;

// One class for many small composable lambdas; switchId selects the body and the captured values.
public final class ComposeLambdaHolder implements Function2 {
    public final byte switchId;
    public final Object capturedA;
    public final Object capturedB;
    public final Object capturedC;

    /**
     * Fixed to body 6, which reads capturedA as the logger item and capturedB and capturedC as its
     * two actions.
     */
    public ComposeLambdaHolder(LoggerItem capturedA, Function0 actionSupplier, Function0 actionSupplier2, int i) {
        this.switchId = 6;
        this.capturedA = capturedA;
        this.capturedB = actionSupplier;
        this.capturedC = actionSupplier2;
    }

    /**
     * The screen model goes into capturedC, not capturedA; bodies 1 and 10 rely on this placement.
     */
    public ComposeLambdaHolder(ScreenModel screenModel, Object obj, Function0 actionSupplier, int i, byte b) {
        this.switchId = b;
        this.capturedC = screenModel;
        this.capturedA = obj;
        this.capturedB = actionSupplier;
    }

    /**
     * The chart state goes into capturedA and the modifier into capturedB, matching the casts in
     * bodies 2, 4 and 5.
     */
    public ComposeLambdaHolder(Modifier modifier, Object obj, ComposableBlock chartState, int i, byte b) {
        this.switchId = b;
        this.capturedB = modifier;
        this.capturedC = obj;
        this.capturedA = chartState;
    }

    /**
     * Fixed to body 3; the two strings are passed on in the order capturedA, then capturedC.
     */
    public ComposeLambdaHolder(Modifier modifier, String capturedA, String str, int i) {
        this.switchId = 3;
        this.capturedB = modifier;
        this.capturedA = capturedA;
        this.capturedC = str;
    }

    /**
     * The activity is stored in capturedB, which body 8 and body 9 read back as the activity.
     */
    public ComposeLambdaHolder(LoggerDeviceActivityCompose activity, String str, Object obj, byte b) {
        this.switchId = b;
        this.capturedB = activity;
        this.capturedA = str;
        this.capturedC = obj;
    }

    /**
     * Arguments map to capturedB, capturedC and capturedA in that order, not A, B, C.
     */
    public ComposeLambdaHolder(Object obj, Object obj2, Object obj3, byte b) {
        this.switchId = b;
        this.capturedB = obj;
        this.capturedC = obj2;
        this.capturedA = obj3;
    }

    /**
     * Fixed to body 7; capturedA and capturedC are the two dialog strings and capturedB is the
     * action.
     */
    public ComposeLambdaHolder(String capturedA, String str, Function0 actionSupplier, int i) {
        this.switchId = 7;
        this.capturedA = capturedA;
        this.capturedC = str;
        this.capturedB = actionSupplier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Bodies 0 to 11 are composable or callback bodies; any other switchId runs the default
        // body.
        byte b = this.switchId;
        EmptyComposerSlot empty = EmptyComposerSlot.EMPTY;
        boolean defaultFlag = false;
        Unit unit = Unit.INSTANCE;
        Object capturedA = this.capturedA;
        Object capturedC = this.capturedC;
        Object capturedB = this.capturedB;
        switch (b) {
            case 0:
                {
                    Function0 actionSupplier = (Function0) capturedB;
                    Function0 actionSupplier2 = (Function0) capturedC;
                    String str = (String) capturedA;
                    Composer composer = (Composer) obj;
                    int intValue = (Integer) obj2;
                    // The body runs only when shouldExecute accepts the changed mask; a
                    // low-two-bit value of 2 is the only pattern that can let it skip. When
                    // skipped, skipToGroupEnd keeps the previous output.
                    if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                        // The first call returns EMPTY, so the boolean state is created once and
                        // then reused on every later recomposition.
                        Object remembered = composer.rememberedValue();
                        if (remembered == empty) {
                            remembered = StateUtils.createCompleted(Boolean.FALSE);
                            composer.updateRememberedValue(remembered);
                        }
                        MutableState mutableBooleanState = (MutableState) remembered;
                        long barColor = ColorAndTextUtils.getComposeColor(R.color.app_bar_background_color, composer);
                        long textColor = ColorAndTextUtils.getComposeColor(R.color.status_bar_text, composer);
                        KeyedPair measurePolicy = ColumnLayout.measurePolicy(Arrangements.Top, Alignments.Start, composer, 0);
                        int hashCode = Long.hashCode(composer.compoundKeyHash);
                        CompositionLocalMap locals = composer.currentCompositionLocalMap();
                        EmptyModifier modifier = EmptyModifier.INSTANCE;
                        Modifier materialized = ModifierMaterializer.materialize(composer, modifier);
                        ComposeCompanion.INSTANCE.getClass();
                        NodeConstructor constructor = ComposeNodeFactory.constructor;
                        // Emit the layout node, then set its measure policy, locals, key hash and modifier.
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        Updater.set(ComposeNodeFactory.setMeasurePolicy, composer, measurePolicy);
                        Updater.set(ComposeNodeFactory.setLocalMap, composer, locals);
                        Integer keyHash = hashCode;
                        Updater.set(ComposeNodeFactory.setCompositeKeyHash, composer, keyHash);
                        Updater.init(composer, ComposeNodeFactory.applyCompositeKeyHash);
                        Updater.set(ComposeNodeFactory.setModifier, composer, materialized);
                        WeakHashMap viewMap = WindowInsetsHolder.viewMap;
                        // The box is sized to the status-bar inset height at full width, so it
                        // paints the status-bar colour behind the top bar.
                        BoxLayout.Box(Backgrounds.background(InsetsPadding.windowInsetsTopHeight(modifier, WindowInsetsAccess.current(composer).statusBars).then(FillModifiers.FILL_MAX_WIDTH), ColorHelpers.statusBarColor(0L, composer, 1), BasicShapes.RECTANGLE), composer, 0);
                        TopBarInsets insets = new TopBarInsets();
                        TopAppBarColors colors = TopAppBarDefaults.colors(barColor, 0L, textColor, LongValue.UNSPECIFIED, composer, 38);
                        // The integer keys identify each remembered lambda slot and must stay
                        // distinct and unchanged across builds of this body.
                        ComposableBlock navigationIcon = ComposableLambdas.rememberLambda(75022344, new NavigationCallback(actionSupplier, (byte) 8), composer);
                        ComposableBlock actions = ComposableLambdas.rememberLambda(133603775, new ComposeContentLambda2(mutableBooleanState, actionSupplier2, str), composer);
                        SearchBarComponents.TopBarWithNavigation(TopBarContent.TITLE, null, navigationIcon, actions, 0.0F, insets, colors, composer, 3462, 146);
                        // end(true) closes the node started by startReusableNode; every node that
                        // is started must be ended on this path.
                        composer.endGroup(true);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 1:
                {
                    ScreenModel screenModel = (ScreenModel) capturedC;
                    Function1 function1 = (Function1) capturedA;
                    Function0 actionSupplier3 = (Function0) capturedB;
                    Composer composer2 = (Composer) obj;
                    ((Integer) obj2).getClass();
                    StateScreen.Content(screenModel, function1, actionSupplier3, composer2, RecomposeFlags.updateChangedFlags(1));
                    return unit;
                }
            case 2:
                {
                    Modifier modifier2 = (Modifier) capturedB;
                    MutableState mutableBooleanState2 = (MutableState) capturedC;
                    ComposableBlock chartState = (ComposableBlock) capturedA;
                    Composer composer3 = (Composer) obj;
                    int intValue = (Integer) obj2;
                    if (composer3.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                        Object remembered = composer3.rememberedValue();
                        // Created only once per slot. A different state passed in on a later
                        // composition does not replace the callback remembered here.
                        if (remembered == empty) {
                            remembered = new ToggleCallback(mutableBooleanState2, (byte) 0);
                            composer3.updateRememberedValue(remembered);
                        }
                        Modifier callbackModifier = ModifierCallbacks.onEvent(modifier2, (Function1) remembered);
                        BoxMeasurePolicy measurePolicy = BoxLayout.boxMeasurePolicy(Alignments.TopStart, true);
                        int hashCode = Long.hashCode(composer3.compoundKeyHash);
                        CompositionLocalMap locals = composer3.currentCompositionLocalMap();
                        Modifier materialized = ModifierMaterializer.materialize(composer3, callbackModifier);
                        ComposeCompanion.INSTANCE.getClass();
                        NodeConstructor constructor = ComposeNodeFactory.constructor;
                        composer3.startReusableNode();
                        if (composer3.inserting) {
                            composer3.createNode(constructor);
                        } else {
                            composer3.useNode();
                        }
                        Updater.set(ComposeNodeFactory.setMeasurePolicy, composer3, measurePolicy);
                        Updater.set(ComposeNodeFactory.setLocalMap, composer3, locals);
                        Integer keyHash = hashCode;
                        Updater.set(ComposeNodeFactory.setCompositeKeyHash, composer3, keyHash);
                        Updater.init(composer3, ComposeNodeFactory.applyCompositeKeyHash);
                        Updater.set(ComposeNodeFactory.setModifier, composer3, materialized);
                        // The content is emitted inside the box node, after its properties are set
                        // and before end(true).
                        chartState.invoke(composer3, 0);
                        composer3.endGroup(true);
                    } else {
                        composer3.skipToGroupEnd();
                    }
                    return unit;
                }
            case 3:
                {
                    Modifier modifier = (Modifier) capturedB;
                    String str2 = (String) capturedA;
                    String str3 = (String) capturedC;
                    Composer composer4 = (Composer) obj;
                    ((Integer) obj2).getClass();
                    UiComponents.LabeledHeader(modifier, str2, str3, composer4, RecomposeFlags.updateChangedFlags(1));
                    return unit;
                }
            case 4:
                {
                    Modifier modifier = (Modifier) capturedB;
                    PanelModel panelModel = (PanelModel) capturedC;
                    ComposableBlock chartState2 = (ComposableBlock) capturedA;
                    Composer composer5 = (Composer) obj;
                    ((Integer) obj2).getClass();
                    ActionPanel.Panel(modifier, panelModel, chartState2, composer5, RecomposeFlags.updateChangedFlags(3079));
                    return unit;
                }
            case 5:
                {
                    Modifier modifier = (Modifier) capturedB;
                    CardModel cardModel = (CardModel) capturedC;
                    ComposableBlock chartState3 = (ComposableBlock) capturedA;
                    Composer composer6 = (Composer) obj;
                    ((Integer) obj2).getClass();
                    CardLayout.Card(modifier, cardModel, chartState3, composer6, RecomposeFlags.updateChangedFlags(385));
                    return unit;
                }
            case 6:
                {
                    LoggerItem loggerItem = (LoggerItem) capturedA;
                    Function0 actionSupplier4 = (Function0) capturedB;
                    Function0 actionSupplier5 = (Function0) capturedC;
                    Composer composer7 = (Composer) obj;
                    ((Integer) obj2).getClass();
                    DialogComponents.LoggerDialog(loggerItem, actionSupplier4, actionSupplier5, composer7, RecomposeFlags.updateChangedFlags(385));
                    return unit;
                }
            case 7:
                {
                    String str4 = (String) capturedA;
                    String str5 = (String) capturedC;
                    Function0 actionSupplier6 = (Function0) capturedB;
                    Composer composer8 = (Composer) obj;
                    ((Integer) obj2).getClass();
                    DialogComponents.MessageDialog(str4, str5, actionSupplier6, composer8, RecomposeFlags.updateChangedFlags(1));
                    return unit;
                }
            case 8:
                {
                    LoggerDeviceActivityCompose activity = (LoggerDeviceActivityCompose) capturedB;
                    String device = (String) capturedA;
                    MutableState mutableBooleanState3 = (MutableState) capturedC;
                    Composer composer9 = (Composer) obj;
                    int intValue = (Integer) obj2;
                    int stableFlags = LoggerDeviceActivityCompose.NO_FLAGS;
                    if (composer9.shouldExecute(intValue & 1, (intValue & 3) != 2 ? true : defaultFlag)) {
                        boolean autoSyncEnabled = activity.isCollecting;
                        // Defaults to 60 when the preference has never been stored.
                        int interval = activity.getPrefs().getInt("auto_sync_interval_minutes", 60);
                        List devices = (List) activity.deviceListState.getValue();
                        boolean syncAvailable = activity.isScanning();
                        // Fails fast with a NullPointerException if the device string is null.
                        device.getClass();
                        // Each callback is rebuilt whenever a different activity instance is
                        // passed in, so none of them keeps a destroyed activity. The seven
                        // remember steps must keep this order, because slots are matched by
                        // position.
                        boolean changed = composer9.changedInstance(activity);
                        Object remembered = composer9.rememberedValue();
                        if (changed || remembered == empty) {
                            remembered = new ActivityAction(activity, (byte) 6);
                            composer9.updateRememberedValue(remembered);
                        }
                        Function0 firstAction = (Function0) remembered;
                        boolean changed2 = composer9.changedInstance(activity);
                        Object remembered2 = composer9.rememberedValue();
                        if (changed2 || remembered2 == empty) {
                            remembered2 = new LoggerSessionHandler(activity, (byte) 2);
                            composer9.updateRememberedValue(remembered2);
                        }
                        Function1 firstHandler = (Function1) remembered2;
                        boolean changed3 = composer9.changedInstance(activity);
                        Object remembered3 = composer9.rememberedValue();
                        if (changed3 || remembered3 == empty) {
                            remembered3 = new LoggerSessionHandler(activity, (byte) 3);
                            composer9.updateRememberedValue(remembered3);
                        }
                        Function1 secondHandler = (Function1) remembered3;
                        boolean changed4 = composer9.changedInstance(activity);
                        Object remembered4 = composer9.rememberedValue();
                        if (changed4 || remembered4 == empty) {
                            remembered4 = new ActivityAction(activity, (byte) 7);
                            composer9.updateRememberedValue(remembered4);
                        }
                        Function0 secondAction = (Function0) remembered4;
                        boolean changed5 = composer9.changedInstance(activity);
                        Object remembered5 = composer9.rememberedValue();
                        if (changed5 || remembered5 == empty) {
                            remembered5 = new ContinuationLambda(activity, mutableBooleanState3, (byte) 20);
                            composer9.updateRememberedValue(remembered5);
                        }
                        Function1 stateHandler = (Function1) remembered5;
                        boolean refreshing = (Boolean) activity.bluetoothEnabledState.getValue();
                        boolean changed6 = composer9.changedInstance(activity);
                        Object remembered6 = composer9.rememberedValue();
                        if (changed6 || remembered6 == empty) {
                            remembered6 = new ActivityAction(activity, (byte) 8);
                            composer9.updateRememberedValue(remembered6);
                        }
                        Function0 thirdAction = (Function0) remembered6;
                        boolean changed7 = composer9.changedInstance(activity);
                        Object remembered7 = composer9.rememberedValue();
                        if (changed7 || remembered7 == empty) {
                            remembered7 = new ActivityAction(activity, (byte) 9);
                            composer9.updateRememberedValue(remembered7);
                        }
                        activity.loggerDeviceScreen(autoSyncEnabled, interval, devices, syncAvailable, device, firstAction, firstHandler, secondHandler, secondAction, stateHandler, refreshing, thirdAction, (Function0) remembered7, composer9, 6);
                    } else {
                        composer9.skipToGroupEnd();
                    }
                    return unit;
                }
            case 9:
                {
                    LoggerDeviceActivityCompose activity2 = (LoggerDeviceActivityCompose) capturedB;
                    String device = (String) capturedA;
                    DeviceStatus diagnosticState = (DeviceStatus) capturedC;
                    // This body is a plain result callback, not a composable: the first argument
                    // is the success flag and the second the response code.
                    boolean success = (Boolean) obj;
                    int responseCode = (Integer) obj2;
                    LinkedHashMap diagnostics = activity2.lastSeenMap;
                    DiagnosticEntry entry = (DiagnosticEntry) diagnostics.get(device);
                    // The entry is updated only while its state is still the one captured when
                    // this callback was made. A result for a superseded state leaves the map
                    // unchanged.
                    if ((entry != null ? entry.status : null) == diagnosticState) {
                        DeviceStatus entryState = entry.status;
                        long timestamp = entry.timestamp;
                        // The state and timestamp are kept, the second flag is cleared and the
                        // success flag is recorded. Replacing an existing key in a LinkedHashMap
                        // keeps its iteration position.
                        diagnostics.put(device, new DiagnosticEntry(entryState, false, success, timestamp));
                        Log.d("LoggerDeviceActivity",
                                "Logger diagnostic sync state=" + diagnosticState + " device=" + device + " success=" + success
                                + " responseCode=" + responseCode);
                    }
                    return unit;
                }
            case 10:
                {
                    LoggerDeviceActivityCompose activity3 = (LoggerDeviceActivityCompose) capturedC;
                    LoggerItem loggerItem = (LoggerItem) capturedA;
                    Function0 actionSupplier7 = (Function0) capturedB;
                    Composer composer10 = (Composer) obj;
                    ((Integer) obj2).getClass();
                    int stableFlags = LoggerDeviceActivityCompose.NO_FLAGS;
                    activity3.loggerDeviceItem(loggerItem, actionSupplier7, composer10, RecomposeFlags.updateChangedFlags(1));
                    return unit;
                }
            default:
                {
                    TemperatureSamplesActivityCompose activity4 = (TemperatureSamplesActivityCompose) capturedB;
                    MutableState uiStateHolder = (MutableState) capturedC;
                    MutableState dialogState = (MutableState) capturedA;
                    Composer composer11 = (Composer) obj;
                    int intValue = (Integer) obj2;
                    int stableFlags = TemperatureSamplesActivityCompose.NO_FLAGS;
                    if (composer11.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                        HistoryUiState historyUiState = (HistoryUiState) uiStateHolder.getValue();
                        HistoryViewModel historyViewModel = (HistoryViewModel) activity4.viewModel.getValue();
                        boolean changed = composer11.changedInstance(historyViewModel);
                        Object remembered = composer11.rememberedValue();
                        // Rebuilt only when the view model instance changes, so the remembered
                        // select reference always targets the current one.
                        if (changed || remembered == empty) {
                            MethodReference reference = new MethodReference(1, historyViewModel, HistoryViewModel.class, "select", "select(Ljava/lang/Long;)V", 0, (byte) 6);
                            composer11.updateRememberedValue(reference);
                            remembered = reference;
                        }
                        Function1 onSelect = (Function1) (FunctionReference) remembered;
                        boolean changed2 = composer11.changedInstance(activity4);
                        Object remembered2 = composer11.rememberedValue();
                        if (changed2 || remembered2 == empty) {
                            remembered2 = new SamplesCallback(activity4, (byte) 0);
                            composer11.updateRememberedValue(remembered2);
                        }
                        Function0 firstAction = (Function0) remembered2;
                        boolean changed3 = composer11.changedInstance(activity4);
                        Object remembered3 = composer11.rememberedValue();
                        if (changed3 || remembered3 == empty) {
                            remembered3 = new SamplesCallback(activity4, (byte) 1);
                            composer11.updateRememberedValue(remembered3);
                        }
                        Function0 secondAction = (Function0) remembered3;
                        boolean changed4 = composer11.changedInstance(activity4);
                        Object remembered4 = composer11.rememberedValue();
                        if (changed4 || remembered4 == empty) {
                            remembered4 = new SamplesCallback(activity4, (byte) 2);
                            composer11.updateRememberedValue(remembered4);
                        }
                        ComposeHelpers.HistoryScreen(historyUiState, onSelect, firstAction, secondAction, (Function0) remembered4, composer11, 0, 0);
                        // Both branches open a replace group with its own key. This keeps the slot
                        // table from mixing dialog and non-dialog state when the request toggles.
                        // The empty else group must stay.
                        if ((UiPayload) dialogState.getValue() != null) {
                            composer11.startReplaceGroup(-1986588579);
                            boolean changed5 = composer11.changedInstance(activity4);
                            Object remembered5 = composer11.rememberedValue();
                            if (changed5 || remembered5 == empty) {
                                remembered5 = new DialogCallback(activity4, dialogState, (byte) 6);
                                composer11.updateRememberedValue(remembered5);
                            }
                            AlertDialog.info((Function0) remembered5, composer11, 0);
                            // end(false) closes a group, not a node.
                            composer11.endGroup(false);
                        } else {
                            composer11.startReplaceGroup(-1986339680);
                            composer11.endGroup(false);
                        }
                    } else {
                        composer11.skipToGroupEnd();
                    }
                    return unit;
                }
        }
    }
}
