/*
 * Keeps the state of a suspended FlowProcessor.process call (current element, iterator, label) so
 * the call can resume where it stopped.
 */
package unnamed;

import java.util.Iterator;

public final class FlowContinuation extends SuspendContinuation {

    public FlowElement current;

    public Iterator iterator;

    public Object result;

    public int label;

    public final FlowProcessor owner;

    public FlowContinuation(FlowProcessor owner, SuspendContinuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // The resumed value is kept here for process to read when it is re-entered with this
        // continuation.
        this.result = result;
        // Marks this call as a resumption of the suspended processing.
        this.label |= Integer.MIN_VALUE;
        return this.owner.process(null, this);
    }
}
