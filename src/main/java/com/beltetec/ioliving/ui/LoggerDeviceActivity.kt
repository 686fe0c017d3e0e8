package com.beltetec.ioliving.ui

import android.app.Activity
import android.app.AlertDialog
import android.bluetooth.BluetoothDevice
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.beltetec.ioliving.catcherComms.BleScanner
import com.beltetec.ioliving.data.DataHandler
import com.beltetec.ioliving.data.DeviceInfoResponse
import com.beltetec.ioliving.data.LocalUserRepository
import com.beltetec.ioliving.data.TemperatureMeasurement
import com.beltetec.ioliving.data.checkAndRequestBluetooth
import com.beltetec.ioliving.data.convertRawData
import com.beltetec.ioliving.data.getDeviceInfo
import com.beltetec.ioliving.data.hexStringToLong
import com.beltetec.ioliving.data.sendCommentToServer
import com.beltetec.ioliving.data.sendDataToServer
import com.beltetec.ioliving.data.showToast
import com.beltetec.ioliving.helper.DeviceCallback
import com.beltetec.ioliving.instant.R
import no.nordicsemi.android.support.v18.scanner.ScanRecord
import no.nordicsemi.android.support.v18.scanner.ScanResult
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class LoggerDeviceActivity : AppCompatActivity(), BleScanner.BleScanCallback {

    companion object {}

    private lateinit var bleScanner: BleScanner
    private var loggerItems = mutableListOf<LoggerItem>()
    private var displayItems = mutableListOf<LoggerItem>()
    private var dishWasherUsed = false
    private lateinit var loggerItemAdapter: LoggerItemAdapter
    private lateinit var recyclerView: RecyclerView
    private val handler = Handler(Looper.getMainLooper())
    private lateinit var deliveryInformationLayout: LinearLayout
    private lateinit var loggerDeviceLayout: LinearLayout
    private lateinit var deliverButtons: LinearLayout
    private lateinit var progressBarDeliveryDeterminate: ProgressBar
    private lateinit var textViewDeliveryTitle: TextView
    private lateinit var buttonDeliveryNext: Button
    private lateinit var buttonDeliveryCancel: Button
    private lateinit var startForResult: ActivityResultLauncher<Intent>
    private lateinit var localUserRepository: LocalUserRepository
    private lateinit var mDataHandler: DataHandler
    // Addresses whose cloud lookup has not returned yet.
    private val pendingLookups = mutableSetOf<String>()

    /**
     * Reschedules itself every 60 seconds. onStart posts it and onStop removes it.
     */
    private val checkLoggerItemsStatusRunnable = object : Runnable {
        override fun run() {
            checkLoggerItemsStatus()
            handler.postDelayed(this, 60000)
        }
    }

    private val scanProgressRunnable = object : Runnable {
        override fun run() {
            // 50 ticks of one second give a scan window of about 50 seconds, unless a displayable
            // device is found first.
            if (progressBarDeliveryDeterminate.progress < 50) {
                progressBarDeliveryDeterminate.progress += 1
                handler.postDelayed(this, 1000)
            } else {
                buttonDeliveryNext.visibility = View.VISIBLE
                textViewDeliveryTitle.text = getString(R.string.delivery_text_welcome)
                progressBarDeliveryDeterminate.visibility = View.GONE
                progressBarDeliveryDeterminate.progress = 0
                // Progress and max are reset so the next press of Next starts a fresh window.
                progressBarDeliveryDeterminate.max = 50
                bleScanner.stopScan()
                handler.removeCallbacks(this)
            }
        }
    }

    /**
     * Retries stored failed uploads every 60 seconds while the activity is started.
     */
    private val dataSendRunnable = object : Runnable {
        override fun run() {
            checkAndSendDataForFailedAddresses()
            handler.postDelayed(this, 60000)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_logger_device)

        // Pads the root by the system bar insets so content is not drawn under them.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(
                systemBars.left,
                systemBars.top,
                systemBars.right,
                systemBars.bottom
            )
            insets
        }

        // Defaults to shower mode when the extra is absent.
        dishWasherUsed = intent.getBooleanExtra("dishwasher", false)

        // Init RecyclerView
        recyclerView = findViewById(R.id.loggerItemsRecyclerView)
        recyclerView.layoutManager = LinearLayoutManager(this)
        loggerItemAdapter = LoggerItemAdapter(this, displayItems)
        recyclerView.adapter = loggerItemAdapter

        // Initialize BLE Scanner
        bleScanner = BleScanner(this, this)

        // Initialize UI components
        deliveryInformationLayout = findViewById(R.id.deliveryInformationLayout)
        loggerDeviceLayout = findViewById(R.id.loggerDeviceLayout)
        deliverButtons = findViewById(R.id.deliverButtons)
        progressBarDeliveryDeterminate = findViewById(R.id.progressBarDeliveryDeterminate)
        textViewDeliveryTitle = findViewById(R.id.textViewDeliveryTitle)
        textViewDeliveryTitle.text = getString(R.string.delivery_text_welcome)
        buttonDeliveryNext = findViewById(R.id.buttonDeliveryNext)

        buttonDeliveryNext.setOnClickListener {
            buttonDeliveryNext.visibility = View.GONE
            textViewDeliveryTitle.text = getString(R.string.text_please_wait_scanning)
            progressBarDeliveryDeterminate.visibility = View.VISIBLE
            progressBarDeliveryDeterminate.max = 50
            // The first tick runs at once, so progress shows 1 right away.
            handler.post(scanProgressRunnable)
            bleScanner.startScan(this) // Start scanning
        }

        buttonDeliveryCancel = findViewById(R.id.buttonDeliveryCancel)

        buttonDeliveryCancel.setOnClickListener {
            finish()
        }

        startForResult =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
                if (result.resultCode == Activity.RESULT_OK) {
                    val data = result.data
                    data?.let {
                        val modifiedLoggerItem: LoggerItem? =
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                it.getParcelableExtra("RESULT_LOGGER_ITEM", LoggerItem::class.java)
                            } else {
                                @Suppress("DEPRECATION")
                                it.getParcelableExtra("RESULT_LOGGER_ITEM") as? LoggerItem
                            }
                        // The returned item is a new parcelled instance, so the row is found by
                        // address, not by identity. Both displayItems and loggerItems are updated.
                        modifiedLoggerItem?.let { newLoggerItem ->
                            // Update the logger item in the list
                            val position =
                                displayItems.indexOfFirst { item -> item.address == newLoggerItem.address }
                            if (position != -1) {
                                displayItems[position] = newLoggerItem
                                val loggerPosition =
                                    loggerItems.indexOfFirst { item -> item.address == newLoggerItem.address }
                                if (loggerPosition != -1) {
                                    loggerItems[loggerPosition] = newLoggerItem
                                }
                                loggerItemAdapter.notifyItemChanged(position)
                            }
                        }
                    }
                }
            }

        loggerItemAdapter.setGraphButtonClickListener(object :
            LoggerItemAdapter.OnGraphButtonClickListener {
            override fun onGraphButtonClick(loggerItem: LoggerItem) {
                // Check whether all packets have been received
                if (loggerItem.allPacketsReceived) {
                    // Check if tracking has been accepted
                    if (loggerItem.accepted != null) {
                        // Do not show chart, show tracking info instead
                        showToast(this@LoggerDeviceActivity, getString(R.string.toast_resume_tracking))
                        showTrackingInfoDialog(loggerItem)
                    } else {
                        // Start the TemperatureChartActivity
                        val intent =
                            Intent(this@LoggerDeviceActivity, TemperatureChartActivity::class.java)
                        intent.putExtra(
                            "EXTRA_LOGGER_ITEM",
                            loggerItem
                        ) // Passing the loggerItem
                        startForResult.launch(intent)
                    }
                } else {
                    showToast(
                        this@LoggerDeviceActivity,
                        getString(R.string.toast_not_all_packets_received)
                    )
                }
            }
        })

        // Initialize LocalUserRepository
        localUserRepository = LocalUserRepository(this)

        loggerItemAdapter.setAcceptedButtonClickListener(object :
            LoggerItemAdapter.OnAcceptedButtonClickListener {
            override fun onAcceptedButtonClick(loggerItem: LoggerItem) {
                // Show tracking info when acceptedButton is clicked
                showTrackingInfoDialog(loggerItem)
            }
        })

        mDataHandler = DataHandler.getInstance(this)
    }

    override fun onDeviceFound(device: BluetoothDevice, result: ScanResult) {
        val scanRecord: ScanRecord? = result.scanRecord
        val manData = scanRecord?.getManufacturerSpecificData(414) // 0x19E
        manData?.let {
            // Every branch below reads up to manData[8], so shorter records are dropped before any
            // list lookup.
            if (manData.size < 9) return

            // Check if the device is already in the list
            val existingItem = loggerItems.find { item ->
                item.address == device.address
            }

            if (existingItem != null) {
                // Items hidden by the dishwasher/shower filter are ignored entirely, not even
                // their RSSI is refreshed.
                if (!existingItem.shouldDisplay) return
                // Update the device info
                updateDeviceInfo(existingItem, manData, result)
            } else {
                val deviceId =
                    hexStringToLong(result.device.address) // Fetch device info from cloud
                // Records starting 0x99 0x3D take the cloud lookup path, and the item is added
                // only in onSuccess. On failure nothing is added, so a later advertisement tries
                // again. Unlike the branch below, no RSSI limit applies here.
                if (manData[0] == 0x99.toByte() && manData[1] == 0x3D.toByte()) {
                    if (!pendingLookups.add(device.address)) return
                    getDeviceInfo(deviceId, object : DeviceCallback {
                        override fun onSuccess(deviceInfo: DeviceInfoResponse) {
                            Log.d("DeviceInfoResponse", "Success: Device type: ${deviceInfo.type}")
                            pendingLookups.remove(device.address)
                            addNewDevice(
                                device,
                                manData,
                                result,
                                deviceInfo.type
                            ) // Pass deviceInfo to addNewDevice
                        }

                        override fun onFailure(errorMessage: String) {
                            pendingLookups.remove(device.address)
                            Log.e(
                                "DeviceInfoResponse",
                                "Failure: Error fetching device info: $errorMessage"
                            )
                        }
                    })
                } else if (result.rssi > -65 // Allow only devices that are close by
                    && (manData[0] == 0x00.toByte() || (manData[0] == 0x09.toByte() && (manData[1] == 0x00.toByte() || manData[1] == 0x01.toByte())))
                ) {
                    addNewDevice(
                        device,
                        manData,
                        result,
                        ""
                    ) // Pass empty deviceType for non-logger devices
                }
            }
        }
    }

    override fun onScanFinished() {
    }

    override fun onScanFailed(errorCode: Int) {
        Log.e("BluetoothScan", "Scan failed with error code: $errorCode")
    }

    private fun addNewDevice(
        device: BluetoothDevice,
        manData: ByteArray,
        result: ScanResult,
        deviceType: String
    ) {
        // Without a name the item is not stored, so the next advertisement from the same address
        // goes through this path again.
        if (device.name == null) {
            checkAndRequestBluetooth(this)
            return
        }

        val newItem = LoggerItem(
            address = device.address,
            deviceName = device.name ?: "Unknown Device",
            rssi = result.rssi
        )

        if (deviceType == "S-D") {
            newItem.dishWasher = true
        }

        // The 0x99 0x3D prefix marks the logger format. Only these items get packet tracking in
        // updateDeviceInfo.
        newItem.newDevice = manData[0] == 0x99.toByte() && manData[1] == 0x3D.toByte()

        // Handle TC New Packet
        if (newItem.newDevice) {
            // Big-endian 16-bit value: bytes 0x01, 0x2C give 300.
            newItem.timeSinceLastMeasurement = (manData[4].toInt() and 0xFF) * 256 +
                    (manData[5].toInt() and 0xFF)
            newItem.lastSeen = System.currentTimeMillis() / 1000
            // Check if it's a temperature packet
            if (manData[7].toInt() and 0xF0 == 0x00) {
                newItem.temperature = convertRawData(manData[8].toInt() and 0xFF, "Temperature")
            }
            newItem.measurementInterval = (manData[2].toInt() and 0xFF) * 256 +
                    (manData[3].toInt() and 0xFF)
            // The high nibble of byte 7 is this packet's number (0..15). The low nibble is the
            // number of the last packet, so a set has totalPackets + 1 packets. For example, 0x23
            // is packet 2 of packets 0..3.
            val packetNumber = (manData[7].toInt() and 0xF0) shr 4
            newItem.packetsReceived =
                newItem.packetsReceived or (1 shl packetNumber) // Mark the received packet
            newItem.totalPackets =
                manData[7].toInt() and 0x0F // Last 4 bits of the seventh byte in manData --> m & 0x0F
            // Scales 0..255 to 0..100 with integer division, so 128 gives 50.
            newItem.batteryLevel = (manData[6].toInt() and 0xFF) * 100 / 255
            // Add temperature measurements for each packet
            val temperatureData = manData.copyOfRange(8, manData.size) // Extract the temperature data from manData
            val temperatureMeasurement = TemperatureMeasurement(packetNumber, temperatureData)
            newItem.temperatureMeasurements.add(temperatureMeasurement)
            val totalPacketsToBeUploaded = newItem.totalPackets + 1
            // A mask with the low totalPackets + 1 bits set. With a low nibble of 3 it is (1 shl
            // 4) - 1 = 0b1111. allPacketsReceived is true only when every bit from 0 through 3 has
            // been seen.
            val allPacketsReceivedBitmask =
                (1 shl totalPacketsToBeUploaded) - 1 // Bitmask for all packets
            newItem.allPacketsReceived =
                newItem.packetsReceived == allPacketsReceivedBitmask // Check if all packets are received

            // Check if there is a known comment for the device
            val (accepted, comment, personId) = localUserRepository.loadComment(newItem.address)
            newItem.comment = comment
            newItem.accepted = accepted
            // memberList must already be loaded; the !! throws otherwise. An unknown personId
            // leaves person empty.
            val person = mDataHandler.memberList!!.find { it.id == personId }
            newItem.person = person?.name ?: ""
            val trackingInfo = localUserRepository.loadTrackingInfo(device.address)
            newItem.trackingStarted = trackingInfo.first
            newItem.trackingStopped = trackingInfo.second

            // Filter devices which are marked as dishwashers but the user chose shower and vice versa
            newItem.shouldDisplay = newItem.dishWasher == dishWasherUsed
        } else if (manData[0] == 0x00.toByte()) {
            // Handle UB sensor data
            val rawTemperature = (manData[2].toInt() shl 8) or (manData[1].toInt() and 0xFF)
            val temperature = if (rawTemperature and 0x8000 != 0) {
                rawTemperature or -0x10000 // convert to negative if the sign bit is set
            } else {
                rawTemperature
            }
            newItem.temperature = temperature / 10.0f
            newItem.shouldDisplay = !dishWasherUsed
        } else if (manData[0] == 0x09.toByte() && (manData[1] == 0x00.toByte() || manData[1] == 0x01.toByte())) {
            // Handle ICref sensor data
            val rawTemperature = (manData[2].toInt() shl 8) or (manData[3].toInt() and 0xFF)
            val temperature = if (rawTemperature and 0x8000 != 0) {
                rawTemperature or -0x10000 // Convert to negative if the sign bit is set
            } else {
                rawTemperature
            }
            newItem.temperature = temperature / 10.0f
            newItem.shouldDisplay = !dishWasherUsed
        } else {
            // Other types of devices
            newItem.shouldDisplay = false
        }

        // Add the device to the correct list depending on the type of the device
        loggerItems.add(newItem)
        // The first displayed device ends the delivery screen. Only the progress runnable is
        // cancelled here. stopScan is called only from that runnable's final tick, so the scan
        // keeps running and later advertisements keep updating items.
        if (newItem.shouldDisplay) {
            // Make the first device that is found as visible as it is the device that is being delivered
            deliveryInformationLayout.visibility = View.GONE
            loggerDeviceLayout.visibility = View.VISIBLE
            deliverButtons.visibility = View.GONE
            handler.removeCallbacks(scanProgressRunnable)
            displayItems.add(newItem)
            loggerItemAdapter.notifyItemInserted(displayItems.size - 1)
        }
    }

    private fun updateDeviceInfo(existingItem: LoggerItem, manData: ByteArray, result: ScanResult) {
        // Other device types refresh only their RSSI. Their temperature stays as first read.
        if (existingItem.newDevice) {
            var temperatureChanged = false
            var transferTimeChanged = false
            val previousAllPacketsReceived = existingItem.allPacketsReceived
            existingItem.rssi = result.rssi
            existingItem.lastSeen = System.currentTimeMillis() / 1000
            // Check if it's a temperature packet
            if (manData[7].toInt() and 0xF0 == 0x00) {
                val newTemperature =
                    convertRawData(manData[8].toInt() and 0xFF, "Temperature") // Temperature
                if (existingItem.temperature != newTemperature) {
                    temperatureChanged = true
                    existingItem.temperature = newTemperature
                }
            }
            val newTimeSinceLastMeasurement = (manData[4].toInt() and 0xFF) * 256 +
                    (manData[5].toInt() and 0xFF)
            // Check if the last transfer time has changed by at least a minute
            if (existingItem.timeSinceLastMeasurement / 60 != newTimeSinceLastMeasurement / 60) {
                transferTimeChanged = true
            }
            existingItem.timeSinceLastMeasurement = newTimeSinceLastMeasurement
            existingItem.measurementInterval = (manData[2].toInt() and 0xFF) * 256 +
                    (manData[3].toInt() and 0xFF)
            // A change in the packet count starts a new bitmask. Only a larger count also drops
            // the stored measurements and tracking times. A smaller count drops measurements past
            // the new last packet, and the replace-or-add step below overwrites the rest by
            // packet number.
            if (existingItem.totalPackets != manData[7].toInt() and 0x0F) {
                existingItem.packetsReceived = 0
                if (existingItem.totalPackets < (manData[7].toInt() and 0x0F)) {
                    existingItem.temperatureMeasurements.clear()
                    existingItem.trackingStarted = 0L
                    existingItem.trackingStopped = 0L
                } else {
                    existingItem.temperatureMeasurements.removeAll {
                        it.packetNumber > (manData[7].toInt() and 0x0F)
                    }
                }
            }
            existingItem.totalPackets =
                manData[7].toInt() and 0x0F // Last 4 bits of the seventh byte in manData --> m & 0x0F
            existingItem.batteryLevel = (manData[6].toInt() and 0xFF) * 100 / 255
            val packetNumber = (manData[7].toInt() and 0xF0) shr 4
            existingItem.packetsReceived =
                existingItem.packetsReceived or (1 shl packetNumber) // Mark the received packet
            // Add temperature measurements for each packet
            val temperatureData =
                manData.copyOfRange(8, manData.size) // Extract the temperature data from manData
            val newTemperatureMeasurement =
                TemperatureMeasurement(packetNumber, temperatureData) // Update temperature info
            // Each packet number is kept once: a repeat replaces the stored entry, and a new one
            // is appended and the list re-sorted, so the measurements stay ordered by packet
            // number.
            val measurementExists = existingItem.temperatureMeasurements.any {
                it.packetNumber == newTemperatureMeasurement.packetNumber
            }
            if (measurementExists) {
                val index = existingItem.temperatureMeasurements.indexOfFirst {
                    it.packetNumber == newTemperatureMeasurement.packetNumber
                }
                existingItem.temperatureMeasurements[index] =
                    newTemperatureMeasurement // Replace the existing measurement
            } else {
                existingItem.temperatureMeasurements.add(newTemperatureMeasurement) // Add a new measurement
                // Sort the list if there are already measurements in the list
                val sortList = existingItem.temperatureMeasurements
                if (sortList.size > 1) {
                    sortList.sortBy { it.packetNumber }
                }
            }
            val totalPacketsToBeUploaded = existingItem.totalPackets + 1
            val allPacketsReceivedBitmask =
                (1 shl totalPacketsToBeUploaded) - 1 // Bitmask for all packets --> set the bit
            existingItem.allPacketsReceived =
                existingItem.packetsReceived == allPacketsReceivedBitmask // Check if all packets are received

            Log.d("updateDeviceInfo", "Device: ${existingItem.address}, Packet number: $packetNumber, Packets received: ${existingItem.packetsReceived}, Total packets: ${existingItem.totalPackets}, All packets received: ${existingItem.allPacketsReceived}")

            val currentTime = System.currentTimeMillis() / 1000

            // Only update the UI if there has be a change in temperature, last transfer time or a change in the bitmask
            // or if tracking has stopped and the data has not been sent
            if (temperatureChanged || transferTimeChanged || previousAllPacketsReceived != existingItem.allPacketsReceived || ((existingItem.trackingStopped in 1..currentTime) && !existingItem.dataSend)) {
                val itemPosition = displayItems.indexOf(existingItem)
                if (itemPosition != -1 && existingItem.shouldDisplay) {
                    loggerItemAdapter.notifyItemChanged(itemPosition)
                }
            }
        } else {
            // Only the rssi value is updated for other devices
            existingItem.rssi = result.rssi
        }
    }

    private fun showTrackingInfoDialog(loggerItem: LoggerItem) {
        val dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_tracking_info, null)

        // Find and set text for each tracking info field
        val deviceTextView = dialogView.findViewById<TextView>(R.id.textViewDevice)
        val personTextView = dialogView.findViewById<TextView>(R.id.textViewPerson)
        val statusTextView = dialogView.findViewById<TextView>(R.id.textViewTrackingStatus)
        val startedTextView = dialogView.findViewById<TextView>(R.id.textViewTrackingStarted)
        val stoppedTextView = dialogView.findViewById<TextView>(R.id.textViewTrackingStopped)
        val commentTextView = dialogView.findViewById<TextView>(R.id.textViewComment)
        val dataSentTextView = dialogView.findViewById<TextView>(R.id.textViewDataSent)

        // Format tracking times
        val dateFormat = SimpleDateFormat("dd.MM. HH:mm:ss", Locale.getDefault())
        dateFormat.timeZone = TimeZone.getDefault()
        // Tracking times are stored in seconds and Date takes milliseconds.
        val trackingStarted = dateFormat.format(Date(loggerItem.trackingStarted * 1000))
        val trackingStopped = dateFormat.format(Date(loggerItem.trackingStopped * 1000))

        // Set the logger item data on the text views
        deviceTextView.text = loggerItem.deviceName.takeLast(4)
        personTextView.text = getString(R.string.dialog_text_person, loggerItem.person)
        if (loggerItem.accepted == true) {
            statusTextView.text = getString(R.string.text_tracking_status_accepted)
        } else {
            statusTextView.text = getString(R.string.text_tracking_status_rejected)
        }
        startedTextView.text = getString(R.string.text_tracking_started, trackingStarted)
        stoppedTextView.text = getString(R.string.text_tracking_stopped, trackingStopped)
        commentTextView.text = getString(R.string.text_comment, loggerItem.comment)
        if (loggerItem.dataSend) {
            dataSentTextView.text = getString(R.string.text_data_sent_successfully)
        } else {
            dataSentTextView.text = getString(R.string.text_data_send_failed)
        }

        // Build the dialog with custom view and buttons
        AlertDialog.Builder(this)
            .setView(dialogView)
            .setPositiveButton(getString(R.string.button_resume_tracking)) { dialog, _ ->
                // Resume tracking action
                loggerItem.trackingStopped = 0L
                loggerItem.trackingStarted = 0L
                loggerItem.comment = ""
                loggerItem.accepted = null
                localUserRepository.deleteComment(loggerItem.address)
                localUserRepository.deleteTrackingInfo(loggerItem.address)
                // Update the logger item in the list
                val position =
                    displayItems.indexOfFirst { item -> item.address == loggerItem.address }
                if (position != -1) {
                    loggerItemAdapter.notifyItemChanged(position)
                }
                dialog.dismiss()
            }
            .setNegativeButton(getString(R.string.button_cancel)) { dialog, _ ->
                // Cancel action
                dialog.dismiss()
            }
            .create()
            .show() // Show the dialog
    }

    private fun checkLoggerItemsStatus() {
        val currentTime = System.currentTimeMillis() / 1000
        displayItems.forEachIndexed { index, loggerItem ->
            if (currentTime - loggerItem.lastSeen > 60) {
                runOnUiThread {
                    loggerItemAdapter.notifyItemChanged(index)
                }
            }
        }
    }

    private fun checkAndSendDataForFailedAddresses() {
        val failedAddresses = localUserRepository.loadFailedAddresses()
        if (failedAddresses.isNotEmpty()) {
            // Iterate through each failed address
            for (address in failedAddresses) {
                // Load temperature data and other necessary info for each failed address
                val temperatureInfo = localUserRepository.loadTemperatureInfo(address)
                val temperatureString = temperatureInfo.first
                val measurementTime = temperatureInfo.second
                val rssi = temperatureInfo.third
                val trackingStarted = localUserRepository.loadTrackingInfo(address).first
                val (accepted, comment, personId) = localUserRepository.loadComment(address)

                // Calculate the time since last measurement
                val timeSinceLastMeasurement = (System.currentTimeMillis() / 1000) - measurementTime

                // Attempt to send the data
                sendDataToServer(
                    context = this,
                    temperatureString = temperatureString,
                    timeSinceLastMeasurement = timeSinceLastMeasurement,
                    deviceAddress = address,
                    rssi = rssi
                ) { isSuccess ->
                    if (isSuccess) {
                        // If sending is successful and there is a comment saved, send the comment
                        if (accepted != null) {
                            // Start sending the comment to the server
                            sendCommentToServer(
                                deviceId = address,
                                timestamp = measurementTime,
                                startTime = trackingStarted,
                                personnel = personId,
                                comment = comment,
                                acceptance = accepted,
                                authToken = mDataHandler.authToken
                            ) { isCommentSent ->
                                // Show a toast when the comment has been sent
                                if (isCommentSent) {
                                    showToast(this, getString(R.string.toast_data_send_success))
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Posting rather than delaying runs both checks once right away.
     */
    override fun onStart() {
        super.onStart()
        // Start the periodic status check
        handler.post(checkLoggerItemsStatusRunnable)
        // Start the periodic data send check
        handler.post(dataSendRunnable)
    }

    override fun onStop() {
        super.onStop()
        // Stop the periodic status check when the activity is stopped
        handler.removeCallbacks(checkLoggerItemsStatusRunnable)
        // Stop the periodic data sending when the activity is stopped
        handler.removeCallbacks(dataSendRunnable)
    }
}
