/*
 * Holds session details plus an optional background time and process-data map, with value
 * equality, hashing, a readable string and a field-by-field copy helper. The four-argument
 * constructor takes a seen-field bitmask for deserialization, and the three-argument one is for
 * direct construction. childSerializers has one slot per field, in field order.
 */
package unnamed;

import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class SessionData {
    public static final SessionDataCompanion Companion = new SessionDataCompanion();
   public static final SerialValue[] childSerializers;
   public final SessionDetails sessionDetails;
   public final TimeValue backgroundTime;
   public final Map processDataMap;

    public SessionData(int seen, SessionDetails sessionDetails, TimeValue backgroundTime, Map processDataMap) {
      // Bit 1 of seen marks sessionDetails as present and is required, while bits 2 and 4 mark the
      // optional fields. An unset bit yields null even when an argument was passed; for example,
      // seen 5 keeps sessionDetails and processDataMap but nulls backgroundTime.
      if(1 != (seen & 1)) {
         SerializationErrors.throwMissingFields(seen, 1, SessionDataSerializer.INSTANCE.descriptor());
          // If the helper returns instead of throwing, throw null raises a NullPointerException,
          // so no instance is built without sessionDetails.
          throw null;
      } else {
          this.sessionDetails = sessionDetails;
         if((seen & 2) == 0) {
            this.backgroundTime = null;
         } else {
            this.backgroundTime = backgroundTime;
         }

          if((seen & 4) == 0) {
            this.processDataMap = null;
         } else {
            this.processDataMap = processDataMap;
         }

      }
   }

   public SessionData(SessionDetails sessionDetails, TimeValue backgroundTime, Map processDataMap) {
      // A null sessionDetails fails here with a NullPointerException.
      sessionDetails.getClass();
       this.sessionDetails = sessionDetails;
       this.backgroundTime = backgroundTime;
       this.processDataMap = processDataMap;
   }

    @Override
    public final boolean equals(Object that) {
      if(this == that) {
         return true;
      } else if(!(that instanceof SessionData)) {
         return false;
      } else {
         SessionData other = (SessionData)that;
         if(!Intrinsics.areEqual(this.sessionDetails, other.sessionDetails)) {
            return false;
         } else if(!Intrinsics.areEqual(this.backgroundTime, other.backgroundTime)) {
            return false;
         } else if(!Intrinsics.areEqual(this.processDataMap, other.processDataMap)) {
            return false;
         } else {
            return true;
         }
      }
   }

    @Override
    public final int hashCode() {
      int result = this.sessionDetails.hashCode();
      result *= 31;
      TimeValue time = this.backgroundTime;
      int mapHash = 0;
      // backgroundTime hashes by its value field, and a null time or a null map each contribute 0.
      result += time == null?0:Long.hashCode(this.backgroundTime.value);
      result *= 31;
      Map map = this.processDataMap;
      if(map != null) {
         mapHash = map.hashCode();
      }

      return result + mapHash;
   }

    @Override
    public final String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("SessionData(sessionDetails=");
      builder.append(this.sessionDetails);
      builder.append(", backgroundTime=");
      builder.append(this.backgroundTime);
      builder.append(", processDataMap=");
      builder.append(this.processDataMap);
      builder.append(')');
      return builder.toString();
   }

   /**
    * Each set mask bit replaces the matching argument with the source's field: bit 1 for
    * sessionDetails, 2 for backgroundTime and 4 for processDataMap. For example, mask 6 keeps the
    * given sessionDetails and copies the other two from source.
    */
   public static SessionData copy$default(SessionData source, SessionDetails sessionDetails, TimeValue backgroundTime, Map processDataMap, int mask) {
      if((mask & 1) != 0) {
         sessionDetails = source.sessionDetails;
      }

      if((mask & 2) != 0) {
         backgroundTime = source.backgroundTime;
      }

      if((mask & 4) != 0) {
         processDataMap = source.processDataMap;
      }

      source.getClass();
      return new SessionData(sessionDetails, backgroundTime, processDataMap);
   }

   static {
      SerialValue[] serializers = new SerialValue[3];
      TextSerializer keySerializer = TextSerializer.INSTANCE;
       ProcessDataSerializer valueSerializer = ProcessDataSerializer.INSTANCE;
      // Only the map field gets an explicit serializer, built over ProcessDataSerializer; the
      // first two slots are left null.
      serializers[0] = null;
      serializers[1] = null;
      serializers[2] = new MapSerializer(valueSerializer);
      childSerializers = serializers;
   }
}
