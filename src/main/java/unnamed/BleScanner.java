/*
 * Scans for Bluetooth LE devices for a host screen and reports each outcome through the listener.
 * startScan2 runs its checks in a fixed order (adapter present, runtime permissions, Bluetooth
 * switched on, extended-advertising support), then builds filters and settings and starts the
 * scan. Permission answers come back through onRequestPermissionsResult, which starts again with
 * the saved address and extended flag. The main-thread handler holds up to two delayed runnables:
 * one posted ten seconds after each start when repeatScan is set, and one posted by restartScan
 * for the fallback scan. stopScan cancels both. The scanning flag turns a second start into a
 * no-op until stopScan clears it.
 */
package unnamed;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelUuid;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import kotlin.jvm.internal.Intrinsics;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import no.nordicsemi.android.support.v18.scanner.BluetoothLeScannerCompat;
import no.nordicsemi.android.support.v18.scanner.ScanFilter;
import no.nordicsemi.android.support.v18.scanner.ScanSettings;

public final class BleScanner
{

    /**
     * Used as the only filter when deviceAddress holds the second of the two fixed model names
     * checked in startScan2.
     */
    public static final UUID serviceUuid = UUID.fromString("ea25519d-382b-42ba-a57f-7d39110dbda3");
    /** Kotlin's companion of the scanner, which the oil screen reads; its members are the statics here. */
    public static final Companion Companion = new Companion();
    public final HostContext context;
    public final boolean repeatScan;
    public final DataHandler bluetoothPermissions;
    public final ScanCallbackListener callback;
    /**
     * Target of the last accepted start: a MAC address, one of two fixed model names, or null for
     * the manufacturer-data filter. It is kept so that permission results and restarts reuse it.
     */
    public String deviceAddress;
    /**
     * Stamped just before each call to the platform scanner.
     */
    public long startTimeMillis;
    /**
     * True while the fallback timeout is posted, so restartScan never posts it twice; stopScan
     * resets it.
     */
    public boolean timeoutScheduled;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final TaskRunnable stopRunnable = new TaskRunnable(this, (byte) 2);
    public final ScanTimeoutRunnable timeoutRunnable = new ScanTimeoutRunnable(this, (byte) 6);
    public final BleScanCallback2 scanCallback = new BleScanCallback2(this);
    public Set knownDevices;
    public int retryCount;
    /**
     * Set only after the platform start returns. Every start failure and every stopScan clear it.
     */
    public boolean scanning;
    public Activity activity;
    public boolean extendedScans;

    public BleScanner(HostContext context, DataHandler bluetoothPermissions, ScanCallbackListener callback, boolean repeatScan) {
        this.context = context;
        this.bluetoothPermissions = bluetoothPermissions;
        this.callback = callback;
        this.repeatScan = repeatScan;
    }

    /**
     * From API 31 the two Bluetooth runtime permissions are required; earlier versions need fine
     * location to get LE scan results.
     */
    public static String[] requiredPermissions() {
        if (Build.VERSION.SDK_INT >= 31) {
            return new String[]{
                    "android.permission.BLUETOOTH_SCAN",
                    "android.permission.BLUETOOTH_CONNECT"
            };
        } else {
            return new String[]{
                    "android.permission.ACCESS_FINE_LOCATION"
            };
        }
    }

    /**
     * Bit 2 of flags drops the address, so the null-address manufacturer filter is used. Bit 4
     * forces extendedScan to false. The fallback flag is always false. Example: flags 8 sets
     * neither bit, so the saved address and extended flag pass through unchanged.
     */
    public static void startScanWithDefaults(
            BleScanner scanner,
            Activity activity,
            String deviceAddress,
            boolean extendedScan,
            int flags
    ) {
        scanner.startScan2(
                activity,
                (flags & 2) != 0 ? null : deviceAddress,
                (flags & 4) != 0 ? false : extendedScan,
                false
        );
    }

    /**
     * Returns false at the first permission not granted; true only when every entry of
     * requiredPermissions is granted.
     */
    public final boolean hasPermissions() {
        for (String perm : requiredPermissions()) {
            if (ContextCompat.checkSelfPermission(context, perm) != PackageManager.PERMISSION_GRANTED)
                return false;
        }
        return true;
    }

