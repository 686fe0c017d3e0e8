/*
 * Compose UI that turns a Bluetooth recovery state into the dialog the user sees.
 * showBluetoothDialog takes the device address from whichever state subtype it receives and
 * formats it. It replaces a blank device name with a localized fallback. It then shows nothing
 * (idle or forgotten), a blocked-connection alert, a progress text through showText, or a settings
 * alert (failed). Both functions follow the Compose restart-group protocol: they build change
 * flags, skip the body when nothing changed, and leave a lambda on the restart scope that repeats
 * the call with the same arguments.
 */
package unnamed;

import android.os.Build;

import com.beltetec.ioliving.instant.R;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

public abstract class BluetoothDialogs {
    public static final void showText(String str, Composer composer, int i) {
        composer.startRestartGroup(390205410);
        // Bit 4 marks str as changed and bit 2 as unchanged, ORed into the caller's flags;
        // shouldExecute weighs bit 0 together with whether the low two bits differ from 2.
        int i2 = i | (composer.changed(str) ? 4 : 2);
        if (composer.shouldExecute(i2 & 1, (i2 & 3) != 2)) {
            DialogHost.show(ComposableLambdas.rememberLambda(-730266779, new StringLambda(str, (byte) 15), composer), composer, 6);
        } else {
            composer.skipToGroupEnd();
        }
        RequestTracker scope = composer.endRestartGroup();
        if (scope != null) {
            // The lambda keeps str and i so this exact call can be run again.
            scope.listener = new StringLambda(str, i, (byte) 16);
        }
    }

