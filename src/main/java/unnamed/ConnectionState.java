/*
 * Enumerates connection states, each with a display label; toString returns that label instead of
 * the constant name, e.g. "Connected" for CONNECTED.
 */
package unnamed;

public enum ConnectionState {
    UNKNOWN("Unknown"),
    UNAVAILABLE("Unavailable"),
    AVAILABLE("Available"),
    DISCONNECTED("Disconnected"),
    DISCONNECTING("Disconnecting"),
    CONNECTING("Connecting"),
    CONNECTED("Connected"),
    UNSUPPORTED("Unsupported"),
    UNREGISTERED("Unregistered");

    public final String label;

    ConnectionState(String label) {
        this.label = label;
    }

    @Override
    public final String toString() {
        return this.label;
    }
}
