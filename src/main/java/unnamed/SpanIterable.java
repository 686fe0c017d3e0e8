/*
 * Iterable view over the children of one group in a slot table, tied to the table version it was
 * created at. Asking for an iterator after the table version changes goes to the
 * concurrent-modification error.
 */
package unnamed;

import java.util.Iterator;

public final class SpanIterable implements GroupView, Iterable, CollectionMarker {

    public final SlotTable table;

    public final int group;

    public final int version;

    public SpanIterable(SlotTable table, int group, int version) {
        this.table = table;
        this.group = group;
        this.version = version;
    }

    public final boolean equals(Object obj) {
        if (obj instanceof SpanIterable) {
            SpanIterable spanIterable = (SpanIterable) obj;
            // Equality needs the same table instance, group and version, while hashCode ignores
            // the version; equal views therefore still hash alike.
            if (spanIterable.group == this.group && spanIterable.version == this.version && spanIterable.table == this.table) {
                return true;
            }
        }
        return false;
    }

    public final int hashCode() {
        return this.table.hashCode() * 31 + this.group;
    }

    @Override
    public final Iterator iterator() {
        SlotTable slotTable = this.table;
        if (slotTable.version != this.version) {
            SlotTableErrors.throwConcurrentModification();
        }
        int i = this.group;
        slotTable.checkGroup(i);
        // Each group takes five ints; the fourth holds its size
        return new GroupIterator(this.table, i + 1, slotTable.groups[(i * 5) + 3] + i);
    }
}
