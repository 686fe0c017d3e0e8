package unnamed;

import android.content.IntentFilter;

import com.beltetec.ioliving.ui.CleanlinessActivityCompose;

/**
 * The cleanliness screen's ear on pairing: while the screen is started, its listener hears the
 * Lumitester's bond changes and Bluetooth being switched on or off.
 */
public final class PairingFlow {
    public final CleanlinessActivityCompose activity;
    public final CleanlinessBroadcastReceiver listener;
    public boolean registered;

    public PairingFlow(CleanlinessActivityCompose activity, CleanlinessBroadcastReceiver listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public final void register() {
        IntentFilter filter = new IntentFilter("android.bluetooth.device.action.BOND_STATE_CHANGED");
        filter.addAction("android.bluetooth.adapter.action.STATE_CHANGED");
        activity.registerReceiver(listener, filter);
        registered = true;
    }

    public final void unregister() {
        if (registered) {
            registered = false;
            activity.unregisterReceiver(listener);
        }
    }
}
