/*
 * Posts a list of device ids to a temperature endpoint over HTTPS and reports the result to a
 * TemperatureListener on the main dispatcher. The public constructor stores the handler, ids and
 * listener in generic fields, and fetchTemperature casts them back before sending a JSON body
 * authorised by the handler's token. A 2xx reply is parsed into devices for onTemperatures, other
 * statuses go to onHttpError, and thrown exceptions go to onFailure.
 */
package unnamed

import android.util.Log
import org.json.JSONArray
import org.json.JSONObject
import java.net.URL
import java.util.Scanner
import java.util.concurrent.CancellationException
import javax.net.ssl.HttpsURLConnection
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/** Suspend body shared by several call sites; [kind] selects which one runs. */
class RefreshSuspendLambda private constructor(
    private val kind: Byte,
    private var appContext: Any?,
    private var secondArg: Any?,
    private var firstArg: Any?,
) {
    private var thirdArg: Any? = null

    /**
     * Places handler in appContext, deviceIds in secondArg and listener in firstArg with kind 1;
     * the casts in fetchTemperature depend on exactly this placement.
     */
    constructor(
        handler: DataHandler,
        deviceIds: ArrayList<*>,
        parser: DeviceJsonParser,
        listener: TemperatureListener,
    ) : this(1.toByte(), handler, deviceIds, listener) {
        thirdArg = parser
    }

    /**
     * The input argument is ignored, so every call sends the same request.
     */
    suspend operator fun invoke(input: Any?): Any? =
        fetchTemperature()

    private suspend fun fetchTemperature(): Any? {
        val context = appContext as DataHandler
        val deviceIds = secondArg as ArrayList<*>
        val listener = firstArg as TemperatureListener
        var connection: HttpsURLConnection? = null
        try {
            val url = URL("https://www.sensorcloud.example/api/consumer/get_latest_temperature.php")
            connection = url.openConnection() as HttpsURLConnection

            connection.apply {
                readTimeout = 10000
                connectTimeout = 15000
                requestMethod = "POST"
                doInput = true
                doOutput = true
                useCaches = false

                setRequestProperty("Accept", "application/json")
                setRequestProperty("Content-Type", "application/json; charset=utf-8")
                setRequestProperty("permanent-token", context.authToken)
                setRequestProperty("Connection", "close")
            }

            // For ids 7 and 9 the body carries id as [7,9] and sensor as [1].
            val payload = JSONObject().apply {
                put("id", JSONArray(deviceIds))
                put("sensor", JSONArray(listOf(1)))
            }
            val body = payload.toString()

            connection.outputStream.use { os ->
                os.write(body.toByteArray(Charsets.UTF_8))
            }

            connection.connect()

            val status = connection.responseCode
            // A 204 passes this check and goes on to read an empty body.
            if (status !in 200..299) {
                withContext(Dispatchers.Main) {
                    listener.onHttpError(status)
                }
            } else {
                connection.inputStream.use { input ->
                    val scanner = Scanner(input)
                    // The \A delimiter matches only at the start of input, so next returns the
                    // whole stream; an empty body makes next throw NoSuchElementException, which
                    // the catch below turns into onFailure.
                    val response = scanner.useDelimiter("\\A").next()

                    Log.d("BC_REFRESH", "Raw JSON Response: $response")

                    val responseJson = JSONObject(response)
                    val extracted = DeviceJsonParser.parseDevices(responseJson)

                    withContext(Dispatchers.Main) {
                        listener.onTemperatures(extracted)
                    }
                }
            }
        } catch (e: Exception) {
            Log.e("GetLatestTempVM", "getLatestTemperature failed", e)
            withContext(Dispatchers.Main) {
                listener.onFailure(e)
            }
        } finally {
            // Runs on every path, so the connection is released even when a listener callback
            // throws.
            connection?.disconnect()
        }
        return Unit
    }
}
