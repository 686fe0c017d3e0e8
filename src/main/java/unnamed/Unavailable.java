package unnamed;

/** The phone has no Bluetooth adapter. */
public final class Unavailable extends AccountState {
    public static final Unavailable INSTANCE = new Unavailable();

    private Unavailable() {
    }
}
