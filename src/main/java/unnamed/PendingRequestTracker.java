/*
 * Keeps the scheduler it was built with and two sets, empty at first, one for pending IDs and one
 * for completed IDs.
 */
package unnamed;

import java.util.HashSet;

public final class PendingRequestTracker {
   public final TaskScheduler ownerScheduler;
   public final HashSet pendingIds;
   public final HashSet completedIds;

   public PendingRequestTracker(TaskScheduler ownerScheduler) {
      this.ownerScheduler = ownerScheduler;
      this.pendingIds = new HashSet();
      this.completedIds = new HashSet();
   }
}
