package unnamed;

import com.beltetec.ioliving.instant.R;

import kotlin.jvm.functions.Function0;

/** The chart screen's dialog when the accept or reject is kept on the phone for the upload worker. */
public final class PendingUploadDialog {
    private PendingUploadDialog() {
    }

    public static void show(Function0 onConfirm, Composer composer, int changed) {
        AlertDialog.show(null, StringResources.stringResource(R.string.dialog_logger_data_queued, composer),
                StringResources.stringResource(R.string.button_ok, composer), onConfirm, null, null, null, null, 0L, 0L, 0L, false, false, null,
                composer, 0, 0, 0);
    }
}
