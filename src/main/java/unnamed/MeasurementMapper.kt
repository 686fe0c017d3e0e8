package unnamed

import android.content.Context
import org.json.JSONArray
import org.json.JSONObject

/**
 * Turns a queued temperature sample into the body sync_instant_v2.php takes: the phone's id, the
 * time of sending and the sample in the keys and limits of the old sync.
 */
class MeasurementMapper(@JvmField val context: Context) {

    fun toRequest(sample: TemperatureRecord): JSONObject {
        val measurement = JSONObject()
        measurement.put("deviceUid", sample.deviceId)
        measurement.put("timestamp", sample.timestamp)
        measurement.put("category", sample.subCategoryId)
        measurement.put("value", sample.temperature)
        measurement.put("type", sample.type)
        // Optional keys go only when they hold something: a note, a chosen person, a battery
        // level in percent.
        if (!sample.note.isNullOrEmpty()) {
            measurement.put("comment", sample.note)
        }
        if (sample.userId > 0) {
            measurement.put("user", sample.userId)
        }
        if (sample.batteryLevel >= 0 && sample.batteryLevel <= 100) {
            measurement.put("battery", sample.batteryLevel)
        }
        // A phone that gives no identifier sends none.
        val phoneId: Long? = AndroidIdentifier.getAndroidId(context)
        val request = JSONObject()
        request.put("id", phoneId)
        request.put("currentTime", System.currentTimeMillis())
        request.put("measurements", JSONArray().put(measurement))
        return request
    }
}
