/*
 * Array of slots that reads null beyond its length and grows when a write lands past the end. The
 * new length is the larger of twice the length and index plus one, e.g. length 4 grows to 8 for
 * index 5 and to 10 for index 9. Old slots are copied over, and the new array is published through
 * the volatile field.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceArray;

public final class ResizableArray {
    private volatile AtomicReferenceArray<Object> array;

    public ResizableArray(final int n) {
        this.array = new AtomicReferenceArray<Object>(n);
    }

    public final int length() {
        return this.array.length();
    }

    public final Object get(final int n) {
        final AtomicReferenceArray<Object> array = this.array;
        if (n < array.length()) {
            return array.get(n);
        }
        return null;
    }

    public final void set(final int n, final SlotValue value) {
        final AtomicReferenceArray<Object> array = this.array;
        final int length = array.length();
        if (n < length) {
            array.set(n, value);
            return;
        }
        final AtomicReferenceArray<Object> array2 = new AtomicReferenceArray<Object>((n + 1 < length * 2) ? (length * 2) : (n + 1));
        for (int i = 0; i < length; ++i) {
            array2.set(i, array.get(i));
        }
        array2.set(n, value);
        this.array = array2;
    }
}
