package unnamed;

import android.util.Log;

import com.beltetec.ioliving.catcherComms.UartService;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Fires when a connection attempt has not come up in time: the attempt is dropped and the screen is
 * told it is disconnected.
 */
public final class WatchdogTask implements Function0 {
    public final UartService service;
    public final byte kind;

    public WatchdogTask(UartService service, byte kind) {
        this.service = service;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        Log.w("UartService", "Connection attempt timed out");
        String address = service.deviceAddress;
        ErrorReporter.logError(service, 1002, LogSource.BLE, address != null ? LongParser.parse(address) : null,
                "connect_timeout", null, 32);
        UartService.resetState(service, false, 2);
        service.broadcastUpdate2("com.nordicsemi.nrfUART.ACTION_GATT_DISCONNECTED");
        return Unit.INSTANCE;
    }
}
