/*
 * StateListener that moves a SideSheetBehavior to a fixed target state. States 1 and 2 (dragging
 * and settling) are rejected. Any other state is applied through a SettleRunnable when behavior.p
 * references a view, and through behavior.r otherwise.
 */
package unnamed;

import android.view.View;
import android.view.ViewParent;

import com.google.android.material.sidesheet.SideSheetBehavior;

import java.lang.ref.Reference;

public final class SettleStateAction implements StateListener {
    public final SideSheetBehavior behavior;
    public final byte state;

    public SettleStateAction(SideSheetBehavior behavior, int state) {
        this.behavior = behavior;
        // The int state is narrowed to a byte, so it must fit in the range -128 to 127.
        this.state = (byte) state;
    }

    @Override
    public boolean settleTo(View paramView) {
        byte target = this.state;
        if ((target == 1) || (target == 2)) {
            String dragging = "DRAGGING";
            if (target != 1) {
                dragging = "SETTLING";
            }
            // The message reads "STATE_DRAGGING should not be set externally." or the same text
            // with SETTLING.
            throw new IllegalArgumentException(
                FragmentEffectUtils.appendTwoStrings(new StringBuilder("STATE_"), dragging,
                    " should not be set externally."));
        }
        final SideSheetBehavior behavior = this.behavior;
        final Reference contenticon = behavior.p;
        if ((contenticon != null) && (contenticon.get() != null)) {
            // The paramView argument is replaced by the referenced view.
            paramView = (View)behavior.p.get();
            SettleRunnable runnable = new SettleRunnable(behavior, target, (byte) 1);
            ViewParent parent = paramView.getParent();
            // When the parent has a layout pending and the view is attached, the settle is posted
            // to the view's message queue; otherwise it runs at once.
            if ((parent != null) && (parent.isLayoutRequested())) {
                boolean attached = paramView.isAttachedToWindow();
                if (attached) {
                    paramView.post(runnable);
                    return true;
                }
            }
            runnable.run();
            return true;
        }
        behavior.r(target);
        // Returns true on every path.
        return true;
    }
}
