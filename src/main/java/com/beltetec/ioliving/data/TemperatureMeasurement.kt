/*
 * Turns raw temperature bytes from a device into readings and upload payloads, and wraps the app's
 * HTTP calls. Each TemperatureMeasurement holds one numbered packet of one-byte raw values. The
 * top-level functions date those bytes backwards from a reference time in steps of
 * measurementInterval and keep the ones inside the tracking window. Kept bytes are either decoded
 * through the interpolation table into TemperatureSample values or packed behind an 8-byte header
 * into a Base64 string. sendDataToServer, sendCommentToServer and getDeviceInfo build JSON bodies,
 * send them through a fresh ApiService and report the outcome to a callback asynchronously.
 */
package com.beltetec.ioliving.data

import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.Intent
import android.os.Parcel
import android.os.Parcelable
import android.util.Log
import android.widget.Toast
import com.beltetec.ioliving.helper.DeviceCallback
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import kotlin.math.roundToInt
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * One packet of raw readings. packetNumber sets the order of packets and, in
 * generateTemperatureString, how far back the packet's bytes are dated.
 */
class TemperatureMeasurement(
    val packetNumber: Int,
    val temperatureBytes: ByteArray
) : Parcelable {

    /**
     * Reads fields in the order writeToParcel writes them. A null array becomes an empty one, so
     * such a packet adds no samples.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.createByteArray() ?: byteArrayOf()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(packetNumber)
        parcel.writeByteArray(temperatureBytes)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Compares the byte array by content, because arrays otherwise compare by identity. Two
     * packets with the same number and the same bytes are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as TemperatureMeasurement

        if (packetNumber != other.packetNumber) return false
        if (!temperatureBytes.contentEquals(other.temperatureBytes)) return false

        return true
    }

    /**
     * Uses contentHashCode so the hash agrees with the content-based equals.
     */
    override fun hashCode(): Int {
        var result = packetNumber
        result = 31 * result + temperatureBytes.contentHashCode()
        return result
    }

    override fun toString(): String {
        return "TemperatureMeasurement(packetNumber=$packetNumber, temperatureBytes=${temperatureBytes.contentToString()})"
    }

    companion object CREATOR : Parcelable.Creator<TemperatureMeasurement> {
        override fun createFromParcel(parcel: Parcel): TemperatureMeasurement {
            return TemperatureMeasurement(parcel)
        }

        override fun newArray(size: Int): Array<TemperatureMeasurement?> {
            return arrayOfNulls(size)
        }
    }
}

/**
 * Dates every byte relative to now, in seconds. The first byte of the first packet is
 * timeSinceLastMeasurement seconds old, and each later byte, across packets in list order, is
 * measurementInterval seconds older. With 30 and 60, the bytes fall at now-30, now-90 and now-150.
 * Only times inside the tracking window are kept, and a trackingStopped of 0 means the window has
 * no end.
 */
fun generateTemperatureSamples(
    temperatureMeasurements: List<TemperatureMeasurement>,
    timeSinceLastMeasurement: Int,
    measurementInterval: Int,
    trackingStarted: Long,
    trackingStopped: Long): List<TemperatureSample> {

    var time: Long
    val result = mutableListOf<TemperatureSample>()
    var timeDelta = timeSinceLastMeasurement
    val currentTimestamp = System.currentTimeMillis() / 1000

    for (tempMeasurement in temperatureMeasurements) {
        for (tempMeasurementByte in tempMeasurement.temperatureBytes) {
            time = currentTimestamp - timeDelta
            val temperature = convertRawData(tempMeasurementByte.toUByte().toInt(), "Temperature")
            // When trackingStopped is 0, the range trackingStarted..0 is empty for any positive
            // start, so the next branch handles the open-ended window.
            if (time in trackingStarted..trackingStopped) {
                result.add(TemperatureSample(time, temperature))
            } else if (time >= trackingStarted && trackingStopped == 0L) {
                result.add(TemperatureSample(time, temperature))
            }
            // Advances for every byte, rejected ones included, so later bytes keep their true
            // spacing.
            timeDelta += measurementInterval
        }
    }
    return result
}

