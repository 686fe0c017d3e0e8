/*
 * Holds the suspended state of SuspendingWorker.process between resumptions: the saved request, a
 * started flag, the last result and the resume label.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationState extends ContinuationImpl {
    public ContinuationState2 request;
    public boolean started;
    public Object result;
    public int resumeState;
    public final SuspendingWorker owner;

    public ContinuationState(SuspendingWorker owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks the next process call as a resumption of this frame rather
        // than a new call, so process can reuse the saved state.
        this.resumeState |= Integer.MIN_VALUE;
        // Passes null as the first argument because the real input is already stored in this
        // frame.
        return this.owner.process(null, this);
    }
}
