package unnamed;

public final class SessionEventRelay extends NodeBase implements EventListener {
    public UnaryFunction delegate;

    @Override
    public void dispatch(EventArgs eventArgs) {
        EventArgs event = (EventArgs)eventArgs;
        // delegate must be set before the first dispatch.
        this.delegate.invoke(event);
    }
}
