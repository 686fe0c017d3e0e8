/*
 * Takes part in text layout without drawing anything and reports a width of 0. getSize sets
 * laidOut and captures the paint's integer font metrics, which getFontMetrics then returns.
 * Reading the metrics before that throws, and getHeight throws too until laidOut is set.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.ReplacementSpan;
import kotlin.jvm.internal.Intrinsics;

public final class PlaceholderSpan extends ReplacementSpan {
    public Paint.FontMetricsInt fontMetrics;
    public boolean laidOut;

    @Override
    public final void draw(Canvas canvas, CharSequence charSequence, int spanStart, int spanEnd, float x, int top, int y, int bottom, Paint paint) {
    }

    public final Paint.FontMetricsInt getFontMetrics() {
        Paint.FontMetricsInt fontMetricsInt = this.fontMetrics;
        if (fontMetricsInt != null) {
            return fontMetricsInt;
        }
        Intrinsics.throwUninitializedPropertyAccessException("fontMetrics");
        // Never reached, because the call above always throws.
        throw null;
    }

    public final int getHeight() {
        if (!this.laidOut) {
            Intrinsics.throwIllegalState("PlaceholderSpan is not laid out yet.");
        }

        // Once laid out, the reported height is always 0.
        return 0;
    }

    @Override
    public final int getSize(Paint paint, CharSequence charSequence, int start, int end, Paint.FontMetricsInt metrics) {
        this.laidOut = true;

        paint.getTextSize();
        this.fontMetrics = paint.getFontMetricsInt();
        // Metrics whose descent is not greater than their ascent are rejected. Example: ascent -20
        // and descent 5 pass, while ascent 0 and descent 0 throw.
        if (getFontMetrics().descent <= getFontMetrics().ascent) {
            Intrinsics.throwIllegalArgument("Invalid fontMetrics: line height can not be negative.");
        }
        return 0;
    }
}
