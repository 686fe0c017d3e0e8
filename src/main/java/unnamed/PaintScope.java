/*
 * Drawing contract over a sized surface, with static helpers that fill in default arguments and
 * flatten packed geometry for the underlying surface. Positions, sizes and radii travel as longs
 * holding two floats, the x or left value in the high 32 bits and the y or top value in the low 32
 * bits. Each helper takes a bit mask in which each set bit swaps one argument for its default,
 * such as origin, remaining size, alpha 1, the default paint or a fixed style, before the call is
 * forwarded.
 */
package unnamed;

public interface PaintScope extends DensityScope {

    void drawArcSegment(long topLeftPacked, long sizePacked, long startAngle, float sweepAngle, int drawStyle);
    void drawContent(v9 bitmap, long dstOffsetPacked, long dstSizePacked, long srcSizePacked, float alpha, ColorSpec colorFilterSpec, int blendMode);
    void drawLayer(PainterRef layer, long sizePacked, PaintSpec paint);
    void drawPainterWithBrush(PainterRef painter, n00 brush, float alpha, PaintSpec paint, int drawStyle);
    void drawPoints(int pointMode, long pointsPacked, long colorFilterSpec, long paintPacked);
    void drawRectangle(long topLeftPacked, long sizePacked, long pivotPacked, long paintPacked);
    void drawRadius(float radius, long colorFilterSpec, long topLeftPacked);

    void drawArcFill(long topLeftPacked, float startAngle, float sweepAngle, long sizePacked, long paintPacked, PaintSpec paint);

    SizeProvider getSize();
    ka2 getLayoutDirection();

    default long getSizeValue() {
        return getSize().packedSize();
    }

    default long getCenter() {
        return PackedOffset.of(getSize().packedSize());
    }

