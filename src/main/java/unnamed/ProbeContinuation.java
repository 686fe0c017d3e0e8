/*
 * Continuation for BuildersKt.runProbe that keeps the suspended call's locals and step label. On
 * resumption it stores the result, sets the label's sign bit and re-enters runProbe with itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProbeContinuation extends ContinuationImpl {
   public ProbeScope scope;
   public BoundTracker callback;
   public Object result;
   public int label;
   public SelectionState2 state;

   public ProbeContinuation(Continuation completion) {
      super(completion);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return BuildersKt.runProbe(null, null, null, null, this);
   }
}
