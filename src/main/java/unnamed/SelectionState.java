package unnamed;

public final class SelectionState {
   public final l53 dismissed = zi6.b(Boolean.FALSE);
   public final l53 pendingValue;
   public final l53 currentValue;

   /**
    * Pending and current start from the same initial object, and dismissed starts false.
    */
   public SelectionState(Object initial) {
      this.pendingValue = zi6.b(initial);
      this.currentValue = zi6.b(initial);
   }
}
