/*
 * A view of an AbstractImmutableList that starts at offset and has a fixed size. Reads and nested
 * sublists are shifted by offset into the inner list. getOffset and getFullSize also add the inner
 * list's own offset, so positions stay relative to the backing array returned by getArray.
 */
package unnamed;

public final class OffsetSubList extends AbstractImmutableList {
    public final AbstractImmutableList inner;
    public final transient int offset;
    public final transient int size;

    public OffsetSubList(AbstractImmutableList abstractImmutableList, int i, int i2) {
        this.inner = abstractImmutableList;
        this.offset = i;
        this.size = i2;
    }

    @Override
    public final Object[] getArray() {
        return this.inner.getArray();
    }

    @Override
    public final Object get(int i) {
        // Checks the index against this view's size, not the inner list's. Any index of size or
        // more is rejected even when the inner list holds more elements.
        IndexChecks.checkIndex(i, this.size);
        return this.inner.get(i + this.offset);
    }

    @Override
    public final int getFullSize() {
        return this.inner.getOffset() + this.offset + this.size;
    }

    @Override
    public final int getOffset() {
        return this.inner.getOffset() + this.offset;
    }

    @Override
    public final int size() {
        return this.size;
    }

    @Override
    public final AbstractImmutableList subList(int i, int i2) {
        IndexChecks.checkBounds(i, i2, this.size);
        int i3 = this.offset;
        int i4 = i + i3;
        // Builds the new view from the inner list instead of wrapping this one. For example,
        // offset 2 with subList(1, 3) asks the inner list for 3 to 5.
        return this.inner.subList(i4, i2 + i3);
    }
}
