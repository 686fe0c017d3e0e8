/*
 * Composable lambda that captures every argument for SignalRowView.render and forwards them on
 * each invocation together with the supplied composer, returning Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RenderLambda implements ComposableLambda {
   public final Modifier modifier;
   public final String primaryText;
   public final String secondaryText;
   public final boolean flag;
   public final SignalState signalState;
   public final Callback firstCallback;
   public final Callback secondCallback;
   public final Function0 unitCallback;
   public final IconSpec iconSpec;
   public final long time;
   public final double firstValue;
   public final double secondValue;

   /**
    * The trailing changed argument is not kept; flags are recomputed in invoke.
    */
   public RenderLambda(Modifier modifier, String primaryText, String secondaryText, boolean flag, SignalState signalState, Callback firstCallback, Callback secondCallback, Function0 unitCallback, IconSpec iconSpec, long time, double firstValue, double secondValue, int changed) {
      this.modifier = modifier;
      this.primaryText = primaryText;
      this.secondaryText = secondaryText;
      this.flag = flag;
      this.signalState = signalState;
      this.firstCallback = firstCallback;
      this.secondCallback = secondCallback;
      this.unitCallback = unitCallback;
      this.iconSpec = iconSpec;
      this.time = time;
      this.firstValue = firstValue;
      this.secondValue = secondValue;
   }

   @Override
   public final Object invoke(Object o, Object o1) {
      // Only the first argument is used, cast to the composer; the second is ignored.
      Composer composer = (Composer) o;
      // Derived from a fixed constant rather than from any stored field, so every invocation
      // passes render the same flags.
      int flags = ComposeFlags.updateChangedFlags(100663297);
      SignalRowView.render(this.modifier, this.primaryText, this.secondaryText, this.flag, this.signalState, this.firstCallback, this.secondCallback, this.unitCallback, this.iconSpec, this.time, this.firstValue, this.secondValue, composer, flags);
      return Unit.INSTANCE;
   }
}
