/*
 * Keeps one CacheValueHolder per CacheKey in an insertion-ordered map. getOrCreate adds a holder
 * the first time a key is asked for and returns that same instance afterwards. remove drops one
 * key, and removeByHost drops every key with a matching host and returns their holders. All three
 * methods read and change the one entries map.
 */
package unnamed;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * WorkManager's start/stop tokens, which the decompiled tree had merged into LruEntryCache as its
 * kind 3 (nothing in the tree builds that kind). WorkManager itself serves this; kept out of the build.
 */
public final class StartStopTokens {
    public final LinkedHashMap entries = new LinkedHashMap();

    public CacheValueHolder remove(CacheKey key) {
        key.getClass();
        return (CacheValueHolder)this.entries.remove(key);
    }

    public List removeByHost(String host) {
        host.getClass();
        LinkedHashMap entryMap = new LinkedHashMap();
        // Matches are gathered first and removed in a second pass, since calling entries.remove
        // during this iteration would throw ConcurrentModificationException.
        Iterator dataIterator = this.entries.entrySet().iterator();

        while (dataIterator.hasNext()) {
            Map.Entry<CacheKey, CacheValueHolder> currentEntry = (Map.Entry)dataIterator.next();

            if (Intrinsics.areEqual(((CacheKey)currentEntry.getKey()).host, host)) {
                entryMap.put(currentEntry.getKey(), currentEntry.getValue());
            }
        }

        Iterator removalIterator = entryMap.keySet().iterator();

        while (removalIterator.hasNext()) {
            CacheKey id = (CacheKey)removalIterator.next();
            this.entries.remove(id);
        }

        // The list keeps the map's order: if keys k1 and k3 of that host were added in that order,
        // the result is [holder of k1, holder of k3].
        return CollectionsKt.toList((Iterable) entryMap.values());
    }

    public CacheValueHolder getOrCreate(CacheKey key) {
        Object value = this.entries.get(key);
        // The new holder is built from the key and stored, so a later call with an equal key gets
        // the same instance.
        if (value == null) {
            value = new CacheValueHolder(key);
            this.entries.put(key, value);
        }

        return (CacheValueHolder) value;
    }
}
