/*
 * Supplies a value through a suspending resolve, plus its scope and number and boolean readings.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public interface ValueProvider {
    Object resolve(Continuation continuation);

    Scope getScope();

    Double getNumberValue();

    Boolean getBooleanValue();
}
