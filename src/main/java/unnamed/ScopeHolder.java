/*
 * Holds a single ScopeState as a ScopeElement, fixed at construction.
 */
package unnamed;

public final class ScopeHolder implements ScopeElement {

    public final ScopeState scope;

    public ScopeHolder(ScopeState scope) {
        super();
        this.scope = scope;
    }
}
