package unnamed;

/**
 * Whether the cleanliness screen is bound to UartService and listening. Broadcasts that arrive while
 * it is not active are ignored.
 */
public final class BleConnection {
    public boolean active;
    public boolean connected;

    public final void reset() {
        connected = false;
    }
}
