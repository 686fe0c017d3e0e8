/*
 * Uploads a single weight reading and hands the outcome to the owner on the main thread. A token
 * is read under SessionStore.lock and used only if the session is still the stored one; otherwise
 * the function returns without calling the owner. The reading is POSTed as a one-element JSON
 * array, and the body is read from the input or error stream. Success means a 2xx status whose
 * body does not carry error equal to 1. Any exception collapses the result to (false, -1).
 */
package unnamed

import android.util.Log
import java.net.URL
import java.util.Locale
import javax.net.ssl.HttpsURLConnection
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject

/**
 * SyncWeightDataVM 中同步体重数据的挂起函数
 */
class SyncWeightDataCoroutine(
    private val components: AppComponents,
    private val session: ActivitySession,
    private val deviceUid: Long,
    private val category: Int,
    private val weight: Double,
    private val timestamp: Long,
    private val personnel: String?,
    private val reason: Int,
    private val owner: WeightInputHandler,
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {

    val application = components.application

    // 1. 获取当前会话的 Token 并进行校验
    val token = synchronized(SessionStore.lock) {
        if (!StringUtil.isNullOrEmpty(session.token)) {
            // 确保当前的 Session 还是最新的 Session
            if (SessionStore.loadSession(application) == session) {
                session.token
            } else {
                null
            }
        } else {
            null
        }
    } ?: return // 如果 Token 为空或会话已变更，直接返回

    val result = try {
        // 2. 构造同步数据 JSON
        val json = JSONObject().apply {
            put("deviceUid", deviceUid)
            put("category", category)
            put("weight", weight)
            put("timestamp", timestamp)
            put("type", 0)
            // Optional fields are omitted rather than sent empty: personnel when null or empty,
            // reason when 0.
            if (!StringUtil.isNullOrEmpty(personnel)) put("personnel", personnel)
            if (reason != 0) put("reason", reason)
        }
        val jsonArray = JSONArray().put(json)
        Log.v("SyncWeightDataVM", "V2 Request JSON: $jsonArray")

        // 3. 打开 HTTPS 连接并配置请求
        val conn =
            components.connectionFactory.open(URL("https://api.example/api/consumer/sync_weight_scale_v2.php"))
                    as HttpsURLConnection
        conn.apply {
            readTimeout = 10_000
            connectTimeout = 15_000
            doOutput = true
            requestMethod = "POST"
            setRequestProperty("Content-Type", "application/json")
            setRequestProperty("Accept", "application/json")
            setRequestProperty("permanent-token", token)
            setRequestProperty("Connection", "close")
            setRequestProperty("Accept-Language", Locale.getDefault().language)
            useCaches = false
            // A chunk length of 0 makes the connection use its default chunk size, so the body
            // length need not be known before writing.
            setChunkedStreamingMode(0)
        }

        // 将数据写入流
        val responseCode = try {
            conn.outputStream.use { os ->
                os.write(jsonArray.toString().toByteArray(Charsets.UTF_8))
                os.flush()
            }

            conn.responseCode
        } catch (e: Throwable) {
            // Disconnecting here releases the connection when writing or reading the status fails;
            // the rethrown exception reaches the outer catch and becomes (false, -1).
            conn.disconnect()
            throw e
        }

        // 安全读取响应内容（用于后续业务逻辑校验）
        var responseBody = ""
        try {
            // Non-2xx responses carry their body on the error stream, which may be null and then
            // leaves the body empty.
            val stream = if (responseCode in 200..299) conn.inputStream else conn.errorStream
            responseBody = stream?.bufferedReader()?.use { it.readText() }.orEmpty()
        } catch (e: Exception) {
            Log.w("SyncWeightDataVM", "Failed to read response body", e)
        } finally {
            conn.disconnect()
        }

        Log.d("SyncWeightDataVM", "HTTP $responseCode, body='$responseBody'")

        // 4. 解析业务返回值 (判断服务端是否打回 { "error": 1 })
        var uploaded = responseCode in 200..299

        // 如果 HTTP 状态码是 2xx，还需要进一步解析 JSON 结构里的业务 error 字段
        if (uploaded && !StringUtil.isNullOrEmpty(responseBody)) {
            uploaded = try {
                val jsonResponse = JSONObject(responseBody)
                // Example: HTTP 200 with {"error":1} gives false, while {"error":0}, a missing
                // field, or a body that is not a JSON object gives true.
                jsonResponse.optInt("error", 0) != 1 // 仅当 error == 1 时判定失败
            } catch (e: Throwable) {
                true // 响应体无法解析为 JSON 时视为成功
            }
        }

        // 提取成功状态与服务器 Code
        Pair(uploaded, responseCode)

    } catch (ex: Throwable) {
        Log.e("SyncWeightDataVM", "Exception occurred", ex)

        // 异常兜底返回
        Pair(false, -1)
    }

    // 5. 在主线程中回传结果
    withContext(Dispatchers.Main) {
        // The owner is only reached when the token check passed, and it receives the (success,
        // HTTP code) pair.
        owner.invoke(ResultWrapper(result))
    }
  }
}
