/*
 * List view of the collection stored under one key in a MultimapStore's map. Reads first call
 * refreshIfEmpty, which picks up a collection placed in the map after this view emptied. Writes
 * keep the map in step: going from empty to non-empty puts the key back through addToMap, and
 * becoming empty removes it through removeIfEmpty. Sublists point at the root view through
 * ancestor, and both map updates and refreshes are forwarded to that root. ancestorDelegate lets a
 * sublist notice that the root swapped its collection.
 */
package unnamed;

import java.util.AbstractCollection;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

public class MapBackedList extends AbstractCollection implements List {

    public final MultimapStore multimap;

    public final Object key;

    /**
     * Not final: the root view can swap it for the collection currently in the map.
     */
    public Collection delegate;

    /**
     * Null for the root view. For a sublist it is always the root, because subList passes its own
     * ancestor when one exists.
     */
    public final MapBackedList ancestor;

    /**
     * Snapshot of the ancestor's delegate taken at construction, later compared against the
     * ancestor's current delegate.
     */
    public final Collection ancestorDelegate;

    public MapBackedList(MultimapStore multimap, Object key, List list, MapBackedList ancestor) {
        this.multimap = multimap;
        this.key = key;
        this.delegate = list;
        this.ancestor = ancestor;
        this.ancestorDelegate = ancestor == null ? null : ancestor.delegate;
    }

    /**
     * Walks to the root, which puts its whole collection under the key. It is called only on the
     * empty-to-non-empty transition.
     */
    public final void addToMap() {
        MapBackedList mapBackedList = this.ancestor;
        if (mapBackedList != null) {
            mapBackedList.addToMap();
        } else {
            this.multimap.map.put(this.key, this.delegate);
        }
    }

    @Override
    public final boolean add(Object obj) {
        refreshIfEmpty();
        boolean isEmpty = this.delegate.isEmpty();
        boolean add = this.delegate.add(obj);
        if (add && isEmpty) {
            addToMap();
        }
        return add;
    }

    @Override
    public final boolean addAll(int i, Collection collection) {
        // An empty argument returns false at once, without refreshing or touching the map.
        if (collection.isEmpty()) {
            return false;
        }
        // size() also refreshes, and an old size of 0 is what decides whether the key is put back.
        int oldSize = size();
        boolean addAll = ((List) this.delegate).addAll(i, collection);
        if (addAll) {
            this.delegate.size();
            if (oldSize == 0) {
                addToMap();
            }
        }
        return addAll;
    }

    // Re-reads the backing collection from the map if this view may be stale.
    public final void refreshIfEmpty() {
        // A sublist first refreshes the root, then checks that the root still holds the collection
        // captured at construction. If it does not, ModificationChecks.concurrentModification is
        // called, and this view's own delegate is never re-read.
        MapBackedList mapBackedList = this.ancestor;
        if (mapBackedList != null) {
            mapBackedList.refreshIfEmpty();
            if (mapBackedList.delegate != this.ancestorDelegate) {
                ModificationChecks.concurrentModification();
                return;
            }
            return;
        }
        // Only the root re-reads, and only when its own collection is empty. If the map has no
        // entry for the key, the empty collection is kept.
        if (this.delegate.isEmpty()) {
            Collection collection = (Collection) this.multimap.map.get(this.key);
            if (collection != null) {
                this.delegate = collection;
            }
        }
    }

    @Override
    public final void clear() {
        // size() refreshes first. An already empty view returns without any map change.
        if (size() == 0) {
            return;
        }
        this.delegate.clear();
        removeIfEmpty();
    }

    @Override
    public final boolean contains(Object obj) {
        refreshIfEmpty();
        return this.delegate.contains(obj);
    }

    @Override
    public final boolean containsAll(Collection collection) {
        refreshIfEmpty();
        return this.delegate.containsAll(collection);
    }

    @Override
    public final boolean equals(Object obj) {
        // The identity check comes before the refresh. Equality and hashing are delegated to the
        // backing list, so the List contract follows from it.
        if (obj == this) {
            return true;
        }
        refreshIfEmpty();
        return this.delegate.equals(obj);
    }

    @Override
    public final Object get(int i) {
        refreshIfEmpty();
        return ((List) this.delegate).get(i);
    }