/**
 * Builds the Base64 upload payload. Packets are sorted by packetNumber, bytes inside the tracking
 * window are kept, and an 8-byte header goes in front. Each packet's own size is used in the
 * offset, so packets of unequal length produce overlapping or skipped times.
 */
fun generateTemperatureString(
    battery: Int,
    temperatureMeasurements: List<TemperatureMeasurement>,
    lastMeasurementTimestamp: Long,
    measurementInterval: Int,
    trackingStarted: Long,
    trackingStopped: Long): String {

    val filteredTemperatureBytes = mutableListOf<Byte>()

    val sortedMeasurements = temperatureMeasurements.sortedBy { it.packetNumber }

    sortedMeasurements.forEach { measurement ->
        measurement.temperatureBytes.forEachIndexed { index, byte ->
            val timestamp = lastMeasurementTimestamp - (measurement.packetNumber * measurement.temperatureBytes.size + index) * measurementInterval
            if (timestamp in trackingStarted..trackingStopped || (timestamp >= trackingStarted && trackingStopped == 0L)) {
                filteredTemperatureBytes.add(byte.toUByte().toInt().toByte())
            }
        }
    }

    val interval = measurementInterval
    val numSamples = filteredTemperatureBytes.size

    // Holds the 8 header bytes plus one byte per kept sample. The loop below fills the header and
    // leaves the sample slots zero until the copy after it.
    val headerBytes = ByteArray(8 + filteredTemperatureBytes.size)

    for (i in headerBytes.indices) {
        headerBytes[i] = when (i) {
            0 -> 0x99.toByte()
            1 -> 0x07
            2 -> battery.toByte()
            3 -> 0x3D
            // Interval and sample count are each written big-endian in two bytes, so 600 becomes
            // 0x02 0x58. Only the low 16 bits are kept.
            4 -> (interval shr 8).toByte()
            5 -> (interval and 0xFF).toByte()
            6 -> (numSamples shr 8).toByte()
            7 -> (numSamples and 0xFF).toByte()
            else -> 0
        }
    }

    filteredTemperatureBytes.forEachIndexed { index, byte ->
        headerBytes[8 + index] = byte
    }

    // NO_WRAP keeps the Base64 text on one line, with no line breaks, which suits a single JSON
    // string value.
    return android.util.Base64.encodeToString(headerBytes, android.util.Base64.NO_WRAP)
}

/**
 * Raw values fall as temperature rises, so the smallest raw byte, read unsigned as 0 to 255, is
 * the highest temperature. A list with no bytes makes minOf throw NoSuchElementException.
 */
fun getHighestTemperature(temperatureMeasurements: List<TemperatureMeasurement>): Float {
    val allTemperatureBytes = temperatureMeasurements.flatMap { it.temperatureBytes.asIterable() }
    val temperatureRawData = allTemperatureBytes.minOf { it.toUByte().toInt() }
    return convertRawData(temperatureRawData, "Temperature")
}

/**
 * Mirrors getHighestTemperature: the largest raw byte is the lowest temperature, and no bytes also
 * throws.
 */
fun getLowestTemperature(temperatureMeasurements: List<TemperatureMeasurement>): Float {
    val allTemperatureBytes = temperatureMeasurements.flatMap { it.temperatureBytes.asIterable() }
    val temperatureRawData = allTemperatureBytes.maxOf { it.toUByte().toInt() }
    return convertRawData(temperatureRawData, "Temperature")
}

/**
 * Pairs of degrees and raw reading, ordered by rising temperature, with raw values falling
 * strictly from 248 to 7. convertRawDataToTemperature interpolates linearly between neighbouring
 * pairs.
 */
private val temperatureCurveTable = listOf(
    -35 to 248,
    -30 to 245,
    -25 to 242,
    -20 to 238,
    -15 to 233,
    -10 to 227,
    -5 to 220,
    0 to 212,
    5 to 202,
    10 to 191,
    15 to 179,
    20 to 166,
    25 to 152,
    30 to 139,
    35 to 125,
    40 to 112,
    45 to 100,
    50 to 88,
    55 to 78,
    60 to 69,
    65 to 60,
    70 to 53,
    75 to 46,
    80 to 40,
    85 to 35,
    90 to 31,
    95 to 27,
    100 to 23,
    105 to 20,
    110 to 18,
    115 to 16,
    120 to 14,
    125 to 12,
    130 to 11,
    135 to 10,
    140 to 9,
    145 to 8,
    150 to 7
)

