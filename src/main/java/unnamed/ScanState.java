package unnamed;

/** The cleanliness screen's Lumitester scan: started, and a stop still pending for it. */
public final class ScanState {
    public boolean started;
    public boolean pending;
}
