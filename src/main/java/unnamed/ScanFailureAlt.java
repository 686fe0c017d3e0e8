package unnamed;

/** Event: the phone's Bluetooth lacks LE extended advertising (scan failure -1002). */
public final class ScanFailureAlt {
    public static final ScanFailureAlt INSTANCE = new ScanFailureAlt();

    private ScanFailureAlt() {
    }
}
