/*
 * StepProcessor whose apply passes the step state and input to DrawUtils.process with 0 and then
 * finishes the state; DEFAULT is a shared instance built with (0, 0, 3).
 */
package unnamed;

public final class DefaultDrawModifier extends StepProcessor {
    public static final DefaultDrawModifier DEFAULT = new DefaultDrawModifier(0,0,3);

    public DefaultDrawModifier(int n, int n2, int n3) {
        super(n, n2, n3);
    }

    @Override
    public void apply(ArgumentList argumentList, StepInput stepInput, StepState stepState, StepFrame stepFrame, StepOutput stepOutput) {
        DrawUtils.process(stepState, stepInput, 0);
        stepState.finish();
    }
}
