package unnamed;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.RandomAccess;

/**
 * Stand-in for the Compose runtime's SnapshotStateList (mutableStateListOf; renamed: x34 =
 * DeviceList): a list whose reads in a composition are tracked, so that adding, replacing or
 * removing an element recomposes the scopes that read it.
 */
public final class x34 extends AbstractList implements RandomAccess {
    private final ArrayList items = new ArrayList();
    /** Counts the changes; reading it is what a composition tracks. */
    private final MutableState version = new MutableState(0, StatePolicy.DEFAULT);

    @Override
    public Object get(int index) {
        version.getValue();
        return items.get(index);
    }

    @Override
    public int size() {
        version.getValue();
        return items.size();
    }

    @Override
    public Object set(int index, Object element) {
        Object old = items.set(index, element);
        changed();
        return old;
    }

    @Override
    public void add(int index, Object element) {
        items.add(index, element);
        changed();
    }

    @Override
    public Object remove(int index) {
        Object old = items.remove(index);
        changed();
        return old;
    }

    private void changed() {
        modCount++;
        version.setValue((Integer) version.getValue() + 1);
    }
}
