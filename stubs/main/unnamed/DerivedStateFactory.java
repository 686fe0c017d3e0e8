package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * Stand-in for the Compose runtime's derivedStateOf (renamed: DerivedStateFactory.derivedStateOf =
 * DerivedStateHelper.derivedStateOf): a state computed from other states.
 */
public final class DerivedStateFactory {
    private DerivedStateFactory() {
    }

    public static DerivedState derivedStateOf(Function0 calculation) {
        return new DerivedState(calculation);
    }
}
