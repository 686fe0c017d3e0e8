package unnamed;

/**
 * The closing timeout of the temperature screen: the probe did not report its disconnection in time,
 * so the screen closes anyway.
 */
public final class DisconnectTask implements Runnable {
    public final DisconnectController controller;
    public final byte kind;

    public DisconnectTask(DisconnectController controller, byte kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public final void run() {
        controller.timeoutTask = null;
        controller.finishDisconnect();
    }
}
