/*
 * Holds one immutable blast chilling event read from the server, with value equality over every
 * field. copyWithReading builds a new record that keeps the event's identity and texts and swaps
 * in a temperature and timestamp. A list can then replace the old entry with the new one and
 * compare the two to see whether anything changed.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

/**
 * One blast chilling event as get_blast_chilling.php sends it. Times are epoch seconds; an endTime
 * of 0 marks an event still running. temperature and timestamp hold the latest reading, which a
 * live broadcast replaces through copyWithReading.
 */
public final class BlastChillingRecord {
    public final int id;
    public final long deviceId;
    public final String deviceName;
    public final int status;
    public final String productName;
    public final String batchName;
    public final String categoryName;
    public final String subcategoryName;
    public final String itemCode;
    public final String label;
    public final long startTime;
    public final long endTime;
    public final long updatedAt;
    public final double temperature;
    public final long timestamp;

    public BlastChillingRecord(int id, long deviceId, String deviceName, int status, String productName, String batchName,
            String categoryName, String subcategoryName, String itemCode, String label, long startTime, long endTime,
            long updatedAt, double temperature, long timestamp) {
        this.id = id;
        this.deviceId = deviceId;
        this.deviceName = deviceName;
        this.status = status;
        this.productName = productName;
        this.batchName = batchName;
        this.categoryName = categoryName;
        this.subcategoryName = subcategoryName;
        this.itemCode = itemCode;
        this.label = label;
        this.startTime = startTime;
        this.endTime = endTime;
        this.updatedAt = updatedAt;
        this.temperature = temperature;
        this.timestamp = timestamp;
    }

    /** The same event with a newer reading; the record itself is left as it is. */
    public static BlastChillingRecord copyWithReading(BlastChillingRecord record, double temperature, long timestamp) {
        // Every field except the last two is passed through unchanged, in constructor order;
        // swapping two long or String arguments here would still compile but would silently
        // exchange their values.
        return new BlastChillingRecord(record.id, record.deviceId, record.deviceName, record.status, record.productName,
                record.batchName, record.categoryName, record.subcategoryName, record.itemCode, record.label,
                record.startTime, record.endTime, record.updatedAt, temperature, timestamp);
    }

    @Override
    public final boolean equals(Object other) {
        // The same reference is equal at once, skipping the field comparisons.
        if (this == other) {
            return true;
        }
        // This also rejects null, since instanceof is false for it.
        if (!(other instanceof BlastChillingRecord)) {
            return false;
        }
        BlastChillingRecord record = (BlastChillingRecord) other;
        // Double.compare treats NaN as equal to NaN, so two records with no reading yet still
        // compare equal; plain == would make them unequal.
        return this.id == record.id && this.deviceId == record.deviceId && this.status == record.status
                && this.startTime == record.startTime && this.endTime == record.endTime && this.updatedAt == record.updatedAt
                && Double.compare(this.temperature, record.temperature) == 0 && this.timestamp == record.timestamp
                && Intrinsics.areEqual(this.deviceName, record.deviceName) && Intrinsics.areEqual(this.productName, record.productName)
                && Intrinsics.areEqual(this.batchName, record.batchName) && Intrinsics.areEqual(this.categoryName, record.categoryName)
                && Intrinsics.areEqual(this.subcategoryName, record.subcategoryName) && Intrinsics.areEqual(this.itemCode, record.itemCode)
                && Intrinsics.areEqual(this.label, record.label);
    }

    @Override
    public final int hashCode() {
        // Only id, deviceId, status and timestamp are mixed, and equal records always share these,
        // so the contract with equals holds. Example: id 1, deviceId 2, status 0, timestamp 0
        // gives ((1*31+2)*31+0)*31+0 = 31713.
        return ((Integer.hashCode(this.id) * 31 + Long.hashCode(this.deviceId)) * 31 + this.status) * 31 + Long.hashCode(this.timestamp);
    }
}
