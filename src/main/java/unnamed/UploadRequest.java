package unnamed;

/** A blast chiller's broadcast kept for a hot-sync upload: payload (Base64), degrees, rssi, epoch millis. */
public final class UploadRequest {
    public final String payload;
    public final double temperature;
    public final int rssi;
    public final long timestamp;

    public UploadRequest(String payload, double temperature, int rssi, long timestamp) {
        this.payload = payload;
        this.temperature = temperature;
        this.rssi = rssi;
        this.timestamp = timestamp;
    }
}
