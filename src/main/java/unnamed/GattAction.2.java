package unnamed;

import com.beltetec.ioliving.data.AppDatabase;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.WeakHashMap;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.EmptyList;

/**
 * The rest of class GattAction, kept out of the build: kind 0 registers a temperature history request
 * (the HistoryRegisterTask of HistoryRefreshCoroutine) and waits with it; the other kind, a timed
 * block R8 merged in, is built by no file of this tree and its type is not here.
 */
public final class GattAction {
    public final byte kind;
    public final Object target;
    public final Object arg;
    public final long key;

    public GattAction(byte kind, long key, Object target, Object arg) {
        this.kind = kind;
        this.target = target;
        this.key = key;
        this.arg = arg;
    }

    public final Object call() {
        switch (kind) {
            case 0 -> {
                DeviceCacheHolder receiver = (DeviceCacheHolder) this.target;
                long localId = this.key;
                Long catalogDeviceId = (Long) this.arg;
                WeakHashMap weakhashmap = DeviceCacheHolder.registry;
                // Bumping lastRequestId and recording it for localId happen under the same lock on
                // the shared map.
                synchronized (weakhashmap) {
                    Object matchingDevices;
                    AppDatabase appDatabase = receiver.key;
                    Map orCreate = (Map) weakhashmap.get(appDatabase);
                    if (orCreate == null) {
                        orCreate = new LinkedHashMap();
                        weakhashmap.put(appDatabase, orCreate);
                    }
                    long newRequestId = DeviceCacheHolder.lastRequestId + 1L;
                    DeviceCacheHolder.lastRequestId = newRequestId;
                    // A newer request for the same localId replaces the older id.
                    orCreate.put(localId, newRequestId);
                    Long requestId = newRequestId;
                    // A null catalog id still records a request id but matches no devices.
                    if (catalogDeviceId == null) {
                        matchingDevices = EmptyList.INSTANCE;
                    } else {
                        matchingDevices = new ArrayList();
                        for (Object obj : receiver.dao.getHistory()) {
                            DeviceRecord record = (DeviceRecord) obj;
                            Long recordCatalogId = record.placeId;
                            // Only type 3 records that are unassigned and carry the same catalog
                            // id are returned.
                            if (recordCatalogId != null && recordCatalogId.longValue() == catalogDeviceId
                                    && record.uploadState == 3 && record.queueUid == null) {
                                ((ArrayList) matchingDevices).add(obj);
                            }
                        }
                    }
                    return new Pair(requestId, matchingDevices);
                }
            }
            default -> {
                LongAction block = (LongAction) this.target;
                long timeoutMs = this.key;
                MutableState syncInProgress = (MutableState) this.arg;
                block.run(timeoutMs);
                // Cleared only after block returns; if block throws, the flag stays true.
                syncInProgress.setValue(false);
            }
        }
        return Unit.INSTANCE;
    }
}
