/*
 * Supplies the node already held by parent rather than creating one, is equal only to itself and
 * hashes by that node; visit only casts its argument to LinkNode.
 */
package unnamed;

public final class ListLinkAdapter extends ModifierNodeElement {
    public final NodeHolder parent;

    public ListLinkAdapter(final NodeHolder parent) {
        this.parent = parent;
    }

    @Override
    public final BaseComponent getNode() {
        return this.parent.node;
    }

    @Override
    public final boolean equals(final Object o) {
        return o == this;
    }

    @Override
    public final void visit(final BaseComponent baseComponent) {
        final LinkNode linkNode = (LinkNode)baseComponent;
    }

    @Override
    public final int hashCode() {
        return this.parent.node.hashCode();
    }
}
