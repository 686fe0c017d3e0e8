/*
 * Abstract base for measuring and moving children along one layout axis. Subclasses report
 * decorated starts, ends and sizes, padding, total space and measure modes, and shift children
 * through offsetChildren. createHelper builds an OrientationHelperAdapter for orientation 0 or 1
 * and passes the value on as a byte. Each method taking a RecyclerHost throws
 * IllegalStateException unless a subclass overrides it.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;

public abstract class OrientationHelper {
    /**
     * Integer.MIN_VALUE after the layout-manager constructor; the other constructor takes it from
     * its caller.
     */
    public int lastPosition;
    public final Object layoutManager;
    public final Object tmpRect;

    public OrientationHelper(RecyclerLayoutManager layoutManager) {
        this.lastPosition = Integer.MIN_VALUE;
        this.tmpRect = new Rect();
        this.layoutManager = layoutManager;
    }

    // Factory function to create OrientationHelper based on orientation
    public static OrientationHelper createHelper(RecyclerLayoutManager layoutManager, int orientation) {
        // Any orientation other than 0 or 1 is reported through AppLog.report, and the caller
        // receives null instead of a helper.
        switch (orientation) {
            case 0:
                return new OrientationHelperAdapter(layoutManager, (byte) 0);
            case 1:
                return new OrientationHelperAdapter(layoutManager, (byte) 1);
            default:
                AppLog.report("invalid orientation");
                return null;
        }
    }

    public void initAccessibility(RecyclerHost recyclerView) {
        throw new IllegalStateException("NOP delegate should never be called");
    }

    public void onScroll(RecyclerHost recyclerView) {
        throw new IllegalStateException("NOP delegate should never be called");
    }

    public void smoothScroll(RecyclerHost recyclerView) {
        throw new IllegalStateException("NOP delegate should never be called");
    }

    public void scrollToPosition(RecyclerHost recyclerView) {
        throw new IllegalStateException("NOP delegate should never be called");
    }

    public void onRequestChildFocus(RecyclerHost recyclerView) {
        throw new IllegalStateException("NOP delegate should never be called");
    }

    public void onMeasure(RecyclerHost recyclerView) {
        throw new IllegalStateException("NOP delegate should never be called");
    }

    public AnimatorCompat createAnimator(RecyclerHost recyclerView) {
        throw new IllegalStateException("NOP delegate should never be called");
    }

    /**
     * Takes the start position directly and stores both strings in the Object-typed fields that
     * the other constructor fills with the layout manager and a Rect.
     */
    public OrientationHelper(int startPosition, String layoutManager, String tmpRect) {
        this.lastPosition = startPosition;
        this.layoutManager = layoutManager;
        this.tmpRect = tmpRect;
    }

    public abstract int getDecoratedStart(View view);

    public abstract int getDecoratedEnd(View view);

    public abstract int getDecoratedMeasurement(View view);

    public abstract int getDecoratedMeasurementInOther(View view);

    public abstract int getStartAfterPadding();

    public abstract int getEndAfterPadding();

    public abstract int getTotalSpace();

    public abstract int getEndPadding();

    public abstract int getStartPadding();

    public abstract int getModeInOther();

    public abstract int getMode();

    public abstract int getViewStart(View view);

    public abstract int getViewEnd(View view);

    public abstract void offsetChildren(int amount);
}
