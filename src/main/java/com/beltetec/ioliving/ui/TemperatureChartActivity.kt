/*
 * Shows a temperature logger's readings as a line chart, lets the user pick how far back tracking
 * started, and then accept or reject the data with a comment and a person. onCreate reads a
 * LoggerItem from the intent, sets trackingStopped to the current time, builds samples and draws
 * the chart. The start-time dialog sets trackingStarted, redraws, and enables accept/reject only
 * if samples remain. The comment dialog saves tracking, temperature and comment info locally,
 * sends the data, sends the comment only if that succeeds, and then finishes with the LoggerItem
 * as result. All three paths read and change the same loggerItem object.
 */
package com.beltetec.ioliving.ui

import android.app.AlertDialog
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

import com.beltetec.ioliving.data.CompanyMember
import com.beltetec.ioliving.data.DataHandler
import com.beltetec.ioliving.data.LocalUserRepository
import com.beltetec.ioliving.data.TemperatureSample
import com.beltetec.ioliving.data.generateTemperatureSamples
import com.beltetec.ioliving.data.generateTemperatureString
import com.beltetec.ioliving.data.getHighestTemperature
import com.beltetec.ioliving.data.getLowestTemperature
import com.beltetec.ioliving.data.sendCommentToServer
import com.beltetec.ioliving.data.sendDataToServer
import com.beltetec.ioliving.data.showToast
import com.beltetec.ioliving.instant.R
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.LimitLine
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.ValueFormatter

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import kotlin.math.ceil
import kotlin.math.floor
import kotlin.math.max
import kotlin.math.min

class TemperatureChartActivity : AppCompatActivity() {
    /**
     * Assigned at the end of onCreate; supplies the member list and the auth token used when the
     * comment is sent.
     */
    lateinit var mDataHandler: DataHandler

    /**
     * X values on the chart are seconds counted from minTimestamp. Adding minTimestamp back gives
     * epoch seconds, and multiplying by 1000 gives the milliseconds Date needs; e.g. minTimestamp
     * 1000 and value 90 give Date(1090000).
     */
    class MyValueFormatter(val minTimestamp: Long, val formatString: String) :
        ValueFormatter() {
        /**
         * Built once per formatter with the default locale; drawChart picks a pattern with seconds
         * when the measurement interval is under 60 s, and hours:minutes otherwise.
         */
        val dateFormat = SimpleDateFormat(formatString, Locale.getDefault())

        override fun getAxisLabel(value: Float, axis: AxisBase?): String {
            val originalTimestamp = (value.toLong() + minTimestamp) * 1000
            return dateFormat.format(Date(originalTimestamp))
        }
    }