/**
 * Only the measurement type Temperature is decoded; any other string gives NaN.
 */
fun convertRawData(rawData: Int, measurementType: String): Float {
    return if (measurementType == "Temperature") {
        convertRawDataToTemperature(rawData)
    } else {
        Float.NaN
    }
}

/**
 * Finds the first neighbouring pair whose raw range contains rawData and interpolates between
 * them. For 200, that pair is (5,202) and (10,191), so ratio = 2/11 and the result is 5 + 5 * 0.18
 * = 5.91, rounded to 6.0. Raw values above 248 or below 7 match no pair and give NaN.
 */
fun convertRawDataToTemperature(rawData: Int): Float {
    temperatureCurveTable.forEachIndexed { index, pair ->
        if (index < temperatureCurveTable.size - 1) {
            val (temp1, raw1) = pair
            val (temp2, raw2) = temperatureCurveTable[index + 1]

            if (rawData in raw2..raw1) {
                val diff = (raw1 - rawData).toFloat()
                val ratio = diff / (raw1 - raw2)
                val temperature = temp1 + (temp2 - temp1) * ratio
                return roundToNearestHalf(temperature)
            }
        }
    }
    return Float.NaN // Return NaN if the input is out of range
}

/**
 * Doubles the value, rounds to a whole number and halves it, so 5.91 becomes 11.82, then 12, then
 * 6.0, and 5.7 becomes 11.4, then 11, then 5.5.
 */
fun roundToNearestHalf(value: Float): Float {
    return (2 * value).roundToInt() / 2.0f
}

/**
 * Posts one dataset carrying the encoded stream to the sync endpoint. callback(true) is called
 * only for a successful HTTP response whose body is exactly {"status":"ok"}. Any other body, an
 * HTTP error or a network failure gives callback(false).
 */
fun sendDataToServer(context: Context, temperatureString: String, timeSinceLastMeasurement: Long, deviceAddress: String, rssi: Int, callback: (Boolean) -> Unit) {
    // Generate variables
    val bluetooth = true
    val gatewayTime = System.currentTimeMillis()
    val deviceUid = hexStringToLong(deviceAddress)
    // Both times are epoch milliseconds. broadcastTime steps back by timeSinceLastMeasurement
    // seconds, so 30 gives now minus 30000 ms.
    val broadcastTime = System.currentTimeMillis() - (timeSinceLastMeasurement * 1000)

    // Create the JSON object
    val json = JsonObject().apply {
        addProperty("gatewayTime", gatewayTime)
        add("deviceDatasets", JsonArray().apply {
            add(JsonObject().apply {
                addProperty("deviceUid", deviceUid)
                addProperty("broadcastTime", broadcastTime)
                addProperty("broadcastStream", temperatureString)
                addProperty("rssi", rssi)
                addProperty("bluetooth", bluetooth)
                add("measurementStreams", JsonArray())
            })
        })
    }

    val apiService = ApiServiceFactory.create()
    val call = apiService.sendTemperatureDataB64(json)

    call.enqueue(object : Callback<ResponseBody> {
        override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
            if (response.isSuccessful) {
                val responseBody = response.body()?.string()
                // The check is on exact text, so extra whitespace or extra fields in an otherwise
                // positive reply count as failure.
                if (responseBody == """{"status":"ok"}""") {
                    callback(true)
                } else {
                    val errorMessage = "Error: ${response.code()} ${response.message()}\n\n${response.errorBody()?.string()}"
                    Log.e("sendDataToServer", errorMessage)
                    callback(false)
                }
            } else {
                val errorMessage = "Error: ${response.code()} ${response.message()}\n\n${response.errorBody()?.string()}"
                Log.e("sendDataToServer", errorMessage)
                callback(false)
            }
        }

        override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
            // Handle failure
            if (context is Activity) {
                // A toast needs an Activity; with any other Context the failure is only logged.
                showToast(context, "Failed to send data. Please try again.")
            }
            Log.e("sendDataToServer", "onFailure called", t)
            callback(false)
        }
    })
}

