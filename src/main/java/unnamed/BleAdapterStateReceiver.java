package unnamed;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;

import uk.co.galnorio.thermalib.Device.ConnectionState;

/**
 * The BLE scanner's receiver of Bluetooth adapter state changes (the scanner's case of
 * TypedBroadcastReceiver).
 */
public final class BleAdapterStateReceiver extends BroadcastReceiver {
    public final CompatBleScanner scanner;

    public BleAdapterStateReceiver(CompatBleScanner scanner) {
        this.scanner = scanner;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        String actionStr = intent.getAction();
        if (actionStr.equals("android.bluetooth.adapter.action.STATE_CHANGED")) {
            int btState = intent.getIntExtra("android.bluetooth.adapter.extra.STATE", Integer.MIN_VALUE);
            // Turning off marks every supported device UNAVAILABLE and turning on
            // marks them DISCONNECTED. The transitional states are only logged, and
            // UNSUPPORTED devices keep their state.
            switch (btState) {
                case BluetoothAdapter.STATE_OFF:
                    {
                        ArrayList devices = scanner.getDevices();
                        // size is read once, so devices added while the loop runs are
                        // not visited.
                        int size = devices.size();
                        int i = 0;
                        while (i < size) {
                            SensorDevice currentDevice = (SensorDevice) devices.get(i);
                            i++;
                            if (currentDevice.connectionState != ConnectionState.UNSUPPORTED) {
                                android.util.Log.d("BLEAdapter", ((BleDevice) currentDevice).getName()
                                        + ": Bluetooth Adapter has turned off - device became unavailable");
                                currentDevice.updateState(ConnectionState.UNAVAILABLE, System.currentTimeMillis());
                            }
                        }
                        break;
                    }
                case BluetoothAdapter.STATE_TURNING_ON:
                    android.util.Log.d("BLEAdapter", "Bluetooth Adapter is turning on");
                    break;
                case BluetoothAdapter.STATE_ON:
                    {
                        ArrayList devices = scanner.getDevices();
                        int size = devices.size();
                        int i = 0;
                        while (i < size) {
                            SensorDevice currentDevice = (SensorDevice) devices.get(i);
                            i++;
                            if (currentDevice.connectionState != ConnectionState.UNSUPPORTED) {
                                String name = ((BleDevice) currentDevice).getName();
                                StringBuilder sb = new StringBuilder();
                                sb.append(name);
                                sb.append(": Bluetooth Adapter has turned on - device became disconnected");

                                android.util.Log.d("BLEAdapter", sb.toString());
                                long now = System.currentTimeMillis();
                                currentDevice.updateState(ConnectionState.DISCONNECTED, now);
                            }
                        }
                        break;
                    }
                case BluetoothAdapter.STATE_TURNING_OFF:
                    android.util.Log.d("BLEAdapter", "Bluetooth Adapter is turning off");
                    break;
                default:
                    break;
            }
        }
    }
}
