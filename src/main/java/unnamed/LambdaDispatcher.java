/*
 * Implements one two-argument callback whose invoke switches on a byte case index to run one of
 * several bodies. Each body reads its captured values from two Object fields that are set once in
 * a constructor. Cases 0, 1, 12, 20 and 22 draw UI: they take a Composer and an Integer of change
 * flags, cache callbacks and state in the composer's remembered slots, and wrap each conditional
 * block in its own replace group. Case 22 builds the temperature screen, its keyed background
 * effects and a run of dialogs gated by MutableState flags. Any other index instead runs status
 * preparation and turns a thrown exception into a logged error and a false result.
 */
package unnamed;

import android.app.RemoteAction;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.textclassifier.TextClassification;

import com.beltetec.ioliving.App;
import com.beltetec.ioliving.instant.R;
import com.beltetec.ioliving.ui.BlastChillingActivityCompose;
import com.beltetec.ioliving.ui.BlastChillingEventDetailsActivityCompose;
import com.beltetec.ioliving.ui.SelectionActivityCompose;
import com.beltetec.ioliving.ui.TemperatureActivityCompose;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import kotlin.Unit;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.collections.MapsKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.text.HexExtensionsKt;
import kotlin.text.HexFormat;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReference;

/**
 * Two-argument callback shared by many lambdas; {@code caseIndex} selects which body runs
 * and the two captures hold the values each body closed over.
 */
public final class LambdaDispatcher implements Function2 {
    /**
     * Selects the body in invoke: 0, 1, 12, 20 and 22 have their own cases, and every other value
     * falls through to the status-preparation default.
     */
    public final byte caseIndex;
    /**
     * Holds the first value a body closed over; its type depends on caseIndex, e.g. a String for
     * case 0 and a screen instance for cases 1, 22 and the default.
     */
    public final Object firstCapture;
    /**
     * Holds the second captured value, e.g. a Modifier for case 0, a MutableState for case 1 and a
     * Ref.ObjectRef for case 22.
     */
    public final Object secondCapture;

    /**
     * Always builds case 12: the optional content lambda goes into secondCapture and the fallback
     * text into firstCapture.
     */
    public LambdaDispatcher(Function2 content, String text) {
        this.caseIndex = 12;
        this.secondCapture = content;
        this.firstCapture = text;
    }

    /**
     * Stores modifier as secondCapture and holder as firstCapture, with the case chosen by the
     * caller.
     */
    public LambdaDispatcher(Modifier modifier, Function1 holder, int index, byte caseIndex) {
        this.caseIndex = caseIndex;
        this.secondCapture = modifier;
        this.firstCapture = holder;
    }

    /**
     * General form with the captures in their natural order; the index argument is not kept.
     */
    public LambdaDispatcher(byte caseIndex, int index, Object first, Object second) {
        this.caseIndex = caseIndex;
        this.firstCapture = first;
        this.secondCapture = second;
    }

    /**
     * Same as the general form without the index argument.
     */
    public LambdaDispatcher(Object first, Object second, byte caseIndex) {
        this.caseIndex = caseIndex;
        this.firstCapture = first;
        this.secondCapture = second;
    }

