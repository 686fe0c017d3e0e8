/*
 * Wraps a string key so that equality, hashing and toString all go by that string alone; a null
 * key throws in equals and hashCode.
 */
package unnamed;

public final class TagKey {
   public final String key;

   public TagKey(String key) {
      this.key = key;
   }

   public final boolean equals(Object other) {
      if (other instanceof TagKey) {
         if (this.key.equals(((TagKey)other).key)) {
            return true;
         } else {
            return false;
         }
      } else {
         return false;
      }
   }

   public final int hashCode() {
      return this.key.hashCode();
   }

   public final String toString() {
      return this.key;
   }
}
