/*
 * Turns Bluetooth and UART service broadcasts into state changes on the activity. The type byte
 * picks the role: 0 handles bond-state and adapter on/off broadcasts, and any other value handles
 * GATT disconnect, service discovery, incoming data frames and stale-bond removal. Both roles
 * ignore an intent unless the activity's BLE connection is active and the activity is not stopped,
 * finishing or destroyed. Results go to setStatus, to the view model (selected item, device list,
 * errors, coroutines), to error reports and to commands sent back through sendCommand. Timeouts
 * are posted on the activity's handler and recorded in its pendingTasks list.
 */
package unnamed;

import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.util.Log;

import com.beltetec.ioliving.catcherComms.UartService;
import com.beltetec.ioliving.instant.R;
import com.beltetec.ioliving.ui.CleanlinessActivityCompose;

import java.util.ArrayList;
import java.util.Iterator;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelKt;
import kotlin.collections.CollectionsKt;
import java.util.Arrays;

public final class CleanlinessBroadcastReceiver extends BroadcastReceiver {
    /**
     * 0 selects the Bluetooth adapter and bonding branch of onReceive; every other value selects
     * the UART branch.
     */
    public final byte type;
    /**
     * Activity whose connection state, view model, handler and pending tasks both branches read
     * and change.
     */
    public final CleanlinessActivityCompose activity;

