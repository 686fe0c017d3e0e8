/*
 * Groups three observable states: a dismissed flag that starts false, and pending and current
 * values that both start at the given initial value.
 */
package unnamed;

public final class SelectionState {
   public final MutableState dismissed = StateUtils.createCompleted(Boolean.FALSE);
   public final MutableState pendingValue;
   public final MutableState currentValue;

   public SelectionState(Object initial) {
      this.pendingValue = StateUtils.createCompleted(initial);
      this.currentValue = StateUtils.createCompleted(initial);
   }
}
