package unnamed;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

// ColorTokens' byte-map checks, library internals that R8 merged into the Material tokens and that
// nothing calls; moved out of the build.
public abstract class ColorTokens {
   /**
    * Returns true only when some key is already stored with a different byte. Absent keys are
    * ignored, and an empty map gives false.
    */
   public static final boolean mismatchesStoredValues(StoredState state, LinkedHashMap updates) {
      if (!updates.isEmpty()) {
         for (Map.Entry entry : (Set<Map.Entry>) updates.entrySet()) {
            long key = ((Number) entry.getKey()).longValue();
            byte expected = ((Number) entry.getValue()).byteValue();
            Number stored = (Byte) state.entries.get(key);
            if (stored != null && stored.byteValue() != expected) {
               return true;
            }
         }
      }
      return false;
   }

   // Keys count down from el by byte position, shifted by delta blocks of 189.
   public static final LinkedHashMap buildKeyedByteMap(int delta, long el, byte[] encryptedBlob) {
      h52 indices = new j52(0, encryptedBlob.length - 1, 1);
      int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(indices, 10));
      // The map never starts below 16 buckets.
      int initialCapacity = capacity < 16 ? 16 : capacity;
      LinkedHashMap map = new LinkedHashMap<>(initialCapacity);
      Iterator iterator = indices.iterator();
      while (true) {
         i52 indexIterator = (i52) iterator;
         if (!indexIterator.Z) {
            return map;
         }
         int index = indexIterator.nextInt();
         map.put(el - (delta * 189 + index), encryptedBlob[index]);
      }
   }
}