    public CleanlinessBroadcastReceiver(CleanlinessActivityCompose activityCompose, byte type) {
        super();
        this.type = type;
        this.activity = activityCompose;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        switch (this.type) {
            case 0: {
                // Bluetooth adapter and bonding broadcasts
                if (this.activity.bleConnection.active && !this.activity.stopped && !this.activity.isFinishing() && !this.activity.isDestroyed() && intent != null) {
                    String action = intent.getAction();
                    if (action != null) {
                        Log.v("CleanlinessActivity", "BT broadcast: " + action);
                        switch (action) {
                            case "android.bluetooth.device.action.BOND_STATE_CHANGED": {
                                int sdkInt = Build.VERSION.SDK_INT;
                                // Reading the device extra needs BLUETOOTH_CONNECT from API 31 and
                                // the older BLUETOOTH permission below it; checkSelfPermission
                                // returns 0 when the permission is granted.
                                String permission = (sdkInt >= 31) ? "android.permission.BLUETOOTH_CONNECT" : "android.permission.BLUETOOTH";
                                if (ContextCompat.checkSelfPermission(this.activity, permission) != 0) {
                                    Log.w("CleanlinessActivity", "Missing " + permission + ". Cannot read bond state.");
                                    Context applicationContext = this.activity.getApplicationContext();
                                    // Without the permission the bond state is not read: error
                                    // 1005 is reported with the permission name, and a
                                    // PermissionDeniedEvent is posted.
                                    ErrorReporter.logError(applicationContext, 1005, LogSource.BLE, null, permission, null, 40);
                                    ActivityVM.instance.o(new PermissionDeniedEvent());
                                } else {
                                    BluetoothDevice bluetoothDevice;
                                    // The class-typed getParcelableExtra exists from API 33; older
                                    // versions use the untyped form and a cast.
                                    if (sdkInt >= 33) {
                                        bluetoothDevice = intent.getParcelableExtra("android.bluetooth.device.extra.DEVICE", BluetoothDevice.class);
                                    } else {
                                        bluetoothDevice = (BluetoothDevice) intent.getParcelableExtra("android.bluetooth.device.extra.DEVICE");
                                    }
                                    if (bluetoothDevice != null) {
                                        String selectedAddress = this.activity.deviceAddress;
                                        String address = bluetoothDevice.getAddress();
                                        String name = bluetoothDevice.getName();
                                        Iterable knownDevices = ((CategoryUiState) this.activity.getViewModel().uiState.getValue()).devices;
                                        SelectedItem bondedItem;
                                        // Only a device whose address equals the selected one
                                        // yields an item. An empty selected address matches
                                        // nothing, so such broadcasts are only logged below.
                                        if (selectedAddress.length() == 0 || !address.equals(selectedAddress)) {
                                            bondedItem = null;
                                        } else {
                                            // Name order: the broadcast's non-blank name, then the
                                            // non-blank name of the first known device with that
                                            // address, then this default.
                                            String displayName = "Lumitester";
                                            if (name != null && !StringsKt.isBlank(name)) {
                                                displayName = name;
                                            } else {
                                                // Fall back to the name of the known device with this address
                                                Iterator iterator = knownDevices.iterator();
                                                SelectedItem knownDevice = null;
                                                while (iterator.hasNext()) {
                                                    SelectedItem candidate = (SelectedItem) iterator.next();
                                                    if (Intrinsics.areEqual(candidate.address, address)) {
                                                        knownDevice = candidate;
                                                        break;
                                                    }
                                                }
                                                if (knownDevice != null && knownDevice.name != null && !StringsKt.isBlank(knownDevice.name)) {
                                                    displayName = knownDevice.name;
                                                }
                                            }
                                            bondedItem = new SelectedItem(displayName, address);
                                        }
                                        if (bondedItem == null) {
                                            Log.v("CleanlinessActivity", "Bond state for other device: " + bluetoothDevice.getName() + " (" + bluetoothDevice.getAddress() + ") -> " + bluetoothDevice.getBondState());
                                        } else {
                                            // 10, 11 and 12 are BluetoothDevice's BOND_NONE,
                                            // BOND_BONDING and BOND_BONDED; any other state is
                                            // ignored.
                                            switch (bluetoothDevice.getBondState()) {
                                                case 10:
                                                    Log.v("CleanlinessActivity", "Not bonded: " + bluetoothDevice.getName() + " (" + bluetoothDevice.getAddress() + ")");
                                                    // No bond sets ERROR_BT_BOND and selects the device
                                                    // item again in the view model.
                                                    this.activity.setStatus(LoadTrigger.ERROR_BT_BOND);
                                                    this.activity.getViewModel().selectItem(bondedItem);
                                                    break;
                                                case 11:
                                                    Log.v("CleanlinessActivity", "Bonding: " + bluetoothDevice.getName() + " (" + bluetoothDevice.getAddress() + ")");
                                                    this.activity.setStatus(LoadTrigger.BT_BONDING);
                                                    break;
                                                case 12:
                                                    Log.v("CleanlinessActivity", "Bonded: " + bluetoothDevice.getName() + " (" + bluetoothDevice.getAddress() + ")");
                                                    CategoryListViewModel viewModel = this.activity.getViewModel();
                                                    CategoryUiState categoryUiState = (CategoryUiState) viewModel.uiState.getValue();
                                                    // Once bonded, work continues in a coroutine on the
                                                    // view model's scope, given the view model and a
                                                    // snapshot of its current UI state.
                                                    CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), null, null, new CleanlinessActionCoroutine(viewModel, categoryUiState, null, (byte) 4), 3);
                                                    break;
                                                default:
                                                    break;
                                            }
                                        }
                                    }
                                }
                                break;
                            }
                            case "android.bluetooth.adapter.action.STATE_CHANGED": {
                                // Integer.MIN_VALUE as the default sends an intent without the
                                // extra to the logging default branch.
                                int state = intent.getIntExtra("android.bluetooth.adapter.extra.STATE", Integer.MIN_VALUE);
                                // 10, 11, 12 and 13 are BluetoothAdapter's STATE_OFF,
                                // STATE_TURNING_ON, STATE_ON and STATE_TURNING_OFF.
                                switch (state) {
                                    case 10: {
                                        Log.d("CleanlinessActivity", "Bluetooth OFF");
                                        // Adapter off stops scanning, shows the no-Bluetooth error
                                        // text and sets ERROR_BT_CONNECTING. Turning off (13) does
                                        // the same, so the screen reacts as soon as shutdown
                                        // begins.
                                        this.activity.stopScan();
                                        CategoryListViewModel viewModel = this.activity.getViewModel();
                                        String string = this.activity.getString(R.string.no_bluetooth_error);
                                        viewModel.showError(string);
                                        this.activity.setStatus(LoadTrigger.ERROR_BT_CONNECTING);
                                        break;
                                    }
                                    case 11:
                                        Log.d("CleanlinessActivity", "Bluetooth turning ON");
                                        break;
                                    case 12:
                                        Log.d("CleanlinessActivity", "Bluetooth ON");
                                        // Adapter on clears the enable-Bluetooth dialog flag. A
                                        // scan restarts only while the activity runs and the
                                        // status is BT_SCAN, ERROR_BT_CONNECTING or NO_DEVICES;
                                        // any other status is left as it is.
                                        this.activity.showEnableBluetoothDialog.setValue(Boolean.FALSE);
                                        if (!this.activity.stopped && CollectionsKt.listOf(new LoadTrigger[]{LoadTrigger.BT_SCAN, LoadTrigger.ERROR_BT_CONNECTING, LoadTrigger.NO_DEVICES}).contains(((CategoryUiState) this.activity.getViewModel().uiState.getValue()).status)) {
                                            this.activity.startScan();
                                        }
                                        break;
                                    case 13: {
                                        Log.d("CleanlinessActivity", "Bluetooth turning OFF");
                                        this.activity.stopScan();
                                        CategoryListViewModel viewModel = this.activity.getViewModel();
                                        String string = this.activity.getString(R.string.no_bluetooth_error);
                                        viewModel.showError(string);
                                        this.activity.setStatus(LoadTrigger.ERROR_BT_CONNECTING);
                                        break;
                                    }
                                    default:
                                        Log.d("CleanlinessActivity", "Bluetooth state: " + state);
                                        break;
                                }
                                break;
                            }
                            default:
                                break;
                        }
                    }
                }
                return;
            }
            default: {
                // UART service broadcasts
                Handler handler = this.activity.handler;
                ArrayList pendingTasks = this.activity.pendingTasks;
                BleConnection bleConnection = this.activity.bleConnection;
                if (intent != null) {
                    String action = intent.getAction();
                    if (action != null && bleConnection.active && !this.activity.stopped && !this.activity.isFinishing() && !this.activity.isDestroyed()) {
                        Log.d("CleanlinessActivity", "UART broadcast received: " + action);
                        switch (action) {
                            case "com.nordicsemi.nrfUART.ACTION_GATT_DISCONNECTED": {
                                // A disconnect first cancels pending tasks and resets the
                                // connection. It then takes exactly one outcome: nothing if the
                                // bond dialog is showing, a fresh selection of the device under
                                // the default name if it is not bonded, otherwise an error for the
                                // phase it was in.
                                this.activity.cancelPendingTasks();
                                bleConnection.reset();
                                CategoryUiState uiState = (CategoryUiState) this.activity.getViewModel().uiState.getValue();
                                if (uiState.bondDialogVisible) {
                                    Log.d("CleanlinessActivity", "Bond dialog already visible → suppress connection error dialog");
                                    break;
                                }
                                if (!this.activity.isBonded(this.activity.deviceAddress)) {
                                    this.activity.getViewModel().selectItem(new SelectedItem("Lumitester", this.activity.deviceAddress));
                                    break;
                                }
                                // Only two status ordinals report error 1002 with a phase text: 6
                                // ends in ERROR_BT_CONNECTING and 8 in ERROR_BT_READING. Any other
                                // status is left unchanged.
                                switch (uiState.status.ordinal()) {
                                    case 6: {
                                        Context applicationContext = this.activity.getApplicationContext();
                                        ErrorReporter.logError(applicationContext, 1002, LogSource.BLE, LongParser.parse(this.activity.deviceAddress), "phase=CONNECTING", null, 32);
                                        this.activity.setStatus(LoadTrigger.ERROR_BT_CONNECTING);
                                        break;
                                    }
                                    case 8: {
                                        Context applicationContext = this.activity.getApplicationContext();
                                        ErrorReporter.logError(applicationContext, 1002, LogSource.BLE, LongParser.parse(this.activity.deviceAddress), "phase=READING", null, 32);
                                        this.activity.setStatus(LoadTrigger.ERROR_BT_READING);
                                        break;
                                    }
                                    default:
                                        break;
                                }
                                break;
                            }
                            case "com.nordicsemi.nrfUART.ACTION_GATT_SERVICES_DISCOVERED": {
                                // Services found: earlier pending tasks are cancelled before
                                // notifications are enabled, and two ServiceTimeoutRunnables are
                                // scheduled, one after 5 s and one after 10 s.
                                this.activity.cancelPendingTasks();
                                this.activity.enableNotifications();
                                CleanlinessActionHandler cleanlinessActionHandler = new CleanlinessActionHandler(this.activity, (byte) 19);
                                long sessionId = this.activity.sessionId;
                                String address = this.activity.deviceAddress;
                                UartService uartService = this.activity.uartService;
                                // Each runnable captures the session id, address and UART service
                                // at scheduling time; the two differ only in the byte given to
                                // their CleanlinessActionHandler, 19 or 20.
                                ServiceTimeoutRunnable serviceTimeoutRunnable = new ServiceTimeoutRunnable(this.activity, sessionId, address, uartService, cleanlinessActionHandler, (byte) 1);
                                // Each runnable is recorded in pendingTasks as well as posted, so
                                // the activity's list holds every timeout scheduled here.
                                pendingTasks.add(serviceTimeoutRunnable);
                                handler.postDelayed(serviceTimeoutRunnable, 5000L);
                                CleanlinessActionHandler cleanlinessActionHandler2 = new CleanlinessActionHandler(this.activity, (byte) 20);
                                long sessionId2 = this.activity.sessionId;
                                String address2 = this.activity.deviceAddress;
                                UartService uartService2 = this.activity.uartService;
                                ServiceTimeoutRunnable serviceTimeoutRunnable2 = new ServiceTimeoutRunnable(this.activity, sessionId2, address2, uartService2, cleanlinessActionHandler2, (byte) 1);
                                pendingTasks.add(serviceTimeoutRunnable2);
                                handler.postDelayed(serviceTimeoutRunnable2, 10000L);
                                break;
                            }
                            case "com.nordicsemi.nrfUART.ACTION_DATA_AVAILABLE": {
                                byte[] data = intent.getByteArrayExtra("com.nordicsemi.nrfUART.EXTRA_DATA");
                                // An intent without the data extra is ignored without an error
                                // report.
                                if (data == null) {
                                    break;
                                }
                                // Frame: 0xA5, 2-byte payload length, 2-byte command, payload
                                if (data.length >= 7 && data[0] == -91) {
                                    int payloadLength = ((data[1] & 255) << 8) + (data[2] & 255);
                                    if (payloadLength + 3 == data.length) {
                                        // The command is big-endian; 257, 258, 516, 1537 and 1542
                                        // are 0x0101, 0x0102, 0x0204, 0x0601 and 0x0606.
                                        int command = ((data[3] & 255) << 8) + (data[4] & 255);
                                        if (command != 257) {
                                            if (command != 258) {
                                                if (command != 516) {
                                                    if (command != 1537) {
                                                        if (command != 1542) {
                                                            // A well-formed frame with any other command only
                                                            // gets sendCommand("0000") and changes nothing else.
                                                            this.activity.sendCommand("0000");
                                                            break;
                                                        } else {
                                                            // Error 1003 is reported only while the status is
                                                            // not yet ERROR_BT_READING, so a repeated 0x0606 is
                                                            // not reported again.
                                                            if (((CategoryUiState) this.activity.getViewModel().uiState.getValue()).status != LoadTrigger.ERROR_BT_READING) {
                                                                Context applicationContext = this.activity.getApplicationContext();
                                                                String address = this.activity.deviceAddress;
                                                                // An empty address is passed as a null device id
                                                                // instead of being parsed.
                                                                if (address.length() <= 0) {
                                                                    address = null;
                                                                }
                                                                ErrorReporter.logError(applicationContext, 1003, LogSource.DEVICE, address != null ? LongParser.parse(address) : null, "cmd=0606", null, 32);
                                                            }
                                                            this.activity.setStatus(LoadTrigger.ERROR_BT_READING);
                                                            this.activity.sendCommand("0000");
                                                            break;
                                                        }
                                                    } else {
                                                        // 0x0601 sets SAMPLE_MISSING unless the status is
                                                        // already DATA_READ.
                                                        if (((CategoryUiState) this.activity.getViewModel().uiState.getValue()).status != LoadTrigger.DATA_READ) {
                                                            this.activity.setStatus(LoadTrigger.SAMPLE_MISSING);
                                                        }
                                                        this.activity.sendCommand("0000");
                                                        break;
                                                    }
                                                } else if (payloadLength == 65) {
                                                    this.activity.handleMeasurement(Arrays.copyOfRange(data, 5, data.length - 2));
                                                    this.activity.sendCommand("0000");
                                                    break;
                                                }
                                            } else if (payloadLength == 45) {
                                                // 0x0102 needs length 45. 0000 is sent and DATA_READ
                                                // set only when handleMeasurement returns true;
                                                // otherwise nothing is sent.
                                                if (this.activity.handleMeasurement(Arrays.copyOfRange(data, 5, data.length - 2))) {
                                                    this.activity.sendCommand("0000");
                                                    this.activity.setStatus(LoadTrigger.DATA_READ);
                                                }
                                                break;
                                            }
                                        } else {
                                            // 0x0101 moves the status to BT_READING before the
                                            // reply is sent.
                                            this.activity.setStatus(LoadTrigger.BT_READING);
                                            this.activity.sendCommand("0000");
                                            break;
                                        }
                                    }
                                }
                                // Reached by frames that are too short, lack the 0xA5 header or
                                // disagree with their length field, and by 0x0102 or 0x0204 with
                                // the wrong length. Error 2001 is reported and no command is sent.
                                Log.v("CleanlinessActivity", "Unknown/broken data");
                                Context applicationContext = this.activity.getApplicationContext();
                                String address = this.activity.deviceAddress;
                                if (address.length() <= 0) {
                                    address = null;
                                }
                                ErrorReporter.logError(applicationContext, 2001, LogSource.DEVICE, address != null ? LongParser.parse(address) : null, null, null, 48);
                                break;
                            }
                            case "com.nordicsemi.nrfUART.ACTION_STALE_BOND_REMOVED": {
                                Log.d("CleanlinessActivity", "Stale bond removed → restart scanning");
                                Context applicationContext = this.activity.getApplicationContext();
                                String address = this.activity.deviceAddress;
                                if (address.length() <= 0) {
                                    address = null;
                                }
                                ErrorReporter.logError(applicationContext, 1006, LogSource.BLE, address != null ? LongParser.parse(address) : null, null, null, 48);
                                // A removed stale bond reports error 1006, empties the device list
                                // and starts again from BT_SCAN with a new scan.
                                this.activity.getViewModel().setDevices(EmptyList.INSTANCE);
                                this.activity.setStatus(LoadTrigger.BT_SCAN);
                                this.activity.startScan();
                                break;
                            }
                            default:
                                break;
                        }
                    }
                }
                return;
            }
        }
    }
}
