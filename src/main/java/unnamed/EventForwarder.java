/*
 * Processor step that reads its first argument as a Function0 and hands it to the frame's
 * consumer, cast to EventConsumer. DEFAULT is built with 0, 1 and 1 for min, max and interval.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class EventForwarder extends AbstractProcessor {

  public static final EventForwarder DEFAULT = new EventForwarder(0, 1, 1);

  @Override
  public final void apply(ArgumentList args, StepInput input, StepState state, StepFrame frame, StepOutput output) {
    Function0 callback = (Function0) args.get(0);
    ((EventConsumer) frame.consumer).accept(callback);
  }

  public EventForwarder(int min, int max, int interval) {
    super(min, max, interval);
  }
}