    public final void onRequestPermissionsResult(int[] grantResults, int requestCode) {
        // an empty result counts as denied
        boolean allGranted = grantResults.length != 0;
        for (int g : grantResults) {
            if (g != PackageManager.PERMISSION_GRANTED) {
                allGranted = false;
                break;
            }
        }

        // On denial the listener hears onPermissionsDenied only if an earlier start recorded an
        // activity.
        if (!allGranted) {
            Activity act = this.activity;
            if (act != null) {
                for (String perm : requiredPermissions()) {
                    if (ContextCompat.checkSelfPermission(context, perm) != PackageManager.PERMISSION_GRANTED
                            && !ActivityCompat.shouldShowRequestPermissionRationale(act, perm)) {
                        break;
                    }
                }
                callback.onPermissionsDenied();
            }
            return;
        }

        // Resumes only for the two request codes that startScan2 uses, reusing the activity,
        // address and extended flag saved by that start.
        if (requestCode == 123 || requestCode == 124) {
            Activity act = this.activity;
            if (act == null) return;
            startScanWithDefaults(this, act, deviceAddress, extendedScans, 8);
        }
    }

    /**
     * stopScan runs first because it clears scanning; otherwise the following start would be
     * ignored.
     */
    public final void restartScan(Activity activity, boolean addFiltersLumitag) {
        stopScan();
        startScan2(activity, deviceAddress, extendedScans, addFiltersLumitag);
        // Only the fallback scan gets the ten-second timeout on the main handler.
        if (addFiltersLumitag) {
            if (!timeoutScheduled) {
                handler.postDelayed(timeoutRunnable, 10_000L);
                timeoutScheduled = true;
            }
        } else {
            if (timeoutScheduled) {
                handler.removeCallbacks(timeoutRunnable);
                timeoutScheduled = false;
            }
        }
    }

    public final void startScan2(
            Activity activity,
            String deviceAddress,
            boolean extendedScan,
            boolean addFiltersLumitag
    ) {
        // The saved address, activity and flag are assigned after this check, so an ignored call
        // leaves them unchanged.
        if (scanning) {
            Log.w("BleScanner", "startScan() called while already scanning; ignoring.");
            return;
        }

        // Saved before any check so a permission or enable round trip can resume with the same
        // values.
        this.deviceAddress = deviceAddress;
        this.activity = activity;
        this.extendedScans = extendedScan;

        HostContext context = this.context;
        Object systemService = context.getSystemService(Context.BLUETOOTH_SERVICE);
        BluetoothManager bluetoothManager = systemService instanceof BluetoothManager
                ? (BluetoothManager) systemService : null;
        BluetoothAdapter adapter = bluetoothManager == null ? null :
                bluetoothManager.getAdapter();

        ScanCallbackListener cb = callback;

        // -1001 means no Bluetooth adapter; nothing else is tried.
        if (adapter == null) {
            Log.e("BleScanner", "Device does not support Bluetooth");
            cb.onScanFailed(-1001);
            return;
        }

        // Request code 124 is used on API 31 and later, 123 before; onRequestPermissionsResult
        // accepts both.
        if (!hasPermissions()) {
            cb.onPermissionsRequested();
            ActivityCompat.requestPermissions(
                    activity,
                    requiredPermissions(),
                    Build.VERSION.SDK_INT >= 31 ? 124 : 123
            );
            return;
        }

        // When Bluetooth is off, API 31 and later needs BLUETOOTH_CONNECT before the enable intent
        // can be sent, so that permission is asked for first. Otherwise the system enable dialog
        // opens with request code 1. Either way this call ends without scanning.
        if (!adapter.isEnabled()) {
            if (Build.VERSION.SDK_INT >= 31 &&
                    ContextCompat.checkSelfPermission(context, "android.permission.BLUETOOTH_CONNECT") != PackageManager.PERMISSION_GRANTED) {
                cb.onPermissionsRequested();
                ActivityCompat.requestPermissions(
                        activity,
                        requiredPermissions(),
                        Build.VERSION.SDK_INT >= 31 ? 124 : 123
                );
                return;
            }

            try {
                activity.startActivityForResult(
                        new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), 1
                );
            } catch (SecurityException se) {
                Log.e("BleScanner", "Missing BLUETOOTH_CONNECT for enable intent", se);
                cb.onScanFailed(-1003);
            }
            return;
        }

