/*
 * Wraps a Kotlin no-argument function as a Runnable so it can be posted for later execution. The
 * kind byte picks a switch branch, and every branch invokes the function once and then returns.
 */
package unnamed;

import com.beltetec.ioliving.catcherComms.UartService;
import com.beltetec.ioliving.ui.CleanlinessActivityCompose;
import com.beltetec.ioliving.ui.LoggerDeviceActivityCompose;
import com.beltetec.ioliving.ui.TemperatureActivityCompose;

import java.util.UUID;
import kotlin.jvm.functions.Function0;

public final class CallbackRunnable implements Runnable {
    /**
     * Only selects the switch branch; any value outside 0–10 takes the default branch.
     */
    public final byte kind;

    /**
     * Invoked with no arguments, and its return value is discarded.
     */
    public final Function0 callback;

    public CallbackRunnable(Function0 callback, byte kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 7:
            case 9:
            case 10:
                this.callback.invoke();
                return;
            case 5: {
                int requestCode = CleanlinessActivityCompose.stability;
                this.callback.invoke();
                return;
            }
            case 6: {
                int requestCode = LoggerDeviceActivityCompose.NO_FLAGS;
                this.callback.invoke();
                return;
            }
            case 8: {
                int requestCode = TemperatureActivityCompose.NO_REQUEST;
                this.callback.invoke();
                return;
            }
            default: {
                UUID serviceUuid = UartService.SERVICE;
                this.callback.invoke();
                return;
            }
        }
    }
}
