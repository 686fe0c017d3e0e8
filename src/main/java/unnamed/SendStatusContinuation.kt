/*
 * Builds a device status report, posts it as JSON over HTTPS and delivers the outcome on the main
 * thread. At label 0 it gathers device, uptime, battery and optional error data, sends the request
 * and reads the response code. On a 2xx code it deletes the errors that were included. Any
 * throwable from that work becomes a failure value from createFailure instead of escaping. That
 * result, either the Int code or the failure, is wrapped with permanentToken in a DispatchBlock
 * and run through withContext on Dispatchers.Main. invoke always starts a fresh copy made by
 * create.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package unnamed

import android.os.Build
import android.os.SystemClock
import android.util.Log

import java.io.OutputStream
import java.net.URL
import java.util.Locale

import javax.net.ssl.HttpsURLConnection
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.internal.Intrinsics
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

import org.json.JSONArray
import org.json.JSONObject

class SendStatusContinuation(
    val sessionId: Long?,
    val permanentToken: Function1<Any?, Any?>,
    val network: ClientHolder,
    val networkClient: DataHandler,
    val includeErrors: Boolean,
    val networkType: Int,
    val charging: Boolean,
    val battery: Float,
    val accessToken: String,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    var label: Byte = 0

    /**
     * Holds the value handed to create; it is cleared before the main-thread hand-off.
     */
    var scope: Any? = null

    override fun invoke(
        o: Any?,
        o1: Any?,
    ): Any? {
        val scope = o as CoroutineScope
        return (create(scope, o1 as Continuation<*>) as SendStatusContinuation).invokeSuspend(Result.success(Unit))
    }

    override fun create(
        value: Any?,
        lq: Continuation<*>,
    ): Continuation<Unit> {
        val container = SendStatusContinuation(
            sessionId,
            permanentToken,
            network,
            networkClient,
            includeErrors,
            networkType,
            charging,
            battery,
            accessToken,
            lq as Continuation<Any?>,
        )
        container.scope = value
        return container
    }

    override fun invokeSuspend(o: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        when (label.toInt()) {
            0 -> {
                o.throwOnFailure()
                // Any failure while sending becomes a failed result.
                val result: Any = try {
                    val record = BluetoothAccess.INSTANCE.resolveState(network.context, false)
                    // When resolveState returns anything other than Available, the safe cast
                    // yields null and the empty-string default is used.
                    val deviceName = (record as? Available)?.token ?: ""
                    val model = Build.MODEL
                    val manufacturer = Build.MANUFACTURER
                    val osVersion = Build.VERSION.RELEASE
                    // Elapsed realtime becomes whole seconds; for example, 93,700 ms gives 93.7,
                    // which toInt truncates to 93.
                    val systemUptime = (SystemClock.elapsedRealtime() / 1000.0).toInt()
                    val startTime = networkClient.preferences.getLong("start_time", 0L)
                    // A start_time of 0 or less, which includes the default for a missing key,
                    // reports -1. Otherwise the elapsed time is truncated to seconds; for example,
                    // a start 125,400 ms ago gives 125.
                    val appUptime =
                        if (startTime > 0L) ((System.currentTimeMillis() - startTime) / 1000.0).toInt() else -1
                    val errors: ErrorBatch? = if (includeErrors) {
                        // The stored records are copied into a list under ErrorReporter.LOCK, and
                        // that same batch is what gets serialized and later passed to
                        // deleteErrors.
                        synchronized(ErrorReporter.LOCK) {
                            val stored = ErrorReporter.STORAGE.entries.values
                            val list = stored.toList()
                            ErrorBatch(list)
                        }
                    } else {
                        null
                    }
                    val json = JSONObject()
                    json.put("email", "")
                    // sessionId!! throws NullPointerException when no id was given. The outer
                    // catch turns that into a failed result, and no request is sent.
                    json.put("id", sessionId!!)

                    json.put("package", "com.example.statusapp")

                    json.put("version", "2.6.3")
                    json.put("network", networkType)

                    json.put("system_uptime", systemUptime)

                    json.put("app_uptime", appUptime)
                    json.put("manufacturer", manufacturer)
                    json.put("model", model)
                    json.put("device_name", deviceName)

                    json.put("os", osVersion)
                    json.put("language", Locale.getDefault().toLanguageTag())
                    json.put("charging", charging)
                    json.put("battery", battery)

                    val array: JSONArray? = if (errors != null) {
                        ErrorReporter.toJsonArray(errors.records as List<CacheRecord>)
                    } else {
                        null
                    }
                    // The errors key is left out when errors were not requested or the converted
                    // array is empty.
                    if (array != null && array.length() > 0) {
                        json.put("errors", array)
                    }

                    Log.v(
                        "SendStatusVM",
                        "Request JSON built; customErrors=" + (if (errors != null) (errors.records as List<*>).size else 0),
                    )
                    Log.i("SendStatusVM", "WWW mobile_app_status.php start")

                    val url = URL("https://status.example/api/consumer/mobile_app_status.php")
                    val con = network.connector.open(url) as HttpsURLConnection

                    // Timeouts are in milliseconds: 10 s for reads and 15 s to connect.
                    con.setReadTimeout(10000)
                    con.setConnectTimeout(15000)
                    con.setDoOutput(true)
                    con.setRequestMethod("POST")
                    con.setRequestProperty("Content-Type", "application/json")
                    con.setRequestProperty("Accept", "application/json")
                    con.setRequestProperty("permanent-token", accessToken)
                    con.setRequestProperty("Connection", "close")
                    con.useCaches = false
                    // A chunk length of 0 makes the connection use its default chunk size, so the
                    // body is streamed without a fixed Content-Length.
                    con.setChunkedStreamingMode(0)
                    val code: Int
                    try {
                        val outputStream: OutputStream = con.getOutputStream()
                        try {
                            val body = json.toString()
                            val bytes = body.toByteArray(Charsets.UTF_8)
                            outputStream.write(bytes)
                            outputStream.flush()
                        } catch (e: Throwable) {
                            // On a write failure the stream is closed with the original throwable
                            // attached, and the throwable is rethrown. The finally block still
                            // disconnects.
                            outputStream.closeFinally(e)
                            throw e
                        }
                        outputStream.close()
                        // getResponseCode waits for the server's reply. The finally block
                        // disconnects whether or not this succeeds.
                        code = con.getResponseCode()
                        Log.d("SendStatusVM", "HTTP response code: $code")

                        Log.d("SendStatusVM", "Content length: ${con.getContentLength()}")
                    } finally {
                        con.disconnect()
                    }
                    // Stored errors are deleted only after a 2xx code; for example, 204 deletes
                    // them while 500 keeps them for a later report.
                    if (200 <= code && code < 300 && errors != null) {
                        ErrorReporter.deleteErrors(network.context, errors)
                    }
                    code
                } catch (e: Throwable) {
                    createFailure(e)
                }
                val main = Dispatchers.Main
                val deliver = DispatchBlock(result, permanentToken, null, 20)
                // scope is cleared and label is set to 2 before withContext, so a resumption after
                // the main-thread block reaches the label 2 branch, which only checks for failure
                // and returns Unit.
                scope = null
                label = 2
                if (CoroutineBuilders.withContext(main, deliver, this) === suspended) {
                    return suspended
                }
            }
            1 -> {
                o.throwOnFailure()
                return Unit
            }
            2 -> o.throwOnFailure()
            else -> {
                Intrinsics.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        return Unit
    }
}
