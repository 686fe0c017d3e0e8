package unnamed;

/** An ETI scan the temperature screen wants now: its scan attempt (generation) and the probe's id. */
public final class ScanRequest {
    public final int generation;
    public final long deviceId;

    public ScanRequest(int generation, long deviceId) {
        this.generation = generation;
        this.deviceId = deviceId;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ScanRequest && generation == ((ScanRequest) other).generation
                && deviceId == ((ScanRequest) other).deviceId;
    }

    @Override
    public int hashCode() {
        return generation * 31 + Long.hashCode(deviceId);
    }
}
