/*
 * Runs a Bluetooth LE scan through the Nordic scanner compatibility library and hands every
 * reported device to a BleScanCallback. startScan checks the fine-location permission, builds the
 * filters and the batched low-latency settings, then registers scanCallback. Results and errors
 * flow back through that object to the caller. stopScan unregisters the same object and reports
 * onScanFinished. The isScanning flag keeps repeated start or stop calls from acting twice.
 */
package com.beltetec.ioliving.catcherComms

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.bluetooth.BluetoothDevice
import android.content.Context
import android.content.pm.PackageManager

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import no.nordicsemi.android.support.v18.scanner.BluetoothLeScannerCompat
import no.nordicsemi.android.support.v18.scanner.ScanCallback
import no.nordicsemi.android.support.v18.scanner.ScanFilter
import no.nordicsemi.android.support.v18.scanner.ScanResult
import no.nordicsemi.android.support.v18.scanner.ScanSettings

class BleScanner(private val context: Context, val callback: BleScanCallback) {
    /**
     * Only stopScan clears this, so once a scan has started, startScan does nothing until stopScan
     * has run.
     */
    private var isScanning = false

    interface BleScanCallback {
        fun onDeviceFound(device: BluetoothDevice, scanResult: ScanResult)
        fun onScanFailed(errorCode: Int)
        fun onScanFinished()
    }

    /**
     * stopScan must receive this same instance, because the scanner identifies the running scan by
     * its callback.
     */
    private val scanCallback = object : ScanCallback() {
        override fun onScanResult(callbackType: Int, result: ScanResult) {
            callback.onDeviceFound(result.device, result)

        }

        // With the 1000 ms report delay set in startScan, results arrive here in batches. Each
        // result is forwarded on its own, so a device seen twice is reported twice.
        override fun onBatchScanResults(results: MutableList<ScanResult>) {
            for (result in results) {
                callback.onDeviceFound(result.device,result)
            }
        }

        override fun onScanFailed(errorCode: Int) {
            callback.onScanFailed(errorCode)
        }

    }

    /**
     * Start scanning for BLE devices.
     */
    @SuppressLint("MissingPermission")
    fun startScan(activity: Activity, macAddress: String? = null) {
        if (!isScanning) {

            // Check for required permissions
            if (ContextCompat.checkSelfPermission(
                    context, Manifest.permission.ACCESS_FINE_LOCATION
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                // Without the permission no scan starts. The request uses code 123, and isScanning
                // stays false, so the caller must call startScan again after the grant.
                ActivityCompat.requestPermissions(
                    activity, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), 123
                )
                return
            }

            // Configure scan settings and start scan if possible
            val mFilters: MutableList<ScanFilter> = ArrayList()
            val builder =
                ScanFilter.Builder().setManufacturerData(MANUFACTURER_DATA_ID_BELTETEC, null)
            val filter = builder.build()
            mFilters.add(filter)

            // A result that matches any filter in the list is reported, so this address filter
            // adds matches rather than narrowing the manufacturer filter.
            if (macAddress != null) {
                val filter = ScanFilter.Builder().setDeviceAddress(macAddress).build()
                mFilters.add(filter)
            }

            val settings = ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)
                .setLegacy(false)
                .setReportDelay(1000L)
                .setUseHardwareBatchingIfSupported(false)
                .setPhy(ScanSettings.PHY_LE_ALL_SUPPORTED).build()

            isScanning = true
            BluetoothLeScannerCompat.getScanner()
                .startScan(mFilters, settings, scanCallback)
        }
    }

    @SuppressLint("MissingPermission")
    fun stopScan() {
        if (isScanning) {
            BluetoothLeScannerCompat.getScanner()
                .stopScan(scanCallback)
            isScanning = false
            callback.onScanFinished()
        }

    }

    companion object {
        // Manufacturer id the scan filter matches on
        private const val MANUFACTURER_DATA_ID_BELTETEC = 414
    }
}
