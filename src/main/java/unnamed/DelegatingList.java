/*
 * Routes the List operations size() and remove(int) to abstract hooks, so subclasses implement
 * computeSize and removeAtIndex rather than overriding the final list methods.
 */
package unnamed;

import java.util.AbstractList;
import java.util.List;

public abstract class DelegatingList extends AbstractList implements List, kotlin.jvm.internal.markers.KMutableList {
    public DelegatingList() {}

    public abstract int computeSize();

    @Override
    public final Object remove(int i) {
        return removeAtIndex(i);
    }

    public abstract Object removeAtIndex(int index);

    @Override
    public final int size() {
        return computeSize();
    }

    /**
     * The int argument is ignored.
     */
    public DelegatingList(int i) {}
}
