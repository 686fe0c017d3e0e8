package unnamed;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.beltetec.ioliving.catcherComms.UartService;

/**
 * GATT callbacks of one UartService connection attempt, handed to the main looper tagged with the
 * attempt, so callbacks of a replaced connection are dropped there.
 */
public final class GattCallbackAdapter extends BluetoothGattCallback {
    public final UartService service;
    public final long attemptId;

    public GattCallbackAdapter(UartService service, long attemptId) {
        this.service = service;
        this.attemptId = attemptId;
    }

    @Override
    public final void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
        service.mainHandler.post(new GattStateChangeTask(service, attemptId, gatt, status, newState));
    }

    @Override
    public final void onServicesDiscovered(BluetoothGatt gatt, int status) {
        service.mainHandler.post(new GattDiscoveryTask(service, attemptId, gatt, status));
    }

    @Override
    public final void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
        // The value is copied now: the stack reuses the characteristic for the next notification.
        byte[] value = characteristic.getValue();
        byte[] data = value != null ? value.clone() : new byte[0];
        service.mainHandler.post(() -> {
            if (service.gattSession.matches(attemptId, gatt)) {
                Intent intent = new Intent("com.nordicsemi.nrfUART.ACTION_DATA_AVAILABLE");
                intent.putExtra("com.nordicsemi.nrfUART.EXTRA_DATA", data);
                LocalBroadcastManager.getInstance(service).sendBroadcast(intent);
            }
        });
    }
}
