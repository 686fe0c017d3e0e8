/*
 * Composable body for two screens, chosen by the variant byte, with six values captured at
 * construction. Variant 0 lays out up to six strings in a full-width column and skips blank ones.
 * Any other variant renders the screen of the captured CleanlinessActivityCompose. It collects the
 * view model's UI state, starts three message effects, draws a scaffold with a top bar and
 * content, then shows whichever dialogs the captured and activity states request. Each branch runs
 * only when shouldExecute allows it; otherwise skipToGroupEnd keeps the earlier output.
 */
package unnamed;

import android.os.Build;

import com.beltetec.ioliving.instant.R;
import com.beltetec.ioliving.ui.CleanlinessActivityCompose;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.WeakHashMap;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

public final class ComposeContentLambda implements Function2 {
    public final byte variant;
    /**
     * capture0 to capture5 keep the constructor arguments in order. Variant 0 reads them as six
     * strings; the other branch reads two activity references and four MutableState holders.
     */
    public final Object capture0;
    public final Object capture1;
    public final Object capture2;
    public final Object capture3;
    public final Object capture4;
    public final Object capture5;

    public ComposeContentLambda(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6, byte b) {
        this.variant = b;
        this.capture0 = obj;
        this.capture1 = obj2;
        this.capture2 = obj3;
        this.capture3 = obj4;
        this.capture4 = obj5;
        this.capture5 = obj6;
    }

