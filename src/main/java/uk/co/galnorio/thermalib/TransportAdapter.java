package uk.co.galnorio.thermalib;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import unnamed.DeviceUtils;

/** Base class for transport-specific communication.
 */
public abstract class TransportAdapter {

    /** devices found during the current scan
     */
    public Set foundDevices;
    public final Context context;
    public final Delegate delegate;
    public final String serviceName;
    public Handler scanHandler;
    public final int transportType;

    /** delegate callback interface. */
    public interface Delegate {
        void onDeviceFound(TransportAdapter transportAdapter, Device d);
        void onScanComplete(TransportAdapter transportAdapter, ThermaLib.ScanResult stat, Collection<Device> foundDevices);
    }

    /** Construct an instance
     * @param context Android application context
     * @param transportType  transport type code for this instance
     */
    public TransportAdapter(Context context, int transportType, String serviceName, Delegate delegate) {
        this.context = context;
        this.serviceName = serviceName;
        this.delegate = delegate;
        this.transportType = transportType;
        this.foundDevices = new HashSet();
    }

    // support methods

    public final Runnable scanTimeoutTask = new Runnable() {
        @Override
        public void run() {
            // On timeout the pending task is removed and the subclass scan is stopped. Nothing
            // here reports scan completion to the delegate.
            TransportAdapter.this.cancelScanTimeout();
        }
    };

    private void cancelScanTimeout() {
        // When scanHandler is already null, only stopScanning runs.
        if (scanHandler != null) {
            scanHandler.removeCallbacks(scanTimeoutTask);
            scanHandler = null;
        }
        stopScanning();
    }

    public final void notifyScanComplete(ThermaLib.ScanResult stat) {
        // Unlike finishScan, this passes foundDevices without running adjustScanResults.
        getDelegate().onScanComplete(this, stat, this.foundDevices);
    }

    public final Delegate getDelegate() { return delegate; }

    public ArrayList getDevices() {
        int type = getTransportType();
        ArrayList answer = new ArrayList();
        // Builds a fresh list on each call from the library-wide list, keeping only this adapter's
        // transport type. Callers may modify the result.
        for (Device device : (List<Device>) ThermaLib.instance(getContext()).getDeviceList()) {
            if (device.getTransportType() == type) {
                answer.add(device);
            }
        }
        return answer;
    }

    /** get the service name set in the constructor
     * @return the service name
     */
    public final String getServiceName() { return serviceName; };

    public int getTransportType() {
        return transportType;
    }

    public final String getTransportName() {
        return DeviceUtils.transportName(getTransportType());
    }

    // start external interface

    /**  Starts the device scan
     * @param timeoutSeconds scan timeout in seconds
     * @return whether the scan started successfully
     */
    public boolean startScan(int timeoutSeconds) {
        android.util.Log.d("TransportAdapter", "startScanForDevices: "+ getTransportName());
        // The set is cleared only when a new scan actually starts, so a failed start keeps the
        // current devices.

        if (!isServiceConnected()) {
            android.util.Log.e("TransportAdapter", String.format("Scan error, service (%s) not connected.", getTransportName() ) );
            // Only this failure path runs adjustScanResults, and it passes null as the group, so
            // overrides must accept null. The delegate also gets null here, not foundDevices.
            adjustScanResults(ThermaLib.ScanResult.FAILURE_SERVICE_NOT_CONNECTED, null);
            getDelegate().onScanComplete(this, ThermaLib.ScanResult.FAILURE_SERVICE_NOT_CONNECTED, null);
        }
        else if (isScanning()) {
            android.util.Log.e("TransportAdapter", String.format("Scan error, Already scanning for service: %s", getTransportName()));
            getDelegate().onScanComplete(this, ThermaLib.ScanResult.FAILURE_SCAN_IN_PROGRESS, null);
        }
        else {
            android.util.Log.d("TransportAdapter", "Scan started for "+ getTransportName());

            foundDevices.clear();

            // set a timeout handler
            if (this.scanHandler != null) {
                this.scanHandler.removeCallbacks(scanTimeoutTask);
            }
            this.scanHandler = new Handler();
            // Converts seconds to milliseconds, e.g. 30 becomes 30000. This is int arithmetic, so
            // values above 2147483 overflow.
            this.scanHandler.postDelayed(scanTimeoutTask, timeoutSeconds * 1000);
            beginScan();
            return true;
        }
        // Both failure paths return false after the delegate has already been told synchronously.
        return false;
    }

    public abstract boolean isScanning();
    public abstract boolean isServiceConnected();
    public abstract void beginScan(); // start-specific scanning operation goes here
    public abstract boolean stopScanning(); // stop-specific scanning operation goes here

    /** get the value set in the constructor
     */
    final public Context getContext() { return context; }

    /** Called from subclass when a device is found
     */
    public void addFoundDevice(Device d) {
        // The Set drops duplicates by equals, but the delegate is told on every call, even for a
        // device already present.
        foundDevices.add(d);
        getDelegate().onDeviceFound(this, d);
    }

    /** Called from subclass when a scan is complete
     */
    public void finishScan(ThermaLib.ScanResult result) {
        android.util.Log.d("TransportAdapter", "ScanCompleted: "+ getServiceName() +": "+result.getDesc());
        // Subclasses may change the group here before the delegate sees it. The base version
        // leaves it untouched.
        adjustScanResults(result, this.foundDevices);
        this.delegate.onScanComplete(this, result, this.foundDevices);
    }

    public void adjustScanResults(ThermaLib.ScanResult finalReturnStatus, Collection group) {
        // In the base implementation do absolutely nothing to the group.
        android.util.Log.d("TransportAdapter", "No post-scan adjustments");
    }
}
