package unnamed;

import com.beltetec.ioliving.instant.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * The app's dialogs: a title, a message and up to three buttons (confirm, dismiss, a third), each
 * shown only with its label; and the fixed dialogs built on it.
 */
public final class AlertDialog {
    private AlertDialog() {
    }

    public static void show(String title, String message, String confirmText, Function0 onConfirm, Function0 onDismiss, String dismissText,
            String thirdText, Function0 onThird, long containerColor, long titleColor, long textColor, boolean dismissible, boolean wide,
            Object content, Composer composer, int changed, int changed1, int defaults) {
        composer.startReplaceGroup(-1760374391);
        text(title, composer);
        text(message, composer);
        // The dialogs that take input (a comment, a time span) show their fields under the message.
        if (content instanceof Function2) {
            ((Function2) content).invoke(composer, 0);
        }
        button(onConfirm, confirmText, composer);
        if (dismissText != null) {
            button(onDismiss, dismissText, composer);
        }
        if (thirdText != null) {
            button(onThird, thirdText, composer);
        }
        composer.endGroup(false);
    }

    /** The registration of this phone is no longer valid; confirming signs it out. */
    public static void info(Function0 onConfirm, Composer composer, int changed) {
        show(StringResources.stringResource(R.string.dialog_session_expired_title, composer),
                StringResources.stringResource(R.string.dialog_session_expired_msg, composer),
                StringResources.stringResource(R.string.button_ok, composer), onConfirm, null, null, null, null, 0L, 0L, 0L, false, false,
                null, composer, 0, 0, 0);
    }

    /** A permission the screen needs was refused: why it is needed, and OK. */
    public static void confirmation(boolean unused, Function0 onConfirm, Composer composer, int changed) {
        show(StringResources.stringResource(R.string.dialog_title_permission_missing, composer),
                StringResources.stringResource(R.string.dialog_message_permission_required, composer),
                StringResources.stringResource(R.string.button_ok, composer), onConfirm, null, null, null, null, 0L, 0L, 0L, false, false,
                null, composer, 0, 0, 0);
    }

    /** The phone is offline: what is saved waits on it and is sent once it is back online. */
    public static void showNoticeDialog(Function0 onConfirm, Composer composer, int changed) {
        show(StringResources.stringResource(R.string.dialog_no_network, composer),
                StringResources.stringResource(R.string.dialog_no_network_saved_later, composer),
                StringResources.stringResource(R.string.button_ok, composer), onConfirm, null, null, null, null, 0L, 0L, 0L, false, false,
                null, composer, 0, 0, 0);
    }

    /** Whether to sign this phone out: log out, or cancel. */
    public static void choice(Function0 onChoice, Function0 onClose, Composer composer, int changed) {
        show(StringResources.stringResource(R.string.action_logout, composer),
                StringResources.stringResource(R.string.dialog_logout_msg, composer),
                StringResources.stringResource(R.string.action_logout, composer), onChoice, onClose,
                StringResources.stringResource(R.string.button_cancel, composer), null, null, 0L, 0L, 0L, true, false, null, composer, 0, 0, 0);
    }

    private static void text(String text, Composer composer) {
        if (text != null) {
            TextComposables.text(text, null, 0L, 0L, null, 0L, null, 0L, 0, true, 0, 1, null, composer, 0, 0, 0);
        }
    }

    private static void button(Function0 onClick, String label, Composer composer) {
        Buttons.button(onClick, null, true, null, null, null, null, null, (Function3) (scope, c, flags) -> {
            text(label, (Composer) c);
            return Unit.INSTANCE;
        }, composer, 0, 0);
    }
}
