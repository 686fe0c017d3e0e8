/*
 * Holds the state of a suspended call on OwnerType: its fields keep locals across suspension, and
 * invokeSuspend passes this object back to owner.invoke to resume.
 */
package unnamed;

import java.util.Iterator;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResultContinuation extends ContinuationImpl {
   public ServiceHandles local;
   public Iterator localList;
   public Object result;
   public int label;
   public final OwnerType owner;

   public ResultContinuation(OwnerType owner, Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object outcome) {
      this.result = outcome;
      // Setting the sign bit of label marks the resume and leaves the lower bits as the saved
      // step.
      this.label |= Integer.MIN_VALUE;
      OwnerType owner = this.owner;
      ResultContinuation that = this;

      return owner.invoke((Object) null, that);
   }
}
