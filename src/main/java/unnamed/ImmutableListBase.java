/*
 * Gives an immutable list base its read-only queries in terms of indexOf and listIterator(int),
 * and leaves every change to abstract methods that return a new list. Bulk addition goes through a
 * builder: toBuilder, then addAll, then build.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

public abstract class ImmutableListBase extends ImmutableList {
    @Override // java.util.List, java.util.Collection
    public final boolean contains(Object obj) {
        // Relies on indexOf returning -1 when the element is absent.
        return indexOf(obj) != -1;
    }

    @Override // java.util.List, java.util.Collection
    public final boolean containsAll(Collection collection) {
        Iterable<Object> iterable = (Iterable) collection;
        // An empty collection is contained trivially; otherwise each element is checked in order,
        // and the first missing one returns false.
        if ((iterable instanceof Collection) && ((Collection) iterable).isEmpty()) {
            return true;
        }
        for (Object obj : iterable) {
            if (!contains(obj)) {
                return false;
            }
        }
        return true;
    }

    public ImmutableListBase() {
        super(0);
    }

    public abstract ImmutableListBase insertAt(int i, Object obj);

    public abstract ImmutableListBase plusElement(Object obj);

    public abstract ImmutableListBase removeAt(int i);

    public abstract ImmutableListBase removeMatching(Predicate predicate);

    public abstract ImmutableListBase setAt(int i, Object obj);

    public abstract ListBuilder toBuilder();

    public ImmutableListBase plusAll(Collection collection) {
        ListBuilder builder = toBuilder();
        builder.addAll(collection);
        return builder.build();
    }

    @Override // java.util.List, java.util.Collection, java.lang.Iterable
    public final Iterator iterator() {
        return listIterator(0);
    }

    @Override // java.util.List
    public final ListIterator listIterator() {
        return listIterator(0);
    }

    @Override // java.util.List
    public final List subList(int i, int i2) {
        // Returns a RangeListView wrapping this list and the bounds i to i2.
        return new RangeListView(this, i, i2);
    }
}
