/*
 * Implements a growable random-access list over an Object array plus an explicit size, where slots
 * from size up to the array length are spare capacity. Every mutator first calls ensureMutable,
 * changes the contents, then bumps modCount; bad indexes are passed to AppLog.reportInvalidIndex
 * with a message built from index and size. When full, the array grows to max(length * 3 / 2 + 1,
 * 10) slots, and copyWithCapacity makes a mutable copy with a chosen capacity.
 */
package unnamed;

import java.util.Arrays;
import java.util.RandomAccess;

public final class ArrayBackedList extends CheckedMutableList implements RandomAccess {
    public static final Object[] EMPTY_ARRAY;
    public static final ArrayBackedList EMPTY_LIST;
    /**
     * Only elements[0..size) belong to the list; the array may be longer.
     */
    public Object[] elements;
    public int size;

    static {
        Object[] empty = new Object[0];
        EMPTY_ARRAY = empty;
        // Shared empty list over the shared empty array, built with the mutable flag false.
        EMPTY_LIST = new ArrayBackedList(empty, 0, false);
    }

    @Override
    public final void add(int index, Object element) {
        this.ensureMutable();
        if (index >= 0) {
            int count = this.size;
            if (index <= count) {
                int next = index + 1;
                Object[] current = this.elements;
                int length = current.length;
                // With room left, the tail [index, size) shifts up one in place: size 3, index 1
                // moves 2 elements into positions 2 and 3. When full, it copies into a larger
                // array and leaves a gap at index.
                if (count < length) {
                    System.arraycopy(current, index, current, next, count - index);
                } else {
                    // Growth example: length 10 gives 16, length 4 gives max(7, 10) = 10, length 0
                    // gives 10.
                    Object[] grown = new Object[Math.max(length * 3 / 2 + 1, 10)];
                    System.arraycopy(this.elements, 0, grown, 0, index);
                    System.arraycopy(this.elements, index, grown, next, this.size - index);
                    this.elements = grown;
                }

                this.elements[index] = element;
                ++this.size;
                ++this.modCount;
                return;
            }
        }

        // Index equal to size is accepted as an append; below 0 or above size lands here.
        AppLog.reportInvalidIndex(TextJoiner.join(this.size, index, (byte) 13, "Index:", ", Size:"));
    }

    public final void checkIndex(int index) {
        if (index >= 0 && index < this.size) {
            return;
        }
        AppLog.reportInvalidIndex(TextJoiner.join(this.size, index, (byte) 13, "Index:", ", Size:"));
    }

    @Override
    public final Object get(int index) {
        this.checkIndex(index);
        return this.elements[index];
    }

    @Override
    public final ResizableList copyWithCapacity(int capacity) {
        // Capacity must be at least size. A capacity of 0, which is only possible when size is 0,
        // reuses EMPTY_ARRAY instead of allocating. A smaller capacity calls Logger2.fail and
        // returns null.
        if (capacity >= this.size) {
            Object[] copy;
            if (capacity == 0) {
                copy = EMPTY_ARRAY;
            } else {
                copy = Arrays.copyOf(this.elements, capacity);
            }

            return new ArrayBackedList(copy, this.size, true);
        } else {
            Logger2.fail();
            return null;
        }
    }

    @Override
    public final Object remove(int index) {
        this.ensureMutable();
        this.checkIndex(index);
        Object[] current = this.elements;
        Object removed = current[index];
        int count = this.size;
        // Shifts only when the removed element is not last: size 5, index 2 moves the 2 elements
        // at 3 and 4 down one.
        if (index < count - 1) {
            System.arraycopy(current, index + 1, current, index, count - index - 1);
        }

        --this.size;
        ++this.modCount;
        return removed;
    }

    @Override
    public final Object set(int index, Object element) {
        this.ensureMutable();
        this.checkIndex(index);
        Object[] current = this.elements;
        Object previous = current[index];
        current[index] = element;
        ++this.modCount;
        return previous;
    }

    @Override
    public final int size() {
        return this.size;
    }

    public ArrayBackedList(Object[] elements, int size, boolean mutable) {
        super(mutable);
        this.elements = elements;
        this.size = size;
    }

    @Override
    public final boolean add(Object element) {
        this.ensureMutable();
        int count = this.size;
        Object[] current = this.elements;
        int length = current.length;
        // Grows only when every slot is used; otherwise it writes into spare capacity.
        if (count == length) {
            int capacity = Math.max(length * 3 / 2 + 1, 10);
            current = Arrays.copyOf(this.elements, capacity);
            this.elements = current;
        }

        // Stores at the old size, then increments it.
        current[this.size++] = element;
        ++this.modCount;
        return true;
    }
}
