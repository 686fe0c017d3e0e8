/*
 * Node element that holds one function: create builds a Forwarder pointing at it, and update
 * re-points an existing Forwarder so the node can be reused instead of rebuilt.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

final class StateElement extends NodeElement {

    public final Function1 state;

    public StateElement(Function1 function1) {
        this.state = function1;
    }

    @Override
    public final BaseComponent create() {
        final Forwarder f = new Forwarder();
        f.delegate = this.state;
        return f;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof StateElement)) {
            return false;
        }

        final StateElement e = (StateElement)o;
        // Equality is identity of the function, so two elements wrapping equal but distinct
        // function objects count as different.
        return this.state == e.state;
    }

    @Override
    public final int hashCode() {
        return this.state.hashCode();
    }

    /**
     * The cast assumes the node came from create; any other node type throws ClassCastException.
     */
    @Override
    public final void update(final BaseComponent baseComponent) {
        ((Forwarder)baseComponent).delegate = this.state;
    }
}
