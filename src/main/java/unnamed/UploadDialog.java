package unnamed;

import com.beltetec.ioliving.instant.R;

import kotlin.jvm.functions.Function0;

/** The chart screen's dialog after the server refused the accept or reject. */
public final class UploadDialog {
    private UploadDialog() {
    }

    public static void show(Function0 onConfirm, Composer composer, int changed) {
        AlertDialog.show(null, StringResources.stringResource(R.string.text_data_send_failed, composer),
                StringResources.stringResource(R.string.button_ok, composer), onConfirm, null, null, null, null, 0L, 0L, 0L, false, false, null,
                composer, 0, 0, 0);
    }
}
