package unnamed;

import android.bluetooth.BluetoothDevice;

import com.beltetec.ioliving.catcherComms.UartService;
import kotlin.jvm.functions.Function0;

/**
 * Retries the connection to device after a failed attempt; the retry keeps the attempt count.
 */
public final class DeviceTask implements Function0 {
    public final UartService service;
    public final BluetoothDevice device;
    public final byte kind;

    public DeviceTask(UartService service, BluetoothDevice device, byte kind) {
        this.service = service;
        this.device = device;
        this.kind = kind;
    }

    /** The new attempt is the tracker's current one, so it opens the link at once under that sequence. */
    @Override
    public final Object invoke() {
        return new GattAction(device, service, service.gattSession.sequence).invoke();
    }
}
