/*
 * Function2 that, when invoked with a Composer, calls PaintUtils.ContentWithColor with the
 * captured start time, dispatcher, block and flags.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeRenderLambda implements Function2 {
   public final long startTime;
   public final nl4 dispatcher;
   public final Function2 block;
   public final int flags;

   public ComposeRenderLambda(long startTime, nl4 dispatcher, Function2 block, int flags) {
      this.startTime = startTime;
      this.dispatcher = dispatcher;
      this.block = block;
      this.flags = flags;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      Composer composerArg = (Composer) composer;
      ((Integer) changed).intValue();
      // The lowest bit is set on the captured flags before they pass through z56.b.
      int updatedFlags = z56.b(this.flags | 1);
      PaintUtils.ContentWithColor(this.startTime, this.dispatcher, this.block, composerArg, updatedFlags);
      return Unit.INSTANCE;
   }
}
