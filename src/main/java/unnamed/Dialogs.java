package unnamed;

import com.beltetec.ioliving.instant.R;

import kotlin.jvm.functions.Function0;

/**
 * The temperature screen's dialogs, each on the app's AlertDialog: the device that can't be found
 * (retry, cancel or manual input), location switched off, a sample kept until the phone is online,
 * the probe in power-save mode and the probe that reports a faulty reading.
 */
public final class Dialogs {
    private Dialogs() {
    }

    public static void ThreeButtonDialog(String title, String text, String retryText, String cancelText, String manualText, Function0 onRetry,
            Function0 onCancel, Function0 onManual, Composer composer, int changed, int defaults) {
        AlertDialog.show(title, text, retryText, onRetry, onCancel, cancelText, manualText, onManual, 0L, 0L, 0L, false, false, null,
                composer, 0, 0, 0);
    }

    public static void DeviceNotFoundDialog(String title, String text, Function0 onRetry, Function0 onCancel, Function0 onManual,
            Composer composer, int changed) {
        ThreeButtonDialog(title, text, StringResources.stringResource(R.string.action_retry, composer),
                StringResources.stringResource(R.string.action_cancel, composer),
                StringResources.stringResource(R.string.text_manual_input, composer), onRetry, onCancel, onManual, composer, 0, 0);
    }

    /** Location is off (Android 11 and older scan only with it): its settings, or manual input. */
    public static void inputDialog(Function0 onConfirm, String dismissText, Function0 onDismiss, Function0 onClose, Composer composer,
            int changed, int defaults) {
        AlertDialog.show(StringResources.stringResource(R.string.dialog_enable_location, composer),
                StringResources.stringResource(R.string.dialog_text_enable_location, composer),
                StringResources.stringResource(R.string.dialog_open_settings, composer), onConfirm, onDismiss, dismissText, null, null, 0L,
                0L, 0L, true, false, null, composer, 0, 0, 0);
    }

    /** The sample was kept on the phone and goes to the server once it is online. */
    public static void infoDialog(Function0 onClose, Composer composer, int changed) {
        AlertDialog.show(null, StringResources.stringResource(R.string.dialog_temperature_saved_offline, composer),
                StringResources.stringResource(R.string.button_ok, composer), onClose, null, null, null, null, 0L, 0L, 0L, true, false, null,
                composer, 0, 0, 0);
    }

    public static void noticeDialog(Function0 onDismiss, Composer composer, int changed) {
        AlertDialog.show(StringResources.stringResource(R.string.dialog_power_save_mode_title, composer),
                StringResources.stringResource(R.string.dialog_power_save_mode_msg, composer),
                StringResources.stringResource(R.string.button_ok, composer), onDismiss, null, null, null, null, 0L, 0L, 0L, true, false, null,
                composer, 0, 0, 0);
    }

    public static void deviceInfoDialog(String deviceName, String address, Function0 onDismiss, Composer composer, int changed) {
        AlertDialog.show(StringResources.stringResource(R.string.dialog_device_faulty_title, composer),
                StringResources.stringResource(R.string.dialog_device_faulty_msg, new Object[]{deviceName, address}, composer),
                StringResources.stringResource(R.string.button_ok, composer), onDismiss, null, null, null, null, 0L, 0L, 0L, true, false, null,
                composer, 0, 0, 0);
    }
}
