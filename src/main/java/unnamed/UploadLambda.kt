package unnamed

import android.util.Log
import com.beltetec.ioliving.data.ApiServiceFactory
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Uploads one logger broadcast to sync_v2.php, as sendDataToServer does, and tells callback on the
 * main thread whether the server took it ({"status":"ok"} only) with the HTTP status (-1 when the
 * request failed). ageSeconds is how long ago the broadcast was measured.
 */
class UploadLambda(
    private val payload: String,
    private val ageSeconds: Long,
    private val deviceId: Long,
    private val rssi: Int,
    private val callback: (Boolean, Int) -> Any?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val now = System.currentTimeMillis()
        val json = JsonObject().apply {
            addProperty("gatewayTime", now)
            add("deviceDatasets", JsonArray().apply {
                add(JsonObject().apply {
                    addProperty("deviceUid", deviceId)
                    addProperty("broadcastTime", now - ageSeconds * 1000)
                    addProperty("broadcastStream", payload)
                    addProperty("rssi", rssi)
                    addProperty("bluetooth", true)
                    add("measurementStreams", JsonArray())
                })
            })
        }
        val (ok, code) = withContext(Dispatchers.IO) {
            try {
                val response = ApiServiceFactory.create().sendTemperatureDataB64(json).execute()
                Pair(response.isSuccessful && response.body()?.string() == """{"status":"ok"}""", response.code())
            } catch (e: Exception) {
                Log.e("UploadLambda", "sync_v2 failed for $deviceId", e)
                Pair(false, -1)
            }
        }
        withContext(Dispatchers.Main) {
            callback(ok, code)
        }
    }
}
