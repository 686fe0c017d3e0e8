/*
 * Edit command that clears the buffer by replacing the range from 0 to the content length with an
 * empty string. It has no state, so all instances are equal and share one hash.
 */
package unnamed;

import kotlin.jvm.internal.Reflection;

public final class DeleteAllCommand implements EditCommand {

   @Override
   public final void applyTo(EditingBuffer buffer) {
      buffer.replace(0, "", ((TextStyle) buffer.content).length());
   }

   @Override
   public final boolean equals(Object other) {
      return other instanceof DeleteAllCommand;
   }

   @Override
   public final int hashCode() {
      return Reflection.getOrCreateKotlinClass(DeleteAllCommand.class).hashCode();
   }

   @Override
   public final String toString() {
      return "DeleteAllCommand()";
   }
}