    @Override
    public final int hashCode() {
        refreshIfEmpty();
        return this.delegate.hashCode();
    }

    @Override
    public final int indexOf(Object obj) {
        refreshIfEmpty();
        return ((List) this.delegate).indexOf(obj);
    }

    @Override
    public final Iterator iterator() {
        // Refreshing before creating the iterator makes it start on the current backing
        // collection.
        refreshIfEmpty();
        return new MapBackedIterator(this);
    }

    @Override
    public final int lastIndexOf(Object obj) {
        refreshIfEmpty();
        return ((List) this.delegate).lastIndexOf(obj);
    }

    @Override
    public final ListIterator listIterator() {
        refreshIfEmpty();
        return new MapBackedListIterator(this);
    }

    @Override
    public final boolean remove(Object obj) {
        refreshIfEmpty();
        boolean remove = this.delegate.remove(obj);
        if (remove) {
            removeIfEmpty();
        }
        return remove;
    }

    @Override
    public final Object remove(int i) {
        refreshIfEmpty();
        List list = (List) this.delegate;
        Object remove = list.remove(i);
        // Called without a check, because list.remove(i) either removes an element or throws.
        removeIfEmpty();
        return remove;
    }

    @Override
    public final boolean removeAll(Collection collection) {
        if (collection.isEmpty()) {
            return false;
        }
        size();
        boolean removeAll = this.delegate.removeAll(collection);
        if (removeAll) {
            this.delegate.size();
            removeIfEmpty();
        }
        return removeAll;
    }

    @Override
    public final boolean retainAll(Collection collection) {
        // getClass makes a null argument throw NullPointerException before anything is changed.
        collection.getClass();
        size();
        boolean retainAll = this.delegate.retainAll(collection);
        if (retainAll) {
            this.delegate.size();
            removeIfEmpty();
        }
        return retainAll;
    }

    @Override
    public final Object set(int i, Object obj) {
        refreshIfEmpty();
        List list = (List) this.delegate;
        return list.set(i, obj);
    }

    @Override
    public final int size() {
        refreshIfEmpty();
        return this.delegate.size();
    }

    @Override
    public final List subList(int i, int i2) {
        // New views attach to the root, never to this sublist, so the ancestor chain is at most
        // one level deep. A RandomAccess backing sublist gets a RandomAccessSubList so the marker
        // is kept.
        refreshIfEmpty();
        MapBackedList mapBackedList = this.ancestor;
        if (mapBackedList == null) {
            mapBackedList = this;
        }
        List list = (List) this.delegate;
        List subList = list.subList(i, i2);
        MultimapStore store = this.multimap;
        Object obj = this.key;
        return subList instanceof RandomAccess ? new RandomAccessSubList(store, obj, subList, mapBackedList) : new MapBackedList(store, obj, subList, mapBackedList);
    }

    @Override
    public final String toString() {
        refreshIfEmpty();
        return this.delegate.toString();
    }

    @Override
    public final ListIterator listIterator(int i) {
        refreshIfEmpty();
        return new MapBackedListIterator(this, i);
    }

    /**
     * Delegates to the root, which removes the key only when its whole collection is empty, e.g.
     * after a sublist clears the last elements.
     */
    public final void removeIfEmpty() {
        MapBackedList mapBackedList = this.ancestor;
        if (mapBackedList != null) {
            mapBackedList.removeIfEmpty();
        } else if (this.delegate.isEmpty()) {
            this.multimap.map.remove(this.key);
        }
    }

    @Override
    public final void add(int i, Object obj) {
        refreshIfEmpty();
        // Unlike add(Object), there is no result to test: the insert either succeeds or throws, so
        // a view that was empty always calls addToMap.
        boolean isEmpty = this.delegate.isEmpty();
        ((List) this.delegate).add(i, obj);
        if (isEmpty) {
            addToMap();
        }
    }

    @Override
    public final boolean addAll(Collection collection) {
        if (collection.isEmpty()) {
            return false;
        }
        int oldSize = size();
        boolean addAll = this.delegate.addAll(collection);
        if (addAll) {
            this.delegate.size();
            if (oldSize == 0) {
                addToMap();
            }
        }
        return addAll;
    }
}