/**
 * Sends a delivery comment with the permanent-token header. timestamp and startTime are multiplied
 * by 1000 before sending, so 120 goes out as 120000. Any successful HTTP status counts as success,
 * whatever the body holds.
 */
fun sendCommentToServer(deviceId: String, timestamp: Long, startTime: Long, personnel: Int, comment: String, acceptance: Boolean, authToken: String, callback: (Boolean) -> Unit) {
    val deviceUid = hexStringToLong(deviceId)

    val json = JsonObject().apply {
        addProperty("deviceUid", deviceUid)
        addProperty("timestamp", timestamp * 1000)
        addProperty("comment", comment)
        addProperty("acceptance", acceptance)
        addProperty("startTime", startTime * 1000)
        addProperty("personnel", personnel)

    }


    val apiService = ApiServiceFactory.create()
    val call = apiService.sendComment(authToken, json)

    call.enqueue(object : Callback<ResponseBody> {
        override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
            if (response.isSuccessful) {
                Log.i("sendCommentToServer", "Comment sent successfully")
                callback(true)
            } else {
                Log.e("sendCommentToServer", "Failed to send comment. Response code: ${response.code()}")
                callback(false)
            }
        }
        override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
            Log.e("sendCommentToServer", "Failed to send comment", t)
            callback(false)
        }

    })

}
/**
 * Looks up a device by its numeric id. The parsed DeviceInfoResponse goes to callback.onSuccess;
 * otherwise callback.onFailure gets a message with the error body or the exception text.
 */
fun getDeviceInfo(deviceID: Long, callback: DeviceCallback) {
    val json = JsonObject().apply {
        addProperty("id", deviceID)
    }

    Log.d("getDeviceInfo", "Outgoing JSON: $json")

    val apiService = ApiServiceFactory.create()
    val call = apiService.getDeviceInfo(json)

    call.enqueue(object : Callback<DeviceInfoResponse> {
        override fun onResponse(
            call: Call<DeviceInfoResponse>,
            response: Response<DeviceInfoResponse>
        ) {
            if (response.isSuccessful) {
                val deviceInfo = response.body()!!
                Log.d("getDeviceInfo", "Incoming JSON: ${response.body()}")
                callback.onSuccess(deviceInfo)
            } else {
                val errorBody = response.errorBody()?.string()
                Log.d("getDeviceInfo", "Incoming JSON: $errorBody")
                callback.onFailure("Failed to get device info: $errorBody")
            }
        }

        override fun onFailure(call: Call<DeviceInfoResponse>, t: Throwable) {
            callback.onFailure("Error calling API: ${t.message}")
        }
    })
}
/**
 * Strips every character that is not a hex digit and parses the rest, so AA:BB:CC:DD:EE:FF becomes
 * 0xAABBCCDDEEFF. An empty result, or one too large for a Long, makes toLong throw
 * NumberFormatException. The mask keeps the low 48 bits, so a 12-digit address passes through
 * unchanged.
 */
fun hexStringToLong(hexString: String): Long {
    // Remove any non-hex characters
    val cleanedHexString = hexString.replace("[^a-fA-F0-9]".toRegex(), "")

    // Convert the hex string to a long
    val longValue = cleanedHexString.toLong(16)

    // Keep only the lower 48 bits
    return longValue and 0xFFFFFFFFFFFF
}
/**
 * Posts the toast through runOnUiThread, so callers on network callback threads can use it.
 */
fun showToast(activity: Activity, message: String) {
    activity.runOnUiThread {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
    }
}
/**
 * Shows a toast when there is no Bluetooth adapter, and does nothing when the adapter is already
 * enabled.
 */
fun checkAndRequestBluetooth(activity: Activity) {
    val bluetoothManager = activity.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
    val bluetoothAdapter: BluetoothAdapter? = bluetoothManager.adapter

    if (bluetoothAdapter == null) {
        // Device doesn't support Bluetooth
        showToast(activity, "Bluetooth is not supported on this device")
    } else if (!bluetoothAdapter.isEnabled) {
        // Bluetooth is not enabled, request to enable it
        val enableBtIntent = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
        // Asks the user to enable Bluetooth with request code 1; the result comes back through the
        // activity's onActivityResult.
        activity.startActivityForResult(enableBtIntent, 1)
    }
}
