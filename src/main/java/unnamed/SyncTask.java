package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Writes fetched rows and one page of events into the store, then always writes a sync state, even
 * when items and pageResult are both null. startTime must be non-null whenever pageResult is,
 * since it is unboxed there.
 */
public final class SyncTask implements Runnable {
    public final CoroutineContext scope;
    public final Long startTime;
    public final long endTime;
    public final List items;
    public final DeviceCacheHolder repository;
    public final cg4 pageResult;
    public final Long lastSyncTime;
    public final CacheResult limitHolder;

    public SyncTask(CoroutineContext scope, List list, DeviceCacheHolder repository, cg4 pageResult, CacheResult limitHolder, Long startTime, long endTime, Long lastSyncTime) {
        this.scope = scope;
        this.items = list;
        this.repository = repository;
        this.pageResult = pageResult;
        this.limitHolder = limitHolder;
        this.startTime = startTime;
        this.endTime = endTime;
        this.lastSyncTime = lastSyncTime;
    }

    @Override
    public final void run() {
        hf5.i(this.scope);
        List list = this.items;
        DeviceCacheHolder holder = this.repository;
        CacheResult limit = this.limitHolder;
        if (list != null) {
            ag4 dao = holder.d;
            tn3 db = dao.a;
            rn6.c(db, false, true, new zf4((byte) 8));
            for (Object item : list) {
                TemperaturePlaceRow row = (TemperaturePlaceRow) item;
                long rowId = row.a;
                TemperaturePlaceRow stored = (TemperaturePlaceRow) rn6.c(db, true, false, new r8(rowId, (byte) 7));
                // A missing map or entry counts as time 0.
                Map cacheMap = (Map) DeviceCacheHolder.f.get(holder.b);
                Long cached;
                long cachedTime;
                if (cacheMap != null && (cached = (Long) cacheMap.get(row.a)) != null) {
                    cachedTime = cached;
                } else {
                    cachedTime = 0L;
                }
                // When the cached time exceeds limit.X and a stored row exists, the incoming row
                // keeps the stored e and f.
                if (cachedTime > ((Number) limit.X).longValue() && stored != null) {
                    row = TemperaturePlaceRow.a(row, stored.e, stored.f, 0, false, 207);
                }
                rn6.c(db, false, true, new wa3(dao, row, (byte) 12));
            }
        }
        cg4 page = this.pageResult;
        long end = this.endTime;
        if (page != null) {
            TemperaturePlaceRow pageRow = page.a;
            long rowId = pageRow.a;
            ArrayList events = page.c;
            ag4 dao = holder.d;
            tn3 db = dao.a;
            TemperaturePlaceRow stored = (TemperaturePlaceRow) rn6.c(db, true, false, new r8(rowId, (byte) 7));

            // the event with the greatest f, the first one on ties
            Iterator iterator = events.iterator();
            Object latestItem;
            if (!iterator.hasNext()) {
                latestItem = null;
            } else {
                latestItem = iterator.next();
                if (iterator.hasNext()) {
                    long maxTime = ((DeviceRecord) latestItem).f;
                    do {
                        Object next = iterator.next();
                        DeviceRecord record = (DeviceRecord) next;
                        long previous = maxTime;
                        maxTime = record.f;
                        if (previous < maxTime) {
                            latestItem = next;
                        } else {
                            maxTime = previous;
                        }
                    } while (iterator.hasNext());
                }
            }
            DeviceRecord latest = (DeviceRecord) latestItem;

            Long start = this.startTime;
            boolean storedInRange = false;
            if (stored != null) {
                Long storedTime = stored.e;
                if (storedTime != null) {
                    long storedValue = storedTime.longValue();
                    // Both ends inclusive: start 1000, end 2000 accepts both 1000 and 2000.
                    storedInRange = start <= storedValue && storedValue <= end;
                }
            }
            boolean useLatest;
            // The stored time is kept only when it lies outside the window and is newer than every
            // event. Example with start 1000, end 2000, stored 2500: latest 1800 keeps 2500,
            // latest 2600 takes 2600.
            if (stored != null && stored.e != null && !storedInRange && (latest == null || latest.f < stored.e)) {
                useLatest = false;
            } else {
                useLatest = true;
            }
            // Without a stored row, the limit is Integer.MAX_VALUE and the flag is true.
            int rowLimit = stored != null ? stored.g : Integer.MAX_VALUE;
            boolean rowFlag = stored != null ? stored.h : true;
            Long time;
            Integer count;
            if (useLatest) {
                if (latest != null) {
                    time = latest.f;
                    count = latest.h;
                } else {
                    time = null;
                    count = null;
                }
            } else if (stored != null) {
                time = stored.e;
                count = stored.f;
            } else {
                time = null;
                count = null;
            }
            TemperaturePlaceRow updated = TemperaturePlaceRow.a(pageRow, time, count, rowLimit, rowFlag, 15);
            rn6.c(db, false, true, new wa3(dao, updated, (byte) 12));

            int size = events.size();
            for (int index = 0; index < size; index++) {
                DeviceRecord event = (DeviceRecord) events.get(index);
                long eventId = event.c;
                DeviceRecord existing = (DeviceRecord) rn6.c(db, true, false, new r8(eventId, (byte) 5));
                // New events are inserted. An existing one is rewritten only when p is 3 and b is
                // null; otherwise it stays as stored.
                if (existing == null) {
                    dao.b(event);
                } else if (existing.p == 3) {
                    Integer existingCode = existing.b;
                    if (existingCode == null) {
                        String key = existing.a;
                        long recordTime;
                        // Keys starting with server- take the incoming time; other keys keep their
                        // own.
                        if (StringsKt.startsWith(key, "server-", false)) {
                            recordTime = event.f;
                        } else {
                            recordTime = existing.f;
                        }
                        String absenceCode = existing.e;
                        if (StringsKt.isBlank(absenceCode)) {
                            absenceCode = event.e;
                        }
                        dao.b(DeviceRecord.a(event, key, existingCode, null, absenceCode, recordTime, null, null, null, null, null, 262092));
                    }
                }
            }

            Iterable sourceList = (List) limit.Y;
            Iterable storedRecords = dao.a();
            long startValue = start;
            // Capacity is at least 16; duplicate keys keep the last stored record.
            int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(storedRecords, 10));
            int entryCount = capacity < 16 ? 16 : capacity;
            LinkedHashMap recordsByKey = new LinkedHashMap<>(entryCount);
            for (Object record : storedRecords) {
                recordsByKey.put(((DeviceRecord) record).a, record);
            }
            ArrayList eventIds = new ArrayList<>();
            for (int index = 0; index < size; index++) {
                Long id = ((DeviceRecord) events.get(index)).c;
                if (id != null) {
                    eventIds.add(id);
                }
            }
            Set eventIdSet = CollectionsKt.toSet(eventIds);

            // records of this row that are no longer part of the page
            ArrayList staleRecords = new ArrayList<>();
            for (Object item : sourceList) {
                DeviceRecord record = (DeviceRecord) item;
                // Records with other keys must lie at least 2000 inside both window ends to count
                // as stale; server- keys may sit on the ends. Example: with start 1000, a local
                // record at 2500 is too close.
                long margin;
                if (StringsKt.startsWith(record.a, "server-", false)) {
                    margin = 0L;
                } else {
                    margin = 2000L;
                }
                Long owner = record.d;
                // Only records of this row with p 3 and no b can be removed.
                if (owner == null || owner.longValue() != rowId || record.p != 3 || record.b != null) {
                    continue;
                }
                long recordTime = record.f;
                if (recordTime >= startValue && recordTime - startValue >= margin && recordTime <= end
                        && end - recordTime >= margin && Intrinsics.areEqual(recordsByKey.get(record.a), record)) {
                    Long recordId = record.c;
                    // A record with an id is kept only by an id match. Without an id, it is kept
                    // if hm6.d matches any page event, and an empty page keeps none.
                    if (recordId != null) {
                        if (eventIdSet.contains(recordId)) {
                            continue;
                        }
                    } else if (!events.isEmpty()) {
                        boolean matched = false;
                        for (int index = 0; index < size; index++) {
                            if (hm6.d(record, (DeviceRecord) events.get(index))) {
                                matched = true;
                                break;
                            }
                        }
                        if (matched) {
                            continue;
                        }
                    }
                    staleRecords.add(item);
                }
            }
            ArrayList staleKeys = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(staleRecords, 10));
            int staleCount = staleRecords.size();
            for (int index = 0; index < staleCount; index++) {
                staleKeys.add(((DeviceRecord) staleRecords.get(index)).a);
            }
            int keyCount = staleKeys.size();
            // Deletes one key per call, only after the scan over sourceList has finished.
            for (int index = 0; index < keyCount; index++) {
                String key = (String) staleKeys.get(index);
                rn6.c(db, false, true, new xx0(key, (byte) 17));
            }
            hm6.e(dao);
        }
        ag4 dao = holder.d;
        Long lastSync = this.lastSyncTime;
        // A missing lastSyncTime is written as 0, and a missing page as null.
        xf4 syncState = new xf4(lastSync != null ? lastSync.longValue() : 0L, null, page != null ? Long.valueOf(page.b) : null,
                System.currentTimeMillis(), end);
        rn6.c(dao.a, false, true, new wa3(dao, syncState, (byte) 10));
    }
}
