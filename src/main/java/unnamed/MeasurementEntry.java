package unnamed;

/**
 * A cleanliness result queued for upload in the measurement table, as a row of type 2: the
 * Lumitester's number (0 typed by hand), the time, the subcategory, the RLU reading, the person and
 * the comment. mask is the caller's default-argument mask; every value it passes is set.
 */
public class MeasurementEntry extends TemperatureRecord {
    public final String categoryName;

    public MeasurementEntry(double deviceId, long timestamp, int subCategoryId, String categoryName, double value, int userId, String note, int mask) {
        this.deviceId = (long) deviceId;
        this.timestamp = timestamp;
        this.type = 2;
        this.subCategoryId = subCategoryId;
        this.categoryName = categoryName;
        this.temperature = value;
        this.userId = userId;
        this.note = note;
        this.batteryLevel = -1.0;
    }
}
