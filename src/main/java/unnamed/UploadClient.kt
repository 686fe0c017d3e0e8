package unnamed

import android.content.Context
import com.beltetec.ioliving.data.ApiService
import com.beltetec.ioliving.data.ApiServiceFactory
import com.beltetec.ioliving.data.hexStringToLong
import com.google.gson.JsonArray
import com.google.gson.JsonObject

/**
 * Sends one logger reading waiting in logger_upload: at stage 0 the reading itself to sync_v2.php,
 * at stage 1 its acceptance comment to save_delivery_comment.php with the owner's token. Times are
 * stored in seconds and sent in milliseconds.
 */
class UploadClient(@JvmField val context: Context) {
    @JvmField
    val api: ApiService = ApiServiceFactory.create()

    fun upload(batch: SyncResponse, userId: String): UploadResult {
        val deviceUid = hexStringToLong(batch.address)
        val call = if (batch.stage == 0) {
            val dataset = JsonObject().apply {
                addProperty("deviceUid", deviceUid)
                addProperty("broadcastTime", batch.newest * 1000)
                addProperty("broadcastStream", batch.payload)
                addProperty("rssi", batch.rssi)
                addProperty("bluetooth", true)
                add("measurementStreams", JsonArray())
            }
            api.sendTemperatureDataB64(JsonObject().apply {
                addProperty("gatewayTime", System.currentTimeMillis())
                add("deviceDatasets", JsonArray().apply { add(dataset) })
            })
        } else {
            api.sendComment(userId, JsonObject().apply {
                addProperty("deviceUid", deviceUid)
                addProperty("timestamp", batch.newest * 1000)
                addProperty("comment", batch.comment)
                addProperty("acceptance", batch.accepted)
                addProperty("startTime", batch.started * 1000)
                addProperty("personnel", batch.personId)
            })
        }
        val response = call.execute()
        val body = response.body()?.string()
        // sync_v2 takes a reading only when it answers exactly this body.
        val success = response.isSuccessful && (batch.stage != 0 || body == """{"status":"ok"}""")
        return UploadResult(response.code(), success, false)
    }
}
