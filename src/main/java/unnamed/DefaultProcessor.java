/*
 * Processor whose step passes the second argument to the first, a value callback, instead of
 * pushing a value onto the state.
 */
package unnamed;

public final class DefaultProcessor extends AbstractProcessor {
    /**
     * Mask 1 zeroes only the width, so DEFAULT ends with width 0 and height 2.
     */
    public static final DefaultProcessor DEFAULT = new DefaultProcessor(0, 2, 1);

    @Override
    public final void apply(ArgumentList args, StepInput input, StepState state, StepFrame frame, StepOutput output) {
        ((ValueCallback) args.get(0)).accept((CallbackTarget) args.get(1));
    }

    public DefaultProcessor(int width, int height, int mask) {
        super(width, height, mask);
    }
}
