/*
 * Writes one sync result into TemperatureDao in a fixed order: place rows from items, then the
 * page's place row and its measurement history, then a TemperatureFetchRow recording the fetch.
 * Place rows whose registry time is newer than limitHolder's first value keep their stored latest
 * reading. For a page, the newest measurement becomes the place's latest reading unless the stored
 * one lies outside the window and is newer. Page measurements are merged into history, and this
 * place's local records inside [startTime, endTime] that the page no longer holds are deleted.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.Pair;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.JobKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class SyncTask implements Runnable {
    public final CoroutineContext scope;
    public final Long startTime;
    public final long endTime;
    public final List items;
    public final DeviceCacheHolder repository;
    public final MeasurementBatch pageResult;
    public final Long lastSyncTime;
    public final Pair limitHolder;

    public SyncTask(CoroutineContext scope, List list, DeviceCacheHolder repository, MeasurementBatch pageResult, Pair limitHolder, Long startTime, long endTime, Long lastSyncTime) {
        this.scope = scope;
        this.items = list;
        this.repository = repository;
        this.pageResult = pageResult;
        this.limitHolder = limitHolder;
        this.startTime = startTime;
        this.endTime = endTime;
        this.lastSyncTime = lastSyncTime;
    }

    /** A sample saved here and the server's copy of it: the same second, value and device. */
    private static boolean sameSample(DeviceRecord local, DeviceRecord server) {
        // Integer division truncates, so 12345 and 12999 ms match but 12999 and 13000 do not.
        return local.timestamp / 1000L == server.timestamp / 1000L && Objects.equals(local.value, server.value)
                && Objects.equals(local.deviceId, server.deviceId);
    }

    @Override
    public final void run() {
        // Throws if the scope's job is no longer active; later steps run to the end without
        // checking again.
        JobKt.ensureActive(this.scope);
        List list = this.items;
        DeviceCacheHolder holder = this.repository;
        Pair limit = this.limitHolder;
        if (list != null) {
            TemperatureDao dao = holder.dao;
            // Called once before the rows are saved, and only when items is present.
            dao.hidePlaces();
            for (Object item : list) {
                TemperaturePlaceRow row = (TemperaturePlaceRow) item;
                long rowId = row.id;
                TemperaturePlaceRow stored = dao.getPlace(rowId);
                // The registry time for this place is looked up by holder key and then by row id;
                // a missing map or entry counts as 0, so such rows take the incoming reading.
                Map cacheMap = (Map) DeviceCacheHolder.registry.get(holder.key);
                Long cached;
                long cachedTime;
                if (cacheMap != null && (cached = (Long) cacheMap.get(row.id)) != null) {
                    cachedTime = cached;
                } else {
                    cachedTime = 0L;
                }
                // Example: a registry time of 5000, a limit of 4000 and an existing stored row
                // keep the stored latestTime and latestValidity; all other fields come from the
                // incoming row.
                if (cachedTime > ((Number) limit.getFirst()).longValue() && stored != null) {
                    row = new TemperaturePlaceRow(row.id, row.name, row.color, row.shared, stored.latestTime, stored.latestValidity, row.position, row.visible);
                }
                dao.savePlace(row);
            }
        }
        MeasurementBatch page = this.pageResult;
        long end = this.endTime;
        if (page != null) {
            TemperaturePlaceRow pageRow = page.place;
            long rowId = pageRow.id;
            ArrayList events = page.measurements;
            TemperatureDao dao = holder.dao;
            TemperaturePlaceRow stored = dao.getPlace(rowId);

            // the event with the greatest f, the first one on ties
            Iterator iterator = events.iterator();
            // An empty page gives null, and a single event is taken without any comparison.
            Object latestItem;
            if (!iterator.hasNext()) {
                latestItem = null;
            } else {
                latestItem = iterator.next();
                if (iterator.hasNext()) {
                    long maxTime = ((DeviceRecord) latestItem).timestamp;
                    do {
                        Object next = iterator.next();
                        DeviceRecord record = (DeviceRecord) next;
                        long previous = maxTime;
                        maxTime = record.timestamp;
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
                Long storedTime = stored.latestTime;
                if (storedTime != null) {
                    long storedValue = storedTime.longValue();
                    // The window is inclusive at both ends; unboxing start requires startTime to
                    // be set whenever a page is given.
                    storedInRange = start <= storedValue && storedValue <= end;
                }
            }
            boolean useLatest;
            // Example: with a window of 1000–2000, a stored time of 2500 and a newest event at
            // 1800, 2500 is kept; a stored 1500 lies inside the window, so the page's reading
            // replaces it, and that reading is null when the page is empty.
            if (stored != null && stored.latestTime != null && !storedInRange && (latest == null || latest.timestamp < stored.latestTime)) {
                useLatest = false;
            } else {
                useLatest = true;
            }
            // A place not yet stored gets position Integer.MAX_VALUE and visible true; otherwise
            // both are kept from the stored row.
            int rowLimit = stored != null ? stored.position : Integer.MAX_VALUE;
            boolean rowFlag = stored != null ? stored.visible : true;
            Long time;
            Integer count;
            if (useLatest) {
                if (latest != null) {
                    time = latest.timestamp;
                    count = latest.validity;
                } else {
                    time = null;
                    count = null;
                }
            } else if (stored != null) {
                time = stored.latestTime;
                count = stored.latestValidity;
            } else {
                time = null;
                count = null;
            }
            TemperaturePlaceRow updated = new TemperaturePlaceRow(pageRow.id, pageRow.name, pageRow.color, pageRow.shared, time, count, rowLimit, rowFlag);
            dao.savePlace(updated);

            int size = events.size();
            // History is read once before the loop, so deletions made inside the loop are not
            // reflected in this list.
            List<DeviceRecord> history = dao.getHistory();
            for (int index = 0; index < size; index++) {
                DeviceRecord event = (DeviceRecord) events.get(index);
                long eventId = event.serverId;
                DeviceRecord existing = dao.getHistoryByServerId(eventId);
                if (existing == null) {
                    // A sample sent from here that the server now lists: its copy takes the place of
                    // this phone's row.
                    for (DeviceRecord sent : history) {
                        if (sent.queueUid != null && sameSample(sent, event)) {
                            dao.deleteHistory(sent.localId);
                        }
                    }
                    dao.saveHistory(event);
                } else if (existing.uploadState == 3) {
                    Integer existingCode = existing.queueUid;
                    if (existingCode == null) {
                        String key = existing.localId;
                        long recordTime;
                        // Keys that start with "server-" take the server's timestamp; other keys
                        // keep their own time.
                        if (StringsKt.startsWith(key, "server-", false)) {
                            recordTime = event.timestamp;
                        } else {
                            recordTime = existing.timestamp;
                        }
                        String absenceCode = existing.placeName;
                        // A blank stored placeName falls back to the event's.
                        if (StringsKt.isBlank(absenceCode)) {
                            absenceCode = event.placeName;
                        }
                        // Keeps the local key and the null queueUid, and takes the remaining
                        // fields from the event apart from the merged time and place name.
                        dao.saveHistory(new DeviceRecord(key, existingCode, event.serverId, event.placeId, absenceCode, recordTime, event.value, event.validity, event.provisional, event.category, event.item, event.personnel, event.comment, event.manual, event.deviceId, event.uploadState, event.legacyCategory, event.legacyPersonnel));
                    }
                }
            }

            Iterable sourceList = (List) limit.getSecond();
            Iterable storedRecords = dao.getHistory();
            long startValue = start;
            // Maps the current history by localId, with an initial capacity of at least 16; a
            // later record with the same key replaces an earlier one.
            int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(storedRecords, 10));
            int entryCount = capacity < 16 ? 16 : capacity;
            LinkedHashMap recordsByKey = new LinkedHashMap<>(entryCount);
            for (Object record : storedRecords) {
                recordsByKey.put(((DeviceRecord) record).localId, record);
            }
            ArrayList eventIds = new ArrayList<>();
            for (int index = 0; index < size; index++) {
                Long id = ((DeviceRecord) events.get(index)).serverId;
                if (id != null) {
                    eventIds.add(id);
                }
            }
            // The server ids present in the page; events with a null serverId are left out.
            Set eventIdSet = CollectionsKt.toSet(eventIds);

            // records of this row that are no longer part of the page
            ArrayList staleRecords = new ArrayList<>();
            for (Object item : sourceList) {
                DeviceRecord record = (DeviceRecord) item;
                long margin;
                // Records with non-server keys must lie at least 2000 ms inside both ends of the
                // window, while server keys need only lie inside it. Example: with start 10000, a
                // local record at 11500 is only 1500 ms in and is kept.
                if (StringsKt.startsWith(record.localId, "server-", false)) {
                    margin = 0L;
                } else {
                    margin = 2000L;
                }
                Long owner = record.placeId;
                // Only this place's records with upload state 3 and no queueUid can be deleted.
                if (owner == null || owner.longValue() != rowId || record.uploadState != 3 || record.queueUid != null) {
                    continue;
                }
                long recordTime = record.timestamp;
                if (recordTime >= startValue && recordTime - startValue >= margin && recordTime <= end
                        && end - recordTime >= margin && Intrinsics.areEqual(recordsByKey.get(record.localId), record)) {
                    Long recordId = record.serverId;
                    if (recordId != null) {
                        if (eventIdSet.contains(recordId)) {
                            continue;
                        }
                    } else if (!events.isEmpty()) {
                        boolean matched = false;
                        for (int index = 0; index < size; index++) {
                            if (sameSample(record, (DeviceRecord) events.get(index))) {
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
            // Keys are gathered first and deleted afterwards, with one call per key.
            ArrayList staleKeys = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(staleRecords, 10));
            int staleCount = staleRecords.size();
            for (int index = 0; index < staleCount; index++) {
                staleKeys.add(((DeviceRecord) staleRecords.get(index)).localId);
            }
            int keyCount = staleKeys.size();
            for (int index = 0; index < keyCount; index++) {
                String key = (String) staleKeys.get(index);
                dao.deleteHistory(key);
            }
            // Runs after the deletions, and only when a page was given.
            dao.copyUploadStates();
        }
        TemperatureDao dao = holder.dao;
        Long lastSync = this.lastSyncTime;
        // Saved on every run, even with no items and no page: a missing lastSyncTime becomes 0, a
        // missing page stores null coverage, and the current wall-clock time is recorded together
        // with endTime.
        TemperatureFetchRow syncState = new TemperatureFetchRow(lastSync != null ? lastSync.longValue() : 0L, null, page != null ? Long.valueOf(page.coverageStartSeconds) : null,
                System.currentTimeMillis(), end);
        dao.saveFetch(syncState);
    }
}
