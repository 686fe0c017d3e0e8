/*
 * Iterates an IndexedEntries container by index and is itself the Map.Entry for the current
 * position, so next hands back this same object each time. mIndex starts at -1 and mEndIndex at
 * size - 1. next advances the index and marks the entry valid. remove deletes at mIndex and steps
 * both indices back. The entry methods work only while mEntryValid is set; otherwise they report
 * through AppLog.unsupported and return a default value.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class ContainerEntryIterator implements Iterator, Map.Entry {
    public boolean mEntryValid;
    public final IndexedEntries mContainer;
    public int mEndIndex;
    public int mIndex;

    public ContainerEntryIterator(IndexedEntries container) {
        this.mContainer = container;
        // The end bound is captured once here; only remove adjusts it afterwards.
        this.mEndIndex = container.size - 1;
        this.mIndex = -1;
    }

    @Override
    public final boolean equals(Object other) {
        // The entry is invalid before the first next and after remove.
        if (this.mEntryValid) {
            if (other instanceof Map.Entry) {
                Map.Entry entry = (Map.Entry) other;
                if (Intrinsics.areEqual(entry.getKey(), this.mContainer.keyAt(this.mIndex))) {
                    return Intrinsics.areEqual(entry.getValue(), this.mContainer.valueAt(this.mIndex));
                }
            }
            return false;
        } else {
            AppLog.unsupported("This container does not support retaining Map.Entry objects");
            return false;
        }

    }

    @Override
    public final Object getKey() {
        if (this.mEntryValid) {
            return this.mContainer.keyAt(this.mIndex);
        } else {
            AppLog.unsupported("This container does not support retaining Map.Entry objects");
            return null;
        }
    }

    @Override
    public final Object getValue() {
        if (this.mEntryValid) {
            return this.mContainer.valueAt(this.mIndex);
        } else {
            AppLog.unsupported("This container does not support retaining Map.Entry objects");
            return null;
        }
    }

    @Override
    public final boolean hasNext() {
        // Example: size 3 gives an end of 2, so hasNext holds for mIndex -1, 0 and 1, and next
        // yields indices 0, 1 and 2.
        return this.mIndex < this.mEndIndex;
    }

    @Override
    public final int hashCode() {
        if (this.mEntryValid) {
            Object key = this.mContainer.keyAt(this.mIndex);
            Object value = this.mContainer.valueAt(this.mIndex);
            int hashCode;
            if (key != null) {
                hashCode = key.hashCode();
            } else {
                hashCode = 0;
            }
            int hashCode2 = 0;
            if (value != null) {
                hashCode2 = value.hashCode();
            }
            // Follows the Map.Entry hash rule of key hash XOR value hash, with null counting as 0.
            return hashCode ^ hashCode2;
        } else {
            AppLog.unsupported("This container does not support retaining Map.Entry objects");
            return 0;
        }
    }

    @Override
    public final Object next() {
        if (hasNext()) {
            this.mIndex++;
            this.mEntryValid = true;
            // Because this object is returned, a caller holding it as an entry sees whatever
            // position the iterator moves to later.
            return this;
        } else {
            IterationErrors.noSuchElement();
            return null;
        }
    }

    @Override
    public final void remove() {
        if (!this.mEntryValid) {
            // Calling remove before next, or twice in a row, throws.
            throw new IllegalStateException();
        }
        this.mContainer.removeAt(this.mIndex);
        // Both indices drop by one to match a container with one fewer element; removing index 1
        // of 3 leaves mIndex 0 and mEndIndex 1.
        this.mIndex--;
        this.mEndIndex--;
        this.mEntryValid = false;
    }

    @Override
    public final Object setValue(Object value) {
        if (this.mEntryValid) {
            return this.mContainer.setValueAt(this.mIndex, value);
        } else {
            AppLog.unsupported("This container does not support retaining Map.Entry objects");
            return null;
        }
    }

    @Override
    public final String toString() {
        return this.getKey() + "=" + this.getValue();
    }
}
