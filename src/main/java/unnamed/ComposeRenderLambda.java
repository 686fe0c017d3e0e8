package unnamed;

import kotlin.Unit;

public final class ComposeRenderLambda implements oq1 {
   public final long startTime;
   public final nl4 dispatcher;
   public final oq1 block;
   public final int flags;

   public ComposeRenderLambda(long startTime, nl4 dispatcher, oq1 block, int flags) {
      this.startTime = startTime;
      this.dispatcher = dispatcher;
      this.block = block;
      this.flags = flags;
   }

   @Override
   public final Object h(Object composer, Object changed) {
      Composer composerArg = (Composer) composer;
      ((Integer) changed).intValue();
      // Bit 0 is forced on in the stored flags before they pass through z56.b. The incoming
      // changed value is unboxed but not used.
      int updatedFlags = z56.b(this.flags | 1);
      PaintUtils.ContentWithColor(this.startTime, this.dispatcher, this.block, composerArg, updatedFlags);
      return Unit.INSTANCE;
   }
}
