/*
 * Runs a state machine for one Bluetooth device, identified by address. It disconnects the device
 * on SDK 37 and above, removes its bond through CompanionDeviceManager, and then disassociates and
 * forgets it; a run can instead end in a FailedState that carries a RecoveryReason. Every
 * transition goes through setState, which passes only actual changes to stateSink, and forgetSink
 * receives the address when the device is forgotten. pendingAddress and associationId mark a run
 * in progress: recover sets the first, onConnectionChanged sets the second, and failRecovery and
 * forgetDevice clear both. startRecovery registers stateReceiver for bond and ACL broadcasts and
 * then re-derives the state, and stopRecovery unregisters it.
 */
package unnamed;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.companion.AssociationRequest;
import android.companion.BluetoothDeviceFilter;
import android.companion.CompanionDeviceManager;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.core.content.ContextCompat;

import com.beltetec.ioliving.ui.TemperatureActivityCompose;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class BluetoothRecoveryController {
    public final Context context;
    /**
     * Posted on handler 400 ms after a disconnect or bond removal starts; each post first removes
     * any queued copy, so at most one is pending.
     */
    public final TaskRunnable checkRunnable;
    public final Handler handler;
    public final TypedBroadcastReceiver stateReceiver;
    public final BluetoothManager bluetoothManager;
    public final TemperatureCallback stateSink;
    public final TemperatureCallback pairSink;
    public final TemperatureCallback forgetSink;
    /**
     * Guards against registering stateReceiver twice and against unregistering it when it was
     * never registered.
     */
    public boolean receiverRegistered;
    /**
     * Device the controller watches; recover ignores any other address, and startRecovery falls
     * back to IdleState when this is null.
     */
    public String address;
    public RecoveryState state;
    /**
     * Non-null only while a recovery run is active; onConnectionChanged, recoverBond and
     * forgetDevice return early when it is null.
     */
    public String pendingAddress;
    /**
     * Companion association id that removeBond and disassociate need; null from the start of a run
     * until onConnectionChanged stores it.
     */
    public Integer associationId;
    /**
     * Set to the current time plus 12,000 ms when onConnectionChanged accepts the association.
     */
    public long timeoutDeadline;

    public BluetoothRecoveryController(TemperatureActivityCompose compose, TemperatureCallback stateSink, TemperatureCallback pairSink, TemperatureCallback forgetSink) {
        this.stateSink = stateSink;
        this.pairSink = pairSink;
        this.forgetSink = forgetSink;
        this.context = compose.getApplicationContext();
        Handler h = new Handler(Looper.getMainLooper());
        this.handler = h;
        Context context = this.context;
        Object systemService = context.getSystemService("bluetooth");
        // getSystemService may return null or another type, so the manager is null-checked
        // wherever it is used.
        this.bluetoothManager = systemService instanceof BluetoothManager ? (BluetoothManager) systemService : null;
        IdleState idleState = IdleState.INSTANCE;
        this.state = idleState;
        this.checkRunnable = new TaskRunnable(this, (byte) 15);
        this.stateReceiver = new TypedBroadcastReceiver(this, (byte) 4);
    }

    /**
     * A run counts as in progress while disconnecting, waiting for the disconnect, or unpairing;
     * recover and resumeRecovery do nothing then, so an active run is neither restarted nor
     * overwritten.
     */
    public static boolean isInProgressState(RecoveryState state) {
        return state instanceof DisconnectState || state instanceof DisconnectEvent || state instanceof UnpairingState;
    }

    /**
     * Returns the normalized MAC address, or null when reading it throws SecurityException;
     * isDeviceConnected compares devices by this value.
     */
    public static String addressOf(BluetoothDevice device) {
        try {
            String address = device.getAddress();
            return MacAddressUtils.normalizeMacAddress(address);
        } catch (SecurityException ignored) {
            return null;
        }
    }

    /**
     * Continues a run only when one is pending and it is for the watched address. It stores the
     * association id and the deadline, then either disconnects a connected device first (SDK 37
     * and above) or goes straight to recoverBond.
     */
    public final void onConnectionChanged(int associationId, BluetoothDevice device) {
        int disconnectResult;
        String address = this.pendingAddress;
        if (address == null) {
            return;
        }
        String address2 = address;
        String target = this.address;
        if (address2.equals(target)) {
            this.associationId = associationId;
            this.timeoutDeadline = System.currentTimeMillis() + 12000;
            if (Build.VERSION.SDK_INT >= 37) {
                if (isDeviceConnected(device)) {
                    // Entering DisconnectEvent before the call lets isRecoveryPending recognize
                    // the wait for the disconnect.
                    this.setState(new DisconnectEvent(address2));
                    try {
                        disconnectResult = device.disconnect();
                    } catch (Exception e) {
                        Log.w("SmartKitchenBtRecovery", "Disconnect failed", e);
                        // A thrown exception is mapped to Integer.MAX_VALUE so that it takes the
                        // failure branch below.
                        disconnectResult = Integer.MAX_VALUE;
                    }
                    // Only a result of 0 continues the run; any other value fails it with
                    // DISCONNECT_FAILED.
                    if (disconnectResult == 0) {
                        // Removing before posting keeps a single check queued.
                        this.handler.removeCallbacks(this.checkRunnable);
                        this.handler.postDelayed(this.checkRunnable, 400);
                        return;
                    } else {
                        this.failRecovery(RecoveryReason.DISCONNECT_FAILED);
                        return;
                    }
                }
            }
            this.recoverBond(device);
        }
    }

    /**
     * For a bonded device, enters UnpairingState, asks CompanionDeviceManager.removeBond with the
     * stored association id, and posts a check 400 ms later. An unbonded device that is also
     * disconnected is forgotten at once; one that is still connected is left as is.
     */
    public final void recoverBond(BluetoothDevice device) {
        String address = this.pendingAddress;
        if (address == null) {
            return;
        }
        if (!this.hasConnectPermission()) {
            this.failRecovery(RecoveryReason.PERMISSION_MISSING);
            return;
        }
        // If the bond state can't be read, the device is treated as unbonded.
        int status = BluetoothDevice.BOND_NONE;
        try {
            status = device.getBondState();
        } catch (SecurityException ignored) {
        }
        if (status != BluetoothDevice.BOND_NONE) {
            Integer association = this.associationId;
            Object systemService = this.context.getSystemService("companiondevice");
            CompanionDeviceManager cdm = systemService instanceof CompanionDeviceManager ? (CompanionDeviceManager) systemService : null;
            // Without an association id or the companion service the bond can't be removed, so the
            // run fails with UNPAIR_FAILED.
            if (association != null && cdm != null) {
                this.setState(new UnpairingState(address));
                boolean started;
                try {
                    started = cdm.removeBond(association);
                } catch (Exception e) {
                    Log.w("SmartKitchenBtRecovery", "Bond removal failed", e);
                    started = false;
                }
                if (!started) {
                    this.failRecovery(RecoveryReason.UNPAIR_FAILED);
                    return;
                }
                this.handler.removeCallbacks(this.checkRunnable);
                this.handler.postDelayed(this.checkRunnable, 400);
                return;
            }
            this.failRecovery(RecoveryReason.UNPAIR_FAILED);
            return;
        }
        if (!this.isDeviceConnected(device)) {
            this.forgetDevice();
        }
    }

    /**
     * Returns true while the run must keep waiting: the device is still connected in
     * DisconnectEvent, or still bonded or connected in UnpairingState. It returns false for any
     * other state, for no pending run, and when the manager or adapter is missing.
     */
    public final boolean isRecoveryPending() {
        String address = this.pendingAddress;
        if (address != null && this.bluetoothManager != null) {
            BluetoothAdapter adapter = this.bluetoothManager.getAdapter();
            if (adapter != null) {
                BluetoothDevice device;
                try {
                    device = adapter.getRemoteDevice(address);
                } catch (IllegalArgumentException e) {
                    // An address that getRemoteDevice rejects fails the run with UNPAIR_FAILED.
                    this.failRecovery(RecoveryReason.UNPAIR_FAILED);
                    return false;
                }
                if (this.state instanceof DisconnectEvent) {
                    if (!this.isDeviceConnected(device)) {
                        // Below SDK 36 a disconnected device ends the wait without moving on to
                        // bond removal.
                        if (Build.VERSION.SDK_INT >= 36) {
                            this.recoverBond(device);
                            return false;
                        }
                        return false;
                    }
                } else {
                    RecoveryState st = this.state;
                    if (!(st instanceof UnpairingState)) {
                        return false;
                    }
                    int status = BluetoothDevice.BOND_NONE;
                    try {
                        status = device.getBondState();
                    } catch (SecurityException ignored) {
                    }
                    // Unbonded and disconnected is the end condition of unpairing, so the device
                    // is forgotten.
                    if (status == BluetoothDevice.BOND_NONE && !this.isDeviceConnected(device)) {
                        this.forgetDevice();
                        return false;
                    }
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Final step of a run: cancels any queued check, disassociates on SDK 33 and above, clears the
     * run fields, publishes ForgottenState, and passes the address to forgetSink.
     */
    public final void forgetDevice() {
        String address = this.pendingAddress;
        if (address == null) {
            return;
        }
        this.handler.removeCallbacks(this.checkRunnable);
        Integer association = this.associationId;
        if (association != null) {
            int associationId = association;
            Object systemService = this.context.getSystemService("companiondevice");
            CompanionDeviceManager cdm = systemService instanceof CompanionDeviceManager ? (CompanionDeviceManager) systemService : null;
            if (Build.VERSION.SDK_INT >= 33 && cdm != null) {
                try {
                    // Any Throwable here is swallowed, so forgetting still completes.
                    cdm.disassociate(associationId);
                } catch (Throwable ignored) {
                }
            }
        }
        // The run fields are cleared before setState, so stateSink already sees no pending run.
        this.pendingAddress = null;
        this.associationId = null;
        this.setState(new ForgottenState(address));
        this.forgetSink.invoke(address);
    }

    /**
     * Starts recovering the device at the address: the phone asks to associate with it as a
     * companion device, and once it is associated (AssociationCallback) its connection and bond are
     * dropped.
     */
    public final void recover(String address) {
        // Ignored unless the address equals the watched one and no run is in progress.
        if (!Intrinsics.areEqual(address, this.address) || isInProgressState(this.state)) {
            return;
        }
        if (!this.hasConnectPermission()) {
            this.failRecoveryFor(address, RecoveryReason.PERMISSION_MISSING);
            return;
        }
        Object systemService = this.context.getSystemService("companiondevice");
        CompanionDeviceManager cdm = systemService instanceof CompanionDeviceManager ? (CompanionDeviceManager) systemService : null;
        BluetoothAdapter adapter = this.bluetoothManager != null ? this.bluetoothManager.getAdapter() : null;
        if (cdm == null || adapter == null) {
            this.failRecoveryFor(address, RecoveryReason.ASSOCIATION_FAILED);
            return;
        }
        BluetoothDevice device = adapter.getRemoteDevice(address);
        this.pendingAddress = address;
        // Reset so that an id from an earlier run is never passed to removeBond.
        this.associationId = null;
        this.setState(new DisconnectState(address));
        AssociationRequest request = new AssociationRequest.Builder()
                .addDeviceFilter(new BluetoothDeviceFilter.Builder().setAddress(address).build())
                .setSingleDevice(true)
                .build();
        cdm.associate(request, new AssociationCallback(this, address, device, cdm), this.handler);
    }

    /**
     * Fails the run for pendingAddress or, when none is set, for the address carried by the
     * current state. In IdleState there is no address and nothing happens, and a state of any
     * other type is reported through AppLog and left alone. Otherwise it cancels the queued check,
     * logs the reason, clears the run fields and enters FailedState.
     */
    public final void failRecovery(RecoveryReason reason) {
        String target = this.pendingAddress;
        if (target == null) {
            RecoveryState st = this.state;
            if (st instanceof RecoveringState) {
                target = ((RecoveringState) st).address;
            } else if (st instanceof DisconnectState) {
                target = ((DisconnectState) st).address;
            } else if (st instanceof DisconnectEvent) {
                target = ((DisconnectEvent) st).address;
            } else if (st instanceof UnpairingState) {
                target = ((UnpairingState) st).address;
            } else if (st instanceof FailedState) {
                target = ((FailedState) st).address;
            } else if (st instanceof ForgottenState) {
                target = ((ForgottenState) st).address;
            } else {
                if (!Intrinsics.areEqual(st, IdleState.INSTANCE)) {
                    AppLog.unexpectedState();
                    return;
                }
                target = null;
            }
            if (target == null) {
                return;
            }
        }
        this.handler.removeCallbacks(this.checkRunnable);
        logRecovery(target, reason);
        this.pendingAddress = null;
        this.associationId = null;
        this.setState(new FailedState(target, reason));
    }

    public final void startRecovery() {
        String address = this.address;
        if (address != null) {
            // Registers only once, so repeated calls just re-derive the state.
            if (!this.receiverRegistered) {
                IntentFilter filter = new IntentFilter("android.bluetooth.device.action.BOND_STATE_CHANGED");
                filter.addAction("android.bluetooth.device.action.ACL_CONNECTED");
                filter.addAction("android.bluetooth.device.action.ACL_DISCONNECTED");
                this.context.registerReceiver(this.stateReceiver, filter);
                this.receiverRegistered = true;
            }
            this.resumeRecovery(true);
        } else {
            this.setState(IdleState.INSTANCE);
        }
    }

    public final void stopRecovery() {
        if (!this.receiverRegistered) {
            return;
        }
        try {
            // unregisterReceiver throws IllegalArgumentException for a receiver that isn't
            // registered; that is ignored and the flag is cleared either way.
            this.context.unregisterReceiver(this.stateReceiver);
        } catch (IllegalArgumentException ignored) {
        }
        this.receiverRegistered = false;
    }

    public final boolean hasConnectPermission() {
        // Below SDK 31 there is no BLUETOOTH_CONNECT runtime permission, so the check passes; 0 is
        // PackageManager.PERMISSION_GRANTED.
        return Build.VERSION.SDK_INT < 31 || ContextCompat.checkSelfPermission(this.context, "android.permission.BLUETOOTH_CONNECT") == 0;
    }

    /**
     * Without permission, or on SecurityException, a device counts as disconnected. SDK 37 and
     * above ask the device directly; older SDKs search the connected-device list for an entry with
     * the same normalized address.
     */
    public final boolean isDeviceConnected(BluetoothDevice device) {
        if (!this.hasConnectPermission()) {
            return false;
        }
        try {
            if (Build.VERSION.SDK_INT >= 37) {
                return device.isConnected();
            } else if (this.bluetoothManager != null) {
                // 7 is the GATT profile
                List connected = this.bluetoothManager.getConnectedDevices(7);
                if (connected != null && !connected.isEmpty()) {
                    for (Object candidate : connected) {
                        BluetoothDevice cand = (BluetoothDevice) candidate;
                        String address = addressOf(cand);
                        String address2 = addressOf(device);
                        if (Intrinsics.areEqual(address, address2)) {
                            return true;
                        }
                    }
                }
            }
        } catch (SecurityException ignored) {
        }
        return false;
    }

    public final void logRecovery(String address, RecoveryReason reason) {
        int ordinal = reason.ordinal();
        // Reasons with ordinal 5 or 7 log code 1008, all others 1004; e.g. ordinal 5 on SDK 34
        // logs 1008 with details ending in ",sdk=34".
        int code = ordinal != 5 && ordinal != 7 ? 1004 : 1008;
        Context ctx = this.context;
        int sdkInt = Build.VERSION.SDK_INT;
        LogSource source = LogSource.BLE;
        String details = "temperatureBluetoothRecovery reason=" + reason + ",address=" + address + ",sdk=" + sdkInt;
        ErrorReporter.logError(ctx, code, source, null, details, null, 40);
    }

    /**
     * Re-derives the state from the watched device while no run is in progress. The result is
     * IdleState when permission, address, adapter or enabled Bluetooth is missing, and otherwise a
     * RecoveringState with the device's bond and connection flags.
     */
    public final void resumeRecovery(boolean force) {
        RecoveryState st = this.state;
        if (isInProgressState(st)) {
            return;
        }
        String target = this.address;
        if (!this.hasConnectPermission() || target == null) {
            this.setState(IdleState.INSTANCE);
            return;
        }
        BluetoothManager bm = this.bluetoothManager;
        BluetoothAdapter adapter = bm != null ? bm.getAdapter() : null;
        if (adapter != null && adapter.isEnabled()) {
            BluetoothDevice device;
            try {
                device = adapter.getRemoteDevice(target);
            } catch (IllegalArgumentException e) {
                this.setState(IdleState.INSTANCE);
                return;
            }
            int bondState = BluetoothDevice.BOND_NONE;
            try {
                bondState = device.getBondState();
            } catch (SecurityException ignored) {
            }
            boolean bonded = bondState != BluetoothDevice.BOND_NONE;
            boolean connected = this.isDeviceConnected(device);
            // A device that is neither bonded nor connected right after a failure for the same
            // address counts as handled, so it becomes ForgottenState and forgetSink fires.
            if (!bonded && !connected) {
                RecoveryState rs = this.state;
                String failedAddress = rs instanceof FailedState ? ((FailedState) rs).address : null;
                if (Intrinsics.areEqual(failedAddress, target)) {
                    this.setState(new ForgottenState(target));
                    this.forgetSink.invoke(target);
                    return;
                }
                this.setState(IdleState.INSTANCE);
                return;
            }
            RecoveryState rs2 = this.state;
            String failedAddress2 = rs2 instanceof FailedState ? ((FailedState) rs2).address : null;
            // A FailedState for this address stays visible while the device is still bonded or
            // connected.
            if (Intrinsics.areEqual(failedAddress2, target)) {
                return;
            }
            RecoveringState candidate = new RecoveringState(target, bonded, connected);
            if (!force) {
                RecoveryState currentState = this.state;
                if (Intrinsics.areEqual(currentState, candidate)) {
                    return;
                }
            }
            this.setState(candidate);
            return;
        }
        this.setState(IdleState.INSTANCE);
    }

    /**
     * Used before a run is set up; unlike failRecovery, it leaves pendingAddress and the queued
     * check untouched.
     */
    public final void failRecoveryFor(String address, RecoveryReason reason) {
        logRecovery(address, reason);
        this.setState(new FailedState(address, reason));
    }

    /**
     * States equal by equals are dropped, so stateSink fires only on an actual change.
     */
    public final void setState(RecoveryState state) {
        if (Intrinsics.areEqual(this.state, state)) {
            return;
        }
        this.state = state;
        this.stateSink.invoke(state);
    }
}
