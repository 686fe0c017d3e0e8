package unnamed;

import java.util.WeakHashMap;

/**
 * Stand-in for the Compose runtime's MutableState (renamed: MutableState = MutableBooleanState =
 * MutableStateHolder = StateValue = av2 = l53): a value whose reads in a composition are remembered, so
 * that a write of another value, from any thread, recomposes the scopes that read it.
 */
public final class MutableState {
    private volatile Object value;
    private final StatePolicy policy;
    private final WeakHashMap<RequestTracker, Boolean> readers = new WeakHashMap<>();

    public MutableState(Object value, StatePolicy policy) {
        this.value = value;
        this.policy = policy;
    }

    public Object getValue() {
        Composer composer = Composition.composing.get();
        if (composer != null && composer.scope != null) {
            synchronized (readers) {
                readers.put(composer.scope, Boolean.TRUE);
            }
        }
        return value;
    }

    public void setValue(Object newValue) {
        if (policy.equivalent(value, newValue)) {
            return;
        }
        value = newValue;
        RequestTracker[] scopes;
        synchronized (readers) {
            scopes = readers.keySet().toArray(new RequestTracker[0]);
        }
        for (RequestTracker scope : scopes) {
            scope.invalidate();
        }
    }

    @Override
    public String toString() {
        return "MutableState(value=" + value + ")";
    }
}
