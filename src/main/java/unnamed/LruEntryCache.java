/*
 * Holds up to 100 merged CacheRecord values in a LinkedHashMap keyed by a CacheRecordKey built
 * from five record fields, and evicts from the head of the iteration order once the cap is passed.
 * getDataByScanId returns copies rather than the stored CacheEntry.
 */
package unnamed;

import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;

public final class LruEntryCache {
    public final LinkedHashMap entries;

    public LruEntryCache(byte kind) {
        LinkedHashMap newMap;
        // Kinds 1 and 3, and any other value, all build the same insertion-ordered map; only kind
        // 2 differs.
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
     * Synchronized on this cache; returns null when the key is absent.
     */
    public synchronized CacheEntry getDataByScanId(long key) {
        CacheEntry entry;
        Object getObject = entries.get(key);

        if (getObject != null) {
            byte[] startByte = ((CacheEntry)getObject).data;
            if (startByte != null) {
                // The array is copied so that callers cannot change cached bytes through the
                // returned entry; a null array stays null.
                byte[] selectedFrequencyList = Arrays.copyOf(startByte, startByte.length);
                startByte = selectedFrequencyList;
            } else {
                startByte = null;
            }
            entry = new CacheEntry(((CacheEntry)getObject).manufacturerId, ((CacheEntry)getObject).scanTime, startByte);
        } else {
            entry = null;
        }
        return entry;
    }

    public void put(CacheRecord info) {
        CacheRecord mergedInfo;
        info.getClass();
        CacheRecordKey keyErrWrapper = new CacheRecordKey(info.appVersionCode, info.codeId, info.source, info.deviceId, info.eventKey);
        // Removing the key first means the later put re-inserts it at the tail, so a merged record
        // counts as the newest for eviction.
        CacheRecord target = (CacheRecord)this.entries.remove(keyErrWrapper);
        if (target != null) {
            CacheRecord p = (CacheRecord)info;
            // The record with the later timestamp supplies the fields; on a tie the incoming
            // record wins.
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

            mergedInfo = new CacheRecord(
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
            mergedInfo = (CacheRecord)info;
        }

        this.entries.put(keyErrWrapper, mergedInfo);

        // Each pass removes the first entry in iteration order, so adding a 101st key drops the
        // oldest-inserted (or least recently accessed) one.
        while (this.entries.size() > 100) {
            Iterator keyIterator = this.entries.entrySet().iterator();

            if (!keyIterator.hasNext()) {
                break;
            }
            keyIterator.next();
            keyIterator.remove();
        }
    }
}
