package unnamed;

/**
 * The UART profile found on the connected device: NUS is the Lumitester's UART service (fixed RX/TX
 * characteristics), FOM the FOM330's service, whose notifying characteristic is looked up.
 */
public enum GattProfile {
    NUS,
    FOM,
    UNKNOWN
}
