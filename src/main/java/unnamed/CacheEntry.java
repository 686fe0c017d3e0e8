package unnamed;

/** The last manufacturer data seen from one BLE device, kept in DataHandler's broadcast cache. */
public final class CacheEntry {
    public final int manufacturerId;
    public final long scanTime;
    public final byte[] data;

    public CacheEntry(int manufacturerId, long scanTime, byte[] data) {
        this.manufacturerId = manufacturerId;
        this.scanTime = scanTime;
        this.data = data;
    }
}
