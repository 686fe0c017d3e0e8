/*
 * A view group that takes no space: it measures to zero by zero, lays out nothing and ignores
 * layout requests. It starts with one OverlayItemView child, kept in both lists, in state 1, with
 * child clipping off.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import com.beltetec.ioliving.instant.R;

import java.util.ArrayList;

public final class OverlayContainer extends ViewGroup {
    public final byte mode;
    public final ArrayList pendingViews;
    public final ArrayList childViews;
    public final AnimationBounds helper;
    public int state;

    public OverlayContainer(Context context) {
        super(context);
        byte b = 5;
        this.mode = b;
        this.pendingViews = new ArrayList();
        this.childViews = new ArrayList();
        // The same value 5 stored in mode is given to the AnimationBounds helper.
        this.helper = new AnimationBounds(b);
        setClipChildren(false);
        OverlayItemView view = new OverlayItemView(context);
        addView(view);
        this.pendingViews.add(view);
        this.childViews.add(view);
        this.state = 1;
        setTag(R.id.hide_in_inspector_tag, Boolean.TRUE);
    }

    @Override
    public final void onLayout(boolean z, int i, int i2, int i3, int i4) {
    }

    @Override
    public final void onMeasure(int i, int i2) {
        setMeasuredDimension(0, 0);
    }

    /**
     * Left empty, so layout requests from this view or its children never reach the parent.
     */
    @Override
    public final void requestLayout() {
    }
}
