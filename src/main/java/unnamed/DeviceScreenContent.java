/*
 * Supplies two composable bodies for the logger device screen, chosen by kind. Kind 0 emits a
 * layout node that holds a background spacer and a top app bar; the bar's action slot gets a
 * remembered toggle that starts false, plus the device id. Any other kind keeps the screen's
 * dialog state in remembered MutableState holders and launches an effect that receives all of
 * them. It then renders the main content and shows each dialog whose state is set. Each branch
 * first asks the composer whether it may skip, and always returns Unit.
 */
package unnamed;

import android.os.Build;

import com.beltetec.ioliving.instant.R;
import com.beltetec.ioliving.ui.LoggerDeviceActivityCompose;

import java.util.WeakHashMap;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Kotlin two-argument function invoked with a Composer and an Integer of changed flags. Only kind
 * 0 selects the top bar; every other value falls to the dialog host body.
 */
public final class DeviceScreenContent implements Function2 {
    public final byte kind;
    /**
     * Both bodies use the activity as the source of strings, observable state and the receiver of
     * callbacks.
     */
    public final LoggerDeviceActivityCompose activity;
    /**
     * Passed on unchanged, to the top-bar action lambda in kind 0 and to the main content in the
     * other body.
     */
    public final String deviceId;

    public DeviceScreenContent(LoggerDeviceActivityCompose activity, String deviceId, byte kind) {
        this.kind = kind;
        this.activity = activity;
        this.deviceId = deviceId;
    }

