/*
 * Holds a ConfigSnapshot and a DeferredAdapter, both fixed at construction.
 */
package unnamed;

public final class StatePair {
    public final ConfigSnapshot first;
    public final DeferredAdapter second;

    public StatePair(ConfigSnapshot firstState, DeferredAdapter secondState) {
        first = firstState;
        second = secondState;
    }
}
