/*
 * Maps a progress value in [rangeStart, rangeEnd] to an angle on a quarter ellipse between a start
 * and end point, or falls back to a straight line when the arc would be degenerate. The
 * constructor measures the arc in one-degree steps in the shared static array a52.Z. It then
 * builds a 101-entry table from fraction of arc length to fraction of the 90-degree angle, so
 * equal progress steps cover about equal distance. setProgress sets sinT and cosT, which dx and dy
 * read, so it must be called first.
 */
package unnamed;

import java.util.Arrays;

public final class EasingArc {
    public final float arcLength;
    public float cosT;
    public final float endX;
    public final float endY;
    public final float invRange;
    public final boolean linear;
    public final float[] lookupTable;
    public final float pivotX;
    public final float pivotY;
    public final float rangeEnd;
    public final float rangeStart;
    public final float scaleX;
    public final float scaleY;
    public final float scaledLength;
    public final float sign;
    public float sinT;
    public final float startX;
    public final float startY;

    public EasingArc(int mode, float rangeStart, float rangeEnd, float startX, float startY, float endX, float endY) {
        this.rangeStart = rangeStart;
        this.rangeEnd = rangeEnd;
        this.startX = startX;
        this.startY = startY;
        this.endX = endX;
        this.endY = endY;
        float dx = endX - startX;
        float dy = endY - startY;
        // Mode 1 always flips, mode 4 flips when dy is positive and mode 5 when dy is negative;
        // other modes never flip.
        boolean flip = mode == 1 || (mode == 4 ? dy > 0.0f : mode == 5 && dy < 0.0f);
        float sign = flip ? -1.0f : 1.0f;
        this.sign = sign;
        this.invRange = 1.0f / (rangeEnd - rangeStart);
        this.lookupTable = new float[101];
        boolean linear = mode == 3;
        // Mode 3, or a change under 0.001 on either axis, takes the straight-line branch; e.g.
        // (0,0) to (5,0.0005) is linear.
        if (!linear && !(Math.abs(dx) < 1.0E-3f) && !(Math.abs(dy) < 1.0E-3f)) {
            this.scaleX = dx * sign;
            this.scaleY = dy * (-sign);
            this.pivotX = flip ? endX : startX;
            this.pivotY = flip ? startY : endY;
            float width = endX - startX;
            float height = startY - endY;
            float prevY = height;
            float total = 0.0f;
            float prevX = 0.0f;
            // Accumulates the arc length of a quarter ellipse in one-degree steps.
            for (int step = 1; step <= 90; step++) {
                double radians = (float) (step * 90.0 / 90.0 * 0.017453292519943295);
                float sin = ((float) Math.sin(radians)) * width;
                float cos = ((float) Math.cos(radians)) * height;
                total += (float) Math.hypot(sin - prevX, cos - prevY);
                float[] lengths = a52.Z;
                lengths[step] = total;
                prevX = sin;
                prevY = cos;
            }
            this.arcLength = total;
            for (int step = 1; step <= 90; step++) {
                float[] lengths = a52.Z;
                // Cumulative lengths become fractions of the whole arc, reaching 1 at step 90.
                lengths[step] = lengths[step] / total;
            }
            int length = this.lookupTable.length;
            for (int index = 0; index < length; index++) {
                float percent = index / 100.0f;
                int binarySearch = Arrays.binarySearch(a52.Z, 0, 91, percent);
                if (binarySearch >= 0) {
                    this.lookupTable[index] = binarySearch / 90.0f;
                } else if (binarySearch == -1) {
                    this.lookupTable[index] = 0.0f;
                } else {
                    // A miss returns -(insertionPoint + 1), so insertion - 1 is the first entry
                    // above percent and lower is the entry before it; e.g. percent a third of the
                    // way from entry 44 to 45 gives (44 + 0.333) / 90, about 0.493.
                    int insertion = -binarySearch;
                    int lower = insertion - 2;
                    float[] lengths = a52.Z;
                    float lowerLength = lengths[lower];
                    this.lookupTable[index] = (((percent - lowerLength) / (lengths[insertion - 1] - lowerLength)) + lower) / 90.0f;
                }
            }
            this.scaledLength = total * this.invRange;
        } else {
            float hypot = (float) Math.hypot(dy, dx);
            this.arcLength = hypot;
            this.scaledLength = hypot * this.invRange;
            // Here pivotX and pivotY hold the change in x and y per unit of progress, and the
            // scale fields are NaN.
            this.pivotX = dx * this.invRange;
            this.pivotY = dy * this.invRange;
            this.scaleX = Float.NaN;
            this.scaleY = Float.NaN;
            linear = true;
        }
        this.linear = linear;
    }

    public final float dx() {
        float x = this.scaleX * this.cosT;
        // Dividing by this length gives the dx and dy pair a total length of scaledLength.
        float length = this.scaledLength / ((float) Math.hypot(x, (-this.scaleY) * this.sinT));
        return x * this.sign * length;
    }

    public final float dy() {
        float x = this.scaleX * this.cosT;
        float y = (-this.scaleY) * this.sinT;
        float length = this.scaledLength / ((float) Math.hypot(x, y));
        return y * this.sign * length;
    }

    public final void setProgress(float progress) {
        float position;
        // With sign -1 progress counts back from rangeEnd; e.g. range 0 to 2 and progress 0.5 give
        // 0.25 unflipped but 0.75 flipped.
        float normalized = (this.sign == -1.0f ? this.rangeEnd - progress : progress - this.rangeStart) * this.invRange;
        if (normalized <= 0.0f) {
            position = 0.0f;
        } else if (normalized >= 1.0f) {
            position = 1.0f;
        } else {
            // normalized is below 1 here, so i is at most 99 and i + 1 stays inside the table;
            // e.g. 0.255 reads between entries 25 and 26.
            float scaled = normalized * 100.0f;
            int i = (int) scaled;
            float[] table = this.lookupTable;
            position = ((scaled - i) * (table[i + 1] - table[i])) + table[i];
        }
        double radians = position * 1.5707964f;
        this.sinT = (float) Math.sin(radians);
        this.cosT = (float) Math.cos(radians);
    }
}