    /**
     * Returns Unit.INSTANCE from every case; callers get their effect through the composer or the
     * passed callbacks, not through the return value.
     */
    @Override
    public final Object invoke(Object arg1, Object arg2) {
        byte kind = caseIndex;
        // rememberedValue() returns this marker for a slot that has never been written, so each
        // cache below compares against it by identity to decide whether to build its value for the
        // first time.
        EmptyComposerSlot emptyMarker = EmptyComposerSlot.EMPTY;
        Unit unit = Unit.INSTANCE;
        Object second = secondCapture;
        Object first = firstCapture;
        switch (kind) {
            case 0: {
                String text = (String) first;
                Modifier modifier = (Modifier) second;
                Composer composer = (Composer) arg1;
                ((Integer) arg2).getClass();
                MessageBanner.showBanner(text, modifier, composer, RecomposeFlags.updateChangedFlags(1));
                return unit;
            }
            case 1: {
                BlastChillingActivityCompose compose = (BlastChillingActivityCompose) first;
                MutableState payloadState = (MutableState) second;
                Composer composer = (Composer) arg1;
                int changedFlags = (Integer) arg2;
                int stability = BlastChillingActivityCompose.DEFAULT_FLAGS;
                // The second argument is false only when the low two bits of changedFlags are
                // exactly 2; e.g. flags 2 gives (0, false), while flags 3 gives (1, true). When
                // shouldExecute refuses, skipToGroupEnd below leaves the earlier output in place.
                if (composer.shouldExecute(changedFlags & 1, (changedFlags & 3) != 2)) {
                    boolean loading = (Boolean) compose.loadingState.getValue();
                    String message = (String) compose.pendingState.getValue();
                    List events = compose.getEvents();
                    List availableDevices = compose.getAvailableDevices();
                    DataHandler handler = compose.dataHandler;
                    // The uninitialized-property helper throws, so the following throw null is
                    // never reached; the same guard repeats for the second read.
                    if (handler == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("dataHandler");
                        throw null;
                    }
                    // Passes a new ArrayList holding the handler's blast-chilling categories, so
                    // the list composable gets its own list object rather than the handler's.
                    ArrayList devices = new ArrayList<>(handler.blastChillingCategories);
                    DataHandler screenHandler = compose.dataHandler;
                    if (screenHandler == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("dataHandler");
                        throw null;
                    }
                    // Each cached callback is rebuilt only when the screen instance differs from
                    // the last pass or the slot is still empty; otherwise the same lambda object
                    // is reused, which keeps the list's callback arguments stable across
                    // recompositions.
                    boolean refreshChanged = composer.changedInstance(compose);
                    Object cachedRefresh = composer.rememberedValue();
                    if (refreshChanged || cachedRefresh == emptyMarker) {
                        cachedRefresh = new BlastChillingAction(compose, (byte) 1);
                        composer.updateRememberedValue(cachedRefresh);
                    }
                    Function0 onRefresh = (Function0) cachedRefresh;
                    boolean selectChanged = composer.changedInstance(compose);
                    Object cachedSelect = composer.rememberedValue();
                    if (selectChanged || cachedSelect == emptyMarker) {
                        cachedSelect = new BlastChillingHandler(compose, (byte) 0);
                        composer.updateRememberedValue(cachedSelect);
                    }
                    // The list receives the refresh callback and the selection callback from the
                    // two slots read just above, in that order.
                    ReadingComposables.drawNotificationList(loading, message, events, availableDevices, devices, screenHandler, onRefresh, (Function1) cachedSelect, composer, 0);
                    // A non-null payload shows an info dialog whose dismiss action is built from
                    // the screen and the payload state.
                    if ((UiPayload) payloadState.getValue() != null) {
                        composer.startReplaceGroup(-21897060);
                        boolean dismissChanged = composer.changedInstance(compose);
                        Object cachedDismiss = composer.rememberedValue();
                        if (dismissChanged || cachedDismiss == emptyMarker) {
                            cachedDismiss = new TaskDispatch(compose, payloadState, (byte) 8);
                            composer.updateRememberedValue(cachedDismiss);
                        }
                        AlertDialog.info((Function0) cachedDismiss, composer, 0);
                        composer.endGroup(false);
                    } else {
                        // The empty group in the else branch gives both branches a group of their
                        // own, so the remembered slot read inside the dialog branch isn't taken as
                        // a later slot when the payload disappears.
                        composer.startReplaceGroup(-21383886);
                        composer.endGroup(false);
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Shows the caller's content lambda when one was supplied, otherwise falls back to a
            // plain text composable with the captured string.
            case 12: {
                Function2 content = (Function2) second;
                String text = (String) first;
                Composer composer = (Composer) arg1;
                int changedFlags = (Integer) arg2;
                if (composer.shouldExecute(changedFlags & 1, (changedFlags & 3) != 2)) {
                    if (content != null) {
                        composer.startReplaceGroup(1463870791);
                        // The content lambda is invoked with change flags of 0.
                        content.invoke(composer, 0);
                        composer.endGroup(false);
                    } else {
                        composer.startReplaceGroup(1463871787);
                        TextComposables.text(text, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                        composer.endGroup(false);
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 20: {
                Function0 onBack = (Function0) first;
                Function1 onResult = (Function1) second;
                Composer composer = (Composer) arg1;
                ((Integer) arg2).getClass();
                LoginQrScreenKt.LoginQrScreen(onBack, onResult, composer, RecomposeFlags.updateChangedFlags(1));
                return unit;
            }
            // Temperature screen body: three MutableState flags come from the screen, and job is
            // the shared Ref.ObjectRef handed to the main content lambda.
            case 22: {
                TemperatureActivityCompose compose = (TemperatureActivityCompose) first;
                MutableState lowBatteryVisible = compose.lowBatteryVisible;
                MutableState noticeVisible = compose.powerSaveNoticeVisible;
                MutableState configurationRequired = compose.placeSelectionRequired;
                Ref.ObjectRef job = (Ref.ObjectRef) second;
                Composer composer = (Composer) arg1;
                int changedFlags = (Integer) arg2;
                int stability = TemperatureActivityCompose.NO_REQUEST;
                if (composer.shouldExecute(changedFlags & 1, (changedFlags & 3) != 2)) {
                    // These four states are remembered with no key, so they are created once on
                    // the first pass and survive later recompositions even if the screen instance
                    // changes; each starts as null or false.
                    Object cachedError = composer.rememberedValue();
                    if (cachedError == emptyMarker) {
                        cachedError = StateUtils.createCompleted(null);
                        composer.updateRememberedValue(cachedError);
                    }
                    MutableState errorState = (MutableState) cachedError;
                    Object cachedManualInput = composer.rememberedValue();
                    if (cachedManualInput == emptyMarker) {
                        cachedManualInput = StateUtils.createCompleted(Boolean.FALSE);
                        composer.updateRememberedValue(cachedManualInput);
                    }
                    MutableState manualInputState = (MutableState) cachedManualInput;
                    Object cachedInfo = composer.rememberedValue();
                    if (cachedInfo == emptyMarker) {
                        cachedInfo = StateUtils.createCompleted(Boolean.FALSE);
                        composer.updateRememberedValue(cachedInfo);
                    }
                    MutableState infoDialogState = (MutableState) cachedInfo;
                    Object cachedDeviceId = composer.rememberedValue();
                    if (cachedDeviceId == emptyMarker) {
                        cachedDeviceId = StateUtils.createCompleted(Boolean.FALSE);
                        composer.updateRememberedValue(cachedDeviceId);
                    }
                    // deviceIdState is a Boolean flag that gates the device-info dialog further
                    // down, not an identifier.
                    MutableState deviceIdState = (MutableState) cachedDeviceId;
                    // recoveryActive is true while the bluetooth status is in a recovery state; it
                    // hides the notice, device-info and low-battery dialogs and shows the recovery
                    // dialog instead.
                    boolean recoveryActive = BluetoothRecoveryController.isInProgressState(compose.getBluetoothStatus());
                    boolean permissionDialogVisible;
                    // The permission dialog shows only when permission is required and no request
                    // is pending; e.g. required=true, pending=true gives false.
                    if (((Boolean) compose.permissionRequired.getValue()).booleanValue() && !((Boolean) compose.permissionRequestPending.getValue()).booleanValue()) {
                        permissionDialogVisible = true;
                    } else {
                        permissionDialogVisible = false;
                    }
                    // Renders the screen's main content through a remembered lambda that captures
                    // the screen, recoveryActive and the shared job reference.
                    ComposeRunner.render(ComposableLambdas.rememberLambda(-1511156368, new ComposeLambda(compose, recoveryActive, job, (byte) 2), composer), composer, 6);
                    boolean syncChanged = composer.changedInstance(compose);
                    Object syncEffect = composer.rememberedValue();
                    // The sync coroutine object is rebuilt when the screen instance changes, but
                    // it is launched with Unit as its key, and that key never changes between
                    // passes.
                    if (syncChanged || syncEffect == emptyMarker) {
                        syncEffect = new TemperatureSyncCoroutine(compose, infoDialogState, errorState, manualInputState, deviceIdState, null);
                        composer.updateRememberedValue(syncEffect);
                    }
                    EffectHandler.launchedEffect((Function2) syncEffect, composer, unit);
                    // Ten keys decide when the second effect restarts: device and category ids,
                    // the permission flag, six dialog-visibility flags and the bluetooth status.
                    Object[] keys = new Object[10];
                    keys[0] = compose.getUiState().selectedDeviceId;
                    keys[1] = compose.getUiState().selectedCategoryId;
                    keys[2] = Boolean.valueOf(permissionDialogVisible);
                    Boolean configurationValue = (Boolean) configurationRequired.getValue();
                    keys[3] = configurationValue;
                    // Each booleanValue() call unboxes the state value, so a null in one of these
                    // states throws here before the effect is keyed.
                    configurationValue.booleanValue();
                    Boolean manualInputValue = (Boolean) manualInputState.getValue();
                    keys[4] = manualInputValue;
                    manualInputValue.booleanValue();
                    Boolean deviceIdValue = (Boolean) deviceIdState.getValue();
                    keys[5] = deviceIdValue;
                    deviceIdValue.booleanValue();
                    Boolean noticeValue = (Boolean) noticeVisible.getValue();
                    keys[6] = noticeValue;
                    noticeValue.booleanValue();
                    Boolean connectionValue = (Boolean) compose.bluetoothPromptVisible.getValue();
                    keys[7] = connectionValue;
                    connectionValue.booleanValue();
                    Boolean lowBatteryValue = (Boolean) lowBatteryVisible.getValue();
                    keys[8] = lowBatteryValue;
                    lowBatteryValue.booleanValue();
                    keys[9] = compose.getBluetoothStatus();
                    // The effect lambda is rebuilt when the screen, the permission flag or the
                    // recovery flag differs from the last pass, so it captures current copies of
                    // both Booleans.
                    boolean effectChanged = composer.changedInstance(compose) | composer.changedBoolean(permissionDialogVisible) | composer.changedBoolean(recoveryActive);
                    Object keyedEffect = composer.rememberedValue();
                    if (effectChanged || keyedEffect == emptyMarker) {
                        boolean recoveryCopy;
                        boolean permissionCopy;
                        keyedEffect = new TemperatureEffect(compose, permissionCopy = permissionDialogVisible, recoveryCopy = recoveryActive, manualInputState, deviceIdState, null);
                        permissionDialogVisible = permissionCopy;
                        recoveryActive = recoveryCopy;
                        composer.updateRememberedValue(keyedEffect);
                    }
                    Function2 effect = (Function2) keyedEffect;
                    CoroutineContext recomposeContext = composer.applyCoroutineContext;
                    // composer.changed is called for every key, even after one has already
                    // reported a change, because each call reads its own slot and a skipped call
                    // would shift the slots after it.
                    Object[] keyCopy = Arrays.copyOf(keys, 10);
                    boolean keysChanged = false;
                    for (Object key : keyCopy) {
                        keysChanged |= composer.changed(key);
                    }
                    Object cachedDisposable = composer.rememberedValue();
                    // A new LaunchedEffectImpl is stored only when a key changed or the slot is
                    // empty; otherwise the stored one stays, together with the lambda it was built
                    // with.
                    if (keysChanged || cachedDisposable == emptyMarker) {
                        composer.updateRememberedValue(new LaunchedEffectImpl(effect));
                    }
                    // Every dialog below follows the same pattern: a replace group around the
                    // visible branch and an empty group with a different key when it is hidden.
                    if ((UiPayload) errorState.getValue() != null) {
                        composer.startReplaceGroup(1301669544);
                        boolean errorChanged = composer.changedInstance(compose);
                        Object cachedErrorDismiss = composer.rememberedValue();
                        if (errorChanged || cachedErrorDismiss == emptyMarker) {
                            // The error dismiss action receives errorState so it can act on the
                            // same state that shows the dialog.
                            cachedErrorDismiss = new TemperatureStateAction(compose, errorState, (byte) 1);
                            composer.updateRememberedValue(cachedErrorDismiss);
                        }
                        AlertDialog.info((Function0) cachedErrorDismiss, composer, 0);
                        composer.endGroup(false);
                    } else {
                        composer.startReplaceGroup(1302143317);
                        composer.endGroup(false);
                    }
                    // The manual-input dialog gets confirm and dismiss actions keyed on the screen
                    // and a close action that captures only manualInputState.
                    if (((Boolean) manualInputState.getValue()).booleanValue()) {
                        composer.startReplaceGroup(1302237867);
                        boolean confirmChanged = composer.changedInstance(compose);
                        Object cachedConfirm = composer.rememberedValue();
                        if (confirmChanged || cachedConfirm == emptyMarker) {
                            cachedConfirm = new TemperatureActionTask(compose, (byte) 4);
                            composer.updateRememberedValue(cachedConfirm);
                        }
                        Function0 onConfirm = (Function0) cachedConfirm;
                        String title = StringResources.stringResource(R.string.text_manual_input, composer);
                        boolean dismissChanged = composer.changedInstance(compose);
                        Object cachedDismiss = composer.rememberedValue();
                        if (dismissChanged || cachedDismiss == emptyMarker) {
                            cachedDismiss = new TemperatureStateAction(compose, manualInputState, (byte) 2);
                            composer.updateRememberedValue(cachedDismiss);
                        }
                        Function0 onDismiss = (Function0) cachedDismiss;
                        Object cachedClose = composer.rememberedValue();
                        // No instance key is checked here because the only capture is the
                        // remembered state itself, which stays the same object across passes.
                        if (cachedClose == emptyMarker) {
                            cachedClose = new DismissAction(manualInputState, (byte) 25);
                            composer.updateRememberedValue(cachedClose);
                        }
                        Dialogs.inputDialog(onConfirm, title, onDismiss, (Function0) cachedClose, composer, 3072, 0);
                        composer.endGroup(false);
                    } else {
                        composer.startReplaceGroup(1302954773);
                        composer.endGroup(false);
                    }
                    if (((Boolean) infoDialogState.getValue()).booleanValue()) {
                        composer.startReplaceGroup(1303029948);
                        Object cachedClose = composer.rememberedValue();
                        if (cachedClose == emptyMarker) {
                            cachedClose = new DismissAction(infoDialogState, (byte) 26);
                            composer.updateRememberedValue(cachedClose);
                        }
                        Dialogs.infoDialog((Function0) cachedClose, composer, 6);
                        composer.endGroup(false);
                    } else {
                        composer.startReplaceGroup(1303115477);
                        composer.endGroup(false);
                    }
                    // Android 12 (API 31) and later get a different settings message than older
                    // releases; the branch depends only on the running SDK version.
                    int permissionsMessageRes = Build.VERSION.SDK_INT >= 31 ? R.string.dialog_permissions_settings_s_plus : R.string.dialog_permissions_settings_pre_s;
                    if (permissionDialogVisible) {
                        composer.startReplaceGroup(1303475046);
                        String title = StringResources.stringResource(R.string.permissions_not_granted, composer);
                        String message = StringResources.stringResource(permissionsMessageRes, composer);
                        String confirmText = StringResources.stringResource(R.string.dialog_open_settings, composer);
                        // The dismiss button of the permission dialog uses the manual-input label,
                        // offering manual entry when the user won't open the settings.
                        String dismissText = StringResources.stringResource(R.string.text_manual_input, composer);
                        boolean confirmChanged = composer.changedInstance(compose);
                        Object cachedConfirm = composer.rememberedValue();
                        if (confirmChanged || cachedConfirm == emptyMarker) {
                            cachedConfirm = new TemperatureActionTask(compose, (byte) 5);
                            composer.updateRememberedValue(cachedConfirm);
                        }
                        Function0 onConfirm = (Function0) cachedConfirm;
                        boolean dismissChanged = composer.changedInstance(compose);
                        Object cachedDismiss = composer.rememberedValue();
                        if (dismissChanged || cachedDismiss == emptyMarker) {
                            cachedDismiss = new TemperatureActionTask(compose, (byte) 6);
                            composer.updateRememberedValue(cachedDismiss);
                        }
                        // Confirm opens the settings action and dismiss runs the screen's
                        // alternative action; the trailing integers are the composable's flag
                        // arguments and are passed unchanged.
                        AlertDialog.show(title, message, confirmText, onConfirm, (Function0) cachedDismiss, dismissText, null, null, 0L, 0L, 0L, false, false, null, composer, 0, 48, 14272);
                        composer.endGroup(false);
                    } else {
                        composer.startReplaceGroup(1304210645);
                        composer.endGroup(false);
                    }
                    // Shown when placeSelectionRequired is true; the message reports missing food
                    // categories and both buttons are separate screen actions.
                    if (((Boolean) configurationRequired.getValue()).booleanValue()) {
                        composer.startReplaceGroup(1304412548);
                        String title = StringResources.stringResource(R.string.title_configuration_required, composer);
                        String message = StringResources.stringResource(R.string.error_no_food_categories, composer);
                        String confirmText = StringResources.stringResource(android.R.string.ok, composer);
                        boolean confirmChanged = composer.changedInstance(compose);
                        Object cachedConfirm = composer.rememberedValue();
                        if (confirmChanged || cachedConfirm == emptyMarker) {
                            cachedConfirm = new TemperatureActionTask(compose, (byte) 7);
                            composer.updateRememberedValue(cachedConfirm);
                        }
                        Function0 onConfirm = (Function0) cachedConfirm;
                        boolean dismissChanged = composer.changedInstance(compose);
                        Object cachedDismiss = composer.rememberedValue();
                        if (dismissChanged || cachedDismiss == emptyMarker) {
                            cachedDismiss = new TemperatureActionTask(compose, (byte) 8);
                            composer.updateRememberedValue(cachedDismiss);
                        }
                        AlertDialog.show(title, message, confirmText, onConfirm, (Function0) cachedDismiss, null, null, null, 0L, 0L, 0L, false, false, null, composer, 196608, 48, 14272);
                        composer.endGroup(false);
                    } else {
                        composer.startReplaceGroup(1307579477);
                        composer.endGroup(false);
                    }
                    // The power-save notice is hidden during bluetooth recovery even if its flag
                    // is set.
                    if (((Boolean) noticeVisible.getValue()).booleanValue() && !recoveryActive) {
                        composer.startReplaceGroup(1307692658);
                        boolean dismissChanged = composer.changedInstance(compose);
                        Object cachedDismiss = composer.rememberedValue();
                        if (dismissChanged || cachedDismiss == emptyMarker) {
                            cachedDismiss = new TemperatureActionTask(compose, (byte) 1);
                            composer.updateRememberedValue(cachedDismiss);
                        }
                        Dialogs.noticeDialog((Function0) cachedDismiss, composer, 0);
                        composer.endGroup(false);
                    } else {
                        composer.startReplaceGroup(1308095317);
                        composer.endGroup(false);
                    }
                    if (((Boolean) deviceIdState.getValue()).booleanValue() && !recoveryActive) {
                        composer.startReplaceGroup(1308210048);
                        String deviceName = compose.deviceName;
                        // Takes the last 12 hex digits of selectedDeviceId in upper case; e.g. a
                        // hex string "00112233aabbccdd" becomes "2233AABBCCDD". A string shorter
                        // than 12 digits is kept whole.
                        String address = StringsKt.takeLast(HexExtensionsKt.toHexString(compose.selectedDeviceId, HexFormat.Companion.getDefault()), 12).toUpperCase(Locale.ROOT);
                        address.getClass();
                        // Groups the digits in fours separated by spaces, e.g. "2233AABBCCDD"
                        // becomes "2233 AABB CCDD"; the limit of -1 means no truncation marker is
                        // ever added.
                        String groupedAddress = CollectionsKt.joinToString(StringsKt.chunked(address, 4), " ", "", "", -1, "...", null);
                        boolean dismissChanged = composer.changedInstance(compose);
                        Object cachedDismiss = composer.rememberedValue();
                        if (dismissChanged || cachedDismiss == emptyMarker) {
                            cachedDismiss = new TemperatureStateAction(compose, deviceIdState, (byte) 0);
                            composer.updateRememberedValue(cachedDismiss);
                        }
                        Dialogs.deviceInfoDialog(deviceName, groupedAddress, (Function0) cachedDismiss, composer, 0);
                        composer.endGroup(false);
                    } else {
                        composer.startReplaceGroup(1308753013);
                        composer.endGroup(false);
                    }
                    // Low battery is also suppressed during recovery, so at most one of the
                    // bluetooth-related dialogs competes with the recovery dialog.
                    if (((Boolean) lowBatteryVisible.getValue()).booleanValue() && !recoveryActive) {
                        composer.startReplaceGroup(1308864830);
                        String title = StringResources.stringResource(R.string.dialog_low_battery_title, composer);
                        String deviceName = compose.deviceName;
                        // A blank device name is replaced by the select-device string, so the
                        // message never shows an empty name.
                        if (StringsKt.isBlank(deviceName)) {
                            deviceName = compose.getString(R.string.select_device);
                            deviceName.getClass();
                        }
                        // The message is formatted with the device name and the integer from
                        // progressTracker.g() as its two arguments.
                        String message = compose.getString(R.string.dialog_low_battery_msg, deviceName, Integer.valueOf(compose.progressTracker.g()));
                        message.getClass();
                        String confirmText = StringResources.stringResource(android.R.string.ok, composer);
                        boolean confirmChanged = composer.changedInstance(compose);
                        Object cachedConfirm = composer.rememberedValue();
                        if (confirmChanged || cachedConfirm == emptyMarker) {
                            cachedConfirm = new TemperatureActionTask(compose, (byte) 2);
                            composer.updateRememberedValue(cachedConfirm);
                        }
                        Function0 onConfirm = (Function0) cachedConfirm;
                        boolean dismissChanged = composer.changedInstance(compose);
                        Object cachedDismiss = composer.rememberedValue();
                        if (dismissChanged || cachedDismiss == emptyMarker) {
                            cachedDismiss = new TemperatureActionTask(compose, (byte) 3);
                            composer.updateRememberedValue(cachedDismiss);
                        }
                        AlertDialog.show(title, message, confirmText, onConfirm, (Function0) cachedDismiss, null, null, null, 0L, 0L, 0L, false, false, null, composer, 196608, 48, 14272);
                        composer.endGroup(false);
                    } else {
                        composer.startReplaceGroup(1309669621);
                        composer.endGroup(false);
                    }
                    // During recovery the bluetooth dialog receives the current status, the device
                    // label, a recover callback and a settings callback.
                    if (recoveryActive) {
                        composer.startReplaceGroup(1309725917);
                        RecoveryState bluetoothState = compose.getBluetoothStatus();
                        String recoveryDevice = compose.deviceLabel;
                        BluetoothRecoveryController recoveryManager = compose.bluetoothRecoveryManager;
                        // The recovery manager must be set before this pass; otherwise the helper
                        // throws with the property's name.
                        if (recoveryManager == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("smartKitchenBluetoothRecoveryManager");
                            throw null;
                        }
                        boolean managerChanged = composer.changedInstance(recoveryManager);
                        Object recoverReference = composer.rememberedValue();
                        if (managerChanged || recoverReference == emptyMarker) {
                            // The recover callback is a function reference bound to the current
                            // manager, rebuilt only when the manager instance changes.
                            recoverReference = new MethodReference(1, recoveryManager, BluetoothRecoveryController.class, "recover", "recover(Ljava/lang/String;)V", 0, (byte) 5);
                            composer.updateRememberedValue(recoverReference);
                        }
                        Function1 onRecover = (Function1) (FunctionReference) recoverReference;
                        boolean settingsChanged = composer.changedInstance(compose);
                        Object settingsReference = composer.rememberedValue();
                        if (settingsChanged || settingsReference == emptyMarker) {
                            // The settings callback is a reference bound to the screen's settings
                            // method, rebuilt only when the screen instance changes.
                            DispatchTask openSettings = new DispatchTask(0, compose, TemperatureActivityCompose.class, "openSmartKitchenBluetoothSettings", "openSmartKitchenBluetoothSettings()V", 0, (byte) 10);
                            composer.updateRememberedValue(openSettings);
                            settingsReference = openSettings;
                        }
                        BluetoothDialogs.showBluetoothDialog(bluetoothState, recoveryDevice, onRecover, (Function0) (FunctionReference) settingsReference, composer, 0);
                        composer.endGroup(false);
                    } else {
                        composer.startReplaceGroup(1310087253);
                        composer.endGroup(false);
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Here the arguments are not a composer and flags but a completion callback and a
            // result callback; both are null-checked through getClass before use.
            default: {
                SelectionActivityCompose compose = (SelectionActivityCompose) first;
                DataHandler handler = (DataHandler) second;
                Function0 onDone = (Function0) arg1;
                Function1 onResult = (Function1) arg2;
                onDone.getClass();
                onResult.getClass();
                // Any Exception from preparation is caught, so callers always get Unit back and
                // learn of a failure only through onResult.
                try {
                    StatusPreparation.prepare(compose, handler, onDone, onResult);
                } catch (Exception e) {
                    Object lock = ErrorReporter.LOCK;
                    Context applicationContext = compose.getApplicationContext();
                    applicationContext.getClass();
                    String message = "status preparation failed: ".concat(e.getClass().getSimpleName());
                    // Logs with the fixed code 3001, a system source, the exception's simple class
                    // name in the message and a fixed tag, using the application context.
                    ErrorReporter.logError(applicationContext, 3001, LogSource.SYSTEM, null, message, "status_prepare_exception", 8);
                    // Reports failure as false; onDone is not called on this path.
                    onResult.invoke(Boolean.FALSE);
                }
                return unit;
            }
        }
    }
}
