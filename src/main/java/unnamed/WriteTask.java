package unnamed;

import com.beltetec.ioliving.catcherComms.UartService;

/**
 * A write to the RX characteristic made off the main looper, run there for the same connection.
 */
public final class WriteTask implements Runnable {
    public final UartService service;
    public final long token;
    public final byte[] data;
    public final byte kind;

    public WriteTask(UartService service, long token, byte[] data, byte kind) {
        this.service = service;
        this.token = token;
        this.data = data;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (token == service.gattSession.sequence) {
            service.writeRxCharacteristic(data);
        }
    }
}
