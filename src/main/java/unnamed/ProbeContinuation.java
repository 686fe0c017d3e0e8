package unnamed;

public final class ProbeContinuation extends oq0 {
   public ProbeScope scope;
   public BoundTracker callback;
   public Object result;
   public int label;
   public SelectionState2 state;

   public ProbeContinuation(lq0 completion) {
      super(completion);
   }

   @Override
   public final Object u(Object result) {
      // This stores the result, sets the top bit of label, and re-enters runProbe with null
      // arguments and this object.
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return BuildersKt.runProbe(null, null, null, null, this);
   }
}
