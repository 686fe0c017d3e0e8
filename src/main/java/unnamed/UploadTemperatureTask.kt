package unnamed

import com.beltetec.ioliving.data.ApiServiceFactory
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.io.IOException
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Uploads the last broadcast of one BLE device to sync_v2 (ApiService.sendTemperatureDataB64) as that
 * device's dataset: the Base64 stream, when it was heard (ageSeconds before now) and the signal
 * strength. The callback gets the kotlin.Result of the upload, a success only when the server
 * answers {"status":"ok"}.
 */
class UploadTemperatureTask(
    val broadcastStream: String,
    val ageSeconds: Long,
    val deviceUid: Long,
    val rssi: Int,
    val callback: Function1<Any?, Any?>,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        callback.invoke(runCatching { upload() })
    }

    private fun upload() {
        val now = System.currentTimeMillis()
        val json = JsonObject().apply {
            addProperty("gatewayTime", now)
            add("deviceDatasets", JsonArray().apply {
                add(JsonObject().apply {
                    addProperty("deviceUid", deviceUid)
                    addProperty("broadcastTime", now - ageSeconds * 1000)
                    addProperty("broadcastStream", broadcastStream)
                    addProperty("rssi", rssi)
                    addProperty("bluetooth", true)
                    add("measurementStreams", JsonArray())
                })
            })
        }
        val response = ApiServiceFactory.create().sendTemperatureDataB64(json).execute()
        val body = response.body()?.string()
        if (!response.isSuccessful || body != """{"status":"ok"}""") {
            throw IOException("sync_v2 answered ${response.code()}: $body")
        }
    }
}
