/*
 * Holds a source function, an optional count and timeout, and a ResultDeferred created once in the
 * constructor. signal, flush and close each send an identical ChannelMessage built from 3 and null
 * to that deferred, so a receiver cannot tell the three calls apart by what arrives.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class ChannelHolder implements ChannelOps {
    public final Function1 source;
    public final Integer count;
    public final Long timeout;
    public final ResultDeferred channel;
    public volatile ChannelState cachedState;
    public volatile Long cachedId;
    public ChannelStatus cachedStatus;

    public ChannelHolder(
            Function1 source,
            Integer count,
            Long timeout
    ) {
        // A null source fails here with a NullPointerException, before any field is assigned.
        source.getClass();
        this.source = source;
        this.count = count;
        this.timeout = timeout;
        this.channel = new ResultDeferred();
    }

    @Override
    public final void signal() {
        channel.send((new ChannelMessage(3, null)));
    }

    @Override
    public final void flush() {
        channel.send((new ChannelMessage(3, null)));
    }

    @Override
    public final void close() {
        channel.send((new ChannelMessage(3, null)));
    }
}
