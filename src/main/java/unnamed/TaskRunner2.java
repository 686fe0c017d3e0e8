package unnamed;

import kotlin.Unit;

public final class TaskRunner2 extends Lambda implements ActionSupplier {
    public final ChannelOwner channelOwner;
    public final ActionSupplier sender;
    public final CoroutineScope2 scope;
    public final ka2 handler;

    public TaskRunner2(ChannelOwner channelOwner, ActionSupplier sender, CoroutineScope2 scope,
                ka2 handler) {
        super(0);
        this.channelOwner = channelOwner;
        this.sender = sender;
        this.scope = scope;
        this.handler = handler;
    }

    @Override
    public final Object run() {
        ActionSupplier sender = this.sender;
        CoroutineScope2 scope = this.scope;
        ka2 handler = this.handler;
        ChannelOwner owner = this.channelOwner;
        // Passes the captured sender, scope and handler to the owner, then always returns Unit
        // whatever dispatch does.
        owner.dispatch(sender, scope, handler);

        return Unit.INSTANCE;
    }
}
