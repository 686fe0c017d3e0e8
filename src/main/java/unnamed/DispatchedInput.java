/*
 * Base class for an input that can sit in an InputDispatcher. removeFromDispatcher detaches it,
 * and when it is the dispatcher's current input with index -1 it also resets the dispatch state
 * and notifies the callbacks.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public abstract class DispatchedInput {
    public boolean attached;
    public InputDispatcher dispatcher;

    /**
     * Requires a dispatcher; when none is set it throws IllegalStateException.
     */
    public final void removeFromDispatcher() {
        final InputDispatcher dispatcher = this.dispatcher;
        if (dispatcher != null) {
            if (!this.attached) {
                dispatcher.remove(this, null);
            }
            final DispatcherState state = (DispatcherState)dispatcher.state;
            final InputOwner inputOwner = (InputOwner)dispatcher.owner;
            // The reset happens only for the current input at index -1. The fields are cleared
            // before the cancel or the runnable runs, and the callbacks then get a null current
            // with DEFAULT status.
            if (this.equals(state.current) && -1 == state.index) {
                PendingInput pending = state.pending;
                if (pending == null) {
                    pending = state.createPending(-1);
                }
                state.pending = null;
                state.index = 0;
                state.current = null;
                // When createPending(-1) still gives no pending input, the owner's runnable runs
                // in place of a cancel.
                if (pending == null) {
                    ((RunnableHolder)inputOwner.owner).runnable.run();
                }
                else {
                    pending.cancel();
                }
                state.callbacks.onChanged(null, DispatchStatus.DEFAULT);
            }
            this.attached = false;
            return;
        }
        Intrinsics.throwIllegalState("This input is not added to any dispatcher.");
    }

    public void onDispatchChanged(final boolean enabled) {
    }
}
