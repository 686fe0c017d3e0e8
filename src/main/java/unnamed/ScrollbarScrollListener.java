/*
 * Recomputes a fast-scroller decoration's scrollbar layout on every scroll. It first decides for
 * each axis whether a bar is needed, then updates the thumb center and length for each visible
 * axis. Finally it sets the decoration's state to 0 when no bar is needed, or to 1 when the state
 * was 0 or 1.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public final class ScrollbarScrollListener extends ScrollListener {
   public final FastScrollerDecoration decoration;

   public ScrollbarScrollListener(FastScrollerDecoration decoration) {
      this.decoration = decoration;
   }

   @Override
   public final void onScrolled(RecyclerView view, int dx, int dy) {
      int horizontalOffset = view.computeHorizontalScrollOffset();
      int verticalOffset = view.computeVerticalScrollOffset();
      FastScrollerDecoration decoration = this.decoration;
      int minRange = decoration.minScrollRange;
      int verticalRange = decoration.recyclerView.computeVerticalScrollRange();
      int height = decoration.viewHeight;
      // A bar shows only when the content is longer than the view and the view is at least
      // minScrollRange; example: range 3000, height 1000, minimum 500 gives true.
      decoration.verticalVisible = verticalRange - height > 0 && height >= minRange;
      int horizontalRange = decoration.recyclerView.computeHorizontalScrollRange();
      int width = decoration.viewWidth;
      boolean horizontalVisible;
      if (horizontalRange - width > 0 && width >= minRange) {
         horizontalVisible = true;
      } else {
         horizontalVisible = false;
      }

      decoration.horizontalVisible = horizontalVisible;
      boolean verticalVisible = decoration.verticalVisible;
      // With no bar needed, an existing state 0 is left alone; with a bar visible, states other
      // than 0 and 1 are also kept.
      if (!verticalVisible && !horizontalVisible) {
         if (decoration.state != 0) {
            decoration.setState(0);
            return;
         }
      } else {
         if (verticalVisible) {
            float viewLength = height;
            // Example: height 1000, offset 500, range 4000 gives (500 + 500) × 1000 / 4000 = 250.
            decoration.verticalThumbCenter = (int) ((viewLength / 2.0F + verticalOffset) * viewLength / verticalRange);
            // Integer math: height 1000 and range 4000 give a thumb of 250, capped at the view
            // height.
            decoration.verticalThumbLength = Math.min(height, height * height / verticalRange);
         }

         if (decoration.horizontalVisible) {
            float viewLength = width;
            decoration.horizontalThumbCenter = (int) ((viewLength / 2.0F + horizontalOffset) * viewLength / horizontalRange);
            decoration.horizontalThumbLength = Math.min(width, width * width / horizontalRange);
         }

         byte state = decoration.state;
         if (state == 0 || state == 1) {
            decoration.setState(1);
            return;
         }
      }
   }
}
