package unnamed;

// ComposeLambdaHolder's body 11, a scrollable's drag step (library internals that nothing in the
// program builds), moved out of the build from ComposeLambdaHolder.
public final class ComposeLambdaHolder {
    public final Object invoke(Object obj, Object obj2) {
        switch (b) {
            case 11:
                {
                    FloatHolder floatHolder = (FloatHolder) capturedB;
                    ActionScheduler offsetRange = (ActionScheduler) capturedC;
                    ScrollSession session = (ScrollSession) capturedA;
                    float target = (Float) obj;
                    ((Float) obj2).getClass();
                    // The requested delta is the distance from the last consumed position. For
                    // example, with value 10 and target 25, a delta of 15 is requested.
                    long delta = offsetRange.reverseIfNeeded(offsetRange.toOffset(target - floatHolder.value));
                    ActionScheduler animationScheduler = session.controller;
                    float consumed = offsetRange.toFloat(offsetRange.singleAxis(animationScheduler.performScroll(animationScheduler.scrollScope, delta, 1)));
                    // Only what was actually consumed is added. If 12 of the 15 were used, value
                    // becomes 22 and the next call for target 25 asks for 3.
                    floatHolder.value += consumed;
                    return unit;
                }
        }
    }
}
