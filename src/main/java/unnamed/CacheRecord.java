/*
 * Holds one immutable record of ten public final fields describing a logged code occurrence: an
 * int code, timestamps, an occurrence count, app version data, an optional device id, a LogSource,
 * an event key and an optional extra string. Fields are set once in the constructor and never
 * change. equals and hashCode both walk the same ten fields in declaration order, so records that
 * are equal also hash alike and can serve as map or set keys. toString prints every field under an
 * ErrorInfo label.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class CacheRecord {
   public final int codeId;
   public final long timestamp;
   public final long firstOccurrence;
   public final long occurrenceCount;
   public final String appVersion;
   public final long appVersionCode;
   /**
    * Nullable boxed id; equals treats two nulls as equal, and hashCode adds 0 for null.
    */
   public final Long deviceId;
   public final LogSource source;
   public final String eventKey;
   /**
    * May be null, handled like deviceId in equals and hashCode.
    */
   public final String extra;

   public CacheRecord(int codeId, long timestamp, long firstOccurrence, long occurrenceCount, String appVersion, long appVersionCode, Long deviceId, LogSource source, String eventKey, String extra) {
      this.codeId = codeId;
      this.timestamp = timestamp;
      this.firstOccurrence = firstOccurrence;
      this.occurrenceCount = occurrenceCount;
      this.appVersion = appVersion;
      this.appVersionCode = appVersionCode;
      this.deviceId = deviceId;
      this.source = source;
      this.eventKey = eventKey;
      this.extra = extra;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof CacheRecord)) {
         return false;
      } else {
         CacheRecord record = (CacheRecord)other;
         // Primitive fields are compared first, and the first mismatch returns false, so later
         // fields are read only when all earlier ones match.
         if (this.codeId != record.codeId) {
            return false;
         } else if (this.timestamp != record.timestamp) {
            return false;
         } else if (this.firstOccurrence != record.firstOccurrence) {
            return false;
         } else if (this.occurrenceCount != record.occurrenceCount) {
            return false;
         } else if (!this.appVersion.equals(record.appVersion)) {
            return false;
         } else if (this.appVersionCode != record.appVersionCode) {
            return false;
         } else if (!Intrinsics.areEqual(this.deviceId, record.deviceId)) {
            return false;
         } else if (this.source != record.source) {
            return false;
         } else if (!this.eventKey.equals(record.eventKey)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.extra, record.extra);
         }
      }
   }

   @Override
   public final int hashCode() {
      // Folds the fields into the hash in the same order equals checks them, with a multiplier of
      // 31 between steps.
      int codeHash = Integer.hashCode(this.codeId) * 31;
      int timestampHash = HashHelpers.hashLong(this.timestamp, codeHash, 31);
      int firstHash = HashHelpers.hashLong(this.firstOccurrence, timestampHash, 31);
      int versionHash = HashHelpers.hashString(HashHelpers.hashLong(this.occurrenceCount, firstHash, 31), this.appVersion, 31);
      int versionCodeHash = HashHelpers.hashLong(this.appVersionCode, versionHash, 31);
      Long deviceId = this.deviceId;
      int deviceHash = (versionCodeHash + (deviceId == null ? 0 : deviceId.hashCode())) * 31;
      int keyHash = HashHelpers.hashString((this.source.hashCode() + deviceHash) * 31, this.eventKey, 31);
      String extra = this.extra;
      return keyHash + (extra != null ? extra.hashCode() : 0);
   }

   @Override
   public final String toString() {
      // The label reads ErrorInfo, not the class name, so log searches must use that text.
      return "ErrorInfo(codeId=" + this.codeId + ", timestamp=" + this.timestamp + ", firstOccurrence=" + this.firstOccurrence + ", occurrenceCount=" + this.occurrenceCount + ", appVersion=" + this.appVersion + ", appVersionCode=" + this.appVersionCode + ", deviceId=" + this.deviceId + ", source=" + this.source + ", eventKey=" + this.eventKey + ", extra=" + this.extra + ")";
   }
}
