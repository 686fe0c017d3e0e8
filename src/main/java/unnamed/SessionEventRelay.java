/*
 * Listener node that passes each dispatched EventArgs to delegate, which must be set first or
 * dispatch throws NullPointerException.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class SessionEventRelay extends NodeBase implements EventListener {
    public Function1 delegate;

    @Override
    public void dispatch(EventArgs eventArgs) {
        EventArgs event = (EventArgs)eventArgs;
        this.delegate.invoke(event);
    }
}
