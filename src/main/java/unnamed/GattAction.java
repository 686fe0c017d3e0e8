/*
 * Packs one of three deferred operations into a Kotlin Function0: kind picks the branch, and
 * target, arg and key carry its inputs. Kind 0 gives a local id a new request id under a shared
 * lock and collects matching device records from history. Kind 1 starts GATT service discovery,
 * and kind 2 opens a Bluetooth LE GATT connection for a UART service. Both consult the service's
 * gattSession tracker and skip or close work for a request it rejects. Failures end in a
 * disconnect, or in a reset plus a disconnected broadcast.
 */
package unnamed;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.util.Log;

import com.beltetec.ioliving.catcherComms.UartService;
import com.beltetec.ioliving.data.AppDatabase;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.WeakHashMap;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;

public final class GattAction implements Function0 {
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

    /**
     * Shortcut for kind 2: connect to target for service, with key as the connection attempt id.
     */
    public GattAction(BluetoothDevice target, UartService arg, long key) {
        this.kind = 2;
        this.target = target;
        this.arg = arg;
        this.key = key;
    }

    @Override
    public final Object invoke() {
        // Only kind 0 returns a value of its own; kinds 1 and 2 and any other kind return Unit.
        switch (kind) {
            case 0 -> {
                DeviceCacheHolder receiver = (DeviceCacheHolder) this.target;
                long localId = this.key;
                Long catalogDeviceId = (Long) this.arg;
                WeakHashMap weakhashmap = DeviceCacheHolder.registry;
                // The counter bump and the map update both happen under this lock, so concurrent
                // calls through this branch never get the same id.
                synchronized (weakhashmap) {
                    Object matchingDevices;
                    AppDatabase appDatabase = receiver.key;
                    Map orCreate = (Map) weakhashmap.get(appDatabase);
                    if (orCreate == null) {
                        orCreate = new LinkedHashMap();
                        weakhashmap.put(appDatabase, orCreate);
                    }
                    // Example: with lastRequestId at 7, this call stores 8 for localId and returns
                    // 8 as the Pair's first element.
                    long newRequestId = DeviceCacheHolder.lastRequestId + 1L;
                    DeviceCacheHolder.lastRequestId = newRequestId;
                    orCreate.put(localId, newRequestId);
                    Long requestId = newRequestId;
                    // A null catalog id skips the history scan and yields an empty list.
                    if (catalogDeviceId == null) {
                        matchingDevices = EmptyList.INSTANCE;
                    } else {
                        matchingDevices = new ArrayList();
                        for (Object obj : receiver.dao.getHistory()) {
                            DeviceRecord record = (DeviceRecord) obj;
                            Long recordCatalogId = record.placeId;
                            // Keeps records whose placeId equals the requested id, whose
                            // uploadState is 3 and whose queueUid is null; a null placeId never
                            // matches.
                            if (recordCatalogId != null && recordCatalogId.longValue() == catalogDeviceId
                                    && record.uploadState == 3 && record.queueUid == null) {
                                ((ArrayList) matchingDevices).add(obj);
                            }
                        }
                    }
                    return new Pair(requestId, matchingDevices);
                }
            }
            case 1 -> {
                UartService receiver2 = (UartService) this.target;
                long requestId0 = this.key;
                BluetoothGatt gatt = (BluetoothGatt) this.arg;
                GattStateTracker tracker = receiver2.gattSession;
                // Discovery starts only when the tracker matches this request id and gatt and the
                // service has connect permission; otherwise nothing happens.
                if (tracker.matches(requestId0, gatt) && receiver2.hasConnectPermission()) {
                    try {
                        // discoverServices returns false when it cannot start; that and any
                        // exception are logged and end in disconnect.
                        if (!gatt.discoverServices()) {
                            Log.e("UartService", "Service discovery could not be started");
                            receiver2.disconnect();
                        }
                    } catch (Exception e) {
                        Log.e("UartService", "Service discovery failed", e);
                        receiver2.disconnect();
                    }
                }
            }
            case 2 -> {
                BluetoothDevice device = (BluetoothDevice) this.target;
                UartService service = (UartService) this.arg;
                long attemptId = this.key;
                UUID serviceUuid = UartService.SERVICE;
                try {
                    // autoConnect false requests a direct connection, and transport 2 is
                    // BluetoothDevice.TRANSPORT_LE; the callback adapter carries attemptId.
                    BluetoothGatt gatt0 = device.connectGatt(service, false,
                            new GattCallbackAdapter(service, attemptId), 2);
                    // A null handle means no connection was made, so state is reset and listeners
                    // get the disconnected action; an exception below is handled the same way.
                    if (gatt0 == null) {
                        UartService.resetState(service, false, 3);
                        service.broadcastUpdate2("com.nordicsemi.nrfUART.ACTION_GATT_DISCONNECTED");
                    } else {
                        GattStateTracker tracker0 = service.gattSession;
                        tracker0.getClass();
                        // The handle is kept only while this attempt is still active; otherwise it
                        // is closed at once.
                        if (tracker0.isActive(attemptId)) {
                            tracker0.gatt = gatt0;
                        } else {
                            service.closeGatt(gatt0, false);
                        }
                    }
                } catch (Exception e) {
                    Log.e("UartService", "Connection creation failed", e);
                    UartService.resetState(service, false, 3);
                    service.broadcastUpdate2("com.nordicsemi.nrfUART.ACTION_GATT_DISCONNECTED");
                }
            }
        }
        return Unit.INSTANCE;
    }
}
