/*
 * Step that undoes a push for the RequestTracker in the first argument: if the frame tracks it,
 * the last consumer on the frame's stack becomes current again and the tracker is dropped from
 * tracked. An untracked tracker leaves the frame unchanged.
 */
package unnamed;

import java.util.ArrayList;

public final class StackPopStep extends StepOperation {
    public static final StackPopStep DEFAULT = new StackPopStep(0, 1, 1);

    @Override
    public final void execute(
            ArgumentList args,
            StepInput input,
            StepOutput output,
            StepFrame frame,
            StepState state)
    {
        RequestTracker tracker = (RequestTracker)args.get(0);
        ArrayMap2 tracked = (ArrayMap2)frame.tracked;
        if (tracked != null && (StepValue)tracked.get(tracker) != null) {
            // Restore the consumer that was active before this tracker was pushed.
            ArrayList stack = (ArrayList)frame.stack;
            // Without a stack, or if the popped entry is null, current stays as is, but the
            // tracker is still removed.
            if (stack != null) {
                EventConsumer consumer = (EventConsumer)stack.remove(stack.size() - 1);
                if (consumer != null) {
                    frame.current = consumer;
                }
            }

            tracked.remove(tracker);
        }
    }

    public StackPopStep(int first, int second, int third) {
        super(first, second, third);
    }
}