    @Override
    public final Object invoke(Object composerObject, Object flagsObject) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) composerObject;
                int changedFlags = ((Integer) flagsObject).intValue();
                int stability = LoggerDeviceActivityCompose.NO_FLAGS;
                // Bit 0 of the flags is passed on, and the second argument is false only when the
                // low two bits equal 2. For example, flags 2 give (0, false), which lets the
                // composer skip, while flags 3 give (1, true).
                if (composer.shouldExecute(changedFlags & 1, (changedFlags & 3) != 2)) {
                    // On first composition the composer returns the EMPTY marker, so a new state
                    // holding false is stored. Later recompositions get that same holder back, so
                    // the toggle keeps its value across recompositions.
                    Object remembered = composer.rememberedValue();
                    EmptyComposerSlot empty = EmptyComposerSlot.EMPTY;
                    if (remembered == empty) {
                        remembered = StateUtils.createCompleted(Boolean.FALSE);
                        composer.updateRememberedValue(remembered);
                    }
                    MutableState toggleState = (MutableState) remembered;
                    long appBarColor = ColorAndTextUtils.getComposeColor(R.color.app_bar_background_color, composer);
                    long statusBarTextColor = ColorAndTextUtils.getComposeColor(R.color.status_bar_text, composer);
                    KeyedPair keyedPair = ThemeDefaults.rememberKeyedPair(Arrangements.Top, Alignments.CenterHorizontally, composer, 0);
                    // Long.hashCode folds the 64-bit key into an int by xoring its high and low
                    // halves. For example, 0x0000000100000002 becomes 3.
                    Integer compositeKey = Integer.valueOf(Long.hashCode(composer.compoundKeyHash));
                    CompositionLocalMap density = composer.currentCompositionLocalMap();
                    Modifier modifier = ModifierMaterializer.materialize(composer, ModifierCompanion.INSTANCE);
                    NodeConstructor nodeConstructor = ComposeNodeFactory.constructor;
                    // A node is created only while the composer is inserting new content; on
                    // recomposition the existing node is reused. In both cases the Updater calls
                    // below then apply the measure policy, the locals, the key hash and the
                    // modifier to it.
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(nodeConstructor);
                    } else {
                        composer.useNode();
                    }
                    // The KeyedPair from the Top arrangement and the CenterHorizontally alignment
                    // becomes this node's measure policy, so its children stack from the top and
                    // are centred across.
                    Updater.set(ComposeNodeFactory.setMeasurePolicy, composer, keyedPair);
                    Updater.set(ComposeNodeFactory.setLocalMap, composer, density);
                    Updater.set(ComposeNodeFactory.setCompositeKeyHash, composer, compositeKey);
                    Updater.init(composer, ComposeNodeFactory.applyCompositeKeyHash);
                    Updater.set(ComposeNodeFactory.setModifier, composer, modifier);
                    Modifier scrollModifier = tw5.c(SizeModifiers.horizontalFill, tw5.b(composer));
                    WeakHashMap insetsCache = WindowInsetsHolder.viewMap;
                    // The spacer is painted with the current theme background on a rectangle.
                    // Because it is emitted before the bar, it is the first child under the Top
                    // arrangement.
                    Spacer.spacer(Backgrounds.background(scrollModifier, ThemeLocals.current(composer).background, BasicShapes.RECTANGLE), composer, 0);
                    TopBarWindowInsets insets = new TopBarWindowInsets();
                    long defaultColor = LongValue.UNSPECIFIED;
                    // The container and content colours come from the two resource colours read
                    // above, which are resolved through the composer.
                    TopBarColors colors = TopBarDefaults.colors(appBarColor, 0L, statusBarTextColor, defaultColor, composer, 38);
                    LoggerDeviceActivityCompose screenActivity = this.activity;
                    // All three slots are remembered composable lambdas with fixed keys, so each
                    // recomposition finds the same lambda slot. Two wrap the activity in
                    // ContentSlot with kinds 0 and 1; the third wraps the toggle state and the
                    // device id. The second slot is left null.
                    TopBars.topAppBar(ComposableLambdas.rememberLambda(-1107671698, new ContentSlot(screenActivity, (byte) 0), composer), null, ComposableLambdas.rememberLambda(1365536112, new ContentSlot(screenActivity, (byte) 1), composer), ComposableLambdas.rememberLambda(1101716761, new ContentLambda2(toggleState, this.deviceId, (byte) 4), composer), 0.0f, insets, colors, composer, 3462, 146);
                    // Closes the node opened by startReusableNode. The children above must be
                    // emitted between the two calls.
                    composer.endGroup(true);
                } else {
                    // Nothing is emitted. The composer keeps what this group composed before,
                    // including the remembered toggle.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerObject;
                int changedFlags = ((Integer) flagsObject).intValue();
                int stability = LoggerDeviceActivityCompose.NO_FLAGS;
                if (composer.shouldExecute(changedFlags & 1, (changedFlags & 3) != 2)) {
                    // Twelve holders are read in a fixed order, and each is created on first
                    // composition. Three start null (payload, item, confirm item), seven start
                    // false (one flag per dialog), and two hold the text for the names dialog. The
                    // composer hands remembered values back by position, so adding, removing or
                    // reordering one of these reads would give a holder another's value.
                    EmptyComposerSlot empty = EmptyComposerSlot.EMPTY;
                    Object rememberedPayload = composer.rememberedValue();
                    if (rememberedPayload == empty) {
                        rememberedPayload = StateUtils.createCompleted(null);
                        composer.updateRememberedValue(rememberedPayload);
                    }
                    MutableState payloadState = (MutableState) rememberedPayload;
                    Object rememberedItem = composer.rememberedValue();
                    if (rememberedItem == empty) {
                        rememberedItem = StateUtils.createCompleted(null);
                        composer.updateRememberedValue(rememberedItem);
                    }
                    MutableState itemState = (MutableState) rememberedItem;
                    Object rememberedConfirmItem = composer.rememberedValue();
                    if (rememberedConfirmItem == empty) {
                        rememberedConfirmItem = StateUtils.createCompleted(null);
                        composer.updateRememberedValue(rememberedConfirmItem);
                    }
                    MutableState confirmItemState = (MutableState) rememberedConfirmItem;
                    Object rememberedServerError = composer.rememberedValue();
                    if (rememberedServerError == empty) {
                        rememberedServerError = StateUtils.createCompleted(Boolean.FALSE);
                        composer.updateRememberedValue(rememberedServerError);
                    }
                    MutableState serverErrorShown = (MutableState) rememberedServerError;
                    Object rememberedNoInternet = composer.rememberedValue();
                    if (rememberedNoInternet == empty) {
                        rememberedNoInternet = StateUtils.createCompleted(Boolean.FALSE);
                        composer.updateRememberedValue(rememberedNoInternet);
                    }
                    MutableState noInternetShown = (MutableState) rememberedNoInternet;
                    Object rememberedPicker = composer.rememberedValue();
                    if (rememberedPicker == empty) {
                        rememberedPicker = StateUtils.createCompleted(Boolean.FALSE);
                        composer.updateRememberedValue(rememberedPicker);
                    }
                    MutableState pickerShown = (MutableState) rememberedPicker;
                    Object rememberedBleUnsupported = composer.rememberedValue();
                    if (rememberedBleUnsupported == empty) {
                        rememberedBleUnsupported = StateUtils.createCompleted(Boolean.FALSE);
                        composer.updateRememberedValue(rememberedBleUnsupported);
                    }
                    MutableState bleUnsupportedShown = (MutableState) rememberedBleUnsupported;
                    Object rememberedBleExtUnsupported = composer.rememberedValue();
                    if (rememberedBleExtUnsupported == empty) {
                        rememberedBleExtUnsupported = StateUtils.createCompleted(Boolean.FALSE);
                        composer.updateRememberedValue(rememberedBleExtUnsupported);
                    }
                    MutableState bleExtUnsupportedShown = (MutableState) rememberedBleExtUnsupported;
                    Object rememberedProgress = composer.rememberedValue();
                    if (rememberedProgress == empty) {
                        rememberedProgress = StateUtils.createCompleted(Boolean.FALSE);
                        composer.updateRememberedValue(rememberedProgress);
                    }
                    MutableState progressShown = (MutableState) rememberedProgress;
                    Object rememberedNames = composer.rememberedValue();
                    if (rememberedNames == empty) {
                        rememberedNames = StateUtils.createCompleted(Boolean.FALSE);
                        composer.updateRememberedValue(rememberedNames);
                    }
                    MutableState namesShown = (MutableState) rememberedNames;
                    Object rememberedFirstText = composer.rememberedValue();
                    if (rememberedFirstText == empty) {
                        rememberedFirstText = StateUtils.createCompleted("");
                        composer.updateRememberedValue(rememberedFirstText);
                    }
                    MutableState firstText = (MutableState) rememberedFirstText;
                    Object rememberedSecondText = composer.rememberedValue();
                    if (rememberedSecondText == empty) {
                        rememberedSecondText = StateUtils.createCompleted("");
                        composer.updateRememberedValue(rememberedSecondText);
                    }
                    MutableState secondText = (MutableState) rememberedSecondText;
                    // From here on the activity is the only input that can make remembered
                    // callbacks stale. Every keyed remember below compares it through
                    // composer.changed.
                    LoggerDeviceActivityCompose screenActivity = this.activity;
                    boolean activityChanged = composer.changed(screenActivity);
                    Object effect = composer.rememberedValue();
                    // The effect is rebuilt only when a different activity instance is seen;
                    // otherwise the remembered one is reused. It receives the picker flag, the
                    // payload, the item, every dialog flag and both text holders, which lets work
                    // done outside composition open dialogs by writing those states.
                    if (activityChanged || effect == empty) {
                        effect = new LoggerEffect(screenActivity, pickerShown, payloadState, itemState, serverErrorShown, noInternetShown, bleUnsupportedShown, bleExtUnsupportedShown, progressShown, namesShown, firstText, secondText, null);
                        composer.updateRememberedValue(effect);
                    }
                    // The key is the constant Unit.INSTANCE, so it never differs between
                    // recompositions.
                    EffectHandler.launchedEffect((Function2) effect, composer, Unit.INSTANCE);
                    // The main content receives the activity, the device id and the confirm-item
                    // holder. A value it writes into that holder makes the confirmation dialog
                    // below appear. The content is emitted before every dialog.
                    ComposeRunner.render(ComposableLambdas.rememberLambda(1347609988, new ComposeLambdaHolder(screenActivity, this.deviceId, confirmItemState, (byte) 8), composer), composer, 6);
                    // Each optional dialog opens a replace group with a distinct key in both the
                    // shown and the hidden branch. This way the composer sees a different group
                    // when a dialog appears or disappears, and that dialog's remembered callbacks
                    // never shift the slots of the blocks after it.
                    if (((UiPayload) payloadState.getValue()) != null) {
                        composer.startReplaceGroup(-1473352900);
                        boolean changed = composer.changed(screenActivity);
                        Object settingsAction = composer.rememberedValue();
                        if (changed || settingsAction == empty) {
                            // The callback is given the payload holder together with the activity,
                            // so it can act on the same state that made the dialog visible.
                            settingsAction = new DeviceLoggerAction(screenActivity, payloadState, (byte) 4);
                            composer.updateRememberedValue(settingsAction);
                        }
                        DeviceDialogs.showSettings((Function0) settingsAction, composer, 0);
                        composer.endGroup(false);
                    } else {
                        composer.startReplaceGroup(-1472917567);
                        composer.endGroup(false);
                    }
                    // The item is read once into a local, so the null check and the dialog see the
                    // same value even if the state changes meanwhile.
                    LoggerItem loggerItem = (LoggerItem) itemState.getValue();
                    if (loggerItem == null) {
                        composer.startReplaceGroup(-1472821716);
                        composer.endGroup(false);
                    } else {
                        composer.startReplaceGroup(-1472821715);
                        boolean changed = composer.changed(screenActivity);
                        Object itemAction = composer.rememberedValue();
                        if (changed || itemAction == empty) {
                            itemAction = new DeviceLoggerAction(screenActivity, itemState, (byte) 5);
                            composer.updateRememberedValue(itemAction);
                        }
                        DeviceDialogs.showItem(loggerItem, (Function0) itemAction, composer, 0);
                        composer.endGroup(false);
                    }
                    LoggerItem confirmItem = (LoggerItem) confirmItemState.getValue();
                    if (confirmItem == null) {
                        composer.startReplaceGroup(-1472437285);
                        composer.endGroup(false);
                    } else {
                        composer.startReplaceGroup(-1472437284);
                        // A plain | is used so that both changed calls run on every composition,
                        // keeping the sequence of composer calls fixed. With || the second
                        // comparison would be skipped whenever the item had changed. The callback
                        // is rebuilt when either the item or the activity differs, so it always
                        // carries the current item.
                        boolean changed = composer.changed(confirmItem) | composer.changed(screenActivity);
                        Object confirmAction = composer.rememberedValue();
                        if (changed || confirmAction == empty) {
                            confirmAction = new DispatchTask3(confirmItem, screenActivity, confirmItemState, (byte) 13);
                            composer.updateRememberedValue(confirmAction);
                        }
                        Function0 onConfirm = (Function0) confirmAction;
                        // This is remembered without a key because it captures only the
                        // confirm-item holder, which itself stays the same for the life of this
                        // composition.
                        Object resetAction = composer.rememberedValue();
                        if (resetAction == empty) {
                            resetAction = new StateReset(confirmItemState, (byte) 15);
                            composer.updateRememberedValue(resetAction);
                        }
                        DeviceDialogs.showItemConfirm(confirmItem, onConfirm, (Function0) resetAction, composer, 384);
                        composer.endGroup(false);
                    }
                    if (((Boolean) serverErrorShown.getValue()).booleanValue()) {
                        composer.startReplaceGroup(-1471594022);
                        // The texts come straight from activity.getString rather than from the
                        // composer's string resources.
                        String title = screenActivity.getString(R.string.dialog_server_error_title);
                        String message = screenActivity.getString(R.string.dialog_server_error_message);
                        String confirmText = screenActivity.getString(android.R.string.ok);
                        boolean changed = composer.changed(screenActivity);
                        Object confirmAction = composer.rememberedValue();
                        if (changed || confirmAction == empty) {
                            // Confirm and dismiss are separate callbacks with kinds 6 and 7, both
                            // over the server-error flag. Each has its own changed check, so the
                            // two remembered slots are compared independently.
                            confirmAction = new DeviceLoggerAction(screenActivity, serverErrorShown, (byte) 6);
                            composer.updateRememberedValue(confirmAction);
                        }
                        Function0 onConfirm = (Function0) confirmAction;
                        boolean changedAgain = composer.changed(screenActivity);
                        Object dismissAction = composer.rememberedValue();
                        if (changedAgain || dismissAction == empty) {
                            dismissAction = new DeviceLoggerAction(screenActivity, serverErrorShown, (byte) 7);
                            composer.updateRememberedValue(dismissAction);
                        }
                        // Null in the sixth position supplies no cancel text, unlike the
                        // permission and Bluetooth dialogs further down, which pass
                        // android.R.string.cancel there.
                        AlertDialog.show(title, message, confirmText, onConfirm, (Function0) dismissAction, null, null, null, 0L, 0L, 0L, false, false, null, composer, 196608, 48, 14272);
                        composer.endGroup(false);
                    } else {
                        composer.startReplaceGroup(-1471095263);
                        composer.endGroup(false);
                    }
                    // This follows the same pattern as the server-error dialog, with kinds 8 and 9
                    // over the no-internet flag.
                    if (((Boolean) noInternetShown.getValue()).booleanValue()) {
                        composer.startReplaceGroup(-1471039618);
                        String title = screenActivity.getString(R.string.dialog_no_internet_title);
                        String message = screenActivity.getString(R.string.dialog_no_internet_message);
                        String confirmText = screenActivity.getString(android.R.string.ok);
                        boolean changed = composer.changed(screenActivity);
                        Object confirmAction = composer.rememberedValue();
                        if (changed || confirmAction == empty) {
                            confirmAction = new DeviceLoggerAction(screenActivity, noInternetShown, (byte) 8);
                            composer.updateRememberedValue(confirmAction);
                        }
                        Function0 onConfirm = (Function0) confirmAction;
                        boolean changedAgain = composer.changed(screenActivity);
                        Object dismissAction = composer.rememberedValue();
                        if (changedAgain || dismissAction == empty) {
                            dismissAction = new DeviceLoggerAction(screenActivity, noInternetShown, (byte) 9);
                            composer.updateRememberedValue(dismissAction);
                        }
                        AlertDialog.show(title, message, confirmText, onConfirm, (Function0) dismissAction, null, null, null, 0L, 0L, 0L, false, false, null, composer, 196608, 48, 14272);
                        composer.endGroup(false);
                    } else {
                        composer.startReplaceGroup(-1470544703);
                        composer.endGroup(false);
                    }
                    if (((Boolean) pickerShown.getValue()).booleanValue()) {
                        composer.startReplaceGroup(-1470494080);
                        boolean changed = composer.changed(screenActivity);
                        Object pickAction = composer.rememberedValue();
                        if (changed || pickAction == empty) {
                            // The pick callback captures only the activity, so it is rebuilt only
                            // when the activity changes. The reset callback captures only the
                            // picker flag and is remembered once.
                            pickAction = new ActivityAction(screenActivity, (byte) 5);
                            composer.updateRememberedValue(pickAction);
                        }
                        Function0 onPick = (Function0) pickAction;
                        Object resetAction = composer.rememberedValue();
                        if (resetAction == empty) {
                            resetAction = new StateReset(pickerShown, (byte) 14);
                            composer.updateRememberedValue(resetAction);
                        }
                        DeviceDialogs.showPicker(onPick, null, null, (Function0) resetAction, composer, 3072, 6);
                        composer.endGroup(false);
                    } else {
                        composer.startReplaceGroup(-1470093343);
                        composer.endGroup(false);
                    }
                    if (((Boolean) bleUnsupportedShown.getValue()).booleanValue()) {
                        composer.startReplaceGroup(-1470018044);
                        // These texts are resolved through the composer's string resources, unlike
                        // the two getString dialogs above.
                        String title = StringResources.stringResource(R.string.dialog_ble_not_supported_title, composer);
                        String message = StringResources.stringResource(R.string.dialog_ble_not_supported_msg, composer);
                        String confirmText = StringResources.stringResource(android.R.string.ok, composer);
                        boolean changed = composer.changed(screenActivity);
                        Object confirmAction = composer.rememberedValue();
                        if (changed || confirmAction == empty) {
                            confirmAction = new DeviceLoggerAction(screenActivity, bleUnsupportedShown, (byte) 0);
                            composer.updateRememberedValue(confirmAction);
                        }
                        Function0 onConfirm = (Function0) confirmAction;
                        // StaticAction captures nothing from this scope, so it is created on first
                        // composition and reused from then on.
                        Object dismissAction = composer.rememberedValue();
                        if (dismissAction == empty) {
                            dismissAction = new StaticAction((byte) 15);
                            composer.updateRememberedValue(dismissAction);
                        }
                        AlertDialog.show(title, message, confirmText, onConfirm, (Function0) dismissAction, null, null, null, 0L, 0L, 0L, false, false, null, composer, 221184, 48, 14272);
                        composer.endGroup(false);
                    } else {
                        composer.startReplaceGroup(-1469422751);
                        composer.endGroup(false);
                    }
                    // This mirrors the BLE dialog above: kind 1 is given the extended-support
                    // flag, and StaticAction kind 16 is the dismiss callback.
                    if (((Boolean) bleExtUnsupportedShown.getValue()).booleanValue()) {
                        composer.startReplaceGroup(-1469341903);
                        String title = StringResources.stringResource(R.string.dialog_ble_le_ext_not_supported_title, composer);
                        String message = StringResources.stringResource(R.string.dialog_ble_le_ext_not_supported_msg, composer);
                        String confirmText = StringResources.stringResource(android.R.string.ok, composer);
                        boolean changed = composer.changed(screenActivity);
                        Object confirmAction = composer.rememberedValue();
                        if (changed || confirmAction == empty) {
                            confirmAction = new DeviceLoggerAction(screenActivity, bleExtUnsupportedShown, (byte) 1);
                            composer.updateRememberedValue(confirmAction);
                        }
                        Function0 onConfirm = (Function0) confirmAction;
                        Object dismissAction = composer.rememberedValue();
                        if (dismissAction == empty) {
                            dismissAction = new StaticAction((byte) 16);
                            composer.updateRememberedValue(dismissAction);
                        }
                        AlertDialog.show(title, message, confirmText, onConfirm, (Function0) dismissAction, null, null, null, 0L, 0L, 0L, false, false, null, composer, 221184, 48, 14272);
                        composer.endGroup(false);
                    } else {
                        composer.startReplaceGroup(-1468728351);
                        composer.endGroup(false);
                    }
                    // The progress dialog takes a single callback, kind 2, over the progress flag.
                    if (((Boolean) progressShown.getValue()).booleanValue()) {
                        composer.startReplaceGroup(-1468684548);
                        boolean changed = composer.changed(screenActivity);
                        Object progressAction = composer.rememberedValue();
                        if (changed || progressAction == empty) {
                            progressAction = new DeviceLoggerAction(screenActivity, progressShown, (byte) 2);
                            composer.updateRememberedValue(progressAction);
                        }
                        DeviceDialogs.showProgress((Function0) progressAction, composer, 0);
                        composer.endGroup(false);
                    } else {
                        composer.startReplaceGroup(-1468464479);
                        composer.endGroup(false);
                    }
                    if (((Boolean) namesShown.getValue()).booleanValue()) {
                        composer.startReplaceGroup(-1468418599);
                        // Shows whatever the two text holders contain at this composition, since
                        // their values are read here and not earlier.
                        String first = (String) firstText.getValue();
                        String second = (String) secondText.getValue();
                        boolean changed = composer.changed(screenActivity);
                        Object namesAction = composer.rememberedValue();
                        if (changed || namesAction == empty) {
                            namesAction = new DeviceLoggerAction(screenActivity, namesShown, (byte) 3);
                            composer.updateRememberedValue(namesAction);
                        }
                        DeviceDialogs.showNames(first, second, (Function0) namesAction, composer, 0);
                        composer.endGroup(false);
                    } else {
                        composer.startReplaceGroup(-1468103391);
                        composer.endGroup(false);
                    }
                    // The settings hint depends on the running API level. For example, SDK_INT 31
                    // or higher selects the s_plus text, while 30 selects the pre_s text.
                    int settingsMessage = Build.VERSION.SDK_INT >= 31 ? R.string.dialog_permissions_settings_s_plus : R.string.dialog_permissions_settings_pre_s;
                    // The permission dialog is shown only when the activity reports a failed scan
                    // and no permission request is pending. If either state is false for the first
                    // or true for the second, the empty group is emitted instead.
                    if (((Boolean) screenActivity.scanFailedState.getValue()).booleanValue() && !((Boolean) screenActivity.permissionPendingState.getValue()).booleanValue()) {
                        composer.startReplaceGroup(-1467744969);
                        String title = StringResources.stringResource(R.string.permissions_not_granted, composer);
                        String message = StringResources.stringResource(settingsMessage, composer);
                        String confirmText = StringResources.stringResource(R.string.dialog_open_settings, composer);
                        String cancelText = StringResources.stringResource(android.R.string.cancel, composer);
                        boolean changed = composer.changed(screenActivity);
                        Object confirmAction = composer.rememberedValue();
                        if (changed || confirmAction == empty) {
                            confirmAction = new ActivityAction(screenActivity, (byte) 1);
                            composer.updateRememberedValue(confirmAction);
                        }
                        Function0 onConfirm = (Function0) confirmAction;
                        boolean changedAgain = composer.changed(screenActivity);
                        Object dismissAction = composer.rememberedValue();
                        if (changedAgain || dismissAction == empty) {
                            dismissAction = new ActivityAction(screenActivity, (byte) 2);
                            composer.updateRememberedValue(dismissAction);
                        }
                        // Unlike the earlier alerts, this one passes cancelText, and
                        // ActivityAction kinds 1 and 2 serve as confirm and dismiss.
                        AlertDialog.show(title, message, confirmText, onConfirm, (Function0) dismissAction, cancelText, null, null, 0L, 0L, 0L, false, false, null, composer, 0, 48, 14272);
                        composer.endGroup(false);
                    } else {
                        composer.startReplaceGroup(-1466952671);
                        composer.endGroup(false);
                    }
                    // Gated on the activity's loadingState, this shows the Bluetooth-off texts,
                    // with ActivityAction kinds 3 and 4 as confirm and dismiss.
                    if (((Boolean) screenActivity.loadingState.getValue()).booleanValue()) {
                        composer.startReplaceGroup(-1466865127);
                        String title = StringResources.stringResource(R.string.no_bluetooth_error, composer);
                        String message = StringResources.stringResource(R.string.dialog_bluetooth_is_off_msg, composer);
                        String confirmText = StringResources.stringResource(R.string.action_ok, composer);
                        String cancelText = StringResources.stringResource(android.R.string.cancel, composer);
                        boolean changed = composer.changed(screenActivity);
                        Object confirmAction = composer.rememberedValue();
                        if (changed || confirmAction == empty) {
                            confirmAction = new ActivityAction(screenActivity, (byte) 3);
                            composer.updateRememberedValue(confirmAction);
                        }
                        Function0 onConfirm = (Function0) confirmAction;
                        boolean changedAgain = composer.changed(screenActivity);
                        Object dismissAction = composer.rememberedValue();
                        if (changedAgain || dismissAction == empty) {
                            dismissAction = new ActivityAction(screenActivity, (byte) 4);
                            composer.updateRememberedValue(dismissAction);
                        }
                        AlertDialog.show(title, message, confirmText, onConfirm, (Function0) dismissAction, cancelText, null, null, 0L, 0L, 0L, false, false, null, composer, 0, 48, 14272);
                        composer.endGroup(false);
                    } else {
                        composer.startReplaceGroup(-1466074751);
                        composer.endGroup(false);
                    }
                } else {
                    // Skipping leaves all twelve holders, the effect and every remembered callback
                    // as they were.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
