/*
 * Immutable holder for two single-argument Kotlin functions, kept in the given order.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class TargetPair {

    public TargetPair(Function1 first, Function1 second) {
        this.first = first;
        this.second = second;
    }

    public final Function1 first;
    public final Function1 second;
}
