/*
 * Task that writes a reset with code 9 for one slot index through its owner's writer, then drops
 * that index from the owner's pending slots; the constructors differ only in the kind they record.
 */
package unnamed;

import java.io.IOException;
import java.util.List;

public final class ReleaseSlotTask extends AbstractTask {
    public final byte kind;
    public final CacheHost owner;
    public final int index;

    public ReleaseSlotTask(String debugName, CacheHost owner, int index, List hints, boolean flag) {
        super(debugName, true);
        this.kind = 0;
        this.owner = owner;
        this.index = index;
    }

    public ReleaseSlotTask(String debugName, CacheHost owner, int index, List hints) {
        super(debugName, true);
        this.kind = 1;
        this.owner = owner;
        this.index = index;
    }

    // Both kinds release the slot the same way.
    @Override
    public final long releaseSlot() {
        try {
            owner.writer.writeReset(index, 9);
            CacheHost host = owner;
            synchronized (host) {
                // Skipped when writeReset throws, since the IOException jumps past it; removal
                // holds the owner's lock.
                owner.pendingSlots.remove(index);
            }
        } catch (IOException e) {
        }

        return -1L;
    }
}
