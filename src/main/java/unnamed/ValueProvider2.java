/*
 * Supplies process information from a ProcessHolder: kind 0 returns the process name from its
 * details, and any other kind queries current process info through its context.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class ValueProvider2 implements Function0 {
   public final byte kind;
   public final ProcessHolder owner;

   public ValueProvider2(ProcessHolder owner, byte kind) {
      this.kind = kind;
      this.owner = owner;
   }

   @Override
   public final Object invoke() {
      switch(this.kind) {
         case 0:
            return ((ProcessDetails)this.owner.details.getValue()).processName;
         default:
            return ProcessAndStateUtils.getCurrentProcessInfo(this.owner.context);
      }
   }
}
