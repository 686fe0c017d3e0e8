package unnamed;

import android.bluetooth.BluetoothGatt;

import java.util.LinkedHashMap;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * The one GATT connection of UartService. Every connection attempt gets a new sequence value, and
 * work scheduled or called back for an older value is dropped.
 */
public final class GattStateTracker {
    public final Function2 poster;
    public final CallbackHandler callbackHandler;
    public final LinkedHashMap<String, PendingOperation> operations = new LinkedHashMap<>();
    public BluetoothGatt gatt;
    public long sequence;
    public boolean ready;
    public GattProfile profile = GattProfile.UNKNOWN;
    public int retryCount;

    public GattStateTracker(Function2 poster, CallbackHandler callbackHandler) {
        this.poster = poster;
        this.callbackHandler = callbackHandler;
    }

    public final long nextToken() {
        return ++sequence;
    }

    public final boolean isActive(long token) {
        return token == sequence;
    }

    public final boolean matches(long token, BluetoothGatt gatt) {
        return token == sequence && gatt != null && gatt == this.gatt;
    }

    /**
     * Runs task after delayMs unless a newer attempt started meanwhile; a step of the same name
     * scheduled earlier is cancelled.
     */
    public final void schedule(long token, String name, long delayMs, Function0 task) {
        if (token != sequence) {
            return;
        }
        PendingOperation previous = operations.remove(name);
        if (previous != null) {
            callbackHandler.cancel(previous.callback);
        }
        Runnable step = new Runnable() {
            @Override
            public void run() {
                if (operations.get(name) != null && operations.get(name).callback == this) {
                    operations.remove(name);
                }
                if (token == sequence) {
                    task.invoke();
                }
            }
        };
        operations.put(name, new PendingOperation(step));
        poster.invoke(delayMs, step);
    }
}
