/*
 * A single iterator type whose constructor fixes its behaviour in mode. Mode 0 walks a
 * MapBuilder's entries through a MapBuilderIterator and supports remove. Mode 1 walks a
 * ReadOnlyGroup's items and rejects remove.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class CombinedIterator implements Iterator, MappedMarker {
    public final Iterator source;
    public final byte mode;

    public CombinedIterator(MapBuilder builder) {
        this.mode = (byte) 0;
        // Eight cursors are made up front, each bound to this iterator, and MapBuilderIterator
        // receives them as one array.
        NodeCursor[] cursors = new NodeCursor[8];
        for (int i = 0; i < 8; i++) {
            cursors[i] = new EntryCursor(this);
        }
        this.source = new MapBuilderIterator(builder, cursors);
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        switch (this.mode) {
            case 0:
                // Mode 0 reads the hasMore flag directly instead of calling hasNext.
                return ((MapBuilderIterator) this.source).hasMore;
            default:
                return this.source.hasNext();
        }
    }

    @Override // java.util.Iterator
    public final Object next() {
        switch (this.mode) {
            case 0:
                return (Map.Entry) ((MapBuilderIterator) this.source).next();
            default:
                return (GroupItem) this.source.next();
        }
    }

    @Override // java.util.Iterator
    public final void remove() {
        switch (this.mode) {
            case 0:
                ((MapBuilderIterator) this.source).remove();
                break;
            default:
                // Mode 1 is read-only, so removal always fails.
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }

    public CombinedIterator(ReadOnlyGroup group) {
        this.mode = (byte) 1;
        this.source = group.items.iterator();
    }
}
