package unnamed;

import com.beltetec.ioliving.instant.R;

import kotlin.jvm.functions.Function0;

/** The logger screen's dialogs, each on the app's AlertDialog. */
public final class DeviceDialogs {
    private DeviceDialogs() {
    }

    /** The session expired: confirming signs the phone out. */
    public static void showSettings(Function0 onConfirm, Composer composer, int changed) {
        AlertDialog.info(onConfirm, composer, 0);
    }

    /** A logger tapped while collection is on: its readings are sent on their own. */
    public static void showItem(LoggerItem item, Function0 onConfirm, Composer composer, int changed) {
        AlertDialog.show(name(item), StringResources.stringResource(R.string.dialog_auto_sync_item_msg, composer),
                StringResources.stringResource(R.string.action_ok, composer), onConfirm, null, null, null, null, 0L, 0L, 0L, false,
                false, null, composer, 0, 0, 0);
    }

    /** A logger whose tracked readings were not sent: start its tracking over, or keep it. */
    public static void showItemConfirm(LoggerItem item, Function0 onConfirm, Function0 onDismiss, Composer composer, int changed) {
        AlertDialog.show(StringResources.stringResource(R.string.dialog_discard_item_title, composer),
                StringResources.stringResource(R.string.dialog_discard_item_msg, new Object[] {name(item)}, composer),
                StringResources.stringResource(R.string.action_ok, composer), onConfirm, onDismiss,
                StringResources.stringResource(R.string.action_cancel, composer), null, null, 0L, 0L, 0L, true, false, null, composer, 0, 0, 0);
    }

    /** Location is off: open its settings, or not. */
    public static void showPicker(Function0 onPick, Object unused, Object unused2, Function0 onDismiss, Composer composer, int changed,
            int defaults) {
        AlertDialog.show(StringResources.stringResource(R.string.no_gps_location_error, composer),
                StringResources.stringResource(R.string.dialog_location_off_msg, composer),
                StringResources.stringResource(R.string.dialog_open_settings, composer), onPick, onDismiss,
                StringResources.stringResource(R.string.action_cancel, composer), null, null, 0L, 0L, 0L, true, false, null, composer, 0, 0, 0);
    }

    /** The logger tapped sleeps in power-save mode. */
    public static void showProgress(Function0 onConfirm, Composer composer, int changed) {
        AlertDialog.show(StringResources.stringResource(R.string.dialog_power_save_mode_title, composer),
                StringResources.stringResource(R.string.dialog_power_save_mode_msg, composer),
                StringResources.stringResource(R.string.action_ok, composer), onConfirm, null, null, null, null, 0L, 0L, 0L, false, false,
                null, composer, 0, 0, 0);
    }

    /** The logger tapped reports a fault: its name and address. */
    public static void showNames(String name, String address, Function0 onConfirm, Composer composer, int changed) {
        AlertDialog.show(StringResources.stringResource(R.string.dialog_device_faulty_title, composer),
                StringResources.stringResource(R.string.dialog_device_faulty_msg, new Object[] {name, address}, composer),
                StringResources.stringResource(R.string.action_ok, composer), onConfirm, null, null, null, null, 0L, 0L, 0L, false, false,
                null, composer, 0, 0, 0);
    }

    private static String name(LoggerItem item) {
        return item.deviceNickname == null || item.deviceNickname.isEmpty() ? item.deviceName : item.deviceNickname;
    }
}
