/*
 * Forwards each CanvasGraphic drawing call to the android.graphics.Canvas in the canvas field,
 * taking the platform Paint from each PaintHolder. Points, offsets and sizes arrive packed into a
 * long as two 32-bit halves, and they are split here before the Canvas call. drawImageRect keeps
 * two Rect objects across calls and refills them each time, so an instance holds mutable scratch
 * state besides the canvas.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.Region;

public final class AndroidCanvasDrawer implements CanvasGraphic {
    /**
     * Starts at CanvasDefaults.initialCanvas; every method reads this field at call time, so
     * assigning another Canvas redirects all later drawing.
     */
    public Canvas canvas = CanvasDefaults.initialCanvas;
    /**
     * sourceRect and destRect are scratch rectangles for drawImageRect, allocated together on
     * first use and overwritten on every call.
     */
    public Rect sourceRect;
    public Rect destRect;

    @Override
    public final void save() {
        this.canvas.save();
    }

    @Override
    public final void restore() {
        this.canvas.restore();
    }

    @Override
    public final void translate(float dx, float dy) {
        this.canvas.translate(dx, dy);
    }

    @Override
    public final void scale(float sx, float sy) {
        this.canvas.scale(sx, sy);
    }

    @Override
    public final void rotate(float degrees) {
        this.canvas.rotate(degrees);
    }

    // Points are packed as two float bit patterns: x in the high 32 bits, y in the low 32 bits.
    @Override
    public final void drawLine(long p1, long p2, PaintHolder paint) {
        this.canvas.drawLine(Float.intBitsToFloat((int)(p1 >> 32)), Float.intBitsToFloat((int)(p1 & 4294967295l)), Float.intBitsToFloat((int)(p2 >> 32)), Float.intBitsToFloat((int)(p2 & 4294967295l)), (android.graphics.Paint)paint.nativePaint);
    }

    @Override
    public final void drawRect(float left, float top, float right, float bottom, PaintHolder paint) {
        this.canvas.drawRect(left, top, right, bottom, PaintUtils.unwrapNativePaint(paint));
    }

    @Override
    public final void drawRoundRect(float left, float top, float right, float bottom, float radiusX, float radiusY, PaintHolder paint) {
        this.canvas.drawRoundRect(left, top, right, bottom, radiusX, radiusY, (android.graphics.Paint)paint.nativePaint);
    }

    @Override
    public final void drawCircle(float radius, long center, PaintHolder paint) {
        // The centre uses the same packing as drawLine; Canvas takes the centre first and the
        // radius third, so the arguments are reordered.
        this.canvas.drawCircle(Float.intBitsToFloat((int)(center >> 32)), Float.intBitsToFloat((int)(center & 4294967295l)), radius, (android.graphics.Paint)paint.nativePaint);
    }

    @Override
    public final void drawArc(float left, float top, float right, float bottom, float startAngle, float sweepAngle, PaintHolder paint) {
        // useCenter is false, so only the curve of the arc is drawn, with no lines to the oval's
        // centre.
        this.canvas.drawArc(left, top, right, bottom, startAngle, sweepAngle, false, (android.graphics.Paint)paint.nativePaint);
    }

    @Override
    public final void drawPath(PainterRef path, PaintHolder paint) {
        Canvas canvas = this.canvas;
        // path is already typed PainterRef, so this test fails only for null; a null path is
        // logged instead of drawn.
        if (path instanceof PainterRef) {
            canvas.drawPath(path.nativePath, PaintUtils.unwrapNativePaint(paint));
            return;
        }
        Log2.log("Unable to obtain android.graphics.Path");
    }

    @Override
    public final void drawImage(v9 image, PaintHolder paint) {
        Bitmap bitmap = BitmapConverter.toBitmap(image);
        // Float.intBitsToFloat(0) is 0.0f, so the bitmap's top-left corner lands at the canvas
        // origin under the current transform.
        this.canvas.drawBitmap(bitmap, Float.intBitsToFloat(0), Float.intBitsToFloat(0), (android.graphics.Paint)paint.nativePaint);
    }

    @Override
    public final void drawImageRect(v9 image, long srcOffset, long srcSize, long dstSize, PaintHolder paint) {
        // Both rects are created in the same step, so checking sourceRect alone also covers
        // destRect.
        if (this.sourceRect == null) {
            this.sourceRect = new Rect();
            this.destRect = new Rect();
        }

        Canvas canvas = this.canvas;
        Bitmap bitmap = BitmapConverter.toBitmap(image);
        Rect sourceRect = this.sourceRect;
        {
            // Unlike drawLine, these halves are plain ints, not float bit patterns. Example:
            // srcOffset (10<<32)|20 and srcSize (30<<32)|40 give left 10, top 20, right 40, bottom
            // 60.
            int srcLeft = (int)(srcOffset >> 32);
            int srcTop = (int)(srcOffset & 4294967295l);
            sourceRect.left = srcLeft;
            sourceRect.top = srcTop;
            sourceRect.right = srcLeft + (int)(srcSize >> 32);
            sourceRect.bottom = srcTop + (int)(srcSize & 4294967295l);
        }

        Rect destinationRect = this.destRect;
        {
            int w = (int)(dstSize >> 32);
            int h = (int)(dstSize & 4294967295l);
            // The destination always starts at 0,0 and spans dstSize, so any placement has to come
            // from the canvas transform.
            destinationRect.left = 0;
            destinationRect.top = 0;
            destinationRect.right = w;
            destinationRect.bottom = h;
        }

        canvas.drawBitmap(bitmap, sourceRect, destinationRect, (android.graphics.Paint)paint.nativePaint);
    }

    @Override
    public final void clipRect(float left, float top, float right, float bottom, int clipOp) {
        // clipOp 0 subtracts the rectangle from the clip; every other value intersects the clip
        // with it.
        this.canvas.clipRect(left, top, right, bottom, clipOp == 0 ? Region.Op.DIFFERENCE : Region.Op.INTERSECT);
    }

    @Override
    public final void clipPath(PainterRef path) {
        Canvas canvas = this.canvas;
        if (path instanceof PainterRef) {
            canvas.clipPath(path.nativePath, Region.Op.INTERSECT);
            return;
        }
        Log2.log("Unable to obtain android.graphics.Path");
    }

    @Override
    public final void concat(float[] matrix) {
        // When LoginQrScreenKt.isIdentityMatrix accepts the array, no Matrix is built and the
        // canvas is left unchanged.
        if (!LoginQrScreenKt.isIdentityMatrix(matrix)) {
            Matrix helper = new Matrix();
            MatrixUtils.fromFloats(helper, matrix);
            this.canvas.concat(helper);
        }
    }

    @Override
    public final void saveLayer(RectBounds bounds, PaintHolder paint) {
        this.canvas.saveLayer(bounds.left, bounds.top, bounds.right, bounds.bottom, (android.graphics.Paint)paint.nativePaint, 31);
    }

    @Override
    public final void disableZ() {
        this.canvas.disableZ();
    }

    @Override
    public final void enableZ() {
        this.canvas.enableZ();
    }
}
