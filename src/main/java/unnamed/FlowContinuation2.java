/*
 * Continuation that stores the suspended locals of FlowProcessor.process; on resumption it saves
 * the result, flags label, and re-enters process with null arguments, which then reads its state
 * back from these fields.
 */
package unnamed;

import java.util.Iterator;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowContinuation2 extends ContinuationImpl {
   public String key;
   public PendingState pendingState;
   public Iterator iterator;
   public ResultCollector collector;
   public Object result;
   public int label;
   public final FlowProcessor owner;

   public FlowContinuation2(FlowProcessor owner, Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Sign bit marks the continuation as resumed
      this.label |= 0x80000000;
      return this.owner.process(null, null, this);
   }
}
