package unnamed;

import android.bluetooth.BluetoothDevice;

import no.nordicsemi.android.support.v18.scanner.ScanResult;

/**
 * What BleScanner tells its screen. Each screen overrides the events it acts on; the others do
 * nothing.
 */
public interface ScanCallbackListener {
    /** A scan result from an address the scanner accepted, with its manufacturer data stored. */
    default void onDeviceFound(BluetoothDevice device, ScanResult result) {
    }

    /** Any device heard; the flag tells whether the fallback timeout was pending. */
    default void onDeviceSeen(BluetoothDevice device, boolean timeoutScheduled) {
    }

    default void onScanFailed(int errorCode) {
    }

    default void onScanStarted() {
    }

    default void onScanStopped() {
    }

    default void onScanCompleted() {
    }

    default void onScanCancelled() {
    }

    default void onScanTimeout() {
    }

    default void onPermissionsRequested() {
    }

    default void onPermissionsDenied() {
    }

    default void onBluetoothEnabled() {
    }

    default void onBluetoothDisabled() {
    }

    default void onConnectionStateChanged(BluetoothDevice device, boolean isConnected) {
    }
}
