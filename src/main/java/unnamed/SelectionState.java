package unnamed;

public final class SelectionState {
   public final MutableState dismissed = zi6.b(Boolean.FALSE);
   public final MutableState pendingValue;
   public final MutableState currentValue;

   /**
    * Pending and current start from the same initial object, and dismissed starts false.
    */
   public SelectionState(Object initial) {
      this.pendingValue = zi6.b(initial);
      this.currentValue = zi6.b(initial);
   }
}
