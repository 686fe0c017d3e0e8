/*
 * Finds, for a view attached to a window, the ancestor that should root its composition. It first
 * measures how far up the tree the lifecycle-owner and saved-state-owner tags sit, using
 * findTagDepth. It then walks up the parents until it reaches the nearer of those two depths or a
 * view whose compose context getComposeContext can read.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.beltetec.ioliving.instant.R;

import java.lang.ref.WeakReference;

// The rest of ComposeViewUtils: Compose UI's lookup of a view tree's composition context, which nothing here calls (out of the build).
abstract class ComposeViewUtils {
    /**
     * Returns the depth (0 is the view itself) of the farthest ancestor that carries the tag under
     * key. The walk stops at the first tag that is not equal to the first one found. Example:
     * equal tags at depths 0 and 2 and a different one at 3 give 2. With no tag at all the result
     * is Integer.MAX_VALUE.
     */
    public static final int findTagDepth(View view, int key) {
        int depth = 0;
        Object tag = null;
        int result = Integer.MAX_VALUE;

        while (true) {
            if (view == null) {
                return result;
            }

            Object t = view.getTag(key);
            if (t != null) {
                if (tag == null) {
                    tag = t;
                } else {
                    if (!t.equals(tag)) {
                        return result;
                    }
                }
                result = depth;
            }

            depth++;

            ViewParent parent = ViewUtils.parentOf(view);
            if (parent instanceof View) {
                view = (View) parent;
            } else {
                view = null;
            }
        }
    }

    public static final View findCompositionRoot(View view) {
        if (view.isAttachedToWindow()) {
            int lifecycleId = findTagDepth(view, R.id.view_tree_lifecycle_owner);
            int savedStateId = findTagDepth(view, R.id.view_tree_saved_state_registry_owner);

            // When neither owner tag is present this stays Integer.MAX_VALUE, so the walk ends
            // only at a compose context or at the top of the tree.
            int targetDepth = Math.min(lifecycleId, savedStateId);
            int currentDepth = 0;
            View parentView = view;
            View resultView = parentView;

            while (view != null) {
                if (currentDepth == targetDepth) {

                    // At the target depth, a view whose parent is not a ViewGroup is the tree's
                    // top, so the view one step below it is returned instead.
                    if (!(view.getParent() instanceof ViewGroup)) {

                        return parentView;
                    }
                    return view;
                }
                if (getComposeContext(view) != null) {
                    return view;
                }
                currentDepth++;

                ViewParent parent = ViewUtils.parentOf(view);
                View parentAsView = (parent instanceof View) ? (View) parent : null;
                // resultView trails two steps behind the walk. When the walk runs off the top,
                // resultView is the direct child of the topmost view.
                resultView = parentView;
                parentView = view;
                view = parentAsView;
            }

            return resultView;
        } else {
            return view;
        }
    }

    public static final ComposeContext getComposeContext(View view) {
        WeakReference composeContextWrapper;
        // The context is read through a WeakReference kept as a tag. Any other kind of tag, or a
        // reference that has been cleared, gives null.
        Object contextTag = view.getTag(R.id.androidx_compose_ui_view_compose_view_context);

        if (contextTag instanceof WeakReference)
           composeContextWrapper = (WeakReference) contextTag;
         else
           composeContextWrapper = null;

        return composeContextWrapper != null ?
                (ComposeContext) composeContextWrapper.get() : null;
    }
}
