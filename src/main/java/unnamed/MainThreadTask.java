package unnamed;

import com.beltetec.ioliving.catcherComms.UartService;

/**
 * A UartService call made off the main looper, run there: 0 resetGatt, 1 enableTxNotification,
 * 2 disconnect. It is dropped when the connection it was made for has been replaced.
 */
public final class MainThreadTask implements Runnable {
    public final UartService service;
    public final long token;
    public final byte kind;

    public MainThreadTask(UartService service, long token, byte kind) {
        this.service = service;
        this.token = token;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (token != service.gattSession.sequence) {
            return;
        }
        switch (kind) {
            case 0:
                service.resetGatt();
                return;
            case 1:
                service.enableTxNotification();
                return;
            default:
                service.disconnect();
        }
    }
}
