/*
 * One animator listener class serves several unrelated targets, and the byte kind picks the
 * behaviour for each animation event. Kind 0 clears state on an ActionBarOverlayLayout, kind 1
 * drives a TintAnimatedDrawable's child listeners, and kind 2 restarts an AnimationSequence when
 * it ends. Kind 3 resets a FocusRingDrawable, kind 4 finishes an AnimatedTransition, and kind 5
 * forwards the start, end and cancel events to an ActionModeCallback. The target is cast to the
 * type that matches the kind, so a mismatched pair fails with ClassCastException when the event
 * fires. Kinds not handled for an event fall back to the adapter's default no-op.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.res.ColorStateList;
import android.view.View;

import androidx.appcompat.widget.ActionBarOverlayLayout;

import com.google.android.material.focus.FocusRingDrawable;

import java.util.ArrayList;

public final class AnimatorDispatcher extends AnimatorListenerAdapter {
    /**
     * Selects the target type and the behaviour, with values 0 to 5. It must match the runtime
     * class of target.
     */
    public final byte kind;
    public final Object target;

    /**
     * Fixes the kind at 5 for an action-mode callback. The view argument is not stored.
     */
    public AnimatorDispatcher(ActionModeCallback actionModeCallback, View view) {
        super();
        this.kind = (byte) 5;
        this.target = actionModeCallback;
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        switch (this.kind) {
            case 0:
                // Cancel and end do the same thing for kind 0, clearing both fields whichever way
                // the animation stops.
                ActionBarOverlayLayout actionBarOverlayLayout = (ActionBarOverlayLayout) this.target;
                actionBarOverlayLayout.B0 = null;
                actionBarOverlayLayout.o0 = false;
                return;
            case 3:
                super.onAnimationCancel(animator);
                FocusRingDrawable focusRingDrawable = (FocusRingDrawable) this.target;
                // Sets the field back to 1.0 and invalidates, so the ring redraws in its full
                // state when the animation is cut short.
                focusRingDrawable.m0 = 1.0f;
                focusRingDrawable.invalidateSelf();
                return;
            case 5:
                ((ActionModeCallback) this.target).onCancel();
                return;
            default:
                super.onAnimationCancel(animator);
                return;
        }
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        switch (this.kind) {
            case 0:
                ActionBarOverlayLayout actionBarOverlayLayout = (ActionBarOverlayLayout) this.target;
                actionBarOverlayLayout.B0 = null;
                actionBarOverlayLayout.o0 = false;
                return;
            case 1:
                TintAnimatedDrawable drawable = (TintAnimatedDrawable) this.target;
                // Iterates over a copy, so listeners added to or removed from children during the
                // loop do not disturb the iteration. Every non-null tint is applied in turn, so
                // the last child with a tint list decides the final tint.
                ArrayList list = new ArrayList(drawable.children);
                int size = list.size();
                for (int i = 0; i < size; i++) {
                    ColorStateList colorStateList = ((DrawableAnimationListener) list.get(i)).delegate.tintList;
                    if (colorStateList != null) {
                        drawable.setTintList(colorStateList);
                    }
                }
                return;
            case 2:
                AnimationSequence sequence = (AnimationSequence) this.target;
                // prepare runs before start each time this animation ends, so the sequence plays
                // again in a loop until this listener is removed.
                sequence.prepare();
                sequence.animator.start();
                return;
            case 4:
                ((AnimatedTransition) this.target).finishAnimation();
                // Detaches this listener after the first end event, so finishAnimation runs only
                // once even if the animator is reused.
                animator.removeListener(this);
                return;
            case 5:
                ((ActionModeCallback) this.target).onEnd();
                return;
            default:
                super.onAnimationEnd(animator);
                return;
        }
    }

    @Override
    public void onAnimationStart(Animator animator) {
        switch (this.kind) {
            case 1:
                TintAnimatedDrawable drawable = (TintAnimatedDrawable) this.target;
                ArrayList list = new ArrayList(drawable.children);
                int size = list.size();
                for (int i = 0; i < size; i++) {
                    ((DrawableAnimationListener) list.get(i)).attach(drawable);
                }
                return;
            case 5:
                ((ActionModeCallback) this.target).onStart();
                return;
            default:
                super.onAnimationStart(animator);
                return;
        }
    }

    /**
     * General constructor. The caller must pair each kind with a target of the matching class.
     */
    public AnimatorDispatcher(Object obj, byte b) {
        super();
        this.kind = b;
        this.target = obj;
    }
}
