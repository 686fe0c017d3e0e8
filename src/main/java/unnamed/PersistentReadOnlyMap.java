/*
 * Presents a persistent hash trie rooted at an xp4 node as a read-only java.util.Map. Each lookup
 * hashes the key, with null hashing to 0, and queries the root with a second argument of 0. Every
 * Map mutator throws UnsupportedOperationException. The only way to add an entry is withEntry,
 * which leaves this instance untouched and returns a new one wrapping the updated root. The entry,
 * key and value views are the k73 and m73 objects built on this map.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public class PersistentReadOnlyMap implements Map, s82 {
    /**
     * The shared empty map, with root xp4.e and size 0.
     */
    public static final PersistentReadOnlyMap EMPTY = new PersistentReadOnlyMap(xp4.e, 0);
    public final xp4 root;
    /**
     * Size is stored rather than counted, so it stays correct only through withEntry's
     * bookkeeping.
     */
    public final int size;

    public PersistentReadOnlyMap(xp4 root, int size) {
        this.root = root;
        this.size = size;
    }

    /**
     * When u returns null, this same instance is returned. Otherwise Y becomes the new root, and
     * the size grows by one only if X is set. Example: from size 3, a result with X true gives
     * size 4, and one with X false keeps 3.
     */
    public final PersistentReadOnlyMap withEntry(Object key, tg2 entry) {
        wy result;
        int hash = 0;

        if (key != null) {
            hash = key.hashCode();
        }
        result = this.root.u(hash, 0, key, entry);
        return result == null ? this : new PersistentReadOnlyMap((xp4) result.Y, this.size + (result.X ? 1 : 0));
    }

    @Override
    public final void clear() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public boolean containsKey(Object key) {
        int hash;

        if (key != null) {
            hash = key.hashCode();
        } else {
            hash = 0;
        }
        return this.root.d(hash, 0, key);
    }

    /**
     * A linear scan over all entries using null-safe equality.
     */
    @Override
    public boolean containsValue(Object obj) {
        Set setEntrySet = entrySet();
        if (setEntrySet.isEmpty()) {
            return false;
        }
        Iterator it = setEntrySet.iterator();
        while (it.hasNext()) {
            if (Intrinsics.areEqual(((Map.Entry) it.next()).getValue(), obj)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final Set entrySet() {
        return new k73(this, (byte) 0);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof Map)) {
            return false;
        }
        Map map = (Map) obj;
        // Maps of different sizes are never equal. With equal sizes, an empty entry set of the
        // other map means both are empty.
        if (this.size != map.size()) {
            return false;
        }
        Iterable iterable = (Iterable) map.entrySet();
        if ((iterable instanceof Collection) && ((Collection) iterable).isEmpty()) {
            return true;
        }
        for (Map.Entry entry : (Iterable<Map.Entry>) iterable) {
            if (entry == null) {
                return false;
            }
            Object key = entry.getKey();
            Object value = entry.getValue();
            Object obj2 = get(key);
            // A null value from get is ambiguous, so containsKey decides it. Example: the other
            // map holds k mapped to null and this one lacks k; get returns null, which is equal,
            // but containsKey is false, so the result is false.
            if (!Intrinsics.areEqual(value, obj2) || (obj2 == null && !containsKey(key))) {
                return false;
            }
        }
        return true;
    }

    @Override
    public Object get(Object key) {
        int hash;

        if (key != null) {
            hash = key.hashCode();
        } else {
            hash = 0;
        }
        return this.root.g(hash, 0, key);
    }

    @Override
    public final int hashCode() {
        return entrySet().hashCode();
    }

    @Override
    public final boolean isEmpty() {
        return this.size == 0;
    }

    @Override
    public final Set keySet() {
        return new k73(this, (byte) 1);
    }

    @Override
    public final Object put(Object obj, Object obj2) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final void putAll(Map map) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final Object remove(Object obj) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final int size() {
        return this.size;
    }

    @Override
    public final String toString() {
        // Joins every entry inside braces with ", " and no length limit, formatting each one with
        // an a0 built on this map.
        return CollectionsKt.joinToString(entrySet(), ", ", "{", "}", -1, "...", new a0(this, (byte) 1));
    }

    @Override
    public final Collection values() {
        return new m73(this);
    }
}
