/*
 * Walks a view tree to deliver window-insets animation events to callbacks found through each
 * view's tag. dispatchPrepare, dispatchProgress and dispatchEnd call a view's callback, then
 * recurse into a ViewGroup's children unless that callback's dispatchMode is 0, which stops the
 * walk for that subtree. dispatchStart instead always visits the whole tree, carrying a stopped
 * flag downward. The static interpolators are shared constants.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.PathInterpolator;

import com.beltetec.ioliving.instant.R;

import java.util.List;

public final class InsetsAnimationUtils extends InsetsAnimationBase {
    public static final PathInterpolator OVERSHOOT;
    public static final NoOpListener NO_OP;
    public static final DecelerateInterpolator DECELERATE;
    public static final AccelerateInterpolator ACCELERATE;

    static {
        NoOpListener noOp = new NoOpListener();
        NO_OP = noOp;
        // The first control point's y of 1.1 lets the curve rise a little above 1 before it ends
        // at 1.
        PathInterpolator overshoot = new PathInterpolator(0f, 1.1f, 0f, 1f);
        OVERSHOOT = overshoot;
        DecelerateInterpolator decelerate = new DecelerateInterpolator(1.5f);
        DECELERATE = decelerate;
        AccelerateInterpolator accelerate = new AccelerateInterpolator(1.5f);
        ACCELERATE = accelerate;
    }

    public static void dispatchPrepare(View view, AnimationCallback animation) {
        // Views without an InsetsAnimationListener tag have no callback, so the walk just
        // continues into their children.
        InsetsCallback callback = getCallback(view);
        if (callback != null) {
            callback.onPrepare(animation);
            if (callback.dispatchMode == 0) {
                return;
            }
        }

        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup)view;

            for(int i = 0; i < group.getChildCount(); ++i) {
                dispatchPrepare(group.getChildAt(i), animation);
            }
        }

    }

    public static void dispatchStart(View view, AnimationCallback animation, InsetsSnapshot insets, boolean stopped) {
        InsetsCallback callback = getCallback(view);
        if (callback != null) {
            // Every callback in the tree gets the latest insets, even below a stopped branch: if a
            // parent's callback has dispatchMode 0, its child's callback gets lastInsets but not
            // onStart.
            callback.lastInsets = insets;
            if (!stopped) {
                callback.onStart(animation);
                // Once true, stopped is passed to all descendants and never reset.
                stopped = callback.dispatchMode == 0;
            }
        }

        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup)view;

            for(int i = 0; i < group.getChildCount(); ++i) {
                dispatchStart(group.getChildAt(i), animation, insets, stopped);
            }
        }

    }

    public static void dispatchProgress(View view, InsetsSnapshot insets, List runningAnimations) {
        InsetsCallback callback = getCallback(view);
        if (callback != null) {
            // Children receive the insets this callback returned, not the ones passed in, so each
            // level can alter what its subtree sees.
            insets = callback.onProgress(insets, runningAnimations);
            if (callback.dispatchMode == 0) {
                return;
            }
        }

        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup)view;

            for(int i = 0; i < group.getChildCount(); ++i) {
                dispatchProgress(group.getChildAt(i), insets, runningAnimations);
            }
        }

    }

    public static void dispatchEnd(View view, AnimationCallback animation, AnimationBounds bounds) {
        InsetsCallback callback = getCallback(view);
        if (callback != null) {
            callback.onEnd(animation, bounds);
            if (callback.dispatchMode == 0) {
                return;
            }
        }

        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup)view;

            for(int i = 0; i < group.getChildCount(); ++i) {
                dispatchEnd(group.getChildAt(i), animation, bounds);
            }
        }

    }

    public static WindowInsets dispatchApplyWindowInsets(View view, WindowInsets insets) {
        // A view tagged with tag_on_apply_window_listener gets the insets back unchanged and its
        // onApplyWindowInsets is skipped.
        if (view.getTag(R.id.tag_on_apply_window_listener) != null) {
            return insets;
        }
        return view.onApplyWindowInsets(insets);
    }

    public static InsetsCallback getCallback(View view) {
        Object tag = view.getTag(R.id.tag_window_insets_animation_callback);
        // Any other tag type, or no tag, yields null.
        if (tag instanceof InsetsAnimationListener) {
            return ((InsetsAnimationListener)tag).callback;
        }
        return null;
    }

    public InsetsAnimationUtils(int typeMask, Interpolator interpolator, long durationMillis) {
        super(typeMask, interpolator, durationMillis);
    }
}
