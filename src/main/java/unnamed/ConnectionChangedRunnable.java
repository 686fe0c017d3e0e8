/*
 * Runs one of two deferred jobs, chosen by the type code given at construction, with the three
 * untyped slots cast to that job's parameters. Code 6 saves a temperature record and a linked
 * history row, then queues an upload. Code 17 applies a sensor connection-state change to the
 * temperature screen. For that it reads and writes the screen's connected device, connection-state
 * code, timeout handler and UI state. Any other code makes run do nothing.
 */
package unnamed;

import android.os.Handler;
import android.util.Size;
import android.view.ActionMode;
import android.view.View;
import android.view.ViewGroup;

import androidx.work.impl.WorkDatabase;

import com.beltetec.ioliving.ui.TemperatureActivityCompose;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.atomic.AtomicBoolean;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.HexExtensionsKt;
import kotlin.text.HexFormat;
import kotlin.text.StringsKt;
import uk.co.galnorio.thermalib.Device;
import kotlin.jvm.functions.Function0;

public final class ConnectionChangedRunnable implements Runnable {
    /**
     * Selects the branch in run; only 6 and 17 are handled.
     */
    public final byte type;
    /**
     * The three slots carry no type of their own; each branch in run casts them, so constructing
     * with the wrong objects for a code fails with ClassCastException when run executes.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    public ConnectionChangedRunnable(Object obj, Object obj2, Object obj3, byte type) {
        this.type = type;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    @Override
    public final void run() {
        switch (type) {
            case 6:
                DataHandler dataHandler = (DataHandler) this.first;
                TemperatureRecord criteria = (TemperatureRecord) this.second;
                DeviceRecord deviceRecord = (DeviceRecord) this.third;
                DeviceDao deviceDao = dataHandler.deviceDao;
                // getClass() here only forces a NullPointerException if the DAO is null, before
                // any insert happens.
                deviceDao.getClass();
                // The id returned by the insert is narrowed to int and stored in the history row,
                // which links that row to the record just saved.
                int queryResult = (int) deviceDao.insert(criteria);
                // The history row gets a fresh random UUID and copies every other field from the
                // given record, so the caller's record object is not reused.
                dataHandler.database.getTemperatureDao().saveHistory(new DeviceRecord(UUID.randomUUID().toString(), queryResult, deviceRecord.serverId,
                        deviceRecord.placeId, deviceRecord.placeName, deviceRecord.timestamp, deviceRecord.value, deviceRecord.validity,
                        deviceRecord.provisional, deviceRecord.category, deviceRecord.item, deviceRecord.personnel, deviceRecord.comment,
                        deviceRecord.manual, deviceRecord.deviceId, deviceRecord.uploadState, deviceRecord.legacyCategory, deviceRecord.legacyPersonnel));
                // Scheduled only after both writes, so the upload sees the new rows.
                UploadScheduler.schedule(dataHandler.context);
                return;
            case 17:
                TemperatureActivityCompose temperatureActivityCompose = (TemperatureActivityCompose) this.first;
                TemperatureActionRunnable temperatureActionRunnable = temperatureActivityCompose.timeoutRunnable;
                Handler handler = temperatureActivityCompose.timeoutHandler;
                Device.ConnectionState connectionState = (Device.ConnectionState) this.second;
                SensorDevice sensorDevice = (SensorDevice) this.third;
                // Events that arrive after the screen is torn down are dropped, so no UI state is
                // touched on a dead activity.
                if (temperatureActivityCompose.destroyed || temperatureActivityCompose.isDestroyed() || temperatureActivityCompose.isFinishing()) {
                    return;
                }
                DisconnectController disconnectController = temperatureActivityCompose.disconnectController;
                // While a disconnect is in progress, only a DISCONNECTED event for the
                // controller's own device completes it; all other events are discarded.
                if (disconnectController.finished) {
                    if (connectionState == Device.ConnectionState.DISCONNECTED && disconnectController.finished && sensorDevice == disconnectController.device) {
                        disconnectController.finishDisconnect();
                        return;
                    }
                    return;
                }
                SensorDevice sensorDevice2 = temperatureActivityCompose.connectedDevice;
                // Events from any device other than the currently connected one are ignored; with
                // no connected device, a match happens only if the event's address is also null.
                if (!Intrinsics.areEqual(sensorDevice2 != null ? sensorDevice2.address : null, sensorDevice.address)) {
                    return;
                }
                int ordinal = connectionState.ordinal();
                if (ordinal == 3) {
                    // The previous state code is kept before it is reset to 0, because the
                    // branches below depend on it.
                    int i2 = temperatureActivityCompose.connectionState;
                    handler.removeCallbacks(temperatureActionRunnable);
                    temperatureActivityCompose.connectedDevice = null;
                    temperatureActivityCompose.connectionState = 0;
                    DataHandler dataHandler2 = temperatureActivityCompose.dataHandler;
                    if (dataHandler2 == null) {
                        // Throws if the data handler was never set.
                        Intrinsics.throwUninitializedPropertyAccessException("mDataHandler");
                        throw null;
                    }
                    dataHandler2.removeBroadcastData(temperatureActivityCompose.selectedDeviceId);
                    if (!temperatureActivityCompose.getUiState().freezeTemperature) {
                        // Resets the shown reading only when the temperature is not frozen; the
                        // bitmask tells copy which fields take the values passed here.
                        temperatureActivityCompose.setUiState(TemperatureUiState.copy(temperatureActivityCompose.getUiState(), 0.0d, 0.0d, null, false, 0, false, temperatureActivityCompose.hasCompleteSetup(), false, false, null, null, null, null, null, null, null, null, null, null, null, 0L, null, false, 16777019));
                        Long l = temperatureActivityCompose.getUiState().selectedDeviceId;
                        long longValue = l != null ? l.longValue() : 0L;
                        if (temperatureActivityCompose.deviceType == 2) {
                            long j = temperatureActivityCompose.selectedDeviceId;
                            if (j != 0 && longValue == j && !temperatureActivityCompose.isNoDeviceSelected()) {
                                temperatureActivityCompose.setBluetoothPromptText(temperatureActivityCompose.deviceName);
                                // Shows the last 12 hex digits of the id in upper case; for
                                // example, 0x0000A1B2C3D4E5F6 gives "A1B2C3D4E5F6".
                                temperatureActivityCompose.setBluetoothErrorText(StringsKt.takeLast(HexExtensionsKt.toHexString(temperatureActivityCompose.selectedDeviceId, HexFormat.Companion.getDefault()), 12).toUpperCase(Locale.ROOT));
                                // If the previous state code was 2, it logs error 1008 and shows
                                // the prompt; if it was 3, it hides the prompt and scans again;
                                // any other code leaves the prompt unchanged.
                                if (i2 == 2) {
                                    ErrorReporter.logError(temperatureActivityCompose, 1008, LogSource.BLE, temperatureActivityCompose.selectedDeviceId, "device=".concat(temperatureActivityCompose.deviceName), null, 32);
                                    temperatureActivityCompose.setBluetoothPromptVisible(true);
                                    return;
                                } else {
                                    if (i2 == 3) {
                                        temperatureActivityCompose.setBluetoothPromptVisible(false);
                                        temperatureActivityCompose.startScan();
                                        return;
                                    }
                                    return;
                                }
                            }
                        }
                    }
                } else if (ordinal == 6) {
                    // The timeout is cancelled before state code 3 is recorded, so a pending
                    // timeout cannot act on this connection.
                    handler.removeCallbacks(temperatureActionRunnable);
                    temperatureActivityCompose.connectionState = 3;
                }
                return;
        }
    }
}
