package unnamed;

import android.util.Log;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Logs the outcome of a periodic blast chiller upload; nothing waits for it. */
public final class SyncCompletion implements Function2 {
    public final long deviceId;
    public final byte kind;

    public SyncCompletion(long deviceId, byte kind) {
        this.deviceId = deviceId;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object success, Object code) {
        Log.i("BC_BLE", "<<< SYNC result device=" + deviceId + " success=" + success + " code=" + code);
        return Unit.INSTANCE;
    }
}
