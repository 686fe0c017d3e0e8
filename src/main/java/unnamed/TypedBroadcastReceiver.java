/*
 * Dispatches each broadcast to one of six handlers picked by the type byte fixed at construction,
 * each casting target to the object it reads and mutates. The handlers serve different targets: an
 * oil-quality screen fed by UART frames, a selection screen finishing an update download, a
 * Bluetooth recovery controller, a temperature screen and a BLE scanner that react to the adapter
 * turning on or off, and a ThermalState holder that receives device broadcasts. State is shared by
 * writing straight into the target's fields (pollerJob, downloadId, timeoutDeadline, lastIndex,
 * previousValues, disconnecting and others), while UI work is posted through runOnUiThread. The
 * target must be an instance of the class its type expects before the first broadcast arrives.
 */
package unnamed;

import android.app.DownloadManager;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Build;
import android.os.Handler;
import android.util.Log;
import android.widget.TextView;

import com.beltetec.ioliving.catcherComms.UartService;
import com.beltetec.ioliving.instant.R;
import com.beltetec.ioliving.ui.OilQualityActivity;
import com.beltetec.ioliving.ui.SelectionActivityCompose;
import com.beltetec.ioliving.ui.TemperatureActivityCompose;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Objects;
import kotlin.collections.CollectionsKt;
import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.Job;
import uk.co.galnorio.thermalib.Device;
import uk.co.galnorio.thermalib.Device.ConnectionState;
import uk.co.galnorio.thermalib.ThermaLib;

/**
 * Broadcast receiver whose behaviour is selected by {@code type}; {@code target} holds the object it acts on.
 */
public final class TypedBroadcastReceiver extends BroadcastReceiver {
    /**
     * Selects the handler in onReceive. Only 2 through 7 are handled, and any other value makes
     * every broadcast throw. Being final, a receiver's kind cannot change after construction.
     */
    public final byte type;
    /**
     * The selected handler casts this object and mutates it. It must be an instance of the class
     * its type expects (an OilQualityActivity for 2, a ThermalState for 7, and so on), or
     * onReceive fails with ClassCastException. It is public and non-final, so it can be assigned
     * after construction.
     */
    public Object target;

    /**
     * Binds a handler kind to its target in one step. Nothing checks that the two match, so a
     * mismatch only shows up when the first broadcast is cast.
     */
    public TypedBroadcastReceiver(Object target, byte type) {
        super();
        this.type = type;
        this.target = target;
    }

    /**
     * Selects the ThermalState handler but leaves target null. Target therefore has to be assigned
     * before any broadcast reaches onReceive, because that handler dereferences it at once.
     */
    public TypedBroadcastReceiver() {
        super();
        type = 7;
    }

