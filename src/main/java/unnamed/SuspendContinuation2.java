/*
 * Continuation state for SuspendSource.collect. Its fields keep the suspended call's sources,
 * error, offset and label between resumptions. On resume it records the result and calls collect
 * again with itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation2 extends ContinuationImpl
{
    public Object result;
    
    public int label;
    
    public SuspendSource firstSource;
    
    public SuspendSink secondSource;
    
    public Throwable error;
    
    public long savedOffset;
    
    public final SuspendSource owner;
    
    public SuspendContinuation2(final SuspendSource owner, final Continuation continuation2) {
        super(continuation2);
        this.owner = owner;
    }
    
    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // Setting the sign bit marks the label as a resumption, so collect can tell this frame
        // apart from a fresh call.
        this.label |= Integer.MIN_VALUE;
        return this.owner.collect(null, this);
    }
}
