/*
 * Converts a fixed spacing amount into the em value that Paint expects by dividing it by text size
 * times horizontal scale, for drawing and measuring alike; 2 at size 20 and scale 1 gives 0.1.
 */
package unnamed;

import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

public final class LetterSpacingSpan extends MetricAffectingSpan {
   public final float letterSpacing;

   public LetterSpacingSpan(float letterSpacing) {
      this.letterSpacing = letterSpacing;
   }

   @Override
   public final void updateDrawState(TextPaint paint) {
      float textSize = paint.getTextSize();
      float scaledSize = paint.getTextScaleX() * textSize;
      // A zero scaled size leaves the paint unchanged instead of dividing by zero.
      if (scaledSize == 0.0F) {
         return;
      }
      // Letter spacing is applied in em units relative to the scaled text size.
      paint.setLetterSpacing(this.letterSpacing / scaledSize);
   }

   @Override
   public final void updateMeasureState(TextPaint paint) {
      float textSize = paint.getTextSize();
      float scaledSize = paint.getTextScaleX() * textSize;
      if (scaledSize == 0.0F) {
         return;
      }
      // Kept identical to updateDrawState so that measured widths match drawn ones.
      paint.setLetterSpacing(this.letterSpacing / scaledSize);
   }
}
