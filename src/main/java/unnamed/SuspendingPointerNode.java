/*
 * Node that binds an AnimationBounds to itself while attached and reports sizes from a
 * SizeProvider. onAttach and onDetach set the scope's state and owner. measureSize asks the
 * provider only while attached, and falls back to the last known bounds when detached or when the
 * provider returns null. packedSize reuses measureSize, and the transfer handler is created on
 * first use.
 */
package unnamed;

import kotlinx.coroutines.Job;

public final class SuspendingPointerNode extends BaseNode implements mm0, PointerNode {
    // ==== MEMBER FIELDS ====
    public Job auxiliaryState;
    public SizeState sizeState;
    public KeyState keyState;

    public AnimationBounds scope;
    public SizeProvider sizeProvider;

    public final m21 transferProvider;


    public RectBounds lastSize;

    // ==== CONSTRUCTOR ====
    public SuspendingPointerNode(final AnimationBounds scope,
                                 final KeyState keyState,
                                 final SizeState sizeState,
                                 final SizeProvider sizeProvider) {
        this.scope = scope;
        this.keyState = keyState;
        this.sizeState = sizeState;
        this.sizeProvider = sizeProvider;
        // Built on the first transferHandler() call and reused after that.
        this.transferProvider = LazyFactory.lazy(new TransferLambda(this, (byte) 19));
        // Starts empty, so a node that has never measured reports empty bounds.
        this.lastSize = RectBounds.EMPTY;
    }

    @Override
    public final void onAttach() {
        AnimationBounds scope = this.scope;
        scope.state = NodeState.Attached;
        scope.owner = this;
    }

    @Override
    public final void onDetach() {
        AnimationBounds scope = this.scope;
        scope.state = NodeState.Detached;
        // Clearing the owner keeps the scope from pointing at a detached node.
        scope.owner = null;
    }

    @Override
    public final long packedSize(ConvertScope animationSpec) {
        // Packs only the top-left corner of the measured bounds.
        return this.measureSize(animationSpec).packedTopLeft();
    }

    @Override
    public final RectBounds measureSize(ConvertScope animationSpec) {
        if (isAttached == false) {
            return this.lastSize;
        } else {
            RectBounds sizeBounds = (RectBounds) this.sizeProvider.measure(animationSpec);
            if (sizeBounds == null) {
                return this.lastSize;
            } else {
                // Remembers the latest non-null bounds for later fallback.
                this.lastSize = sizeBounds;
                return sizeBounds;
            }
        }
    }

    @Override
    public final TransferHandler transferHandler() {
        // The lazy value must be a TransferHandler, or the cast fails.
        return (TransferHandler) this.transferProvider.getValue();
    }
}
