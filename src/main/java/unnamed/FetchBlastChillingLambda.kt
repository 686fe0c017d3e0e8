/*
 * Fetches blast chilling records over HTTPS with one GET, for one id or for all of them, and
 * reports the outcome to a HeaderSource callback on the main dispatcher. The request sends the
 * token from the DataHandler and the device language as headers. A 2xx body is read whole, parsed
 * into a JSONObject and handed to BlastChillingRepository.parseList for onSuccess. Every failure
 * path first logs through ErrorReporter with its own code, then calls onFailure. The class lets
 * callers launch the fetch as a coroutine body; it ignores the scope and the continuation.
 */
package unnamed

import android.content.Context
import android.util.Log
import java.io.FileNotFoundException
import java.net.URL
import java.util.Locale
import java.util.Scanner
import javax.net.ssl.HttpsURLConnection
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONException
import org.json.JSONObject

suspend fun fetchBlastChillingLambda(
    repository: BlastChillingRepository,
    blastId: Int?,
    tokenProvider: DataHandler,
    callback: HeaderSource
) {
    val source = LogSource.NETWORK
    val context: Context = repository.context.applicationContext
    // Declared outside the try so that finally can disconnect it; it stays null if building the
    // URL or opening the connection throws.
    var openConn: HttpsURLConnection? = null

    try {
        val baseUrl = "https://www.service.example/api/consumer/get_blast_chilling.php"
        // A null blastId requests the bare endpoint; blastId 7 gives
        // "...get_blast_chilling.php?id=7".
        val url = URL(
            if (blastId != null) "$baseUrl?id=$blastId" else baseUrl
        )

        val conn = url.openConnection() as HttpsURLConnection
        openConn = conn
        // Both values are milliseconds, so 10 s to read and 15 s to connect; a timeout is caught
        // by the generic handler and reported as onFailure(0, message).
        conn.readTimeout = 10000
        conn.connectTimeout = 15000
        conn.requestMethod = "GET"
        conn.doInput = true
        conn.useCaches = false
        conn.setRequestProperty("Accept", "application/json")
        conn.setRequestProperty("permanent-token", tokenProvider.authToken)
        conn.setRequestProperty("Accept-Language", Locale.getDefault().language)
        conn.setRequestProperty("Connection", "close")

        conn.connect()

        val responseCode = conn.responseCode
        Log.i("GetBlastChillingVM", "Response code: $responseCode")

        // Any 2xx status counts as success; every other code goes to the else branch and is passed
        // to onFailure unchanged.
        if (responseCode in 200..299) {
            // use closes the stream even when parsing throws. The "\A" delimiter makes next()
            // return the whole body. An empty body makes next() throw, which is not a
            // JSONException, so it reaches the outer catch as code 3001.
            conn.inputStream.use { stream ->
                val responseText = Scanner(stream).useDelimiter("\\A").next()
                try {
                    val json = JSONObject(responseText)
                    val items = BlastChillingRepository.parseList(json)

                    // Callbacks run on the main dispatcher while the network work stays on the
                    // caller's dispatcher.
                    withContext(Dispatchers.Main) {
                        callback.onSuccess(items)
                    }
                } catch (e: JSONException) {
                    Log.e("GetBlastChillingVM", "JSON parse failed", e)
                    ErrorReporter.logError(
                        context,
                        2004,
                        source,
                        null, "get_blast_chilling parse failed: ${e.message}", null, 40
                    )
                    withContext(Dispatchers.Main) {
                        callback.onFailure(0, e.message ?: "Unknown error")
                    }
                }
            }

        } else {
            ErrorReporter.logError(
                context,
                3006,
                source,
                null, "HTTP $responseCode, id=$blastId", null, 40
            )
            withContext(Dispatchers.Main) {
                callback.onFailure(responseCode, "HTTP $responseCode")
            }
        }

    } catch (e: FileNotFoundException) {
        // This path always reports status 404 to the callback, whatever code the server actually
        // sent.
        ErrorReporter.logError(
            context,
            3006,
            source,
            null, "File not found, id=$blastId", null, 40
        )
        withContext(Dispatchers.Main) {
            callback.onFailure(404, "File not found")
        }

    } catch (e: Exception) {
        Log.e("GetBlastChillingVM", "getBlastChilling failed", e)
        ErrorReporter.logError(
            context,
            3001,
            source,
            null, "get_blast_chilling failed: ${e.javaClass.simpleName}: ${e.message}", null, 40
        )
        withContext(Dispatchers.Main) {
            callback.onFailure(0, e.message ?: "Unknown error")
        }
    } finally {
        // Runs on every path, including after a callback has already been called.
        openConn?.disconnect()
    }
}

/** The fetch as a coroutine body for launch, built the way the screens build it. */
class FetchBlastChillingLambda(
    private val repository: BlastChillingRepository,
    private val blastId: Int?,
    private val tokenProvider: DataHandler,
    private val callback: HeaderSource,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) =
        fetchBlastChillingLambda(repository, blastId, tokenProvider, callback)
}
