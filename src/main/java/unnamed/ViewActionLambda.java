/*
 * A single Function1 whose kind chooses one of three actions on a compose view holder. Kind 0
 * detaches the holder from an owner, kind 1 stores a callback on it, and any other kind forwards a
 * motion event to it.
 */
package unnamed;

import android.view.MotionEvent;

import java.util.HashMap;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Lambda implementation for view operations.
 */
public final class ViewActionLambda extends Lambda implements Function1 {
    public final byte kind;
    public final ComposeViewHolder view;

    public ViewActionLambda(ComposeViewHolder view, byte kind) {
        super(1);
        this.kind = kind;
        this.view = view;
    }

    @Override
    public final Object invoke(Object p1) {
        switch (kind) {
            case 0:
                LayoutOwner owner = (LayoutOwner) p1;
                // Only a ComposeOwnerView owner has its handler entries removed; for any other
                // owner, only the child views are cleared.
                ComposeOwnerView androidComposeView = owner instanceof ComposeOwnerView ? (ComposeOwnerView) owner : null;
                if (androidComposeView != null) {
                    androidComposeView.getAndroidViewsHandler$ui().removeViewInLayout(view);
                    HashMap<LayoutTreeNode, NodeViewHolder> holders = androidComposeView.getAndroidViewsHandler$ui().getLayoutNodeToHolder();
                    // The holder-to-node map is updated first, and the node it returns is then
                    // used as the key in the node-to-holder map, so both maps drop the pair.
                    Object holderToRemove = androidComposeView.getAndroidViewsHandler$ui().getHolderToLayoutNode().remove(view);
                    TypeCasts.asMutableMap(holders).remove(holderToRemove);
                    // 0 resets importantForAccessibility to auto.
                    view.setImportantForAccessibility(0);
                }
                view.removeAllViewsInLayout();
                return Unit.INSTANCE;
                
            case 1:
                view.callback = (Function1) p1;
                return Unit.INSTANCE;
                
            default:
                MotionEvent motionEvent = (MotionEvent) p1;
                boolean cancelled;
                switch (motionEvent.getActionMasked()) {
                    // Masked actions 0 to 6 are down, up, move, cancel, outside, pointer down and
                    // pointer up, and they are sent as touch events. Other actions, such as hover
                    // or scroll, take the generic motion path. The dispatch result is returned.
                    case 0:
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                    case 6:
                        cancelled = view.dispatchTouchEvent(motionEvent);
                        break;
                    default:
                        cancelled = view.dispatchGenericMotionEvent(motionEvent);
                }
                return cancelled;
        }
    }
}
