/*
 * An immutable triple that ties a SlotKey and an int index to a SlotValue.
 */
package unnamed;

public final class SlotEntry {
    public final SlotKey slot;
    final public int index;
    public final SlotValue value;

    public SlotEntry(SlotKey slot, int index, SlotValue value) {
        this.slot = slot;
        this.index = index;
        this.value = value;
    }
}