    /**
     * obj is the Composer and obj2 holds the change flags; the method returns Unit after emitting
     * content.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        byte kind = this.variant;
        Object value5 = this.capture5;
        Object value4 = this.capture4;
        Object value3 = this.capture3;
        Object value2 = this.capture2;
        Object value1 = this.capture1;
        Object value0 = this.capture0;
        switch (kind) {
            case 0: {
                String line1 = (String) value0;
                String line2 = (String) value1;
                String line3 = (String) value2;
                String line4 = (String) value3;
                String line5 = (String) value4;
                String line6 = (String) value5;
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                // The second argument is false only when the low two bits of changed are exactly
                // 2, which is the case where shouldExecute may allow skipping.
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    Color2 fillWidth = SizeModifiers.horizontalFill;
                    KeyedPair policy = ThemeDefaults.rememberKeyedPair(Arrangements.Top, Alignments.Start, composer, 0);
                    int keyHash = Long.hashCode(composer.compoundKeyHash);
                    CompositionLocalMap locals = composer.currentCompositionLocalMap();
                    Modifier modifier = ModifierMaterializer.materialize(composer, fillWidth);
                    NodeConstructor factory = ComposeNodeFactory.constructor;
                    // Creates the layout node while the composer is inserting and reuses it
                    // otherwise. The Updater calls then push the measure policy, composition
                    // locals, key hash and modifier into it.
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    Updater.set(ComposeNodeFactory.setMeasurePolicy, composer, policy);
                    Updater.set(ComposeNodeFactory.setLocalMap, composer, locals);
                    Integer boxedHash = keyHash;
                    Updater.set(ComposeNodeFactory.setCompositeKeyHash, composer, boxedHash);
                    Updater.init(composer, ComposeNodeFactory.applyCompositeKeyHash);
                    Updater.set(ComposeNodeFactory.setModifier, composer, modifier);
                    // Each string gets its own replace group with distinct keys in both branches,
                    // so the slot layout stays consistent whether a string is blank or not. Blank
                    // strings emit nothing.
                    boolean blank = StringsKt.isBlank(line1);
                    ModifierCompanion root = ModifierCompanion.INSTANCE;
                    if (!blank) {
                        composer.startReplaceGroup(-1876863566);
                        TextComposables.text(line1, null, 0L, 0L, FontWeight.Normal, 0L, null, 0L, 0, false, 0, 0, null, composer, 1572864, 0, 262078);
                        Spacer.spacer(composer, SizeModifiers.height(root, 8.0F));
                        composer.endGroup(false);
                    } else {
                        composer.startReplaceGroup(-1876726143);
                        composer.endGroup(false);
                    }
                    if (!StringsKt.isBlank(line2)) {
                        composer.startReplaceGroup(-1876681069);
                        TextComposables.text(line2, null, 0L, 0L, FontWeight.Normal, 0L, null, 0L, 0, false, 0, 0, null, composer, 1572864, 0, 262078);
                        Spacer.spacer(composer, SizeModifiers.height(root, 8.0F));
                        composer.endGroup(false);
                    } else {
                        composer.startReplaceGroup(-1876544607);
                        composer.endGroup(false);
                    }
                    if (!StringsKt.isBlank(line3)) {
                        composer.startReplaceGroup(-1876496464);
                        TextComposables.text(line3, null, 0L, 0L, FontWeight.Normal, 0L, null, 0L, 0, false, 0, 0, null, composer, 1572864, 0, 262078);
                        Spacer.spacer(composer, SizeModifiers.height(root, 8.0F));
                        composer.endGroup(false);
                    } else {
                        composer.startReplaceGroup(-1876357119);
                        composer.endGroup(false);
                    }
                    if (!StringsKt.isBlank(line4)) {
                        composer.startReplaceGroup(-1876305907);
                        TextComposables.text(line4, null, 0L, 0L, FontWeight.Normal, 0L, null, 0L, 0, false, 0, 0, null, composer, 1572864, 0, 262078);
                        Spacer.spacer(composer, SizeModifiers.height(root, 8.0F));
                        composer.endGroup(false);
                    } else {
                        composer.startReplaceGroup(-1876163679);
                        composer.endGroup(false);
                    }
                    if (!StringsKt.isBlank(line5)) {
                        composer.startReplaceGroup(-1876117582);
                        TextComposables.text(line5, null, 0L, 0L, FontWeight.Normal, 0L, null, 0L, 0, false, 0, 0, null, composer, 1572864, 0, 262078);
                        Spacer.spacer(composer, SizeModifiers.height(root, 8.0F));
                        composer.endGroup(false);
                    } else {
                        composer.startReplaceGroup(-1875980159);
                        composer.endGroup(false);
                    }
                    // The sixth string uses FontWeight.Light and has no spacer after it, unlike
                    // the first five, each of which is followed by an 8-unit spacer.
                    if (!StringsKt.isBlank(line6)) {
                        composer.startReplaceGroup(-1875935736);
                        TextComposables.text(line6, null, 0L, 0L, FontWeight.Light, 0L, null, 0L, 0, false, 0, 0, null, composer, 1572864, 0, 262078);
                        composer.endGroup(false);
                    } else {
                        composer.startReplaceGroup(-1875850207);
                        composer.endGroup(false);
                    }
                    // Closes the node group opened by startReusableNode.
                    composer.endGroup(true);
                } else {
                    composer.skipToGroupEnd();
                }

                return Unit.INSTANCE;
            }
            default: {
                // owner and activity come from capture0 and capture1. The four MutableState
                // captures drive the payload dialog, two simple dialogs and the location dialog.
                CleanlinessActivityCompose owner = (CleanlinessActivityCompose) value0;
                CleanlinessActivityCompose activity = (CleanlinessActivityCompose) value1;
                MutableState firstPayload = (MutableState) value2;
                MutableState firstDialogVisible = (MutableState) value3;
                MutableState secondDialogVisible = (MutableState) value4;
                MutableState locationDialogState = (MutableState) value5;
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                int stability = CleanlinessActivityCompose.stability;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // Reading the collected value here ties this body to uiState, so each new
                    // emission recomposes it and refreshes everything derived below.
                    CategoryUiState it = (CategoryUiState) StateCollectors.collectAsState(owner.getViewModel().uiState, composer).getValue();
                    Integer num = it.messageRes;
                    // The effect object is rebuilt when owner or the state object changes. Its
                    // launched effect is keyed on messageRes, while the next two are keyed on
                    // errorRes and infoRes. The three MessageEffect instances differ only in their
                    // trailing byte.
                    boolean firstChanged = composer.changed(owner) | composer.changed(it);
                    // rememberedValue reads slots in call order, so every remember block in this
                    // body must stay in the same sequence across recompositions.
                    Object firstEffect = composer.rememberedValue();
                    if (firstChanged || firstEffect == EmptyComposerSlot.EMPTY) {
                        firstEffect = new MessageEffect(owner, it, null, (byte) 0);
                        composer.updateRememberedValue(firstEffect);
                    }

                    EffectHandler.launchedEffect((Function2) firstEffect, composer, num);
                    Integer it2 = it.errorRes;
                    boolean secondChanged = composer.changed(owner) | composer.changed(it);
                    Object secondEffect = composer.rememberedValue();
                    if (secondChanged || secondEffect == EmptyComposerSlot.EMPTY) {
                        secondEffect = new MessageEffect(owner, it, null, (byte) 1);
                        composer.updateRememberedValue(secondEffect);
                    }

                    EffectHandler.launchedEffect((Function2) secondEffect, composer, it2);
                    Integer it3 = it.infoRes;
                    boolean thirdChanged = composer.changed(owner) | composer.changed(it);
                    Object thirdEffect = composer.rememberedValue();
                    if (thirdChanged || thirdEffect == EmptyComposerSlot.EMPTY) {
                        thirdEffect = new MessageEffect(owner, it, null, (byte) 2);
                        composer.updateRememberedValue(thirdEffect);
                    }

                    EffectHandler.launchedEffect((Function2) thirdEffect, composer, it3);
                    // Remembered once with no keys, this flag starts as false, survives
                    // recomposition and is handed to the top bar lambda.
                    Object requestedState = composer.rememberedValue();
                    if (requestedState == EmptyComposerSlot.EMPTY) {
                        requestedState = StateUtils.createCompleted(Boolean.FALSE);
                        composer.updateRememberedValue(requestedState);
                    }

                    MutableState permissionsRequested = (MutableState) requestedState;
                    long appBarColor = ColorAndTextUtils.getComposeColor(R.color.app_bar_background_color, composer);
                    long statusBarTextColor = ColorAndTextUtils.getComposeColor(R.color.status_bar_text, composer);
                    // Formats today's date as day.month.four-digit-year with the composition's
                    // locale, and recomputes it on every execution of this body.
                    String date = "" + new SimpleDateFormat("dd.MM.yyyy", ((LocaleHolder) composer.consume(CompositionLocals.LOCALE)).locale)
                            .format(new Date());
                    WeakHashMap insetsCache = WindowInsetsHolder.viewMap;
                    ValueItem systemInsets = WindowInsetsAccess.current(composer).systemBars;
                    of2 insetsFilter = new of2(systemInsets, 15);
                    // The scaffold gets a remembered top bar lambda over the colors, owner,
                    // permission flag and date, plus a remembered content lambda over the current
                    // UI state. The integer keys identify these lambdas in the composer.
                    ScreenScaffold.layout(null, ComposableLambdas.rememberLambda(1115616652, new ComposeContentLambda3(appBarColor, statusBarTextColor, owner, permissionsRequested, date), composer), null, null, null, 0, 0L, 0L, insetsFilter, ComposableLambdas.rememberLambda(-1227183199, new ContentLambda2(it, owner, (byte) 2), composer), composer, 805306416, 253);
                    // Shown while firstPayload holds a value; its callback is rebuilt when
                    // activity or owner changes.
                    if ((UiPayload) firstPayload.getValue() != null) {
                        composer.startReplaceGroup(-314326581);
                        boolean payloadChanged = composer.changed(activity) | composer.changed(owner);
                        Object payloadTask = composer.rememberedValue();
                        if (payloadChanged || payloadTask == EmptyComposerSlot.EMPTY) {
                            payloadTask = new DispatchTask3(activity, owner, firstPayload, (byte) 3);
                            composer.updateRememberedValue(payloadTask);
                        }

                        AlertDialog.info((Function0) payloadTask, composer, 0);
                        composer.endGroup(false);
                    } else {
                        composer.startReplaceGroup(-313827822);
                        composer.endGroup(false);
                    }

                    // These two dialogs close only over their own MutableState, so their dismiss
                    // callbacks are remembered once with no change checks.
                    if ((Boolean) firstDialogVisible.getValue()) {
                        composer.startReplaceGroup(-313781632);
                        Object dismiss = composer.rememberedValue();
                        if (dismiss == EmptyComposerSlot.EMPTY) {
                            dismiss = new DismissAction(firstDialogVisible, (byte) 4);
                            composer.updateRememberedValue(dismiss);
                        }

                        AlertDialog.confirmation(true, (Function0) dismiss, composer, 54);
                        composer.endGroup(false);
                    } else {
                        composer.startReplaceGroup(-313579822);
                        composer.endGroup(false);
                    }

                    if ((Boolean) secondDialogVisible.getValue()) {
                        composer.startReplaceGroup(-313533663);
                        Object dismiss = composer.rememberedValue();
                        if (dismiss == EmptyComposerSlot.EMPTY) {
                            dismiss = new DismissAction(secondDialogVisible, (byte) 5);
                            composer.updateRememberedValue(dismiss);
                        }

                        AlertDialog.showNoticeDialog((Function0) dismiss, composer, 6);
                        composer.endGroup(false);
                    } else {
                        composer.startReplaceGroup(-313394318);
                        composer.endGroup(false);
                    }

                    // API level 31 and above gets a different settings message.
                    int settingsMessage = Build.VERSION.SDK_INT >= 31 ? R.string.dialog_permissions_settings_s_plus
                            : R.string.dialog_permissions_settings_pre_s;
                    // Shown only while the dialog is requested and permissions are still not
                    // granted. Confirm and dismiss go to CleanlinessActionHandler with bytes 2 and
                    // 3.
                    if ((Boolean) owner.showPermissionDialog.getValue() && !(Boolean) owner.permissionsGranted.getValue()) {
                        composer.startReplaceGroup(-313008523);
                        String title = StringResources.stringResource(R.string.permissions_not_granted, composer);
                        String message = StringResources.stringResource(settingsMessage, composer);
                        String confirmText = StringResources.stringResource(R.string.dialog_open_settings, composer);
                        String dismissText = StringResources.stringResource(R.string.text_manual_input, composer);
                        boolean confirmChanged = composer.changed(owner);
                        Object onConfirm = composer.rememberedValue();
                        if (confirmChanged || onConfirm == EmptyComposerSlot.EMPTY) {
                            onConfirm = new CleanlinessActionHandler(owner, (byte) 2);
                            composer.updateRememberedValue(onConfirm);
                        }

                        Function0 confirmCallback = (Function0) onConfirm;
                        boolean dismissChanged = composer.changed(owner);
                        Object onDismiss = composer.rememberedValue();
                        if (dismissChanged || onDismiss == EmptyComposerSlot.EMPTY) {
                            onDismiss = new CleanlinessActionHandler(owner, (byte) 3);
                            composer.updateRememberedValue(onDismiss);
                        }

                        AlertDialog.show(title, message, confirmText, confirmCallback, (Function0) onDismiss, dismissText, null, null, 0L, 0L, 0L, false, false, null, composer, 0, 48, 14272);
                        composer.endGroup(false);
                    } else {
                        composer.startReplaceGroup(-312193998);
                        composer.endGroup(false);
                    }

                    // The Bluetooth-off dialog uses handler bytes 4 and 5 and the same
                    // manual-input dismiss text.
                    if ((Boolean) owner.showEnableBluetoothDialog.getValue()) {
                        composer.startReplaceGroup(-312092380);
                        String title = StringResources.stringResource(R.string.no_bluetooth_error, composer);
                        String message = StringResources.stringResource(R.string.dialog_bluetooth_is_off_msg, composer);
                        String confirmText = StringResources.stringResource(R.string.action_ok, composer);
                        String dismissText = StringResources.stringResource(R.string.text_manual_input, composer);
                        boolean confirmChanged = composer.changed(owner);
                        Object onConfirm = composer.rememberedValue();
                        if (confirmChanged || onConfirm == EmptyComposerSlot.EMPTY) {
                            onConfirm = new CleanlinessActionHandler(owner, (byte) 4);
                            composer.updateRememberedValue(onConfirm);
                        }

                        Function0 confirmCallback = (Function0) onConfirm;
                        boolean dismissChanged = composer.changed(owner);
                        Object onDismiss = composer.rememberedValue();
                        if (dismissChanged || onDismiss == EmptyComposerSlot.EMPTY) {
                            onDismiss = new CleanlinessActionHandler(owner, (byte) 5);
                            composer.updateRememberedValue(onDismiss);
                        }

                        AlertDialog.show(title, message, confirmText, confirmCallback, (Function0) onDismiss, dismissText, null, null, 0L, 0L, 0L, false, false, null, composer, 0, 48, 14272);
                        composer.endGroup(false);
                    } else {
                        composer.startReplaceGroup(-311200014);
                        composer.endGroup(false);
                    }

                    // Both location handlers also capture locationDialogState, alongside owner.
                    if ((Boolean) locationDialogState.getValue()) {
                        composer.startReplaceGroup(-311108130);
                        String title = StringResources.stringResource(R.string.dialog_enable_location, composer);
                        String message = StringResources.stringResource(R.string.dialog_text_enable_location, composer);
                        String confirmText = StringResources.stringResource(R.string.dialog_open_settings, composer);
                        String dismissText = StringResources.stringResource(R.string.text_manual_input, composer);
                        boolean confirmChanged = composer.changed(owner);
                        Object onConfirm = composer.rememberedValue();
                        if (confirmChanged || onConfirm == EmptyComposerSlot.EMPTY) {
                            onConfirm = new CleanlinessClickHandler(owner, locationDialogState, (byte) 1);
                            composer.updateRememberedValue(onConfirm);
                        }

                        Function0 confirmCallback = (Function0) onConfirm;
                        boolean dismissChanged = composer.changed(owner);
                        Object onDismiss = composer.rememberedValue();
                        if (dismissChanged || onDismiss == EmptyComposerSlot.EMPTY) {
                            onDismiss = new CleanlinessClickHandler(owner, locationDialogState, (byte) 0);
                            composer.updateRememberedValue(onDismiss);
                        }

                        AlertDialog.show(title, message, confirmText, confirmCallback, (Function0) onDismiss, dismissText, null, null, 0L, 0L, 0L, false, false, null, composer, 0, 48, 14272);
                        composer.endGroup(false);
                    } else {
                        composer.startReplaceGroup(-310209998);
                        composer.endGroup(false);
                    }

                    // This dialog passes null for the dismiss text and uses handler bytes 0 and 1.
                    if ((Boolean) owner.placeVisible.getValue()) {
                        composer.startReplaceGroup(-310017581);
                        String title = StringResources.stringResource(R.string.title_configuration_required, composer);
                        String message = StringResources.stringResource(R.string.text_error_place_missing, composer);
                        String confirmText = StringResources.stringResource(android.R.string.ok, composer);
                        boolean confirmChanged = composer.changed(owner);
                        Object onConfirm = composer.rememberedValue();
                        if (confirmChanged || onConfirm == EmptyComposerSlot.EMPTY) {
                            onConfirm = new CleanlinessActionHandler(owner, (byte) 0);
                            composer.updateRememberedValue(onConfirm);
                        }

                        Function0 confirmCallback = (Function0) onConfirm;
                        boolean dismissChanged = composer.changed(owner);
                        Object onDismiss = composer.rememberedValue();
                        if (dismissChanged || onDismiss == EmptyComposerSlot.EMPTY) {
                            onDismiss = new CleanlinessActionHandler(owner, (byte) 1);
                            composer.updateRememberedValue(onDismiss);
                        }

                        AlertDialog.show(title, message, confirmText, confirmCallback, (Function0) onDismiss, null, null, null, 0L, 0L, 0L, false, false, null, composer, 196608, 48, 14272);
                        composer.endGroup(false);
                    } else {
                        composer.startReplaceGroup(-306248942);
                        composer.endGroup(false);
                    }
                } else {
                    composer.skipToGroupEnd();
                }

                return Unit.INSTANCE;
            }
        }
    }
}
