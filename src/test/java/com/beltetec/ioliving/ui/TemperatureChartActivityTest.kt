/*
 * Drives the logger chart screen in Robolectric against a local BackendServer. A LoggerItem with
 * two temperature measurements goes in through the launching intent. The test confirms the time
 * dialog, accepts with a comment, and then polls the main looper until the activity finishes. It
 * checks that the activity result carries the item back marked accepted and sent, and that the
 * server recorded the comment for the logger. DataHandler's shared instance is cleared before each
 * test, so no handler from an earlier test is reused.
 */
package com.beltetec.ioliving.ui

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.widget.EditText
import com.beltetec.ioliving.data.DataHandler
import com.beltetec.ioliving.data.TemperatureMeasurement
import com.beltetec.ioliving.instant.R
import com.github.mikephil.charting.charts.LineChart
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import stubs.server.BackendServer

/** The old logger chart: pick the tracking window, accept with a comment, send both, hand the item back. */
@RunWith(RobolectricTestRunner::class)
class TemperatureChartActivityTest {

    /**
     * Each test instance starts its own server. The token it registers is written under authtoken
     * before the activity is built.
     */
    private val server = BackendServer.start()

    @Before
    fun freshDataHandler() {
        // Runs before every test, so the activity creates a new DataHandler instead of finding one
        // left behind.
        DataHandler.mInstance = null
    }

    @Test
    fun acceptedDeliveryIsSentAndTheItemReturned() {
        val app = RuntimeEnvironment.getApplication()
        app.getSharedPreferences("settings", 0).edit().putString("authtoken", server.register(482913)).commit()
        val item = LoggerItem(
            address = "F0:A1:B2:00:00:04", deviceName = "TL-0004", measurementInterval = 60,
            timeSinceLastMeasurement = 30, batteryLevel = 80, allPacketsReceived = true,
            temperatureMeasurements = mutableListOf(
                TemperatureMeasurement(0, byteArrayOf(202.toByte(), 202.toByte(), 212.toByte())),
                TemperatureMeasurement(1, byteArrayOf(212.toByte(), 220.toByte()))))
        val intent = Intent(app, TemperatureChartActivity::class.java).putExtra("EXTRA_LOGGER_ITEM", item)
        val activity = Robolectric.buildActivity(TemperatureChartActivity::class.java, intent).setup().get()
        // The chart's first data set holds five points, and the two measurements carry three and
        // two bytes.
        assertEquals(5, activity.findViewById<LineChart>(R.id.chartTemperature).data.dataSets[0].values.size)

        // No start time given: tracking starts at the first sample.
        activity.findViewById<android.view.View>(R.id.buttonChartSetTime).performClick()
        // Confirms the time dialog with no start time entered, the case the comment above
        // describes.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Drains the posted main-thread work so the accept button's enabled state reflects the
        // confirmed window.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.findViewById<android.view.View>(R.id.buttonChartAccept).isEnabled)
        activity.findViewById<android.view.View>(R.id.buttonChartAccept).performClick()
        val comment = ShadowAlertDialog.getLatestAlertDialog()
        comment.findViewById<EditText>(R.id.commentEditText).setText("Cold all the way")
        // Counts the comments already received, so the new one is found at index before whatever
        // earlier requests there were.
        val before = server.received("save_delivery_comment.php").size
        comment.getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        // The send completes asynchronously, so the loop sleeps and drains the main looper until
        // the activity finishes or 20 real seconds pass. On timeout, the result assertions below
        // fail.
        val end = System.currentTimeMillis() + 20_000
        while (!activity.isFinishing && System.currentTimeMillis() < end) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // The !! fails the test at once if the result intent has no item under RESULT_LOGGER_ITEM.
        val returned = shadowOf(activity).resultIntent.getParcelableExtra<LoggerItem>("RESULT_LOGGER_ITEM")!!
        assertEquals(true, returned.accepted)
        assertTrue(returned.dataSend)
        val saved = server.received("save_delivery_comment.php")[before] as JsonObject
        assertEquals("Cold all the way", saved.get("comment").asString)
        assertEquals(264577266745348L, saved.get("deviceUid").asLong)
    }
}
