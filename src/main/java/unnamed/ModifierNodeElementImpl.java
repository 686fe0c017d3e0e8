/*
 * Element that creates a ControllerFragment node holding a TaskDispatch. On update it rewrites
 * that node's presenter in place instead of building a new node. Two elements are equal only when
 * they hold the same TaskDispatch reference, and the hash follows that state.
 */
package unnamed;

final class ModifierNodeElementImpl extends NodeElementBase {

    public final TaskDispatch state;

    public ModifierNodeElementImpl(TaskDispatch state) {
        super();
        this.state = state;
    }

    @Override
    public final ElementNode createNode() {
        ControllerFragment node = new ControllerFragment();
        node.presenter = this.state;
        return node;
    }

    @Override
    public final boolean equals(Object it) {
        if (this != it) {
            if (it instanceof ModifierNodeElementImpl) {
                TaskDispatch otherState = ((ModifierNodeElementImpl) it).state;
                if (this.state == otherState) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Reuses the existing node and only swaps its presenter, so the node keeps its other state.
     */
    @Override
    public final void updateNode(ElementNode node) {
        ((ControllerFragment) node).presenter = this.state;
    }

    @Override
    public final int hashCode() {
        // The state must be non-null, or hashing throws.
        return this.state.hashCode();
    }
}
