/*
 * Values collection over one of two backing maps, chosen by the constructor: X is 0 for an xg5 and
 * 1 for a ge5, and each method switches on X. Size, clear and iteration act on the backing map. In
 * mode 1, remove, removeAll and retainAll first try AbstractCollection's iterator-based versions.
 * If those throw UnsupportedOperationException, they fall back to finding matching keys by
 * scanning entries.
 */
package unnamed;

import java.util.AbstractCollection;
import java.util.AbstractMap;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class sg5 extends AbstractCollection {
    public final byte X;
    public final AbstractMap Y;

    /**
     * Mode 1 wraps the values of a ge5.
     */
    public sg5(ge5 map) {
        X = 1;
        Y = map;
    }

    @Override
    public final void clear() {
        byte kind = X;
        AbstractMap map = Y;
        switch (kind) {
            case 0:
                ((xg5) map).clear();
                return;
            default:
                ((ge5) map).clear();
                return;
        }
    }

    @Override
    public boolean contains(Object o) {
        // Mode 1 asks the map through containsValue; mode 0 uses AbstractCollection's scan over
        // iterator().
        switch (X) {
            case 1:
                return ((ge5) Y).containsValue(o);
            default:
                return super.contains(o);
        }
    }

    @Override
    public boolean isEmpty() {
        switch (X) {
            case 1:
                return ((ge5) Y).isEmpty();
            default:
                return super.isEmpty();
        }
    }

    @Override
    public final Iterator iterator() {
        byte kind = X;
        AbstractMap map = Y;
        switch (kind) {
            case 0:
                {
                    xg5 compactMap = (xg5) map;
                    Map delegate = compactMap.d();
                    // When xg5.d() returns a map, that map's values iterator is used directly;
                    // otherwise a vf5 built on the xg5 with tag 2 walks it.
                    return delegate != null ? delegate.values().iterator() : new vf5(compactMap, (byte) 2);
                }
            default:
                {
                    Iterator entries = ((ge5) map).entrySet().iterator();
                    // Mode 1 iterates through a vd5 built on the map's entry iterator.
                    return new vd5(entries);
                }
        }
    }

    @Override
    public boolean remove(Object o) {
        switch (X) {
            case 1:
                {
                    ge5 map = (ge5) Y;
                    boolean remove;
                    try {
                        // AbstractCollection.remove looks for the value through iterator() and
                        // removes it there. If that throws, the catch removes only the first entry
                        // whose value matches under zp6.c, and returns false when none matches.
                        remove = super.remove(o);
                    } catch (UnsupportedOperationException e) {
                        Iterator entries = map.entrySet().iterator();
                        Map.Entry entry;
                        do {
                            if (!entries.hasNext()) {
                                return false;
                            }
                            entry = (Map.Entry) entries.next();
                        } while (!zp6.c(o, entry.getValue()));
                        map.remove(entry.getKey());
                        remove = true;
                    }
                    return remove;
                }
            default:
                return super.remove(o);
        }
    }

    @Override
    public boolean removeAll(Collection collection) {
        switch (X) {
            case 1:
                {
                    ge5 map = (ge5) Y;
                    boolean removeAll;
                    try {
                        // throw null raises a NullPointerException, so a null collection fails
                        // before either path runs.
                        if (collection == null) {
                            throw null;
                        }
                        removeAll = super.removeAll(collection);
                    } catch (UnsupportedOperationException e) {
                        HashSet keys = new HashSet<>();
                        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                            if (collection.contains(entry.getValue())) {
                                keys.add(entry.getKey());
                            }
                        }
                        // The fallback collects each key whose value is in the collection, then
                        // removes those keys through map.f0.b(); for example, {a=1, b=2, c=1} with
                        // [1] removes keys a and c.
                        removeAll = map.f0.b().removeAll(keys);
                    }
                    return removeAll;
                }
            default:
                return super.removeAll(collection);
        }
    }

    @Override
    public boolean retainAll(Collection collection) {
        switch (X) {
            case 1:
                {
                    ge5 map = (ge5) Y;
                    boolean retainAll;
                    try {
                        if (collection == null) {
                            throw null;
                        }
                        retainAll = super.retainAll(collection);
                    } catch (UnsupportedOperationException e) {
                        HashSet keys = new HashSet<>();
                        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                            if (collection.contains(entry.getValue())) {
                                keys.add(entry.getKey());
                            }
                        }
                        // Same key scan, but only those keys are kept; with {a=1, b=2} and [1],
                        // only key a remains.
                        retainAll = map.f0.b().retainAll(keys);
                    }
                    return retainAll;
                }
            default:
                return super.retainAll(collection);
        }
    }

    @Override
    public final int size() {
        byte kind = X;
        AbstractMap map = Y;
        switch (kind) {
            case 0:
                return ((xg5) map).size();
            default:
                return ((ge5) map).size();
        }
    }

    /**
     * Mode 0 wraps the values of an xg5.
     */
    public sg5(xg5 map) {
        X = 0;
        Y = map;
    }
}
