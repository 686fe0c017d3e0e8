/*
 * Keeps entries sorted by key in a 16-slot array of MapEntry objects, with any larger keys in an
 * overflow TreeMap, so every array key sorts below every overflow key. Lookups binary-search the
 * array first and fall back to the overflow map. Inserts shift array entries right and push the
 * largest one into overflow when the array is full, while removals pull the smallest overflow
 * entry back into the array. The mutators here and getOverflowMap call checkMutable first, which
 * rejects changes once isImmutable is set.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;

// Sorted map holding up to 16 entries in an array, the rest in an overflow TreeMap.
public final class SmallSortedMap extends AbstractMap {
    /**
     * Allocated at 16 slots by putEntry on first insert and dropped by clear; only indexes below
     * entryCount hold live entries.
     */
    public Object[] entries;
    public int entryCount;
    public boolean isImmutable;
    public volatile CollectionView descendingPair;
    public Map overflowEntries;
    /**
     * Both fields start as the shared immutable empty map. getOverflowMap swaps in a TreeMap and
     * its descending view on first write, and keeps that TreeMap afterwards even once it is empty.
     */
    public Map descendingOverflowEntries = overflowEntries = Collections.EMPTY_MAP;

    public final MapEntry getEntryAt(int i) {
        // The index is checked against entryCount, not the array length, so slots past the live
        // count cannot be read.
        if (i >= this.entryCount) {
            throw new ArrayIndexOutOfBoundsException(i);
        }
        return (MapEntry) this.entries[i];
    }

    public final Set overflowEntrySet() {
        return (Set) (this.overflowEntries.isEmpty() ? Collections.EMPTY_SET : this.overflowEntries.entrySet());
    }

    public final Object putEntry(Comparable comparable, Object obj) {
        checkMutable();
        // A non-negative result is an existing array entry, whose value is replaced in place.
        // Otherwise -(size + 1) is the insertion point: a result of -3 gives index 2.
        int size = binarySearchEntry(comparable);
        if (size >= 0) {
            return ((MapEntry) this.entries[size]).setValue(obj);
        }
        checkMutable();
        if (this.entries == null) {
            this.entries = new Object[16];
        }
        int i = -(size + 1);
        // An insertion point of 16 means the key is larger than a full array's last key, so it
        // goes straight to overflow.
        if (i >= 16) {
            return getOverflowMap().put(comparable, obj);
        }
        int count = this.entryCount;
        // With a full array the largest entry moves to overflow first, which keeps every overflow
        // key above every array key.
        if (count == 16) {
            MapEntry mapEntry = (MapEntry) this.entries[15];
            this.entryCount = 15;
            getOverflowMap().put(mapEntry.key, mapEntry.value);
        }
        Object[] array = this.entries;
        int moved = 15 - i;
        int length = array.length;
        // Shifts slots i through 14 one place right; slot 15 is no longer live at this point. For
        // example, i = 3 moves 12 entries into slots 4 to 15.
        System.arraycopy(array, i, array, i + 1, moved);
        this.entries[i] = new MapEntry(this, comparable, obj);
        this.entryCount++;
        return null;
    }

    @Override
    public final void clear() {
        checkMutable();
        if (this.entryCount != 0) {
            // The array is released and reallocated on the next insert. The overflow map is
            // cleared in place, so it stays a TreeMap.
            this.entries = null;
            this.entryCount = 0;
        }
        if (this.overflowEntries.isEmpty()) {
            return;
        }
        this.overflowEntries.clear();
    }

    @Override
    public final boolean containsKey(Object obj) {
        Comparable comparable = (Comparable) obj;
        return binarySearchEntry(comparable) >= 0 || this.overflowEntries.containsKey(comparable);
    }

    @Override
    public final Set entrySet() {
        if (this.descendingPair == null) {
            this.descendingPair = new CollectionView(this, (byte) 3);
        }
        return this.descendingPair;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SmallSortedMap)) {
            return super.equals(obj);
        }
        SmallSortedMap smallSortedMap = (SmallSortedMap) obj;
        int size = size();
        if (size == smallSortedMap.size()) {
            int count = this.entryCount;
            if (count == smallSortedMap.entryCount) {
                for (int index = 0; index < count; index++) {
                    if (!getEntryAt(index).equals(smallSortedMap.getEntryAt(index))) {
                        return false;
                    }
                }
                // With equal array counts, array entries are compared pairwise in order, and the
                // overflow maps are compared only when any overflow exists. When the two maps
                // split their entries differently, the check falls back to comparing entry sets.
                return count != size ? this.overflowEntries.equals(smallSortedMap.overflowEntries) : true;
            }
            return entrySet().equals(smallSortedMap.entrySet());
        }
        return false;
    }

    @Override
    public final Object get(Object obj) {
        Comparable comparable = (Comparable) obj;
        int size = binarySearchEntry(comparable);
        return size >= 0 ? ((MapEntry) this.entries[size]).value : this.overflowEntries.get(comparable);
    }

    @Override
    public final int hashCode() {
        int hash = 0;
        for (int i = 0; i < this.entryCount; i++) {
            hash += this.entries[i].hashCode();
        }
        // Map.hashCode is the sum of its entry hashes, so adding the overflow map's hash continues
        // the same sum.
        return this.overflowEntries.size() > 0 ? hash + this.overflowEntries.hashCode() : hash;
    }

    @Override
    public final Object put(Object obj, Object obj2) {
        return putEntry((Comparable) obj, obj2);
    }

    @Override
    public final Object remove(Object obj) {
        checkMutable();
        Comparable comparable = (Comparable) obj;
        int size = binarySearchEntry(comparable);
        if (size >= 0) {
            return removeEntryAt(size);
        }
        if (this.overflowEntries.isEmpty()) {
            return null;
        }
        return this.overflowEntries.remove(comparable);
    }

    @Override
    public final int size() {
        return this.entryCount + this.overflowEntries.size();
    }

    public final Object removeEntryAt(int i) {
        checkMutable();
        Object[] array = this.entries;
        Object value = ((MapEntry) array[i]).value;
        // Closes the gap by shifting the later entries left by one.
        System.arraycopy(array, i + 1, array, i, (this.entryCount - i) - 1);
        this.entryCount--;
        if (!this.overflowEntries.isEmpty()) {
            // Move the smallest overflow entry into the freed array slot.
            Iterator it = getOverflowMap().entrySet().iterator();
            Map.Entry next = (Map.Entry) it.next();
            this.entries[this.entryCount] = new MapEntry(this, (Comparable) next.getKey(), next.getValue());
            this.entryCount++;
            it.remove();
        }
        return value;
    }

    /**
     * Returns the key's index, or -(insertion point + 1). The last entry is compared first, so a
     * key above all array keys returns at once. An empty array returns -1 without touching
     * entries, which may be null. Example: for keys 2, 5 and 9, key 6 narrows low to 2 and returns
     * -3.
     */
    public final int binarySearchEntry(Comparable comparable) {
        int count = this.entryCount;
        int high = count - 1;
        if (high >= 0) {
            int cmp = comparable.compareTo(((MapEntry) this.entries[high]).key);
            if (cmp > 0) {
                return -(count + 1);
            }
            if (cmp == 0) {
                return high;
            }
        }
        int low = 0;
        while (low <= high) {
            int mid = (low + high) / 2;
            int cmp2 = comparable.compareTo(((MapEntry) this.entries[mid]).key);
            if (cmp2 < 0) {
                high = mid - 1;
            } else {
                if (cmp2 <= 0) {
                    return mid;
                }
                low = mid + 1;
            }
        }
        return -(low + 1);
    }

    public final void checkMutable() {
        if (!this.isImmutable) {
            return;
        }
        MutabilityErrors.throwUnsupported();
    }

    public final SortedMap getOverflowMap() {
        checkMutable();
        // The instanceof check keeps an emptied TreeMap rather than replacing it, so a new TreeMap
        // is made only while the field still holds the shared empty map.
        if (this.overflowEntries.isEmpty() && !(this.overflowEntries instanceof TreeMap)) {
            TreeMap treeMap = new TreeMap<>();
            this.overflowEntries = treeMap;
            this.descendingOverflowEntries = treeMap.descendingMap();
        }
        return (SortedMap) this.overflowEntries;
    }
}