    /**
     * Redraws the whole chart from scratch. It rounds the extremes outward to tens, turns samples
     * into offsets from the earliest timestamp, sizes the Y axis so any drawn limits fit with
     * margin, and draws horizontal lines every 5 degrees as limit lines. It can be called again
     * after the start-time dialog.
     */
    fun drawChart(
        temperatureSamples: List<TemperatureSample>,
        lowestTemperature: Float,
        highestTemperature: Float,
        lowLimit: Float,
        highLimit: Float,
        measInterval: Int
    ) {
        // Clear existing chart data
        lineChart.clear()
        // Without this, every redraw from the start-time dialog would stack a second set of
        // gridlines and limit lines on the axis.
        lineChart.axisLeft.removeAllLimitLines()
        lineChart.visibility = View.VISIBLE

        lineChart.description.text = ""
        // Rounds outward to whole tens: 23.4 gives ceil(2.34)*10 = 30, and -3.2 gives
        // floor(-0.32)*10 = -10. A value that is already a multiple of ten, such as 20, stays 20.
        val roundedHighestTemperature = ceil(highestTemperature / 10.0) * 10
        val roundedLowestTemperature = floor(lowestTemperature / 10.0) * 10

        // Sorting makes the entries reach the chart in ascending x order.
        val sortedSamples = temperatureSamples.sortedBy {it.timeStamp}

        if (sortedSamples.isNotEmpty()) {
            // After sorting, this is the first element. Using it as the origin keeps x values
            // small, because a Float cannot hold epoch seconds (about 1.7e9) to the exact second.
            val minTimestamp = sortedSamples.minOf { it.timeStamp }

            // Convert sorted samples to Entry objects
            val entries = sortedSamples.map { Entry((it.timeStamp-minTimestamp).toFloat(), it.temperature) }

            val dataSet = LineDataSet(entries, "Temperature Over Time").apply {
                color = ContextCompat.getColor(this@TemperatureChartActivity, R.color.chart_line_color)
                setDrawValues(false) // Do not show values
                setDrawCircles(false) // Hide points
                mode = LineDataSet.Mode.CUBIC_BEZIER
                // A low intensity keeps the bezier curve close to the straight segments between
                // samples.
                cubicIntensity = 0.05f
                lineWidth = 2f
            }

            val lineData = LineData(dataSet)

            // Customize chart appearance
            lineChart.setBackgroundColor(ContextCompat.getColor(this, R.color.chart_background_color))
            lineChart.data = lineData
            lineChart.description.isEnabled = false
            lineChart.legend.isEnabled = false
            lineChart.axisRight.isEnabled = false
            // The chart is display only; it cannot be scrolled or zoomed.
            lineChart.setTouchEnabled(false) // Disable touch to prevent user interaction
            lineChart.setPinchZoom(false)
            lineChart.setScaleEnabled(false)

            // Customize X Axis
            val xAxis = lineChart.xAxis
            xAxis.position = XAxis.XAxisPosition.BOTTOM

            // Custom formatting for the X Axis to show timestamps
            // Set the value formatter to format time from timestamp
            if(measInterval < 60) xAxis.valueFormatter = MyValueFormatter(minTimestamp, "HH:mm:ss") else xAxis.valueFormatter = MyValueFormatter(minTimestamp, "HH:mm")
            xAxis.granularity = 1f // Minimum interval of one second between labels
            xAxis.labelCount = 6 // Number of labels to show

            // Customize Y Axis
            val leftAxis = lineChart.axisLeft
            // When highLimit is below 150, the top of the axis is the larger of the rounded data
            // maximum and highLimit+10 rounded up to ten. E.g. highLimit 8 and data max 6.5: the
            // rounded max is 10, ceil(18/10)*10 = 20, so the axis top is 20. At 150 or above, the
            // limit is ignored.
            leftAxis.axisMaximum = if(highLimit < 150) max(roundedHighestTemperature.toFloat(), (ceil((highLimit + 10) / 10.0) * 10).toFloat()) else roundedHighestTemperature.toFloat()
            // Mirror of the maximum: with lowLimit 2 and data min 3, the rounded min is 0 and
            // floor(-8/10)*10 = -10, so the axis starts at -10. At -35 or below, only the data
            // sets the bottom.
            leftAxis.axisMinimum = if(lowLimit > -35) min(roundedLowestTemperature.toFloat(), (floor((lowLimit - 10) / 10.0) * 10).toFloat()) else roundedLowestTemperature.toFloat()
            leftAxis.granularity = 5f

            // Add horizontal gridlines at regular intervals
            for (i in leftAxis.axisMinimum.toInt()..leftAxis.axisMaximum.toInt() step 5) {
                // Both axis ends are multiples of ten, so the loop visits every multiple of 5 in
                // between; e.g. -10..30 gives -10, -5, 0 … 30. Multiples of ten, including
                // negative ones since -10 % 10 is 0, get 2 px lines; the rest get 1 px. A dash
                // with zero gap draws as a solid line.
                if(i % 10 == 0) {
                    val limitLine = LimitLine(i.toFloat()).apply {
                        lineWidth = 2f
                        lineColor = Color.GRAY
                        enableDashedLine(10f, 0f, 0f)
                        textColor = Color.BLACK
                        textSize = 12f
                        labelPosition = LimitLine.LimitLabelPosition.RIGHT_TOP
                    }
                    leftAxis.addLimitLine(limitLine)
                } else {
                    val limitLine = LimitLine(i.toFloat()).apply {
                        lineWidth = 1f
                        lineColor = Color.GRAY
                        enableDashedLine(10f, 0f, 0f)
                        textColor = Color.BLACK
                        textSize = 12f
                        labelPosition = LimitLine.LimitLabelPosition.RIGHT_TOP
                    }
                    leftAxis.addLimitLine(limitLine)
                }
            }

            // Draw limit line for high limit
            if(highLimit < 150) {
                // Drawn at the exact highLimit value under the same <150 bound that raised
                // axisMaximum at least ten degrees above it.
                val highLimitLine = LimitLine(highLimit, getString(R.string.chart_text_high_limit)).apply {
                    lineWidth = 2f
                    enableDashedLine(10f, 10f, 0f)
                    lineColor = Color.RED
                    textColor = Color.BLACK
                    textSize = 12f
                }
                leftAxis.addLimitLine(highLimitLine)
            }

            // Draw limit line for low limit
            if(lowLimit > -35) {
                // Drawn under the same >-35 bound that lowered axisMinimum at least ten degrees
                // below lowLimit.
                val lowLimitLine = LimitLine(lowLimit, getString(R.string.chart_text_low_limit)).apply {
                    lineWidth = 2f
                    enableDashedLine(10f, 10f, 0f)
                    lineColor = Color.BLUE
                    textColor = Color.BLACK
                    textSize = 12f
                }
                leftAxis.addLimitLine(lowLimitLine)
            }

            // Show grid lines

            leftAxis.setDrawGridLines(true)

            // Refresh the chart
            lineChart.invalidate()

        } else {
            // The chart was already cleared and made visible above, so an empty chart stays on
            // screen together with this toast.
            val text = getString(R.string.toast_no_temperature_measurements)
            showToast(this, text)
        }
    }

