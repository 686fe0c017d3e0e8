/*
 * Immutable value that pairs a bitmap drawable with a visibility flag, compared on both.
 */
package unnamed;

import android.graphics.drawable.BitmapDrawable;

public final class DrawableEntry {
   public final BitmapDrawable drawable;
   public final boolean visible;

    public DrawableEntry(BitmapDrawable drawable, boolean visible) {
       this.drawable = drawable;
      this.visible = visible;
   }

    @Override
    public final boolean equals(Object o) {
      if(this != o) {
          if(o instanceof DrawableEntry) {
            DrawableEntry que = (DrawableEntry)o;
            // drawable must be non-null, because equals and hashCode both call methods on it.
            return this.drawable.equals(que.drawable) && this.visible == que.visible;
         }

          return false;
      }

      return true;
   }

    @Override
    public final int hashCode() {
      // Computed as the drawable's hash times 31 plus the flag's hash, so equal entries hash
      // alike.
      int result = this.drawable.hashCode();
      result *= 31;
      result += Boolean.hashCode(this.visible);
      return result;
   }
}
