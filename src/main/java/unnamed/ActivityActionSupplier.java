/*
 * Handles the answers to the temperature screen's two system requests. For kind 0, the
 * pending-request flag is cleared; then the screen either stops scanning and shows that the
 * permission is required, or tries to scan. For kind 1, a scan is tried only when Bluetooth was
 * switched on.
 */
package unnamed;

import android.app.Activity;
import android.util.Log;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.beltetec.ioliving.ui.TemperatureActivityCompose;

import java.util.Map;

/**
 * Results the temperature screen asked the system for: kind 0 the scan permissions (a map of
 * permission to granted), kind 1 switching Bluetooth on.
 */
public final class ActivityActionSupplier implements ActivityResultCallback {
    public final TemperatureActivityCompose activity;
    public final byte kind;

    public ActivityActionSupplier(TemperatureActivityCompose activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onActivityResult(Object result) {
        if (kind == 0) {
            activity.permissionRequestPending.setValue(Boolean.FALSE);
            // A refused entry or a permission still missing both count as a refusal: a result of
            // {scan=true, connect=false} stops the scan.
            if (((Map) result).containsValue(Boolean.FALSE) || !activity.hasScanPermissions()) {
                activity.stopScan();
                activity.setPermissionRequired(true);
                return;
            }
            activity.scanIfReady();
            return;
        }
        // Any other result code, such as a cancel, is only logged and no scan starts.
        boolean enabled = ((ActivityResult) result).getResultCode() == Activity.RESULT_OK;
        Log.d("TemperatureActivity", "Bluetooth enable request: " + enabled);
        if (enabled) {
            activity.scanIfReady();
        }
    }
}
