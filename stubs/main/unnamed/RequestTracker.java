package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * Stand-in for the Compose runtime's recompose scope (renamed: RequestTracker = ScopeListener):
 * endRestartGroup hands it out, the caller sets listener to the lambda that composes the same call
 * again, and a state read inside the scope makes a later write of that state recompose it.
 */
public final class RequestTracker {
    public Function2 listener;
    final Composition composition;
    final Group group;
    RequestTracker parentScope;
    boolean invalid;
    boolean ranInvalid;
    boolean disposed;

    RequestTracker(Composition composition, Group group) {
        this.composition = composition;
        this.group = group;
    }

    public void invalidate() {
        if (!disposed) {
            invalid = true;
            composition.scheduleRecompose(this);
        }
    }
}
