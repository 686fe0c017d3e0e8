package unnamed;

import android.util.Log;

import androidx.activity.result.ActivityResultCallback;

import com.beltetec.ioliving.ui.BlastChillingActivityCompose;

import java.util.Map;

/** The answer to the blast chilling list's request for the scan permissions. */
public final class PermissionCallback implements ActivityResultCallback {
    public final BlastChillingActivityCompose activity;
    public final byte kind;

    public PermissionCallback(BlastChillingActivityCompose activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onActivityResult(Object result) {
        Map<String, Boolean> grants = (Map<String, Boolean>) result;
        // A denial is not asked again: startBluetoothScanning then only logs.
        if (!grants.isEmpty() && !grants.containsValue(Boolean.FALSE)) {
            activity.startBluetoothScanning();
        } else {
            Log.d("BC_BLE", "Scan permissions denied: " + grants);
        }
    }
}
