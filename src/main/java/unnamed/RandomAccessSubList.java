/*
 * Marks a map-backed list view as RandomAccess and adds no behaviour beyond the parent
 * constructor.
 */
package unnamed;

import java.util.List;
import java.util.RandomAccess;

public final class RandomAccessSubList extends MapBackedList implements RandomAccess {
    public RandomAccessSubList(RootMap rootMap, Object key, List list, MapBackedList parent) {
        super(rootMap, key, list, parent);
    }
}
