package unnamed;

/**
 * The outcome of get_device_details.php: whether it succeeded, the datasets (DeviceList2), the
 * HTTP status (-1 when none came) and, for a failure without a status, what went wrong.
 */
public final class FetchResult {
    public final boolean success;
    public final Object data;
    public final int code;
    public final ErrorType error;

    public FetchResult(boolean success, Object data, int code, ErrorType error) {
        this.success = success;
        this.data = data;
        this.code = code;
        this.error = error;
    }
}
