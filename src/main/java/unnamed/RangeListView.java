/*
 * Presents the span from offset up to end of an IndexedList as a list. Each index is shifted by
 * offset and read straight from the source, so the view holds no elements of its own.
 */
package unnamed;

import java.util.List;

public final class RangeListView extends ListBase {
    public final IndexedList source;
    public final int offset;
    public final int size;

    public RangeListView(IndexedList source, int offset, int end) {
        super(0);
        this.source = source;
        this.offset = offset;
        IndexChecks.checkRange(offset, end, source.getSize());
        this.size = end - offset;
    }

    @Override
    public final int getSize() {
        return this.size;
    }

    @Override
    public final Object get(int i) {
        IndexChecks.checkIndex(i, this.size);
        return this.source.get(this.offset + i);
    }

    @Override
    public final List subList(int fromIndex, int toIndex) {
        IndexChecks.checkRange(fromIndex, toIndex, this.size);
        int start = this.offset;
        // Bounds are rebased onto this view's start, so a nested view still points at the original
        // source. For example, offset 2 with subList(1, 3) views source indices 3 until 5.
        return new RangeListView(this.source, fromIndex + start, start + toIndex);
    }
}