    /**
     * Filled from DataHandler at the end of onCreate. Used to list names in the selection dialog
     * and to map the chosen name back to an id.
     */
    lateinit var members: ArrayList<CompanyMember>
    lateinit var buttonChartAccept: Button
    lateinit var buttonChartReject: Button
    lateinit var buttonChartCancel: Button
    lateinit var buttonChartTime: Button
    lateinit var lineChart: LineChart
    lateinit var textSelectedDevice: TextView
    lateinit var localUserRepository: LocalUserRepository
    /**
     * Reassigned each time the comment dialog opens, so the selection dialog writes into the view
     * of the dialog currently shown.
     */
    lateinit var tvMemberDropdown: TextView

    /**
     * Lists member names. Tapping an entry only copies the name into tvMemberDropdown; the id is
     * looked up by name later when OK is pressed.
     */
    fun showMemberSelectionDialog() {
        val memberNames = members.map { it.name }.toTypedArray()
        android.app.AlertDialog.Builder(this)
            .setTitle("Select person")
            .setItems(memberNames) { _, which ->
                tvMemberDropdown.text = memberNames[which]
            }
            .show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_temperature_chart)
        // Pads the root view by the system bar insets so content is not drawn under the status and
        // navigation bars.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
        lineChart = findViewById(R.id.chartTemperature)
        textSelectedDevice = findViewById(R.id.textViewLoggerName)
        // Retrieve the item from the intent
        val loggerItem = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // API 33+ uses the typed getter; older versions use the deprecated untyped one with a
            // safe cast. The trailing !! throws if the extra is missing or has another type, so
            // this screen must be started with EXTRA_LOGGER_ITEM.
            intent.getParcelableExtra("EXTRA_LOGGER_ITEM", LoggerItem::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra<Parcelable>("EXTRA_LOGGER_ITEM") as? LoggerItem
        })!!

        // Now, in epoch seconds. This is the end of the chart window, the reference for the
        // start-time dialog, and part of the temperature string sent later.
        loggerItem.trackingStopped = System.currentTimeMillis()/1000
        // Shows the last four characters of the device name; shorter names are shown whole.
        textSelectedDevice.text = loggerItem.deviceName.takeLast(4)
        // The first drawing passes 0 as the start argument, where the start-time dialog later
        // passes trackingStarted.
        val temperatureSamples = generateTemperatureSamples(loggerItem.temperatureMeasurements, loggerItem.timeSinceLastMeasurement, loggerItem.measurementInterval, 0L, loggerItem.trackingStopped)
        // Null when there are no samples; the time button then shows a toast instead of the
        // dialog. Otherwise it is the earliest start the dialog allows.
        val firstSampleTimestamp = temperatureSamples.minByOrNull { it.timeStamp }?.timeStamp

        // Extremes come from all raw measurements, not from the windowed samples, so narrowing the
        // window later does not shrink the Y axis.
        val lowestTemperature = getLowestTemperature(loggerItem.temperatureMeasurements)
        val highestTemperature = getHighestTemperature(loggerItem.temperatureMeasurements)
        drawChart(temperatureSamples, lowestTemperature, highestTemperature, loggerItem.temperatureLowLimit, loggerItem.temperatureHighLimit, loggerItem.measurementInterval)

        // Initialize Local User Repository
        localUserRepository = LocalUserRepository(this)

        // List for accepting data and showing name of the selected device
        buttonChartAccept = findViewById<Button>(R.id.buttonChartAccept)
        // Accept and reject stay disabled until the start-time dialog is confirmed and yields at
        // least one sample.
        buttonChartAccept.isEnabled = false
        buttonChartReject = findViewById<Button>(R.id.buttonChartReject)
        buttonChartReject.isEnabled = false
        buttonChartCancel = findViewById<Button>(R.id.buttonChartCancel)
        buttonChartTime = findViewById<Button>(R.id.buttonChartSetTime)

        buttonChartAccept.setOnClickListener {showCommentDialog(loggerItem, true)}
        buttonChartReject.setOnClickListener {showCommentDialog(loggerItem, false)}
        // Clears both tracking times and closes the screen without calling setResult, so no
        // RESULT_LOGGER_ITEM is returned.
        buttonChartCancel.setOnClickListener {
            loggerItem.trackingStarted = 0L
            loggerItem.trackingStopped = 0L
            finish()
        }
        buttonChartTime.setOnClickListener {
            if(firstSampleTimestamp != null) showStartTimeDialog(loggerItem, firstSampleTimestamp) else {
                val text = getString(R.string.toast_no_measurements)
                showToast(this, text)
            }
        }
        // Use the shared DataHandler singleton
        mDataHandler = DataHandler.getInstance(this)
        // Loaded after the listeners are attached; this is fine because the listeners only run
        // after onCreate returns.
        members = mDataHandler.getMemberList()
    }

    /**
     * Asks for a comment and a person, then on OK stores everything locally and sends data, then
     * the comment. The accepted flag only decides what is saved and sent. Cancel closes only this
     * dialog and changes nothing.
     */
    fun showCommentDialog(loggerItem: LoggerItem, accepted: Boolean) {
        val inflater = LayoutInflater.from(this)
        val view = inflater.inflate(R.layout.dialog_comment, null)

        // Get references to the views in the dialog
        val commentEditText = view.findViewById<EditText>(R.id.commentEditText)
        tvMemberDropdown = view.findViewById(R.id.tvMemberDropdown)

        // Load and display last selected person
        var person = localUserRepository.loadPerson()
        // Falls back to the literal "Select person", which the OK handler compares against to tell
        // whether a real name was chosen; the two strings must stay the same.
        tvMemberDropdown.text = person.ifEmpty { "Select person" }

        // Handle dropdown selection
        tvMemberDropdown.setOnClickListener {
            showMemberSelectionDialog()
        }

        // Build the AlertDialog
        val builder = AlertDialog.Builder(this)
            .setTitle(getString(R.string.title_reject_comment))
            .setView(view)
            .setPositiveButton(android.R.string.ok) { dialog, _ ->
                val text = getString(R.string.toast_sending_data)
                showToast(this, text)
                // Disable push buttons until data sending is finished
                buttonChartAccept.isEnabled = false
                buttonChartReject.isEnabled = false
                // No path re-enables these buttons; every callback branch below finishes the
                // activity.
                buttonChartTime.isEnabled = false
                buttonChartCancel.isEnabled = false

                val comment = commentEditText.text.toString()
                // The third argument is the time of the last measurement: with trackingStopped
                // 1000000 and timeSinceLastMeasurement 120, it is 999880.
                val temperatureString = generateTemperatureString(
                    loggerItem.batteryLevel,
                    loggerItem.temperatureMeasurements,
                    (loggerItem.trackingStopped - loggerItem.timeSinceLastMeasurement),
                    loggerItem.measurementInterval,
                    loggerItem.trackingStarted,
                    loggerItem.trackingStopped,
                )
                // Seconds since the last measurement, as an Int; it is reused for both server
                // calls.
                val lastMeasurementTime = loggerItem.timeSinceLastMeasurement.toInt()
                val rssi = loggerItem.rssi
                person = tvMemberDropdown.text.toString()
                // If no member has this name, as with the placeholder, the id is -1. With
                // duplicate names, the first match wins.
                val memberId = members.find { it.name == person }?.id ?: (-1)

                // Save information in the loggerItem
                loggerItem.accepted = accepted
                loggerItem.comment = comment

                // Store required data in localUserRepository
                localUserRepository.saveTrackingInfo(loggerItem.address, loggerItem.trackingStarted, loggerItem.trackingStopped)
                // Saved before sending, so the readings stay stored if sending fails; they are
                // deleted only after both requests succeed. The timestamp uses the current time,
                // not trackingStopped.
                localUserRepository.saveTemperatureInfo(
                    loggerItem.address,
                    temperatureString,
                    ((System.currentTimeMillis()/1000) - lastMeasurementTime),
                    rssi
                )
                localUserRepository.saveComment(loggerItem.address, accepted, comment, memberId)
                // In case user didn't select person name from list
                if (person != "Select person") {
                    // Only a real selection is remembered as the next default; the placeholder
                    // leaves person empty on the item.
                    localUserRepository.savePerson(person)
                    loggerItem.person = person
                } else {
                    loggerItem.person = ""
                }

                // Send data to server
                sendDataToServer(this, temperatureString, lastMeasurementTime.toLong(),
                    loggerItem.address, rssi) { success ->
                    if (success) {
                        // The !! below throws if this returns null.
                        val authToken = mDataHandler.getAuthToken()
                        // Recomputed from the current time, so it can be later than the value
                        // stored before the data request.
                        val lastMeasurementTimestamp = (System.currentTimeMillis()/1000) - lastMeasurementTime
                        // If all data has been received, send comment
                        sendCommentToServer(
                            loggerItem.address, lastMeasurementTimestamp, loggerItem.trackingStarted, memberId,
                            comment, accepted, authToken!!
                        ) { response ->
                            if (response) {
                                // Full success: the item is marked sent and its stored temperature
                                // info is removed.
                                loggerItem.dataSend = true
                                localUserRepository.deleteTemperatureInfo(loggerItem.address)
                                showToast(this, getString(R.string.toast_data_send_success))

                                // After showing the Toast, return result to the previous activity.
                                val returnIntent = Intent().apply {
                                    putExtra("RESULT_LOGGER_ITEM", loggerItem)
                                }
                                // RESULT_OK is returned on success and on both failure paths; the
                                // caller must check dataSend to know the outcome.
                                setResult(RESULT_OK, returnIntent)
                                dialog.dismiss()
                                finish()
                            } else {
                                // The comment request failed; the temperature info saved earlier
                                // stays stored.
                                loggerItem.dataSend = false
                                showToast(this, getString(R.string.toast_data_send_fail))

                                // After showing the Toast, return result to the previous activity.
                                val returnIntent = Intent().apply {
                                    putExtra("RESULT_LOGGER_ITEM", loggerItem)
                                }
                                setResult(RESULT_OK, returnIntent)
                                dialog.dismiss()
                                finish()
                            }
                        }
                    } else {
                        // The data request failed, so the comment is never sent; the stored
                        // temperature info is kept.
                        loggerItem.dataSend = false
                        showToast(this, getString(R.string.toast_data_send_fail))

                        // After showing the Toast, return result to the previous activity.
                        val returnIntent = Intent().apply {
                            putExtra("RESULT_LOGGER_ITEM", loggerItem)
                        }
                        setResult(RESULT_OK, returnIntent)
                        dialog.dismiss()
                        finish()
                    }
                }
            }
            .setNegativeButton(android.R.string.cancel) { dialog, _ ->
                dialog.cancel()
            }

        // Show the dialog
        builder.create().also { it.show() }
    }

    /**
     * Lets the user set how long before trackingStopped tracking began. It clamps the start to the
     * first sample, redraws with that window, and enables accept/reject only if samples remain.
     */
    fun showStartTimeDialog(loggerItem: LoggerItem, firstSampleTimestamp: Long) {

        // Inflate the custom layout
        val inflater = LayoutInflater.from(this)
        // A parent is passed only so the layout's params resolve; attachToRoot is false, so the
        // view is not added to it.
        val root = FrameLayout(this)
        val dialogView = inflater.inflate(R.layout.dialog_start_time, root, false)

        // Find views in the custom layout
        val editTextHours = dialogView.findViewById<EditText>(R.id.editTextHours)
        val editTextMinutes = dialogView.findViewById<EditText>(R.id.editTextMinutes)
        val textMaxTime = dialogView.findViewById<TextView>(R.id.textMaxTime)
        // The longest selectable window. E.g. 5430 s gives 5430/3600 = 1 h and 5430%3600/60 = 30
        // m, shown as "1h 30m"; 300 s shows as "0h 05m".
        val maxTime = loggerItem.trackingStopped - firstSampleTimestamp
        textMaxTime.text = getString(R.string.dialog_text_maximum_time, "${maxTime/3600}h ${(maxTime%3600/60).toString().padStart(2, '0')}m")

        // Show the AlertDialog
        val builder = AlertDialog.Builder(this)
        builder.setView(dialogView)
        builder.setTitle(R.string.dialog_title_tracking_time)
        builder.setPositiveButton(R.string.button_ok) { dialog, _ ->

            // Validate input and retrieve the number
            if(editTextHours.text.isEmpty() && editTextMinutes.text.isEmpty()) loggerItem.trackingStarted = firstSampleTimestamp
            else {
                // Non-numeric input counts as 0. E.g. 1 h 30 m gives 5400 s and a start of
                // trackingStopped - 5400. Any start before the first sample is moved up to it.
                // Entering "0" in a field gives a start equal to trackingStopped.
                val hours = editTextHours.text.toString().toIntOrNull() ?: 0
                val minutes = editTextMinutes.text.toString().toIntOrNull() ?: 0
                val timeValue = hours * 60 * 60 + minutes * 60
                val startTime = loggerItem.trackingStopped - timeValue
                if(startTime < firstSampleTimestamp) loggerItem.trackingStarted = firstSampleTimestamp
                else loggerItem.trackingStarted = startTime
            }
            // Samples are rebuilt for the chosen window, but the extremes still cover all
            // measurements, matching the first drawing.
            val temperatureSamples = generateTemperatureSamples(loggerItem.temperatureMeasurements, loggerItem.timeSinceLastMeasurement, loggerItem.measurementInterval, loggerItem.trackingStarted, loggerItem.trackingStopped)
            val lowestTemperature = getLowestTemperature(loggerItem.temperatureMeasurements)
            val highestTemperature = getHighestTemperature(loggerItem.temperatureMeasurements)
            drawChart(temperatureSamples, lowestTemperature, highestTemperature, loggerItem.temperatureLowLimit, loggerItem.temperatureHighLimit, loggerItem.measurementInterval)
            // Accept and reject are enabled only when the chosen window holds at least one sample.
            buttonChartAccept.isEnabled = temperatureSamples.isNotEmpty()
            buttonChartReject.isEnabled = temperatureSamples.isNotEmpty()
            dialog.dismiss()
        }

        builder.setNegativeButton(R.string.button_cancel) { dialog, _ ->
            dialog.cancel()
        }

        builder.create().show()
    }

}