        // -1002: an extended scan was asked for but the adapter lacks LE extended advertising.
        if (extendedScan && !adapter.isLeExtendedAdvertisingSupported()) {
            Log.e("BleScanner", "LE Extended Advertising not supported (required for this scan)");
            cb.onScanFailed(-1002);
            return;
        }

        // Filters are chosen in this order: the fallback uses none, the first model name uses
        // none, the second uses the service UUID, a null address uses manufacturer id 414 with no
        // data to compare, and anything else must be a valid MAC.
        List<ScanFilter> filters = new ArrayList<>();

        if (addFiltersLumitag) {
            Log.d("BleScanner", "Starting truly unfiltered fallback scan");
        } else if (Intrinsics.areEqual(deviceAddress, "Lumitester")) {
            Log.d("BleScanner", "No filters for Lumitester devices");
        } else if (Intrinsics.areEqual(deviceAddress, "FOM330")) {
            ParcelUuid uuid = new ParcelUuid(serviceUuid);
            filters.add(new ScanFilter.Builder().setServiceUuid(uuid).build());
        } else if (deviceAddress == null) {
            filters.add(new ScanFilter.Builder().setManufacturerData(414, null).build());
        } else {
            // An invalid MAC is reported through AppLog and the method returns; scanning stays
            // false and the listener is not called.
            if (!BluetoothAdapter.checkBluetoothAddress(deviceAddress)) {
                AppLog.report("invalid device address " + deviceAddress);
                return;
            }
            filters.add(new ScanFilter.Builder().setDeviceAddress(deviceAddress).build());
        }

        ScanSettings.Builder scanSettingsBuilder = new ScanSettings.Builder();
        scanSettingsBuilder.setScanMode(2);
        // Legacy-only advertising is set for the fallback scan; otherwise extended advertisements
        // are included too. A report delay of 0 with no hardware batching delivers each result as
        // it arrives.
        scanSettingsBuilder.setLegacy(addFiltersLumitag);
        scanSettingsBuilder.setReportDelay(0L);
        scanSettingsBuilder.setUseHardwareBatchingIfSupported(false);
        scanSettingsBuilder.setPhy(255);
        ScanSettings settings = scanSettingsBuilder.build();

        try {
            startTimeMillis = System.currentTimeMillis();
            BluetoothLeScannerCompat.getScanner().startScan(filters, settings, scanCallback);
            scanning = true;
            // Clears any earlier countdown so that at most one delayed stop runnable is pending.
            handler.removeCallbacks(stopRunnable);
            if (repeatScan) handler.postDelayed(stopRunnable, 10_000L);
        } catch (IllegalArgumentException iae) {
            Log.e("BleScanner", "startScan() failed: " + iae.getMessage(), iae);
            scanning = false;
            cb.onScanFailed(-1006);
        } catch (SecurityException se) {
            Log.e("BleScanner", "startScan() security failure: " + se.getMessage(), se);
            scanning = false;
            cb.onScanFailed(-1003);
        } catch (Throwable t) {
            Log.e("BleScanner", "startScan() unexpected failure", t);
            scanning = false;
            cb.onScanFailed(-1007);
        }
    }

    /**
     * wasScanning is read before the finally block resets state. Cleanup always runs even if the
     * platform stop throws, and onScanStopped fires only when a scan was running, so repeated
     * stops notify once.
     */
    public final void stopScan() {
        ScanCallbackListener cb = callback;
        ScanTimeoutRunnable timeoutRunnable1 = timeoutRunnable;
        TaskRunnable stopRunnable1 = stopRunnable;
        Handler handler = this.handler;
        boolean wasScanning = scanning;
        try {
            BluetoothLeScannerCompat.getScanner()
                    .stopScan(scanCallback);
        } catch (IllegalArgumentException ex) {
            Log.w("BleScanner", "stopScan() ignored: " + ex.getMessage());
        } catch (SecurityException ex) {
            Log.w("BleScanner", "stopScan() security failure: " + ex.getMessage(), ex);
        } catch (Throwable ex) {
            Log.w("BleScanner", "stopScan() unexpected failure", ex);
        } finally {
            scanning = false;
            handler.removeCallbacks(stopRunnable1);
            handler.removeCallbacks(timeoutRunnable1);
            timeoutScheduled = false;
            if (wasScanning) cb.onScanStopped();
        }
    }

    public static final class Companion {
    }
}
