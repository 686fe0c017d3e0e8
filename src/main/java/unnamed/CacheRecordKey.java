/*
 * Value key built from five fields. Equality and hashing both cover all five fields, so two keys
 * match only when every field matches.
 */
package unnamed;

import java.util.Objects;

/** What makes two error reports the same report: the store merges records with equal keys. */
public final class CacheRecordKey {
    public final long appVersionCode;
    public final int codeId;
    public final LogSource source;
    public final Long deviceId;
    public final String eventKey;

    public CacheRecordKey(long appVersionCode, int codeId, LogSource source, Long deviceId, String eventKey) {
        this.appVersionCode = appVersionCode;
        this.codeId = codeId;
        this.source = source;
        this.deviceId = deviceId;
        this.eventKey = eventKey;
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof CacheRecordKey)) {
            return false;
        }
        CacheRecordKey key = (CacheRecordKey) other;
        // deviceId goes through Objects.equals, so two null ids count as equal, while eventKey is
        // compared with its own equals.
        return appVersionCode == key.appVersionCode && codeId == key.codeId && source == key.source
                && Objects.equals(deviceId, key.deviceId) && eventKey.equals(key.eventKey);
    }

    @Override
    public final int hashCode() {
        // Objects.hash takes the same five fields that equals compares, so equal keys always give
        // equal hashes, as hash maps and sets need.
        return Objects.hash(appVersionCode, codeId, source, deviceId, eventKey);
    }
}
