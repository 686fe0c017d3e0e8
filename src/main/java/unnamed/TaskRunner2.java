/*
 * A no-argument Kotlin lambda that captures a channel owner, a sender function, a scope and a
 * handler. When invoked, it hands the last three to the channel owner's dispatch and returns Unit.
 * Each call to invoke repeats the dispatch with the same captured arguments.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class TaskRunner2 extends Lambda implements Function0 {
    public final ChannelOwner channelOwner;
    public final Function0 sender;
    public final CoroutineScope2 scope;
    public final ka2 handler;

    public TaskRunner2(ChannelOwner channelOwner, Function0 sender, CoroutineScope2 scope,
                ka2 handler) {
        super(0);
        this.channelOwner = channelOwner;
        this.sender = sender;
        this.scope = scope;
        this.handler = handler;
    }

    @Override
    public final Object invoke() {
        Function0 sender = this.sender;
        CoroutineScope2 scope = this.scope;
        ka2 handler = this.handler;
        ChannelOwner owner = this.channelOwner;
        // The dispatch call receives the same objects captured in the constructor.
        owner.dispatch(sender, scope, handler);

        return Unit.INSTANCE;
    }
}
