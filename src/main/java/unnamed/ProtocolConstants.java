package unnamed;

/** Constants of the ETI protocol. */
public final class ProtocolConstants {
    /** ETI command notifications carry no payload of their own. */
    public static final byte[] DEFAULT_PAYLOAD = new byte[0];

    private ProtocolConstants() {}
}