    public static final void showBluetoothDialog(final RecoveryState recoveryState, String str, final Function1 function1, final Function0 actionSupplier, Composer composer, int i) {
        // The getClass calls serve as null checks, throwing NullPointerException before any
        // composition work starts.
        recoveryState.getClass();
        str.getClass();
        function1.getClass();
        actionSupplier.getClass();
        composer.startRestartGroup(761042024);
        String name = str;
        // Each argument owns a two-bit slot whose higher bit means changed: 4/2, 32/16, 256/128
        // and 2048/1024. Mask 1171 keeps bit 0 plus all four slots, and 1170 is the pattern with
        // every argument unchanged, so the body is skipped only in that case.
        int i2 = i | (composer.changed(recoveryState) ? 4 : 2) | (composer.changed(str) ? 32 : 16) | (composer.changedInstance(function1) ? 256 : 128) | (composer.changedInstance(actionSupplier) ? 2048 : 1024);
        if (composer.shouldExecute(i2 & 1, (i2 & 1171) != 1170)) {
            String address;
            if (recoveryState instanceof RecoveringState) {
                address = ((RecoveringState) recoveryState).address;
            } else if (recoveryState instanceof DisconnectState) {
                address = ((DisconnectState) recoveryState).address;
            } else if (recoveryState instanceof DisconnectEvent) {
                address = ((DisconnectEvent) recoveryState).address;
            } else if (recoveryState instanceof UnpairingState) {
                address = ((UnpairingState) recoveryState).address;
            } else if (recoveryState instanceof FailedState) {
                address = ((FailedState) recoveryState).address;
            } else if (recoveryState instanceof ForgottenState) {
                address = ((ForgottenState) recoveryState).address;
            } else {
                // Any state outside the six subtypes and IdleState is logged through
                // AppLog.unexpectedState, and the function returns at once.
                if (!recoveryState.equals(IdleState.INSTANCE)) {
                    AppLog.unexpectedState();
                    return;
                }
                address = null;
            }
            // A null address, as in the idle state, is formatted as an empty string.
            String formattedAddress = AddressFormatter.format(address == null ? "" : address);
            composer.startReplaceGroup(1216954084);
            // Empty and whitespace-only names are replaced by the localized fallback, which then
            // fills the messages below.
            if (StringsKt.isBlank(str)) {
                name = StringResources.stringResource(R.string.smartkitchen_bluetooth_device_fallback_name, composer);
            }
            composer.endGroup(false);
            // Idle and forgotten states show no dialog, yet still open and close a replace group
            // like every other branch.
            if (recoveryState.equals(IdleState.INSTANCE) || (recoveryState instanceof ForgottenState)) {
                composer.startReplaceGroup(1216961036);
                composer.endGroup(false);
            } else {
                EmptyComposerSlot emptySlot = EmptyComposerSlot.EMPTY;
                if (recoveryState instanceof RecoveringState) {
                    composer.startReplaceGroup(-928800706);
                    Regex macPattern = MacAddressUtils.MAC_PATTERN;
                    // Only a companion-device link can be dropped from inside the app
                    boolean z = MacAddressUtils.resolveAccessType(Build.VERSION.SDK_INT, ((RecoveringState) recoveryState).bonded, ((RecoveringState) recoveryState).connected) == AccessType.COMPANION_DEVICE;
                    // z selects the confirm label below and is captured by the confirm action.
                    String title = StringResources.stringResource(R.string.dialog_smartkitchen_bluetooth_blocked_title, composer);
                    String message;
                    // Bonded and connected, bonded only, or otherwise the connected-only text;
                    // bonded=false with connected=false also falls to the last branch.
                    if (((RecoveringState) recoveryState).bonded && ((RecoveringState) recoveryState).connected) {
                        composer.startReplaceGroup(1216979367);
                        message = StringResources.stringResource(R.string.dialog_smartkitchen_bluetooth_bonded_and_connected, new Object[]{name, formattedAddress}, composer);
                        composer.endGroup(false);
                    } else if (((RecoveringState) recoveryState).bonded) {
                        composer.startReplaceGroup(1216986649);
                        message = StringResources.stringResource(R.string.dialog_smartkitchen_bluetooth_bonded, new Object[]{name, formattedAddress}, composer);
                        composer.endGroup(false);
                    } else {
                        composer.startReplaceGroup(1216993244);
                        message = StringResources.stringResource(R.string.dialog_smartkitchen_bluetooth_connected, new Object[]{name, formattedAddress}, composer);
                        composer.endGroup(false);
                    }
                    String confirmText = StringResources.stringResource(z ? R.string.action_disconnect_and_unpair : R.string.action_open_bluetooth_settings, composer);
                    // The confirm callback is rebuilt when recoveryState ((i2 & 14) == 4),
                    // function1 ((i2 & 896) == 256), z, or actionSupplier ((i2 & 7168) == 2048)
                    // changed, or when its slot is still empty.
                    boolean changed = ((((i2 & 14) == 4) | ((i2 & 896) == 256)) | composer.changedBoolean(z)) | ((i2 & 7168) == 2048);
                    // Remembered slots are read by position, so the confirm value and then the
                    // dismiss value must be fetched in this order on every composition.
                    Object remembered = composer.rememberedValue();
                    if (changed || remembered == emptySlot) {
                        remembered = new BlockedDialogConfirm(z, function1, recoveryState, actionSupplier);
                        composer.updateRememberedValue(remembered);
                    }
                    Function0 onConfirm = (Function0) remembered;
                    Object rememberedDismiss = composer.rememberedValue();
                    if (rememberedDismiss == emptySlot) {
                        // The dismiss action captures no arguments, so it is created only while
                        // its slot is empty.
                        rememberedDismiss = new TaggedAction((byte) 9);
                        composer.updateRememberedValue(rememberedDismiss);
                    }
                    AlertDialog.show(title, message, confirmText, onConfirm, (Function0) rememberedDismiss, null, null, null, 0L, 0L, 0L, false, false, null, composer, 24576, 48, 14304);
                    composer.endGroup(false);
                } else if (recoveryState instanceof DisconnectState) {
                    composer.startReplaceGroup(1217016290);
                    // Each progress state reuses showText with its own string.
                    showText(StringResources.stringResource(R.string.dialog_smartkitchen_bluetooth_associating, composer), composer, 0);
                    composer.endGroup(false);
                } else if (recoveryState instanceof DisconnectEvent) {
                    composer.startReplaceGroup(1217022276);
                    showText(StringResources.stringResource(R.string.dialog_smartkitchen_bluetooth_disconnecting, composer), composer, 0);
                    composer.endGroup(false);
                } else if (recoveryState instanceof UnpairingState) {
                    composer.startReplaceGroup(1217028192);
                    showText(StringResources.stringResource(R.string.dialog_smartkitchen_bluetooth_unpairing, composer), composer, 0);
                    composer.endGroup(false);
                } else if (recoveryState instanceof FailedState) {
                    composer.startReplaceGroup(1217034470);
                    String title = StringResources.stringResource(R.string.dialog_smartkitchen_bluetooth_settings_title, composer);
                    String message = StringResources.stringResource(R.string.dialog_smartkitchen_bluetooth_settings_message, new Object[]{name, formattedAddress}, composer);
                    String confirmText = StringResources.stringResource(R.string.action_open_bluetooth_settings, composer);
                    Object rememberedDismiss = composer.rememberedValue();
                    if (rememberedDismiss == emptySlot) {
                        rememberedDismiss = new TaggedAction((byte) 10);
                        composer.updateRememberedValue(rememberedDismiss);
                    }
                    // Here actionSupplier is the confirm action itself, and its change bits (i2 &
                    // 7168) are forwarded in the flag word.
                    AlertDialog.show(title, message, confirmText, actionSupplier, (Function0) rememberedDismiss, null, null, null, 0L, 0L, 0L, false, false, null, composer, (i2 & 7168) | 24576, 48, 14304);
                    composer.endGroup(false);
                } else {
                    composer.startReplaceGroup(1216960014);
                    composer.endGroup(false);
                    AppLog.unexpectedState();
                    return;
                }
            }
        } else {
            composer.skipToGroupEnd();
        }
        RequestTracker scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart lambda holds all four arguments and the flags so the whole function can
            // be run again.
            scope.listener = new MultiArgLambda(recoveryState, str, function1, actionSupplier, i, (byte) 4);
        }
    }
}