    /**
     * Each branch returns on its own and none falls through to the next. Updates made directly on
     * the target happen on whatever thread delivers the broadcast, while screen updates for new
     * devices, connection changes, scan results and battery warnings are posted with
     * runOnUiThread.
     */
    @Override
    public final void onReceive(Context context, Intent intent) {
        switch (type) {
            case 2:
                {
                    OilQualityActivity activity = (OilQualityActivity) target;
                    // The action may be null for an intent sent without one; the null check keeps
                    // the hash switch below from throwing.
                    String received = intent.getAction();
                    if (received != null) {
                        // The match is made on the string hash first and then confirmed with
                        // equals, so a different action that happens to share a hash reaches break
                        // without acting.
                        switch (received.hashCode()) {
                            case 2024581481:
                                if (received.equals("com.nordicsemi.nrfUART.ACTION_GATT_SERVICES_DISCOVERED")) {
                                    // Once GATT services are discovered, the UART service is asked
                                    // to enable TX notifications. A service that is still null is
                                    // skipped silently.
                                    UartService test = activity.uartService;
                                    if (test != null) {
                                        test.enableTxNotification();
                                    }
                                }
                                break;
                            case -1584676327:
                                if (received.equals("com.nordicsemi.nrfUART.ACTION_DATA_AVAILABLE")) {
                                    // Only frames of exactly 20 bytes whose first byte is -128
                                    // (0x80) are read. A missing extra, any other length, or a
                                    // different first byte leaves the display unchanged.
                                    byte[] data = intent.getByteArrayExtra("com.nordicsemi.nrfUART.EXTRA_DATA");
                                    if (data != null) {
                                        if (data.length == 20) {
                                            if (data[0] == -128) {
                                                // Every index read here is within the 20-byte length
                                                // checked above, so no bounds error is possible for
                                                // accepted frames.
                                                byte hi = data[15];
                                                byte low = data[14];
                                                byte hi2 = data[17];
                                                byte low2 = data[16];

                                                // Worked example for the text set below: hi 0x01 and
                                                // low 0xF4 give (1 << 8) | 0xF4 = 500, while hi -1
                                                // and low 0xFE give -256 | 254 = -2. Masking low
                                                // with 0xFF stops its sign bit from spreading,
                                                // whereas hi keeps its sign.
                                                TextView valueTemp = activity.valueTemp;
                                                // valueTemp follows the Kotlin lateinit pattern: if
                                                // it has not been bound yet, the runtime throws
                                                // UninitializedPropertyAccessException, and the
                                                // throw null after it is never reached.
                                                if (valueTemp == null) {
                                                    Intrinsics.throwUninitializedPropertyAccessException("valueTemp");
                                                    throw null;
                                                }
                                                // Bytes 14-15: the oil temperature, signed, low byte first.
                                                valueTemp.setText(String.valueOf(hi << 8 | low & 0xFF));
                                            }
                                        }
                                    }
                                }
                                break;
                        }
                    }
                    return;
                }
            case 3:
                {
                    SelectionActivityCompose activity = (SelectionActivityCompose) target;
                    // Only DOWNLOAD_COMPLETE is acted on; every other action returns at once.
                    if (!Intrinsics.areEqual(intent.getAction(), "android.intent.action.DOWNLOAD_COMPLETE")) {
                        return;
                    }
                    // -1 is used when the id extra is missing. That value is still logged and then
                    // compared with downloadId like any other id.
                    long issuedId = intent.getLongExtra("extra_download_id", -1L);
                    DownloadManager dm = activity.dm;

                    // This is the same lateinit guard as for valueTemp; dm must be set before a
                    // completion broadcast arrives.
                    if (dm == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("dm");
                        throw null;
                    }

                    StringBuilder sb = new StringBuilder();
                    // The URI is looked up only for the debug log. DownloadManager returns null
                    // for a download that did not complete successfully, and StringBuilder then
                    // prints the text null.
                    android.net.Uri uri = dm.getUriForDownloadedFile(issuedId);

                    sb.append("DownloadManager URI=");
                    sb.append(uri);
                    sb.append(" id=");
                    sb.append(issuedId);

                    android.util.Log.d("SelectionActivityCompose", sb.toString());

                    // Completion broadcasts cover every download on the device, so this id check
                    // limits handling to the one recorded by the activity. Completions of any
                    // other download are only logged.
                    if (issuedId == activity.downloadId) {
                        // Filtering by a single id yields at most one row, so only the first row
                        // is inspected; an empty cursor does nothing but get closed.
                        DownloadManager.Query query = new DownloadManager.Query().setFilterById(issuedId);
                        DownloadManager dm2 = activity.dm;

                        if (dm2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("dm");
                            throw null;
                        }

                        // The cursor is closed on both paths: the catch closes it and rethrows the
                        // original throwable, and a normal exit reaches the close after the try.
                        Cursor cursor = dm2.query(query);
                        if (cursor != null) {
                            try {
                                if (cursor.moveToFirst()) {
                                    // getColumnIndexOrThrow throws IllegalArgumentException if the
                                    // column is absent, instead of handing back -1 to getInt.
                                    int status = cursor.getInt(cursor.getColumnIndexOrThrow("status"));
                                    Job job = activity.pollerJob;
                                    int prodMode;
                                    SharedPreferences prefs;
                                    SharedPreferences.Editor editor;

                                    // Status 8 is DownloadManager.STATUS_SUCCESSFUL. Every other
                                    // status value takes the failure branch below.
                                    if (status == 8) {
                                        // Both outcomes cancel the poller job and set pollerJob to
                                        // null, so a later completion finds nothing to cancel.
                                        if (job != null) {
                                            job.cancel(null);
                                        }
                                        activity.pollerJob = null;
                                        activity.setDownloadInProgress(false);
                                        activity.setUpdateProgress(100);

                                        // Mode 0 is Context.MODE_PRIVATE. The same three keys are
                                        // removed on failure too, and apply writes them in the
                                        // background without blocking this receiver.
                                        prefs = activity.getSharedPreferences("updates", 0);
                                        editor = prefs.edit();
                                        editor.remove("download_id");
                                        editor.remove("apk_url");
                                        editor.remove("apk_file");
                                        editor.apply();

                                        // Installation starts only after the stored download keys
                                        // have been queued for removal.
                                        activity.installDownloadedApk();
                                    } else {
                                        if (job != null) {
                                            job.cancel(null);
                                        }
                                        activity.pollerJob = null;
                                        activity.setDownloadInProgress(false);
                                        activity.setUpdateProgress(0);
                                        // The reason column holds DownloadManager's failure code.
                                        // It goes to both the local error log and ErrorReporter,
                                        // together with the activity and the network log source.
                                        prodMode = cursor.getInt(cursor.getColumnIndexOrThrow("reason"));

                                        android.util.Log.e("SelectionActivityCompose", "Download failed: " + prodMode);
                                        ErrorReporter.logError(activity, 7001, LogSource.NETWORK, null, "reason=" + prodMode, null, 40);

                                        prefs = activity.getSharedPreferences("updates", 0);
                                        editor = prefs.edit();
                                        editor.remove("download_id");
                                        editor.remove("apk_url");
                                        editor.remove("apk_file");
                                        editor.apply();

                                        // Resetting downloadId to 0 stops a repeated broadcast
                                        // carrying the failed id from matching the check above,
                                        // unless that id was itself 0.
                                        activity.downloadId = 0L;

                                        // With the network available, the SelectionActionSupplier
                                        // built with kind 1 is invoked at once; otherwise only
                                        // installPrompt is set to true.
                                        if (PreferenceMigrator.isNetworkAvailable(activity, "SelectionActivityCompose")) {
                                            new SelectionActionSupplier(activity, (byte) 1).invoke();
                                        } else {
                                            activity.installPrompt.setValue(Boolean.TRUE);
                                        }
                                    }
                                }
                            } catch (Throwable t) {
                                // closeFinally closes the cursor and attaches any close failure to
                                // t as a suppressed exception, so t is what propagates.
                                CloseableKt.closeFinally(cursor, t);
                                throw t;
                            }

                            cursor.close();
                        }
                    }

                    return;
                }
            case 4:
                {
                    BluetoothRecoveryController controller = (BluetoothRecoveryController) target;
                    // The runnable and handler are read once up front; removeCallbacks only
                    // cancels a post made with this same runnable instance.
                    TaskRunnable taskRunnable = controller.checkRunnable;
                    Handler handler = controller.handler;

                    BluetoothDevice dev;
                    // From API 33 the class-typed getParcelableExtra is used; older releases only
                    // offer the untyped form, whose result is cast.
                    if (Build.VERSION.SDK_INT >= 33) {
                        dev = intent.getParcelableExtra("android.bluetooth.device.extra.DEVICE", BluetoothDevice.class);
                    } else {
                        dev = (BluetoothDevice) intent.getParcelableExtra("android.bluetooth.device.extra.DEVICE");
                    }

                    // The action itself is never checked. Any broadcast carrying a device extra is
                    // handled, while a missing device, an address that cannot be resolved, or a
                    // device other than controller.address is ignored.
                    if (dev != null) {
                        String addr = BluetoothRecoveryController.addressOf(dev);
                        if (addr != null) {
                            if (addr.equals(controller.address)) {
                                // When the device is the one recovery is already waiting on and
                                // the state is still in progress, the pending check is pushed back
                                // instead of restarting recovery.
                                if (Intrinsics.areEqual(controller.pendingAddress, addr)) {
                                    if (BluetoothRecoveryController.isInProgressState(controller.state)) {
                                        handler.removeCallbacks(taskRunnable);
                                        // The deadline only ever moves later: a deadline 100 ms
                                        // away becomes now + 400, while one 1000 ms away is kept.
                                        controller.timeoutDeadline = Math.max(controller.timeoutDeadline, System.currentTimeMillis() + 400L);

                                        // The check is reposted 400 ms out only while recovery is
                                        // still pending; otherwise the removal above leaves no
                                        // check scheduled.
                                        if (controller.isRecoveryPending()) {
                                            handler.postDelayed(taskRunnable, 400L);
                                        }
                                        return;
                                    }
                                }

                                // Any other broadcast for the controlled device resumes recovery
                                // with false. That includes one arriving when the state is not in
                                // progress, or when pendingAddress names another device.
                                controller.resumeRecovery(false);
                            }
                        }
                    }

                    return;
                }
            case 5:
                {
                    TemperatureActivityCompose activity = (TemperatureActivityCompose) target;

                    // This is the only branch that accepts a null intent.
                    if (intent != null) {
                        String actionStr = intent.getAction();
                        if (actionStr != null) {
                            if (actionStr.equals("android.bluetooth.adapter.action.STATE_CHANGED")) {
                                // A missing state extra gives Integer.MIN_VALUE. Like
                                // STATE_TURNING_ON, it matches none of the checks below and is
                                // ignored.
                                int btState = intent.getIntExtra("android.bluetooth.adapter.extra.STATE", Integer.MIN_VALUE);

                                // STATE_ON skips this block. STATE_OFF and STATE_TURNING_OFF both
                                // reach the stop-scan path, and every other value returns.
                                if (btState != BluetoothAdapter.STATE_ON) {
                                    if (btState != BluetoothAdapter.STATE_OFF) {
                                        if (btState != BluetoothAdapter.STATE_TURNING_OFF) {
                                            return;
                                        }
                                    }

                                    int requestCode = TemperatureActivityCompose.NO_REQUEST;

                                    // Scanning stops first; then the UI state is replaced by a
                                    // copy whose error slot holds the localized no_bluetooth_error
                                    // text.
                                    activity.stopScan();
                                    TemperatureUiState current = activity.getUiState();
                                    String error = activity.getString(R.string.no_bluetooth_error);
                                    // The copy arguments match those in the STATE_ON path below
                                    // except for the error, which is the message here and null
                                    // there.
                                    activity.setUiState(TemperatureUiState.copy(current, 0.0, 0.0, null, false, 0, false, false, false, false, error, null, null, null, null, null, null, null,
                                            null, null, null, 0L, null, false, 16776191));
                                    return;
                                }

                                int requestCode = TemperatureActivityCompose.NO_REQUEST;

                                TemperatureUiState current = activity.getUiState();
                                // The cleared error is published before startScan runs, so the new
                                // scan begins with no error in the state.
                                activity.setUiState(TemperatureUiState.copy(current, 0.0, 0.0, null, false, 0, false, false, false, false, null, null, null, null, null, null, null, null,
                                        null, null, null, 0L, null, false, 16776191));

                                activity.startScan();
                                return;
                            }
                        }
                    }

                    return;
                }
            case 6:
                {
                    CompatBleScanner scanner = (CompatBleScanner) target;
                    String actionStr = intent.getAction();
                    if (actionStr.equals("android.bluetooth.adapter.action.STATE_CHANGED")) {
                        int btState = intent.getIntExtra("android.bluetooth.adapter.extra.STATE", Integer.MIN_VALUE);
                        // Only OFF and ON change device state. The two transitional states are
                        // logged, and anything else, including a missing extra read as MIN_VALUE,
                        // is ignored.
                        switch (btState) {
                            case BluetoothAdapter.STATE_OFF:
                                {
                                    // Devices in UNSUPPORTED keep their state. Every other device,
                                    // whatever state it was in, is marked UNAVAILABLE with the
                                    // current time.
                                    ArrayList devices = scanner.getDevices();
                                    int size = devices.size();
                                    int i = 0;
                                    while (i < size) {
                                        SensorDevice currentDevice = (SensorDevice) devices.get(i);
                                        i++;
                                        if (currentDevice.connectionState != ConnectionState.UNSUPPORTED) {
                                            // State is read through SensorDevice but the name
                                            // through BleDevice, so each entry in the list has to
                                            // be a BleDevice.
                                            android.util.Log.d("BLEAdapter", ((BleDevice) currentDevice).getName()
                                                    + ": Bluetooth Adapter has turned off - device became unavailable");
                                            currentDevice.updateState(ConnectionState.UNAVAILABLE, System.currentTimeMillis());
                                        }
                                    }
                                    break;
                                }
                            case BluetoothAdapter.STATE_TURNING_ON:
                                android.util.Log.d("BLEAdapter", "Bluetooth Adapter is turning on");
                                break;
                            case BluetoothAdapter.STATE_ON:
                                {
                                    // The same devices are selected as for STATE_OFF; only the
                                    // state they move to differs, DISCONNECTED instead of
                                    // UNAVAILABLE.
                                    ArrayList devices = scanner.getDevices();
                                    int size = devices.size();
                                    int i = 0;
                                    while (i < size) {
                                        SensorDevice currentDevice = (SensorDevice) devices.get(i);
                                        i++;
                                        if (currentDevice.connectionState != ConnectionState.UNSUPPORTED) {
                                            String name = ((BleDevice) currentDevice).getName();
                                            StringBuilder sb = new StringBuilder();
                                            sb.append(name);
                                            sb.append(": Bluetooth Adapter has turned on - device became disconnected");

                                            android.util.Log.d("BLEAdapter", sb.toString());
                                            long now = System.currentTimeMillis();
                                            currentDevice.updateState(ConnectionState.DISCONNECTED, now);
                                        }
                                    }
                                    break;
                                }
                            case BluetoothAdapter.STATE_TURNING_OFF:
                                android.util.Log.d("BLEAdapter", "Bluetooth Adapter is turning off");
                                break;
                            default:
                                break;
                        }
                    }

                    return;
                }
            case 7:
                {
                    // ThermalState supplies the activity, the saved per-index reading values and
                    // the last shown index used below.
                    ThermalState thermalState = (ThermalState) target;
                    String actionStr = intent.getAction();
                    String addr = intent.getStringExtra("uk.co.galnorio.thermalib.daddr");
                    // A missing transport type defaults to 255 and is passed as it is to the cache
                    // lookup.
                    int trnType = intent.getIntExtra("uk.co.galnorio.thermalib.dtrntyp", 255);

                    if (Objects.equals(actionStr, "uk.co.galnorio.thermalib.ddel")) {
                        Objects.requireNonNull(intent.getStringExtra("uk.co.galnorio.thermalib.daddr"));
                        intent.getIntExtra("uk.co.galnorio.thermalib.dtrntyp", -100);
                    } else if (addr != null) {
                        // Every action that carries a device address goes through this branch,
                        // dscncmplt included. The later dscncmplt branch therefore only sees scan
                        // results without an address.
                        TransportManager transportManager = TransportManager.getInstance(context);
                        // Devices are looked up in TransportManager's cache by transport type and
                        // address. An unknown device is logged and the broadcast is otherwise
                        // dropped.
                        SensorDevice sensorDevice = transportManager.getNamedCacheForType(trnType, addr);

                        if (sensorDevice == null) {
                            android.util.Log.e("TemperatureActivity", String.format("Received broadcast for unknown device: %s , %d", addr, trnType));
                        }

                        if (sensorDevice != null) {
                            String actionStr2 = intent.getAction();
                            intent.getLongExtra("uk.co.galnorio.thermalib.tmstmp", System.currentTimeMillis());

                            Objects.requireNonNull(actionStr2);
                            // New-device and connection-change events are handed to the activity's
                            // UI thread. The connection state is taken from the cached device when
                            // the broadcast arrives, not from the intent.
                            if (actionStr2.equals("uk.co.galnorio.thermalib.dnew")) {
                                TemperatureActivityCompose actCompose = (TemperatureActivityCompose) thermalState.activity;
                                actCompose.runOnUiThread(new DeviceAddedRunnable(actCompose, sensorDevice, (byte) 13));
                            } else if (actionStr2.equals("uk.co.galnorio.thermalib.dcnxchng")) {
                                Device.ConnectionState state = sensorDevice.connectionState;
                                TemperatureActivityCompose actCompose = (TemperatureActivityCompose) thermalState.activity;
                                actCompose.runOnUiThread(new ConnectionChangedRunnable(actCompose, state, sensorDevice, (byte) 17));
                            } else if (actionStr2.equals("uk.co.galnorio.thermalib.dmsg")) {
                                intent.getStringExtra("uk.co.galnorio.thermalib.dmsgcontent");
                            } else if (actionStr2.equals("uk.co.galnorio.thermalib.dupd")) {
                                // previousValues is used as a map from reading index to the last
                                // value seen, and it persists across updates inside the
                                // ThermalState, as lastIndex does.
                                LinkedHashMap map = (LinkedHashMap) thermalState.previousValues;
                                TemperatureActivityCompose activity = (TemperatureActivityCompose) thermalState.activity;
                                // Updates for a destroyed activity are dropped. Both the
                                // activity's own destroyed flag and Activity.isDestroyed are
                                // checked.
                                if (!activity.destroyed && !activity.isDestroyed()) {
                                    String deviceId = sensorDevice.address;
                                    // The device address must parse to a Long. When LongParser
                                    // returns null, the whole update is skipped, including both
                                    // DataHandler calls.
                                    Long deviceIdLong = LongParser.parse(deviceId);
                                    if (deviceIdLong != null) {
                                        long deviceIdLong2 = deviceIdLong;
                                        ArrayList readings = (ArrayList) sensorDevice.getSensors();
                                        // An empty sensor list shows nothing. A single sensor is
                                        // always index 0 and leaves the saved values untouched.
                                        if (!readings.isEmpty()) {
                                            int curIdx;
                                            if (readings.size() == 1) {
                                                curIdx = 0;
                                            } else {
                                                // Pick the last reading whose value changed since the previous update
                                                int size = readings.size();
                                                // Example: saved {0: 20.0, 1: 21.0} and new values
                                                // [20.0, 21.5] give changedIdx 1. On the first
                                                // update the map is empty, so every index counts as
                                                // changed and the last one wins. Each value is
                                                // written back to the map as it is visited.
                                                Integer changedIdx = null;
                                                int idx = 0;
                                                int pos = 0;

                                                while (pos < size) {
                                                    Object thisRef = readings.get(pos);
                                                    pos++;
                                                    int nextIdx = idx + 1;

                                                    // idx only becomes negative after int overflow, the
                                                    // guard indexed iteration keeps; a list of any real
                                                    // size never triggers it.
                                                    if (idx < 0) {
                                                        CollectionsKt.throwIndexOverflow();
                                                        throw null;
                                                    }

                                                    double tempValue = ((CharacteristicListener) thisRef).getValue();
                                                    Double prevSavedTemp = (Double) map.get(idx);

                                                    // The comparison is exact double equality, so a
                                                    // change of any size, however small, counts.
                                                    if (prevSavedTemp == null || tempValue != prevSavedTemp.doubleValue()) {
                                                        changedIdx = idx;
                                                    }

                                                    map.put(idx, tempValue);
                                                    idx = nextIdx;
                                                }

                                                if (changedIdx != null) {
                                                    curIdx = changedIdx;
                                                } else {
                                                    // When no reading changed, the index chosen last
                                                    // time is reused, so the display stays on the same
                                                    // sensor.
                                                    curIdx = thermalState.lastIndex;
                                                }
                                            }

                                            thermalState.lastIndex = curIdx;

                                            CharacteristicListener tempListener = (CharacteristicListener) readings.get(curIdx);
                                            double tempValue = tempListener.getValue();
                                            // Rounds to one decimal: 23.46 times 10 is 234.6,
                                            // Math.round gives 235, and dividing by 10.0 yields
                                            // 23.5.
                                            double finalTemp = Math.round(tempValue * 10.0) / 10.0;

                                            // The labelled blocks send control to the fault log
                                            // unless every check passes. The listener must be
                                            // valid; its device must be CONNECTED, ready and
                                            // connected; the listener index must be below the
                                            // protocol's sensor count; and the raw value must be
                                            // above -9999.0. Only then does break noFault keep the
                                            // rounded value.
                                            noFault: {
                                                fault: {
                                                    if (tempListener.isValid()) {
                                                        BleDevice tempDevice = tempListener.device;
                                                        switch (tempDevice.connectionState == Device.ConnectionState.CONNECTED ? 2 : 0) {
                                                            case 2:
                                                                if (tempDevice.connectionState != Device.ConnectionState.CONNECTED) {
                                                                    tempDevice.ready = false;
                                                                }
                                                                if (!(tempDevice.ready && tempDevice.connected
                                                                        && tempListener.index < tempListener.device.protocol.getSensorCount()
                                                                        && tempListener.isValid())) {
                                                                    break fault;
                                                                }
                                                                break;
                                                            default:
                                                                break fault;
                                                        }
                                                        if (!(tempValue <= -9999.0)) {
                                                            break noFault;
                                                        }
                                                    }
                                                }
                                                // On a fault, the value shown becomes -999.0, and
                                                // the device address and raw value are logged.
                                                android.util.Log.w("TemperatureActivity", "ETI sensor fault detected on device " + deviceId + " (raw=" + tempValue + ")");
                                                finalTemp = -999.0;
                                            }

                                            // This is the lateinit guard again; mDataHandler is
                                            // the name reported if dataHandler is unset.
                                            DataHandler dataHandler = activity.dataHandler;
                                            if (dataHandler == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("mDataHandler");
                                                throw null;
                                            }
                                            // The handler is locked while its fields are compared
                                            // and written. lastReading is replaced only when the
                                            // parsed address equals lastTimestamp, so readings
                                            // from other devices leave it unchanged.
                                            synchronized (dataHandler) {
                                                if (deviceIdLong2 == dataHandler.lastTimestamp) {
                                                    dataHandler.lastReading = finalTemp;
                                                }
                                            }
                                            DataHandler dataHandler2 = activity.dataHandler;
                                            if (dataHandler2 == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("mDataHandler");
                                                throw null;
                                            }
                                            long now = System.currentTimeMillis();
                                            // updateBroadcastData runs outside the lock for every
                                            // device, not only the matching one, with the address,
                                            // the current time and the cached RSSI.
                                            dataHandler2.updateBroadcastData(deviceId, now, null, sensorDevice.rssi);
                                        }
                                    }
                                }
                            } else if (actionStr2.equals("uk.co.galnorio.thermalib.drfrcmplt")) {
                                intent.getBooleanExtra("uk.co.galnorio.thermalib.usrref", false);
                            } else if (!actionStr2.equals("uk.co.galnorio.thermalib.drdy")) {
                                if (actionStr2.equals("uk.co.galnorio.thermalib.dscncmplt")) {
                                    // Scan completion that carries an address reports the integer
                                    // error extra, which defaults to 0 when absent.
                                    int errorNum = intent.getIntExtra("uk.co.galnorio.thermalib.dscnerrnum", 0);
                                    intent.getIntExtra("uk.co.galnorio.thermalib.dcount", 0);
                                    TemperatureActivityCompose actCompose = (TemperatureActivityCompose) thermalState.activity;
                                    actCompose.runOnUiThread(new ScanCompleteRunnable(actCompose, errorNum, (byte) 1));
                                } else if (actionStr2.equals("uk.co.galnorio.thermalib.dnot")) {
                                    intent.getIntExtra("uk.co.galnorio.thermalib.dnotid", 0);
                                    intent.getByteArrayExtra("uk.co.galnorio.thermalib.dnotpyld");
                                } else if (actionStr2.equals("uk.co.galnorio.thermalib.drssi")) {
                                    intent.getIntExtra("uk.co.galnorio.thermalib.drssival", Integer.MIN_VALUE);
                                } else if (actionStr2.equals("uk.co.galnorio.thermalib.dbat")) {
                                    // A missing level extra reads as 0 and still goes through the
                                    // classification below.
                                    int batLevel = intent.getIntExtra("uk.co.galnorio.thermalib.dbatlev", 0);
                                    TemperatureActivityCompose actCompose3 = (TemperatureActivityCompose) thermalState.activity;

                                    if (!actCompose3.destroyed && !actCompose3.isDestroyed()) {
                                        Long deviceIdLong = LongParser.parse(sensorDevice.address);
                                        if (deviceIdLong != null) {
                                            long deviceId2 = deviceIdLong;

                                            // The latest level is stored on the activity before
                                            // classification, so it is kept even when a branch
                                            // below returns early.
                                            actCompose3.deviceBatteryLevel = batLevel;
                                            boolean warned = actCompose3.disconnecting;
                                            long selectedId = actCompose3.selectedDeviceId;
                                            int deviceType = actCompose3.deviceType;
                                            // levelKind gives a kind starting at 1: 1 maps to
                                            // CRITICAL, 2 to LOW, and 3 and 4 to OK. Kind 0
                                            // throws, and any other value is reported as an
                                            // unexpected state and dropped. For example, kind 2
                                            // gives category 1 and so LOW.
                                            int kind = BatteryWarning.levelKind(batLevel);

                                            if (kind == 0) {
                                                throw null;
                                            }

                                            int category = kind - 1;
                                            BatteryWarning warning;
                                            if (category != 0) {
                                                if (category != 1) {
                                                    if (category != 2 && category != 3) {
                                                        AppLog.unexpectedState();
                                                        return;
                                                    }
                                                    warning = BatteryWarning.OK;
                                                } else {
                                                    warning = BatteryWarning.LOW;
                                                }
                                            } else {
                                                warning = BatteryWarning.CRITICAL;
                                            }

                                            String deviceName = actCompose3.deviceName;
                                            // For any device other than the selected device of
                                            // type 2, the disconnecting flag keeps its value. For
                                            // the selected one, the flag becomes true on its first
                                            // CRITICAL level, which is logged once to
                                            // ErrorReporter, and then stays true.
                                            boolean ok;

                                            // Report a critical battery once for the selected device
                                            if (2 != deviceType || deviceId2 != selectedId) {
                                                ok = warned;
                                            } else if (!warned) {
                                                if (warning != BatteryWarning.CRITICAL) {
                                                    ok = false;
                                                } else {
                                                    ErrorReporter.logError(actCompose3, 2005, LogSource.DEVICE, selectedId,
                                                            new StringBuilder("device=".concat(deviceName))
                                                                    .append(" battery=" + batLevel)
                                                                    .append(" warning=" + warning).toString(), null, 32);
                                                    ok = true;
                                                }
                                            } else {
                                                ok = true;
                                            }

                                            actCompose3.disconnecting = ok;

                                            // The battery runnable is posted only on the change
                                            // from false to true, so repeated critical readings do
                                            // not post it again.
                                            if (!warned && ok) {
                                                actCompose3.runOnUiThread(new ScanCompleteRunnable(actCompose3, batLevel, (byte) 2));
                                            }
                                        }
                                    }
                                } else if (actionStr2.equals("uk.co.galnorio.thermalib.unxdscn")) {
                                    intent.getStringExtra("uk.co.galnorio.thermalib.sysmsg");
                                    ThermaLib.ClientCallbacks.DeviceDisconnectionReason device = (ThermaLib.ClientCallbacks.DeviceDisconnectionReason) intent.getSerializableExtra("uk.co.galnorio.thermalib.ddr");
                                } else if (actionStr2.equals("uk.co.galnorio.thermalib.dvrqaccmpl")) {
                                    intent.getBooleanExtra("uk.co.galnorio.thermalib.rqok", false);
                                    intent.getStringExtra("uk.co.galnorio.thermalib.rqfailmsg");
                                } else if (actionStr2.equals("uk.co.galnorio.thermalib.dvrvaccmpl")) {
                                    intent.getBooleanExtra("uk.co.galnorio.thermalib.rqok", false);
                                    intent.getStringExtra("uk.co.galnorio.thermalib.rqfailmsg");
                                } else if (!actionStr2.equals("uk.co.galnorio.thermalib.remotesc")) {
                                    // Actions with an address that match none of the names above
                                    // are logged at debug level, apart from drdy and remotesc,
                                    // which are accepted silently.
                                    android.util.Log.d("TemperatureActivity", "Unrecognised broadcast ignored: action=".concat(actionStr2));
                                }
                            }
                        }
                    } else if (Objects.equals(actionStr, "uk.co.galnorio.thermalib.dscncmplt")) {
                        // Without an address, the scan result arrives as a serializable ScanResult
                        // under the same error-number key. SUCCESS maps to 0 and anything else,
                        // null included, to -1, before the same scan-complete runnable is posted.
                        ThermaLib.ScanResult connection = (ThermaLib.ScanResult) intent.getSerializableExtra("uk.co.galnorio.thermalib.dscnerrnum");

                        int errorNum = connection == ThermaLib.ScanResult.SUCCESS ? 0 : -1;
                        intent.getIntExtra("uk.co.galnorio.thermalib.dcount", 0);
                        TemperatureActivityCompose actCompose = (TemperatureActivityCompose) thermalState.activity;
                        actCompose.runOnUiThread(new ScanCompleteRunnable(actCompose, errorNum, (byte) 1));
                        intent.getIntExtra("uk.co.galnorio.thermalib.dtrntyp", 0);
                        Objects.requireNonNull(connection);
                        intent.getIntExtra("uk.co.galnorio.thermalib.dcount", 0);
                        intent.getStringExtra("uk.co.galnorio.thermalib.dmsg");
                    } else if (Objects.equals(actionStr, "uk.co.galnorio.thermalib.svrqcmpl")) {
                        intent.getBooleanExtra("uk.co.galnorio.thermalib.rqok", false);
                        intent.getStringExtra("uk.co.galnorio.thermalib.rqfailmsg");
                        intent.getStringExtra("uk.co.galnorio.thermalib.apky");
                    } else {
                        // Any other action without an address is logged as an error and dropped.
                        android.util.Log.e("TemperatureActivity", "Unrecognised broadcast ignored: action=" + actionStr);
                    }

                    return;
                }
            default:
                // Types 0, 1 and anything above 7 land here, so such a receiver throws on its
                // first broadcast.
                throw new IllegalArgumentException("Unknown receiver kind " + type);
        }
    }
}
