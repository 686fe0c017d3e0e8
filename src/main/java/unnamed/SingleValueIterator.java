/*
 * Yields exactly one value. The first next returns it and sets consumed, after which hasNext is
 * false and next calls Throwables.noSuchElement. A null value is still returned once.
 */
package unnamed;

public final class SingleValueIterator extends ReadOnlyIterator {
    public boolean consumed;
    public final Object value;

    public SingleValueIterator(Object value) {
        super((byte) 0);
        this.value = value;
    }

    @Override
    public final boolean hasNext() {
        return !this.consumed;
    }

    @Override
    public final Object next() {
        if (this.consumed) {
            Throwables.noSuchElement();
            return null;
        }
        this.consumed = true;
        return this.value;
    }
}
