package unnamed;

import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class LruEntryCache {
    public final LinkedHashMap entries;

    /**
     * Only kind 2 gives an access-ordered map, where reads move an entry to the end. Every other
     * kind keeps insertion order.
     */
    public LruEntryCache(byte kind) {
        LinkedHashMap newMap;
        if (kind != 1) {
            if (kind != 2) {
                if (kind != 3) {
                    newMap = new LinkedHashMap();
                    this.entries = newMap;
                    return;
                } else {
                    newMap = new LinkedHashMap();
                    this.entries = newMap;
                    return;
                }
            } else {
                // Access-ordered map.
                newMap = new LinkedHashMap(0, 0.75F, true);
                this.entries = newMap;
                return;
            }
        } else {
            newMap = new LinkedHashMap();
            this.entries = newMap;
            return;
        }
    }

    /**
     * Hands back a fresh entry with its own copy of data, so callers cannot change the cached
     * bytes. Returns null when the key is absent.
     */
    public synchronized BroadcastEntry getCopy(long key) {
        BroadcastEntry entry;
        Object getObject = entries.get(key);

        if (getObject != null) {
            byte[] startByte = ((BroadcastEntry)getObject).data;
            if (startByte != null) {
                byte[] selectedFrequencyList = Arrays.copyOf(startByte, startByte.length);
                startByte = selectedFrequencyList;
            } else {
                startByte = null;
            }
            entry = new BroadcastEntry(((BroadcastEntry)getObject).kind, ((BroadcastEntry)getObject).id, startByte);
        } else {
            entry = null;
        }
        return entry;
    }

    public void put(ErrorInfo info) {
        ErrorInfo mergedInfo;
        info.getClass();
        CacheRecordKey keyErrWrapper = new CacheRecordKey(info.appVersionCode, info.codeId, info.source, info.deviceId, info.eventKey);
        // Removing and then re-adding the key moves the merged entry to the end of the iteration
        // order.
        ErrorInfo target = (ErrorInfo)this.entries.remove(keyErrWrapper);
        if (target != null) {
            ErrorInfo p = (ErrorInfo)info;
            // The fields come from whichever record has the later timestamp, and a tie goes to the
            // incoming one. firstOccurrence takes the earlier of the two.
            if (p.timestamp < target.timestamp) {
                mergedInfo = target;
            } else {
                mergedInfo = p;
            }
            long firstOccurrence = Math.min(target.firstOccurrence, info.firstOccurrence);
            long targetCount = target.occurrenceCount;
            long infoCount = info.occurrenceCount;
            // Saturating sum of both counts.
            long occurrenceCount = targetCount < Long.MAX_VALUE - infoCount ? targetCount + infoCount : 9223372036854775807L;

            mergedInfo = new ErrorInfo(
                mergedInfo.codeId,
                mergedInfo.timestamp,
                firstOccurrence,
                occurrenceCount,
                mergedInfo.appVersion,
                mergedInfo.appVersionCode,
                mergedInfo.deviceId,
                mergedInfo.source,
                mergedInfo.eventKey,
                mergedInfo.extra
            );
        } else {
            mergedInfo = (ErrorInfo)info;
        }

        this.entries.put(keyErrWrapper, mergedInfo);

        // Drops entries from the front of the iteration order until at most 100 remain.
        while (this.entries.size() > 100) {
            Iterator keyIterator = this.entries.entrySet().iterator();

            if (!keyIterator.hasNext()) {
                break;
            }
            keyIterator.next();
            keyIterator.remove();
        }
    }

    public CacheValueHolder remove(CacheKey key) {
        key.getClass();
        return (CacheValueHolder)this.entries.remove(key);
    }

    /**
     * Matches are collected first and removed in a second pass, so entries is never changed while
     * it is being iterated. Returns the removed values.
     */
    public List removeByHost(String host) {
        host.getClass();
        LinkedHashMap entryMap = new LinkedHashMap();
        Iterator dataIterator = this.entries.entrySet().iterator();

        while (dataIterator.hasNext()) {
            Map.Entry<CacheKey, CacheValueHolder> currentEntry = (Map.Entry)dataIterator.next();

            if (ObjectEquality.equal(((CacheKey)currentEntry.getKey()).host, host)) {
                entryMap.put(currentEntry.getKey(), currentEntry.getValue());
            }
        }

        Iterator removalIterator = entryMap.keySet().iterator();

        while (removalIterator.hasNext()) {
            CacheKey id = (CacheKey)removalIterator.next();
            this.entries.remove(id);
        }

        return CollectionUtils.toList((Iterable) entryMap.values());
    }

    /**
     * On a miss, a new holder is stored under the key and returned.
     */
    public CacheValueHolder getOrCreate(CacheKey key) {
        Object value = this.entries.get(key);
        if (value == null) {
            value = new CacheValueHolder(key);
            this.entries.put(key, value);
        }

        return (CacheValueHolder) value;
    }
}
