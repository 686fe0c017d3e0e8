package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * Stand-in for the Compose runtime's DerivedState: getValue() computes the value afresh, so a
 * composition that reads it tracks the states the calculation reads.
 */
public final class DerivedState {
    private final Function0 calculation;

    public DerivedState(Function0 calculation) {
        this.calculation = calculation;
    }

    public Object getValue() {
        return calculation.invoke();
    }
}
