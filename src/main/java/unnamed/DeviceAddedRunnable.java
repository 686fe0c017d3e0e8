package unnamed;

import android.content.IntentSender;
import android.util.Log;

import com.beltetec.ioliving.ui.TemperatureActivityCompose;

import uk.co.galnorio.thermalib.Device;

/**
 * Events for the temperature screen, run on its UI thread; value's type follows kind. 11: the
 * companion device manager asks the user to confirm the association (an IntentSender). 12: the
 * Bluetooth recovery moved to a new RecoveryState. 13: ThermaLib found a probe (a SensorDevice); the
 * selected one is connected at once while the screen scans for it.
 */
public final class DeviceAddedRunnable implements Runnable {
    public final TemperatureActivityCompose activity;
    public final Object value;
    public final byte kind;

    public DeviceAddedRunnable(TemperatureActivityCompose activity, Object value, byte kind) {
        this.activity = activity;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public final void run() {
        TemperatureActivityCompose activity = this.activity;
        switch (kind) {
            case 11:
                try {
                    activity.startIntentSenderForResult((IntentSender) value, 2, null, 0, 0, 0);
                } catch (IntentSender.SendIntentException e) {
                    Log.w("TemperatureActivity", "Association request could not be shown", e);
                }
                return;
            case 12:
                activity.bluetoothStatus.setValue(value);
                return;
            default: {
                SensorDevice device = (SensorDevice) value;
                Long id = LongParser.parse(device.getSerialNumber());
                // Only the probe the screen is scanning for is taken, and only once.
                if (activity.deviceType != 2 || activity.connectionState != 1 || activity.connectedDevice != null
                        || id == null || id != activity.selectedDeviceId) {
                    return;
                }
                activity.etiLibrary.releaseScanner();
                activity.connectedDevice = device;
                if (device.connectionState == Device.ConnectionState.CONNECTED) {
                    activity.connectionState = 3;
                    return;
                }
                activity.connectionState = 2;
                device.requestConnection();
                activity.timeoutHandler.removeCallbacks(activity.timeoutRunnable);
                activity.timeoutHandler.postDelayed(activity.timeoutRunnable, 30000L);
            }
        }
    }
}
