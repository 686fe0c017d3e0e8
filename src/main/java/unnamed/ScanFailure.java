package unnamed;

/** Event: the phone has no Bluetooth adapter (scan failure -1001). */
public final class ScanFailure {
    public static final ScanFailure INSTANCE = new ScanFailure();

    private ScanFailure() {
    }
}
