package unnamed;

/** The answer of one delivery devices fetch: for which request and session, whether it worked, the devices and the HTTP code (-1 without one). */
public final class DeviceFetchResult {
    public final long requestId;
    public final ActivitySession session;
    public final boolean success;
    public final DeviceList data;
    public final int error;

    public DeviceFetchResult(long requestId, ActivitySession session, boolean success, DeviceList data, int error) {
        this.requestId = requestId;
        this.session = session;
        this.success = success;
        this.data = data;
        this.error = error;
    }
}
