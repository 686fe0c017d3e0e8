/*
 * An iterator adapter with two modes fixed by the constructor. Mode 0 walks a KeyedValues map's
 * keys and casts each to String. Mode 1 walks a given iterator of map entries and yields each
 * entry's value. hasNext acts identically in both modes.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class KeyValueIterator implements Iterator {
    public final byte mode;
    public final Iterator delegate;

    public KeyValueIterator(KeyedValues values) {
        this.mode = (byte)0;
        Iterator it = values.map.keySet().iterator();
        this.delegate = it;
    }

    @Override
    public final boolean hasNext() {
        Iterator iterator = this.delegate;
        switch (this.mode) {
            case 1: {
                return iterator.hasNext();
            }
        }
        return iterator.hasNext();
    }

    @Override
    public final Object next() {
        Iterator iterator = this.delegate;
        switch (this.mode) {
            case 1: {
                Object entry = iterator.next();
                // Items that are not Map.Entry throw ClassCastException.
                Map.Entry mapEntry = (Map.Entry)entry;
                return mapEntry.getValue();
            }
            default: {
                Object key = iterator.next();
                // A key that is not a String fails here with ClassCastException.
                return (String)key;
            }
        }
    }

    @Override
    public final void remove() {
        Iterator iterator = this.delegate;
        switch (this.mode) {
            case 1: {
                iterator.remove();
                return;
            }
        }
        // Only mode 1 supports removal, which it forwards to the underlying iterator. Mode 0
        // always throws here.
        String s = "Remove not supported";
        throw new UnsupportedOperationException(s);
    }

    /**
     * This constructor selects mode 1. The iterator must yield Map.Entry objects.
     */
    public KeyValueIterator(Iterator oneshotIterator) {
        this.mode = (byte)1;
        this.delegate = oneshotIterator;
    }
}
