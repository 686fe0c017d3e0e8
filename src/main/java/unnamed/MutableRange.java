/*
 * Immutable value holding an item, start, end and tag, with field-by-field equality, hashing and a
 * readable toString.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class MutableRange {
   public final Object item;
   public final int start;
   public final int end;
   public final String tag;

   public MutableRange(int start, int end, Object item, String tag) {
      this.item = item;
      this.start = start;
      this.end = end;
      this.tag = tag;
   }

   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof MutableRange)) {
         return false;
      } else {
         MutableRange that = (MutableRange) other;
         // item and tag are compared null-safely with Intrinsics.areEqual, so two null items count
         // as equal.
         if (Intrinsics.areEqual(this.item, that.item)) {
            if (this.start == that.start && this.end == that.end && Intrinsics.areEqual(this.tag, that.tag)) {
               return true;
            }

            return false;
         } else {
            return false;
         }
      }
   }

   public final int hashCode() {
      Object item = this.item;
      int itemHash;
      if (item != null) {
         itemHash = item.hashCode();
      } else {
         itemHash = 0;
      }

      int result = (itemHash * 31 + this.start) * 31 + this.end;
      // Requires a non-null tag, while a null item hashes as 0. A null item with start 1 and end 2
      // gives ((0*31+1)*31+2)*31 = 1023 plus the tag's hash.
      return result * 31 + this.tag.hashCode();
   }

   public final String toString() {
      StringBuilder builder = new StringBuilder();
      StringBuilder prefix = builder.append("MutableRange(item=");
      Object item = this.item;
      StringBuilder part = prefix.append(item).append(", start=");
      part = part.append(this.start).append(", end=").append(this.end).append(", tag=");
      String tag = this.tag;
      part.append(tag).append(')');
      return builder.toString();
   }
}
