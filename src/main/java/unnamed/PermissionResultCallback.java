package unnamed;

import android.util.Log;

import androidx.activity.result.ActivityResultCallback;

/**
 * Permission results that carry nothing back, by kind: 1 is the splash screen's BLUETOOTH_CONNECT
 * launcher, whose answer onRequestPermissionsResult handles instead; it is only logged.
 */
public final class PermissionResultCallback implements ActivityResultCallback {
    private final byte kind;

    public PermissionResultCallback(byte kind) {
        this.kind = kind;
    }

    @Override
    public void onActivityResult(Object result) {
        Log.v("PermissionResultCallback", "kind " + kind + ": " + result);
    }
}
