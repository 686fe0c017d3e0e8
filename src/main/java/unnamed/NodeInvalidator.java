/*
 * Batches node invalidation for an owner view. scheduleInvalidation puts one invalidateNodes task
 * on the view's pending list and then sets scheduledDispatch, which makes later calls return at
 * once while it stays set. Two node sets hold dirty nodes and dirty nodes awaiting focus.
 */
package unnamed;

public final class NodeInvalidator {
    public final NodeType nodeType;

    public final OwnerView view;
    public final NodeSet viewToDirtyNodes;
    public final NodeSet dirtyNodesWithPendingFocus;
    public boolean scheduledDispatch;

    public NodeInvalidator(NodeType nodeType, OwnerView view) {
        this.nodeType = nodeType;
        this.view = view;
        NodeSet emptySet = EmptySets.EMPTY;
        this.viewToDirtyNodes = new NodeSet();
        this.dirtyNodesWithPendingFocus = new NodeSet();
    }

    public final void scheduleInvalidation() {
        if (!this.scheduledDispatch) {
            DispatchTask invalidateTask = new DispatchTask(
                0,
                    this,
                    NodeInvalidator.class,
                    "invalidateNodes",
                    "invalidateNodes()V",
                    0,
                    (byte) 4
            );

            MultiValue runnables = this.view.pendingTasks;

            // Queue the task only once
            if (runnables.indexOf(invalidateTask) < 0) {
                runnables.add(invalidateTask);
            }

            // The flag is set even when an equal task was already queued, so repeat calls do no
            // work.
            this.scheduledDispatch = true;
        }
    }
}
