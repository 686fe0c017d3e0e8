package unnamed;

import android.app.Activity;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.beltetec.ioliving.ui.LoggerDeviceActivityCompose;

/**
 * The answer of an activity the logger screen started for a result (turning Bluetooth on, or a
 * logger's chart): the scan is started again once the screen is back.
 */
public final class ViewModelInitializer implements ActivityResultCallback {
    public final LoggerDeviceActivityCompose activity;
    public final byte kind;

    public ViewModelInitializer(LoggerDeviceActivityCompose activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onActivityResult(Object result) {
        if (((ActivityResult) result).getResultCode() == Activity.RESULT_OK) {
            activity.refreshScan();
        }
    }
}
