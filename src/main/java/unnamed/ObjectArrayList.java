/*
 * An immutable list over an Object array in which only the first length slots count; the array is
 * stored as given, not copied, and EMPTY is a shared zero-length instance.
 */
package unnamed;

import java.util.Objects;

public final class ObjectArrayList extends ImmutableListBase {

    public static final ObjectArrayList EMPTY = new ObjectArrayList(0, new Object[0]);
    // 객체 배열(리스트)
    public final transient Object[] elements;
    // 배열에 담긴 원소 수.
    public final transient int length;

    public ObjectArrayList(int length, Object[] elements) {
        super((byte) 0);
        this.elements = elements;
        this.length = length;
    }

    @Override
    public final int copyInto(Object[] destination) {
        Object[] objArr = this.elements;
        int count = this.length;
        // Copies the counted slots to the start of destination and returns that count; a
        // destination shorter than length makes arraycopy throw IndexOutOfBoundsException.
        System.arraycopy(objArr, 0, destination, 0, count);
        return count;
    }

    @Override
    public final Object[] backingArray() {
        return this.elements;
    }

    @Override
    public final int backingArrayEnd() {
        return this.length;
    }

    @Override
    public final int backingArrayStart() {
        return 0;
    }

    // 배열의 index위치에 있는 객체를 반환
    @Override
    public final Object get(int index) {
        IndexChecks.checkElementIndex(index, this.length);
        Object obj = this.elements[index];
        // A null slot within range throws NullPointerException instead of being returned.
        Objects.requireNonNull(obj);
        return obj;
    }

    @Override
    public final int size() {
        return this.length;
    }
}
