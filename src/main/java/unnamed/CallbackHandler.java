package unnamed;

import com.beltetec.ioliving.catcherComms.UartService;

/**
 * Cancels a step that UartService's connection posted on the service's main handler.
 */
public final class CallbackHandler {
    public final UartService service;
    public final byte kind;

    public CallbackHandler(UartService service, byte kind) {
        this.service = service;
        this.kind = kind;
    }

    public final void cancel(Object callback) {
        service.mainHandler.removeCallbacks((Runnable) callback);
    }
}
