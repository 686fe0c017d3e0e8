/*
 * Lets an AnimationBounds act as an Android SegmentFinder by forwarding each of the four boundary
 * queries unchanged. Callers of SegmentFinder read DONE as meaning no further boundary, so the
 * delegate's results must follow that convention.
 */
package unnamed;

import android.text.SegmentFinder;

public final class SegmentFinderAdapter extends SegmentFinder {
   public final AnimationBounds boundaryDelegate;

   public SegmentFinderAdapter(AnimationBounds boundaryDelegate) {
      super();
      this.boundaryDelegate = boundaryDelegate;
   }

   public final int nextEndBoundary(int offset) {
      return this.boundaryDelegate.nextEndBoundary(offset);
   }

   public final int nextStartBoundary(int offset) {
      return this.boundaryDelegate.nextStartBoundary(offset);
   }

   public final int previousEndBoundary(int offset) {
      return this.boundaryDelegate.previousEndBoundary(offset);
   }

   public final int previousStartBoundary(int offset) {
      return this.boundaryDelegate.previousStartBoundary(offset);
   }
}
