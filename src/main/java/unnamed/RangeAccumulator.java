/*
 * Lowers the current level while a descriptor is reported, then leaves it at that descriptor's
 * level.
 */
package unnamed;

public final class RangeAccumulator {
   public RangeLevel currentLevel;
   public RangeListener listener;

   public final void accumulate(RangeTarget target, Descriptor descriptor) {
      RangeLevel level = descriptor.level();
      RangeLevel current = this.currentLevel;
      // Throws NullPointerException when no current level is set.
      current.getClass();
      // During the listener call the field holds the lower of the two levels under compareTo.
      // Afterwards it is always the descriptor's level.
      this.currentLevel = level.compareTo(current) < 0 ? level : current;
      this.listener.onRange(target, descriptor);
      this.currentLevel = level;
   }
}
