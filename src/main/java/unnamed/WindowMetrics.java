/*
 * Immutable window size data: the bounds as a RectBounds and the display density. It can be built
 * from an android.graphics.Rect or from a RectBounds, and getBounds turns the bounds back into a
 * Rect. Equality needs the exact same class, equal bounds and densities that compare equal with
 * ==.
 */
package unnamed;

import android.graphics.Rect;
import kotlin.jvm.internal.Intrinsics;

public final class WindowMetrics {
    public final RectBounds bounds;
    public final float density;

    public WindowMetrics(Rect rect, float density) {
        // Copies the Rect into a RectBounds, so later changes to the Rect do not affect this
        // object.
        this.bounds = new RectBounds(rect);
        this.density = density;
    }

    public WindowMetrics(RectBounds bounds, float density) {
        this.bounds = bounds;
        this.density = density;
    }

    public final Rect getBounds() {
        RectBounds bounds = this.bounds;
        bounds.getClass();
        // Builds a new Rect on each call, so a caller can change the result without affecting this
        // object.
        return new Rect(bounds.left, bounds.top, bounds.right, bounds.bottom);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        Class<?> cls = obj != null ? obj.getClass() : null;
        // Requires the exact class rather than instanceof, so a null argument or any other type
        // returns false.
        if (!WindowMetrics.class.equals(cls)) {
            return false;
        }
        obj.getClass();
        WindowMetrics windowMetrics = (WindowMetrics) obj;
        if (!Intrinsics.areEqual(this.bounds, windowMetrics.bounds)) {
            return false;
        }
        return this.density == windowMetrics.density;
    }

    @Override
    public final int hashCode() {
        // Hashes the bounds first, times 31, then adds the density's hash.
        return Float.hashCode(this.density) + (this.bounds.hashCode() * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("WindowMetrics(_bounds=");
        sb.append(this.bounds);
        sb.append(", density=");
        // Ends the text with the density and a closing parenthesis, e.g.
        // "WindowMetrics(_bounds=..., density=2.0)".
        return HashingHelper.describe(sb, this.density, ')');
    }
}
