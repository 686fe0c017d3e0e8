/*
 * Answers t23's edge, size and space queries for one axis of the ri3 in b. When d is 0 every
 * method works horizontally (left, right, n, F, E, O); otherwise it works vertically (top, bottom,
 * o, D, G, P). Child edges include the view's margins and the b rectangle from its si3 layout
 * params.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

public final class s23 extends t23 {
    public final byte d;

    /**
     * An orientation of 0 selects the horizontal branch in every method; any other value selects
     * the vertical one.
     */
    public s23(ri3 layoutManager, byte orientation) {
        super(layoutManager);
        this.d = orientation;
    }

    /**
     * End edge pushed outward by the b inset and the end margin; e.g. right 200, b.right 4 and
     * rightMargin 8 give 212.
     */
    @Override
    public final int d(View view) {
        switch (d) {
            case 0:
                ViewGroup.MarginLayoutParams lp = (si3) view.getLayoutParams();
                return view.getRight() + ((si3) view.getLayoutParams()).b.right + lp.rightMargin;
            default:
                ViewGroup.MarginLayoutParams lp2 = (si3) view.getLayoutParams();
                return view.getBottom() + ((si3) view.getLayoutParams()).b.bottom + lp2.bottomMargin;
        }
    }

    /**
     * Size along the axis from ri3.A or ri3.z plus both margins; e.g. with d 0, ri3.A(view) of 100
     * and margins 8 and 8 give 116.
     */
    @Override
    public final int e(View view) {
        switch (d) {
            case 0:
                ViewGroup.MarginLayoutParams lp = (si3) view.getLayoutParams();
                return ri3.A(view) + lp.leftMargin + lp.rightMargin;
            default:
                ViewGroup.MarginLayoutParams lp2 = (si3) view.getLayoutParams();
                return ri3.z(view) + lp2.topMargin + lp2.bottomMargin;
        }
    }

    /**
     * The same as e but across the axis: with d 0 it uses ri3.z with the top and bottom margins.
     */
    @Override
    public final int f(View view) {
        switch (d) {
            case 0:
                ViewGroup.MarginLayoutParams lp = (si3) view.getLayoutParams();
                return ri3.z(view) + lp.topMargin + lp.bottomMargin;
            default:
                ViewGroup.MarginLayoutParams lp2 = (si3) view.getLayoutParams();
                return ri3.A(view) + lp2.leftMargin + lp2.rightMargin;
        }
    }

    /**
     * Start edge mirrored from d; e.g. left 50, b.left 4 and leftMargin 8 give 38.
     */
    @Override
    public final int g(View view) {
        switch (d) {
            case 0:
                ViewGroup.MarginLayoutParams lp = (si3) view.getLayoutParams();
                return (view.getLeft() - ((si3) view.getLayoutParams()).b.left) - lp.leftMargin;
            default:
                ViewGroup.MarginLayoutParams lp2 = (si3) view.getLayoutParams();
                return (view.getTop() - ((si3) view.getLayoutParams()).b.top) - lp2.topMargin;
        }
    }

    /**
     * Returns n or o, the values that i and n subtract from.
     */
    @Override
    public final int h() {
        switch (d) {
            case 0:
                return ((ri3) b).n;
            default:
                return ((ri3) b).o;
        }
    }

    /**
     * For example, n 1080 and F 32 give 1048.
     */
    @Override
    public final int i() {
        switch (d) {
            case 0:
                ri3 layoutManager = (ri3) b;
                return layoutManager.n - layoutManager.F();
            default:
                ri3 layoutManager2 = (ri3) b;
                return layoutManager2.o - layoutManager2.D();
        }
    }

    /**
     * Returns the amount that i subtracts.
     */
    @Override
    public final int j() {
        switch (d) {
            case 0:
                return ((ri3) b).F();
            default:
                return ((ri3) b).D();
        }
    }

    @Override
    public final int k() {
        switch (d) {
            case 0:
                return ((ri3) b).l;
            default:
                return ((ri3) b).m;
        }
    }

    /**
     * Returns the field opposite to k: m on axis 0 and l otherwise.
     */
    @Override
    public final int l() {
        switch (d) {
            case 0:
                return ((ri3) b).m;
            default:
                return ((ri3) b).l;
        }
    }

    @Override
    public final int m() {
        switch (d) {
            case 0:
                return ((ri3) b).E();
            default:
                return ((ri3) b).G();
        }
    }

    /**
     * Space left after both ends are subtracted; e.g. 1080 minus E 32 minus F 32 gives 1016.
     */
    @Override
    public final int n() {
        switch (d) {
            case 0:
                ri3 layoutManager = (ri3) b;
                return (layoutManager.n - layoutManager.E()) - layoutManager.F();
            default:
                ri3 layoutManager2 = (ri3) b;
                return (layoutManager2.o - layoutManager2.G()) - layoutManager2.D();
        }
    }

    /**
     * K fills the Rect in c for the view, and the end side is returned; c is reused as scratch, so
     * each o or p call overwrites what the previous one stored.
     */
    @Override
    public final int o(View view) {
        switch (d) {
            case 0:
                ri3 layoutManager = (ri3) b;
                Rect rect = (Rect) c;
                layoutManager.K(view, rect);
                return rect.right;
            default:
                ri3 layoutManager2 = (ri3) b;
                Rect rect2 = (Rect) c;
                layoutManager2.K(view, rect2);
                return rect2.bottom;
        }
    }

    /**
     * The same as o, but returns the start side of the filled Rect.
     */
    @Override
    public final int p(View view) {
        switch (d) {
            case 0:
                ri3 layoutManager = (ri3) b;
                Rect rect = (Rect) c;
                layoutManager.K(view, rect);
                return rect.left;
            default:
                ri3 layoutManager2 = (ri3) b;
                Rect rect2 = (Rect) c;
                layoutManager2.K(view, rect2);
                return rect2.top;
        }
    }

    /**
     * Forwards the amount to O on axis 0 and to P otherwise.
     */
    @Override
    public final void q(int amount) {
        switch (d) {
            case 0:
                ((ri3) b).O(amount);
                return;
            default:
                ((ri3) b).P(amount);
                return;
        }
    }
}
