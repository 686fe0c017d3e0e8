/*
 * Animates window inset changes for a view. Each incoming WindowInsets is compared with the last
 * recorded insets one type bit at a time, and the types whose sides all moved the same way drive a
 * ValueAnimator between the old and new values. lastInsets is the only state between calls, and it
 * is updated on every path except when the registered callback already holds the new insets. Every
 * path returns the result of forwarding the original insets through InsetsAnimationUtils.forward.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.os.Build;
import android.view.View;
import android.view.WindowInsets;
import android.view.animation.Interpolator;

import java.util.Objects;
import java.util.WeakHashMap;

public final class InsetsAnimationListener implements View.OnApplyWindowInsetsListener {
    public final InsetsCallback originalListener;
    /**
     * Baseline for the next comparison; it stays null until root insets can be read from the view.
     */
    public InsetsWrapper lastInsets;

    // This is the animation listener for window inset changes.
    public InsetsAnimationListener(View view, InsetsCallback originalListener) {
        this.originalListener = originalListener;

        WeakHashMap tags = ViewTags.map;
        InsetsWrapper aView = ViewInsetsHelper.getRootInsets(view);
        InsetsWrapper a;

        if (aView != null) {
            // Chooses the insets implementation for the running SDK level, newest first, and
            // builds it from the root insets.
            a = (Build.VERSION.SDK_INT >= 36) ? new InsetsImpl36(aView).build()
                    : (Build.VERSION.SDK_INT >= 35) ? new InsetsImpl35(aView).build()
                    : (Build.VERSION.SDK_INT >= 34) ? new InsetsImpl34(aView).build()
                    : (Build.VERSION.SDK_INT >= 31) ? new InputWrapper(aView).build()
                    : (Build.VERSION.SDK_INT >= 30) ? new InsetsImpl30(aView).build()
                    : new InsetsImplBase(aView).build();
        } else {
            a = null;
        }
        this.lastInsets = a;
    }

    @Override
    public WindowInsets onApplyWindowInsets(
            View view, WindowInsets windowInsets) {
        // Nothing is animated before the first layout; the insets simply become the new baseline.
        if (!view.isLaidOut()) {
            this.lastInsets =
                    InsetsWrapper.wrap(view, windowInsets);
            return InsetsAnimationUtils.forward(view, windowInsets);
        }

        InsetsWrapper newInsets =
                InsetsWrapper.wrap(
                        view, windowInsets);
        InsetsSnapshot newImpl = newInsets.snapshot;

        InsetsWrapper lastInsetsCompat = this.lastInsets;
        // The constructor may have found no root insets, so try again now that the view is laid
        // out.
        if (lastInsetsCompat == null) {
            WeakHashMap tags = ViewTags.map;
            InsetsWrapper aView = ViewInsetsHelper.getRootInsets(view);
            lastInsetsCompat = aView;
            this.lastInsets = aView;
        }

        // Still no baseline, so the new insets are recorded and this change is not animated.
        if (lastInsetsCompat == null) {
            this.lastInsets = newInsets;
            return InsetsAnimationUtils.forward(view, windowInsets);
        }

        // Don't animate if the registered callback already holds the new insets.
        InsetsCallback c = InsetsAnimationUtils.findCallback(view);
        if (c != null && Objects.equals((InsetsWrapper)c.lastInsets, newInsets)) {
            return InsetsAnimationUtils.forward(view, windowInsets);
        }

        int[] insetsCallbackFlag = new int[]{0};
        int[] insetsAnimationCallbackFlag = new int[]{0};

        InsetsWrapper lastInsets = this.lastInsets;

        // i walks the ten single-bit type masks 1, 2, 4 up to 512, checking each type on its own.
        for (int i = 1; i <= 512; i = i << 1) {
            InsetsValue current = newImpl.getInsets(i);
            InsetsValue lastInsets1 = lastInsets.snapshot.getInsets(i);

            boolean noneLarger = (current.left <= lastInsets1.left
                    && current.top <= lastInsets1.top
                    && current.right <= lastInsets1.right
                    && current.bottom <= lastInsets1.bottom);
            boolean noneSmaller = (current.left >= lastInsets1.left
                    && current.top >= lastInsets1.top
                    && current.right >= lastInsets1.right
                    && current.bottom >= lastInsets1.bottom);
            // True only when every side moved the same way and at least one side changed. For
            // example, a bottom going from 100 to 300 with the other sides equal gives noneLarger
            // false and noneSmaller true, so the type counts as grown. Equal insets (both flags
            // true) and mixed changes (both false) are not animated.
            boolean isAnimated = noneLarger != noneSmaller;
            if (isAnimated) {
                if (!noneLarger) {
                    // Some side grew.
                    insetsCallbackFlag[0] |= i;
                } else {
                    // Every side is at most its old value and at least one is smaller, so the type
                    // shrank.
                    insetsAnimationCallbackFlag[0] |= i;
                }
            }
        }

        int animatedTypes =
                insetsCallbackFlag[0] | insetsAnimationCallbackFlag[0];
        if (animatedTypes == 0) {
            this.lastInsets = newInsets;
            return InsetsAnimationUtils.forward(view, windowInsets);
        }

        InsetsWrapper lastInsetsCompat2 = this.lastInsets;

        // Chosen by priority: bit 8 growing gives OVERSHOOT, bit 8 shrinking gives NO_OP, any of
        // bits 1, 2, 4 or 512 (0x207) growing gives DECELERATE and shrinking gives ACCELERATE;
        // otherwise the interpolator is null.
        Interpolator interpolator = (insetsCallbackFlag[0] & 8) != 0
                ? InsetsAnimationUtils.OVERSHOOT
                : (insetsAnimationCallbackFlag[0] & 8)
                != 0
                ? InsetsAnimationUtils.NO_OP
                : (insetsCallbackFlag[0] & 0x207) != 0
                        ? InsetsAnimationUtils.DECELERATE
                        : (insetsAnimationCallbackFlag[0] & 0x207)
                                != 0
                                ? InsetsAnimationUtils.ACCELERATE
                                : null;

        // An animated change that includes bit 8 runs for 160 ms; all others run for 250 ms.
        AnimationCallback c2 = new AnimationCallback(
                animatedTypes,
                interpolator,
                (animatedTypes & 8) != 0
                        ? 160L
                        : 250L);

        c2.animation.setFraction(0.0f);

        // The animator's duration is read back from the callback, so both agree on 160 or 250 ms.
        final ValueAnimator anim = ValueAnimator.ofFloat(0f, 1f)
                .setDuration(c2.animation.getDurationMillis());

        final InsetsValue newTypeInsets = newImpl.getInsets(animatedTypes);

        InsetsValue lastTypeInsets = lastInsetsCompat2.snapshot.getInsets(animatedTypes);
        // The bounds take the smaller and the larger value of each side across the old and new
        // insets for all animated types combined. For example, a bottom of 100 before and 300
        // after gives start 100 and end 300, in either direction of change.
        InsetsValue startInsets =
                InsetsValue.of(
                        Math.min(newTypeInsets.left, lastTypeInsets.left),
                        Math.min(newTypeInsets.top, lastTypeInsets.top),
                        Math.min(newTypeInsets.right, lastTypeInsets.right),
                        Math.min(newTypeInsets.bottom, lastTypeInsets.bottom));
        final InsetsValue endInsets =
                InsetsValue.of(
                        Math.max(newTypeInsets.left, lastTypeInsets.left),
                        Math.max(newTypeInsets.top, lastTypeInsets.top),
                        Math.max(newTypeInsets.right, lastTypeInsets.right),
                        Math.max(newTypeInsets.bottom, lastTypeInsets.bottom));

        AnimationBounds insets = new AnimationBounds(startInsets, endInsets, (byte) 28);

        final AnimationCallback animationCallback = c2;

        // Start is dispatched before any listener is attached to the animator.
        InsetsAnimationUtils.dispatchStart(view, c2, newInsets, false);

        anim.addUpdateListener(new InsetsUpdateListener(animationCallback, newInsets, lastInsetsCompat2, animatedTypes, view));

        anim.addListener(new AnimatorEndListener(animationCallback, view, (byte) 3));

        // The animator and the bounds go to a runnable that is handed to ViewPostHelper.post
        // rather than being run here.
        ViewPostHelper.post(view,
                new InsetsAnimationRunnable(view, animationCallback, insets, anim, (byte) 1, false));
        // The new insets become the baseline immediately, even though the animation may still be
        // running.
        this.lastInsets = newInsets;
        return InsetsAnimationUtils.forward(view, windowInsets);
    }
}
