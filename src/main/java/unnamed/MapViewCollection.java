/*
 * Presents the values of one of two backing maps as a collection, chosen by kind: kind 0 wraps a
 * MapStorage and any other kind wraps a BucketMap. contains, size, isEmpty and clear read or act
 * on the backing map directly, so the view follows its current contents. add always throws, and
 * the removals on a MapStorage call checkMutable before changing anything.
 */
package unnamed;

import java.util.AbstractCollection;
import java.util.Collection;
import java.util.Iterator;

public final class MapViewCollection
        extends AbstractCollection
        implements Collection, CollectionView {
    public final byte kind;

    public final Object source;

    public MapViewCollection(Object secondArg, byte kind) {
        super();
        this.kind = kind;
        this.source = secondArg;
    }

    @Override
    public final boolean add(Object element) {
        // Both kinds throw, since a values view has no key to add a value under.
        switch (this.kind) {
            case 0:
                throw new UnsupportedOperationException();
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public boolean addAll(Collection collection) {
        // Kind 0 rejects bulk adds after a null check on the argument. Other kinds use
        // AbstractCollection.addAll, which calls add for each element and so throws at the first
        // one; an empty argument returns false.
        switch (this.kind) {
            case 0:
                collection.getClass();
                throw new UnsupportedOperationException();
            default:
                return super.addAll(collection);
        }
    }

    @Override
    public final void clear() {
        switch (this.kind) {
            case 0:
                ((MapStorage) this.source).clear();
                return;
            default:
                ((BucketMap) this.source).clear();
                return;
        }
    }

    @Override
    public final boolean contains(Object element) {
        switch (this.kind) {
            case 0:
                MapStorage map = (MapStorage) this.source;
                return map.containsValue(element);
            default:
                BucketMap bucketMap = (BucketMap) this.source;
                return bucketMap.containsValue(element);
        }
    }

    @Override
    public boolean isEmpty() {
        switch (this.kind) {
            case 0:
                return ((MapStorage) this.source).isEmpty();
            default:
                return super.isEmpty();
        }
    }

    @Override
    public final Iterator iterator() {
        byte b = this.kind;
        switch (b) {
            case 0:
                MapStorage map = (MapStorage) this.source;
                return (Iterator) new EntryIterator(map,
                        (byte) 2);
            default:
                BucketMap bucketMap = (BucketMap) this.source;
                // The BucketMap iterator receives a working array of eight fresh BucketEntry
                // objects, each created with byte 2.
                Bucket[] bucketArray = new Bucket[8];
                for (byte b2 = 0; b2 < ((Bucket[]) bucketArray).length; b2++) {
                    switch (b) {
                        default:
                            ((Bucket[]) bucketArray)[b2] = (Bucket) new BucketEntry((byte) 2);
                            break;
                    }
                }
                return (Iterator) new BucketIterator(bucketMap,
                        (Bucket[]) bucketArray);
        }
    }

    @Override
    public boolean remove(Object element) {
        switch (this.kind) {
            case 0:
                MapStorage map = (MapStorage) this.source;
                // The check runs before the search, so it applies even when the value is absent.
                map.checkMutable();
                int index = map.indexOf(element);
                // A negative index means the value was not found, so nothing is removed; otherwise
                // only the one slot indexOf returned is removed.
                if (index < 0) {
                    return false;
                }
                map.removeAt(index);
                return true;
        }

        // Other kinds fall through to AbstractCollection.remove, which finds the value and removes
        // it through the iterator.
        return super.remove(element);
    }

    @Override
    public boolean removeAll(Collection collection) {
        switch (this.kind) {
            case 0:
                collection.getClass();
                ((MapStorage) this.source).checkMutable();
                // After the check, AbstractCollection.removeAll walks the iterator and removes
                // each value the argument contains.
                return super.removeAll(collection);
        }

        return super.removeAll(collection);
    }

    @Override
    public boolean retainAll(Collection collection) {
        switch (this.kind) {
            case 0:
                collection.getClass();
                ((MapStorage) this.source).checkMutable();
                return super.retainAll(collection);
        }

        return super.retainAll(collection);
    }

    @Override
    public final int size() {
        byte b = this.kind;
        switch (b) {
            case 0:
                MapStorage map = (MapStorage) this.source;
                // The size is read from the backing map's field, and each entry has one value, so
                // it also counts the values.
                return map.size;
        }

        BucketMap bucketMap = (BucketMap) this.source;
        return bucketMap.size;
    }
}
