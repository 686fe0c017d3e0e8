/*
 * A set of bit flags held in one atomic int that threads can test and add to; nothing here ever
 * clears a flag.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

public abstract class FlaggedBase implements FlagOwner {

    public final AtomicIntHolder flags = new AtomicIntHolder(0);

    public final boolean hasFlag(int flag) {
        return (this.flags.get() & flag) != 0;
    }

    public final void addFlag(int flag) {
        int flags;
        int newFlags;
        AtomicInteger state = this.flags;
        // Compare-and-set loop: if another thread changes the flags between get and compareAndSet,
        // it rereads them and retries. If any bit of flag is already set it returns without
        // setting the rest of its bits.
        do {
            flags = state.get();
            if ((flags & flag) != 0) {
                return;
            }
            newFlags = flag | flags;
        } while(!state.compareAndSet(flags, newFlags));
    }
}
