package unnamed;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.os.Build;

import androidx.core.content.ContextCompat;

/** Reads what Bluetooth allows the registration to send as the device name. */
public final class BluetoothAccess {
    public static final BluetoothAccess INSTANCE = new BluetoothAccess();

    private BluetoothAccess() {
    }

    /**
     * With requireEnabled, an adapter that is off asks to be enabled; without it, the stored name
     * of an adapter that is off is still given.
     */
    public AccountState resolveState(Context context, boolean requireEnabled) {
        BluetoothManager manager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        BluetoothAdapter adapter = manager == null ? null : manager.getAdapter();
        if (adapter == null) {
            return Unavailable.INSTANCE;
        }
        if (Build.VERSION.SDK_INT >= 31
                && ContextCompat.checkSelfPermission(context, "android.permission.BLUETOOTH_CONNECT") != 0) {
            return PermissionNeeded.INSTANCE;
        }
        if (requireEnabled && !adapter.isEnabled()) {
            return BluetoothDisabled.INSTANCE;
        }
        String name = adapter.getName();
        return new Available(name != null ? name : "");
    }
}