    // both values hold two floats packed into their high and low 32 bits
    static long subtractPacked(long first, long second) {
        // Subtracts component by component: (10, 20) minus (3, 5) gives (7, 15), repacked in the
        // same layout.
        float x = Float.intBitsToFloat((int) (first >> 32)) - Float.intBitsToFloat((int) (second >> 32));
        float y = Float.intBitsToFloat((int) (first & 0xffffffffL)) - Float.intBitsToFloat((int) (second & 0xffffffffL));
        return (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0xffffffffL;
    }

    static void drawDefault(PaintScope paint, long start, long end, int mask) {
        // Bit 0x40 selects point mode 3 instead of 0; bit 0x4 replaces end with the full size,
        // since subtracting packed zero leaves the size unchanged.
        int pointMode = (mask & 0x40) != 0 ? 3 : 0;
        long size;
        if ((mask & 0x4) == 0) {
            size = end;
        }
        else {
            size = subtractPacked(paint.getSizeValue(), 0L);
        }
        paint.drawPoints(pointMode, start, 0L, size);
    }

    static void drawImageDefault(PaintScope paint, v9 bitmap, long srcSizePacked, long dstSizePacked, float alpha, ColorSpec colorFilterSpec, int blendMode, int mask) {
        // The destination offset is fixed at the origin; bit 0x10 makes the destination size equal
        // the source size, 0x20 forces alpha 1, and 0x200 forces blend mode 1.
        paint.drawContent(bitmap, 0L, srcSizePacked,
                (mask & 0x10) != 0 ? srcSizePacked : dstSizePacked,
                (mask & 0x20) != 0 ? 1.0F : alpha,
                colorFilterSpec,
                (mask & 0x200) != 0 ? 1 : blendMode);
    }

    static void drawArcDefaults(PaintScope paint, long topLeftPacked, long sizePacked, long colorFilterSpec, float sweepAngle, int drawStyle, int style) {
        // Bit 0x10 forces draw style 0; the other arguments pass through unchanged.
        paint.drawArcSegment(topLeftPacked, sizePacked, colorFilterSpec, sweepAngle, (style & 0x10) != 0 ? 0 : drawStyle);
    }

    static void drawRectangleWithGradient(DrawingContext ctx, n00 brush, long topLeftPacked, long sizePacked, long cornerRadiusPacked, PaintSpec paint, int style) {
        if ((style & 0x2) != 0) {
            topLeftPacked = 0L;
        }
        // Bit 0x4 sizes the rectangle to reach the far canvas edge from its top-left, so it must
        // follow the 0x2 reset in order to measure from the origin when both bits are set.
        if ((style & 0x4) != 0) {
            sizePacked = subtractPacked(ctx.canvas.getSizeValue(), topLeftPacked);
        }
        PaintSpec p = (style & 0x20) != 0 ? DefaultPaint.INSTANCE : paint;
        CanvasHost host = ctx.canvas;
        DrawSurface surface = host.target.surface;
        float left = Float.intBitsToFloat((int) (topLeftPacked >> 32));
        float top = Float.intBitsToFloat((int) (topLeftPacked & 0xffffffffL));
        // Turns offset plus size into edges: top-left (10, 20) and size (30, 40) give left 10, top
        // 20, right 40, bottom 60; the corner radius supplies separate x and y radii.
        surface.drawGradientRect(left, top,
                Float.intBitsToFloat((int) (sizePacked >> 32)) + left,
                Float.intBitsToFloat((int) (sizePacked & 0xffffffffL)) + top,
                Float.intBitsToFloat((int) (cornerRadiusPacked >> 32)),
                Float.intBitsToFloat((int) (cornerRadiusPacked & 0xffffffffL)),
                host.obtainPaint(brush, p, 1.0F, null, 3, 1));
    }

    static void drawOval(DrawingContext ctx, n00 brush, long topLeftPacked, long sizePacked, float alpha, PaintSpec paint, int style) {
        if ((style & 0x2) != 0) {
            topLeftPacked = 0L;
        }
        if ((style & 0x4) != 0) {
            sizePacked = subtractPacked(ctx.canvas.getSizeValue(), topLeftPacked);
        }
        // Uses the same position and size defaults as the rectangle, plus bit 0x8 forcing alpha 1
        // and bit 0x10 choosing the default paint.
        float a = (style & 0x8) != 0 ? 1.0F : alpha;
        PaintSpec p = (style & 0x10) != 0 ? DefaultPaint.INSTANCE : paint;
        CanvasHost host = ctx.canvas;
        DrawSurface surface = host.target.surface;
        float left = Float.intBitsToFloat((int) (topLeftPacked >> 32));
        float top = Float.intBitsToFloat((int) (topLeftPacked & 0xffffffffL));
        surface.drawOval(left, top,
                Float.intBitsToFloat((int) (sizePacked >> 32)) + left,
                Float.intBitsToFloat((int) (sizePacked & 0xffffffffL)) + top,
                host.obtainPaint(brush, p, a, null, 3, 1));
    }

    static void drawPathWithPaint(DrawingContext ctx, v9 bitmap, ColorSpec colorFilter) {
        CanvasHost host = ctx.canvas;
        // Draws the bitmap with the default paint at full alpha, applying only the given color
        // filter.
        host.target.surface.drawImage(bitmap, host.obtainPaint(null, DefaultPaint.INSTANCE, 1.0F, colorFilter, 3, 1));
    }

    static void drawCircleAt(PaintScope paint, long color, float radius, long center, int mask) {
        long position;
        // Bit 0x4 places the circle at getCenter() instead of the given position.
        if ((mask & 0x4) == 0) {
            position = center;
        }
        else {
            position = paint.getCenter();
        }
        paint.drawRadius(radius, color, position);
    }

    static void drawPainter(PaintScope scope, PainterRef painter, n00 brush, float alpha, j84 style, int mask) {
        // Bit 0x4 forces alpha 1, 0x8 the default paint, and 0x20 draw style 3; without 0x20 the
        // style is 0.
        scope.drawPainterWithBrush(painter, brush,
                (mask & 0x4) != 0 ? 1.0F : alpha,
                (mask & 0x8) != 0 ? DefaultPaint.INSTANCE : style,
                (mask & 0x20) != 0 ? 3 : 0);
    }
}
