/*
 * Entry of a SortedEntryMap that holds a Comparable key and a mutable value. Entries order by key
 * alone, while equals and hashCode follow the Map.Entry contract and accept null keys and values.
 * setValue asks the owning map to confirm it may be changed before replacing the value.
 */
package unnamed;

import java.util.Map;

public final class MapEntry implements Map.Entry, Comparable {

    public final SortedEntryMap owner;

    public final Comparable key;

    public Object value;

    public MapEntry(SortedEntryMap owner, Comparable comparable, Object obj) {
        this.owner = owner;
        this.key = comparable;
        this.value = obj;
    }

    @Override
    public final int compareTo(Object obj) {
        // Compares keys only, so two entries with equal keys compare as 0 whatever their values.
        // The argument must be a MapEntry.
        return this.key.compareTo(((MapEntry) obj).key);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj != this) {
            if (obj instanceof Map.Entry) {
                Map.Entry entry = (Map.Entry) obj;
                Object otherKey = entry.getKey();
                Comparable comparable = this.key;
                // Keys and values are compared with null-safe equals, so any Map.Entry
                // implementation with equal key and value counts as equal.
                boolean equals = comparable == null ? otherKey == null : comparable.equals(otherKey);
                if (equals) {
                    Object obj2 = this.value;
                    Object otherValue = entry.getValue();
                    boolean equals2 = obj2 == null ? otherValue == null : obj2.equals(otherValue);
                    if (equals2) {
                        return true;
                    }
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final Object getKey() {
        return this.key;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }

    @Override
    public final int hashCode() {
        Comparable comparable = this.key;
        // A null key or value contributes 0, e.g. key hash 5 and value hash 3 give 5 ^ 3 = 6.
        int hashCode = comparable == null ? 0 : comparable.hashCode();
        Object obj = this.value;
        return hashCode ^ (obj != null ? obj.hashCode() : 0);
    }

    @Override
    public final Object setValue(Object obj) {
        // checkMutable runs before the swap, so if it throws, the entry keeps its old value.
        this.owner.checkMutable();
        Object obj2 = this.value;
        this.value = obj;
        return obj2;
    }

    @Override
    public final String toString() {
        String valueOf = String.valueOf(this.key);
        String valueOf2 = String.valueOf(this.value);
        int length = valueOf.length();
        int length2 = valueOf2.length();
        // The capacity is exactly key length plus one plus value length, e.g. "a" and "1" give 3
        // for "a=1".
        StringBuilder sb = new StringBuilder(length + 1 + length2);
        sb.append(valueOf);
        sb.append("=");
        sb.append(valueOf2);
        return sb.toString();
    }
}
