/*
 * Implements a two-argument function whose body is picked at call time by switchId, and casts
 * three captured objects to suit that choice. Case 8 and the default branch build screen content:
 * they read state from an activity, reuse or create callback objects through the composer's
 * remembered slots, and pass everything to a screen function. Case 10 forwards to a single
 * list-item renderer. Case 9 is not a UI body but a result callback that updates a per-device
 * diagnostic map. Each constructor fills capturedA, capturedB and capturedC in a different order,
 * so a holder works only when built by the constructor that matches the case its switchId selects.
 */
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
    /**
     * Values 8, 9 and 10 select the matching case in invoke. Any other value runs the default
     * branch, which expects a TemperatureSamplesActivityCompose in capturedB.
     */
    public final byte switchId;
    /**
     * The captured slots are untyped. Their meaning depends on switchId and on which constructor
     * stored them, so each case casts them before use.
     */
    public final Object capturedA;
    public final Object capturedB;
    public final Object capturedC;

    /**
     * Stores screenModel in capturedC, obj in capturedA and actionSupplier in capturedB, which is
     * the layout case 10 reads; the int argument is not stored.
     */
    public ComposeLambdaHolder(LoggerDeviceActivityCompose screenModel, Object obj, Function0 actionSupplier, int i, byte b) {
        this.switchId = b;
        this.capturedC = screenModel;
        this.capturedA = obj;
        this.capturedB = actionSupplier;
    }

    /**
     * Stores the activity in capturedB, str in capturedA and obj in capturedC, which is the layout
     * cases 8 and 9 read. There obj is a MutableState in case 8 and a DeviceStatus in case 9.
     */
    public ComposeLambdaHolder(LoggerDeviceActivityCompose activity, String str, Object obj, byte b) {
        this.switchId = b;
        this.capturedB = activity;
        this.capturedA = str;
        this.capturedC = obj;
    }

    /**
     * Stores obj in capturedB, obj2 in capturedC and obj3 in capturedA. The default branch reads
     * them as the samples activity, the history UI state holder and the dialog state holder.
     */
    public ComposeLambdaHolder(Object obj, Object obj2, Object obj3, byte b) {
        this.switchId = b;
        this.capturedB = obj;
        this.capturedC = obj2;
        this.capturedA = obj3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The fields are copied to locals once and each branch then casts them. EMPTY is compared
        // against rememberedValue to detect a slot with nothing stored, and Unit is what every
        // branch returns.
        byte b = this.switchId;
        EmptyComposerSlot empty = EmptyComposerSlot.EMPTY;
        boolean defaultFlag = false;
        Unit unit = Unit.INSTANCE;
        Object capturedA = this.capturedA;
        Object capturedC = this.capturedC;
        Object capturedB = this.capturedB;
        switch (b) {
            case 8:
                {
                    LoggerDeviceActivityCompose activity = (LoggerDeviceActivityCompose) capturedB;
                    String device = (String) capturedA;
                    MutableState mutableBooleanState3 = (MutableState) capturedC;
                    Composer composer9 = (Composer) obj;
                    int intValue = (Integer) obj2;
                    int stableFlags = LoggerDeviceActivityCompose.NO_FLAGS;
                    // The int argument carries change flags. When its two low bits equal 2, the
                    // second argument is false and the composer may skip the body: a value of 2
                    // gives false, while 0, 1 or 3 give true. Bit 0 is passed separately.
                    if (composer9.shouldExecute(intValue & 1, (intValue & 3) != 2 ? true : defaultFlag)) {
                        // Activity state is read fresh on each execution: isCollecting, the stored
                        // interval preference (60 when absent), the current device list,
                        // isScanning() and, further down, bluetoothEnabledState.
                        boolean autoSyncEnabled = activity.isCollecting;
                        int interval = activity.getPrefs().getInt("auto_sync_interval_minutes", 60);
                        List devices = (List) activity.deviceListState.getValue();
                        boolean syncAvailable = activity.isScanning();
                        // getClass() here only forces a NullPointerException if the captured
                        // device string is null, before any slot is touched.
                        device.getClass();
                        // Each block below reuses the stored callback unless the activity instance
                        // changed or the slot is still empty; in that case it builds a new one and
                        // writes it back. The blocks are matched by call order, so adding,
                        // removing or reordering one shifts every later slot.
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
                            // Unlike the other callbacks, this one also captures the MutableState
                            // from capturedC. It is still rebuilt only when the activity changes,
                            // so a different state object on its own would not replace it.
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
                        // The thirteen values go to loggerDeviceScreen in this fixed order,
                        // followed by the composer; the last of them, remembered7, is cast inline
                        // rather than named.
                        activity.loggerDeviceScreen(autoSyncEnabled, interval, devices, syncAvailable, device, firstAction, firstHandler, secondHandler, secondAction, stateHandler, refreshing, thirdAction, (Function0) remembered7, composer9, 6);
                    } else {
                        // On this path no activity state is read and no remembered slot is
                        // touched.
                        composer9.skipToGroupEnd();
                    }
                    return unit;
                }
            case 9:
                {
                    LoggerDeviceActivityCompose activity2 = (LoggerDeviceActivityCompose) capturedB;
                    String device = (String) capturedA;
                    DeviceStatus diagnosticState = (DeviceStatus) capturedC;
                    // This case is called with a success flag and a response code, not a composer;
                    // the integer is only logged.
                    boolean success = (Boolean) obj;
                    int responseCode = (Integer) obj2;
                    LinkedHashMap diagnostics = activity2.lastSeenMap;
                    DiagnosticEntry entry = (DiagnosticEntry) diagnostics.get(device);
                    // The entry is rewritten only while its status still equals the state captured
                    // when this callback was made. A missing entry or a status that has since
                    // changed makes the call a no-op, so a late result cannot overwrite a newer
                    // entry.
                    if ((entry != null ? entry.status : null) == diagnosticState) {
                        DeviceStatus entryState = entry.status;
                        long timestamp = entry.timestamp;
                        // Status and timestamp are kept, the second field is set to false and the
                        // result is stored. Replacing an existing key in a LinkedHashMap keeps its
                        // place in iteration order.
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
                    // This is the same skip test as in case 8, written without the ternary.
                    if (composer11.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                        // The UI state comes from the captured holder, while the view model is
                        // read from the activity's viewModel holder on each execution.
                        HistoryUiState historyUiState = (HistoryUiState) uiStateHolder.getValue();
                        HistoryViewModel historyViewModel = (HistoryViewModel) activity4.viewModel.getValue();
                        boolean changed = composer11.changedInstance(historyViewModel);
                        Object remembered = composer11.rememberedValue();
                        if (changed || remembered == empty) {
                            // The select callback is a reference to HistoryViewModel.select(Long)
                            // bound to the current view model, and it is cached until the
                            // view-model instance changes. The three callbacks below are keyed on
                            // the activity instead.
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
                        // The SamplesCallback objects built with ids 0, 1 and 2 follow onSelect in
                        // that order; the two trailing zeros are passed as given.
                        ComposeHelpers.HistoryScreen(historyUiState, onSelect, firstAction, secondAction, (Function0) remembered4, composer11, 0, 0);
                        // A non-null dialog value shows the info dialog. Each branch opens and
                        // closes its own replace group with a distinct key, which keeps the
                        // dialog's remembered slot apart from the empty branch and keeps the group
                        // structure balanced whichever branch runs.
                        if ((UiPayload) dialogState.getValue() != null) {
                            composer11.startReplaceGroup(-1986588579);
                            boolean changed5 = composer11.changedInstance(activity4);
                            Object remembered5 = composer11.rememberedValue();
                            if (changed5 || remembered5 == empty) {
                                // This callback captures both the activity and the dialog state
                                // holder, but it is rebuilt only when the activity changes.
                                remembered5 = new DialogCallback(activity4, dialogState, (byte) 6);
                                composer11.updateRememberedValue(remembered5);
                            }
                            AlertDialog.info((Function0) remembered5, composer11, 0);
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
