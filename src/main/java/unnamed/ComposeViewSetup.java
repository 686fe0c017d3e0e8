/*
 * Installs a composable block as the host's window content, reusing the compose view already
 * placed first under the content frame when there is one. A new view gets its content set first.
 * The decor view is then tagged with the host as lifecycle, view-model-store and saved-state owner
 * wherever no owner is registered, and only after that is the view attached with wrap-content
 * layout parameters.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.beltetec.ioliving.instant.R;
import androidx.lifecycle.ViewTreeLifecycleOwner;
import androidx.lifecycle.ViewTreeViewModelStoreOwner;
import androidx.savedstate.ViewTreeSavedStateRegistryOwner;

public abstract class ComposeViewSetup {
    /**
     * -2 is ViewGroup.LayoutParams.WRAP_CONTENT for both width and height.
     */
    public static final ViewGroup.LayoutParams WRAP_CONTENT_PARAMS = new ViewGroup.LayoutParams(-2, -2);

    public static void setComposeContent(HostContext context, ComposableBlock content) {
        View decorView = context.getWindow().getDecorView();
        View androidContent = decorView.findViewById(android.R.id.content);
        // The content frame is cast to a ViewGroup; when it has no children, getChildAt returns
        // null and a new compose view is built instead.
        View existingView = ((ViewGroup) androidContent).getChildAt(0);

        ComposeHostView existingCompose = null;
        if (existingView instanceof ComposeHostView) {
            existingCompose = (ComposeHostView) existingView;
        }

        if (existingCompose != null) {
            // Reuse existing compose view
            existingCompose.setParentCompositionContext(null);
            existingCompose.setContent(content);
        } else {
            // Create new compose view
            ComposeHostView newCompose = new ComposeHostView(context);
            newCompose.setParentCompositionContext(null);
            newCompose.setContent(content);

            // Set view tree owners where missing
            View decor = context.getWindow().getDecorView();
            // The owners are tagged before setContentView, so they can be found from the view tree
            // once the view is attached; owners already present are left as they are.
            if (ViewTreeLifecycleOwner.get(decor) == null) {
                decor.setTag(R.id.view_tree_lifecycle_owner, context);
            }

            if (ViewTreeViewModelStoreOwner.get(decor) == null) {
                decor.setTag(R.id.view_tree_view_model_store_owner, context);
            }

            if (ViewTreeSavedStateRegistryOwner.get(decor) == null) {
                decor.setTag(R.id.view_tree_saved_state_registry_owner, context);
            }

            context.setContentView(newCompose, WRAP_CONTENT_PARAMS);
        }
    }
}
