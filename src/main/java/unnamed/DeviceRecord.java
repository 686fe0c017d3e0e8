/*
 * Maps one row of the Room table temperature_history, keyed by a non-null string localId. The
 * nullable queueUid and serverId tell a locally taken sample from a fetched one, and the remaining
 * fields carry the sample's place, value, classification and upload state. equals and hashCode
 * cover all eighteen fields, so two rows match only when every column matches.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.util.Objects;

/**
 * One row of the temperature history: a sample taken here (queueUid points at its upload in
 * measurement) or one fetched from the server (serverId).
 */
@Entity(tableName = "temperature_history")
public final class DeviceRecord {
    /**
     * Each row needs this string key, whether the sample was taken here or fetched.
     */
    @PrimaryKey
    @NonNull
    public final String localId;
    public final Integer queueUid;
    public final Long serverId;
    public final Long placeId;
    @NonNull
    public final String placeName;
    public final long timestamp;
    public final Double value;
    public final Integer validity;
    public final boolean provisional;
    @NonNull
    public final String category;
    @NonNull
    public final String item;
    @NonNull
    public final String personnel;
    @NonNull
    public final String comment;
    public final Boolean manual;
    public final Long deviceId;
    public final int uploadState;
    public final Integer legacyCategory;
    public final Integer legacyPersonnel;

    /**
     * The parameters carry the field names, so Room can build rows through this constructor.
     */
    public DeviceRecord(String localId, Integer queueUid, Long serverId, Long placeId, String placeName, long timestamp, Double value, Integer validity, boolean provisional, String category, String item, String personnel, String comment, Boolean manual, Long deviceId, int uploadState, Integer legacyCategory, Integer legacyPersonnel) {
        this.localId = localId;
        this.queueUid = queueUid;
        this.serverId = serverId;
        this.placeId = placeId;
        this.placeName = placeName;
        this.timestamp = timestamp;
        this.value = value;
        this.validity = validity;
        this.provisional = provisional;
        this.category = category;
        this.item = item;
        this.personnel = personnel;
        this.comment = comment;
        this.manual = manual;
        this.deviceId = deviceId;
        this.uploadState = uploadState;
        this.legacyCategory = legacyCategory;
        this.legacyPersonnel = legacyPersonnel;
    }

    // Stored and fetched copies of a sample are told apart by value (the sync compares them).
    @Override
    public boolean equals(Object other) {
        // Null or any other type gives false.
        if (!(other instanceof DeviceRecord)) {
            return false;
        }
        DeviceRecord o = (DeviceRecord) other;
        // Fields marked @NonNull are compared with equals directly, and a null in one of them
        // throws NullPointerException. Nullable fields go through Objects.equals, where two nulls
        // match. The Double value compares by Double.equals, so NaN matches NaN while 0.0 and -0.0
        // differ.
        return localId.equals(o.localId) && Objects.equals(queueUid, o.queueUid) && Objects.equals(serverId, o.serverId)
                && Objects.equals(placeId, o.placeId) && placeName.equals(o.placeName) && timestamp == o.timestamp
                && Objects.equals(value, o.value) && Objects.equals(validity, o.validity) && provisional == o.provisional
                && category.equals(o.category) && item.equals(o.item) && personnel.equals(o.personnel)
                && comment.equals(o.comment) && Objects.equals(manual, o.manual) && Objects.equals(deviceId, o.deviceId)
                && uploadState == o.uploadState && Objects.equals(legacyCategory, o.legacyCategory)
                && Objects.equals(legacyPersonnel, o.legacyPersonnel);
    }

    @Override
    public int hashCode() {
        // Uses the same eighteen fields as equals, so equal records hash alike; the primitives are
        // boxed on each call.
        return Objects.hash(localId, queueUid, serverId, placeId, placeName, timestamp, value, validity, provisional,
                category, item, personnel, comment, manual, deviceId, uploadState, legacyCategory, legacyPersonnel);
    }
}
