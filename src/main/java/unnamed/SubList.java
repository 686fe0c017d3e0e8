/*
 * Read-only view of a range of another ReadOnlyList, translating indices by fromIndex instead of
 * copying elements.
 */
package unnamed;

import java.util.List;
import java.util.RandomAccess;

public final class SubList extends ReadOnlyList implements RandomAccess {
    public final ReadOnlyList parentList;
    public final int fromIndex;
    public final int length;

    public SubList(ReadOnlyList source, int fromIndex, int toIndex) {
        super(0);
        this.parentList = source;
        this.fromIndex = fromIndex;
        int sourceSize = source.getSize();
        // The range is checked against the source size once, when the view is built.
        RangeChecks.checkRange(fromIndex, toIndex, sourceSize);
        this.length = toIndex - fromIndex;
    }

    @Override
    public final int getSize() {
        return this.length;
    }

    @Override
    public final Object get(int index) {
        int size = this.length;
        if (index < 0 || index >= size) {
            // Out-of-range reads go to AppLog.reportIndexError; if that returns, get yields null.
            AppLog.reportIndexError(FragmentEffectUtils.concatIntsAndStrings(index, size, "index: ", ", size: "));
            return null;
        }
        // With fromIndex 2, get(1) reads parent index 3.
        return this.parentList.get(this.fromIndex + index);
    }

    @Override
    public final List subList(int fromIndex, int toIndex) {
        RangeChecks.checkRange(fromIndex, toIndex, this.length);
        int offset = this.fromIndex;
        // Nested views point at the original parent: a view starting at 2 asked for subList(1, 3)
        // becomes parent range 3 to 5.
        return new SubList(this.parentList, offset + fromIndex, offset + toIndex);
    }
}
