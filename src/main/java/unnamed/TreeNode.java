/*
 * Drawable node that reports changes upward: invalidate passes itself to getParent's callback,
 * which is the owner unless overridden, and does nothing when there is none.
 */
package unnamed;

public abstract class TreeNode {
    public TreeOwner owner;

    public abstract void accept(DrawScope drawScope);

    public Callback getParent() {
        return this.owner;
    }

    public final void invalidate() {
        Callback parent = getParent();
        if (parent != null) {
            parent.call(this);
        }
    }

    public void setOwner(TreeOwner treeOwner) {
        this.owner = treeOwner;
    }
}
