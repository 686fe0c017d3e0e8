/*
 * Fetches sample configuration over HTTPS on the caller's dispatcher, reads the body as JSON and
 * reports each outcome to a HomeLoadListener on the main dispatcher. Every report first checks
 * that the session is still the stored one, so answers for a replaced session are silently
 * dropped. A 2xx body is parsed into the DataHandler, a 403 or any other status is reported as its
 * code, and any exception counts as a failed refresh. Once the body is handed over without
 * throwing, the fetch time is written to preferences under the session store lock.
 */
package unnamed

import android.util.Log
import java.io.FileNotFoundException
import java.net.URL
import java.util.Locale
import java.util.Scanner
import javax.net.ssl.HttpsURLConnection
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * Implements a suspending function type over CoroutineScope, so an instance can be passed directly
 * as a coroutine block.
 */
class SampleDataFetchCoroutine(private val appEnv: HomeViewModel,
                                     private val credentials: ActivitySession,
                                     private val dataHandler: DataHandler,
                            private val requestType: HomeLoadListener) : suspend (CoroutineScope) -> Unit {
  /**
   * The blocking connect and read run on whatever dispatcher calls this; only the listener reports
   * switch to Main.
   */
  override suspend fun invoke(scope: CoroutineScope) {
    // set only once the sample data has been handed over without error
    var fetched = false
    // Declared outside the try so finally can disconnect even when connecting or reading throws.
    var connection: HttpsURLConnection? = null
    try {
        Log.i("GetDataVM", "getData started")

        val url = URL("https://api.vendor.example/api/consumer/get_sample_v2.php")
        val urlConnection =
            url.openConnection() as HttpsURLConnection
        connection = urlConnection
        // When a timeout expires, the SocketTimeoutException lands in the general catch and is
        // reported as onRefreshed(false).
        urlConnection.readTimeout = 10000
        urlConnection.connectTimeout = 15000
        urlConnection.doInput = true
        urlConnection.useCaches = false
        urlConnection.setRequestProperty("Accept", "application/json")
        urlConnection.setRequestProperty("permanent-token", credentials.token)
        urlConnection.setRequestProperty("Connection", "close")
        // Sends only the language code, for example "en" for an en_US default locale.
        var locale: String = Locale.getDefault().language

        urlConnection.setRequestProperty("Accept-Language", locale)
        urlConnection.connect()
        val responseCode = urlConnection.responseCode
        Log.i("GetDataVM", "Response code: " + responseCode)
        // Only a 2xx body is read; every other code skips the stream.
        if (responseCode in 200..299) {
            val inputStream = urlConnection.inputStream
            inputStream.use {
                // The "\A" delimiter matches only at the start of input, so next() returns the
                // whole body as one token; an empty body makes next() throw, which is reported as
                // a failed refresh.
                val responseString =  Scanner(inputStream)
                    .useDelimiter("\\A").next()
                // Malformed JSON throws here and takes the same failure path.
                val jObject = JSONObject(responseString)
                withContext(Dispatchers.Main) {
                   fetchSampleData(appEnv, jObject, dataHandler, requestType, credentials)
                }
            }
            //no exception, so we got result
            fetched = true
        } else if (responseCode == 403) {
            withContext(Dispatchers.Main) {
                refreshAccess(
                    appEnv,
                    requestType,
                    credentials
                )
            }
        } else {
            withContext(Dispatchers.Main) {
                handleHttpError(appEnv,
                    credentials,
                    requestType, responseCode)
            }
        }
    } catch (e: FileNotFoundException) {
        // Listed before the general catch, which would otherwise take it; it reports the same
        // onRefreshed(false).
        withContext(Dispatchers.Main) {
            handleSampleNotFound(appEnv, credentials, requestType)
        }
    } catch (e: Exception) {
        // Also catches exceptions thrown by the main-dispatcher reports above.
        withContext(Dispatchers.Main) {
            handleFetchFailure(appEnv, credentials, requestType)
        }
    } finally {
        connection?.disconnect()
    }
    // Set even when parsing returned false, since only an exception keeps it false.
    if (fetched) {
        //update timestamp
        val currentTimeMillis = System.currentTimeMillis()
        val application = appEnv.application
        synchronized(SessionStore.lock) {
            // only store it while these credentials are still the saved ones
            if (!credentials.token.isBlank() && SessionStore.loadSession(application) == credentials) {
                val editor = dataHandler.preferences.edit()
                editor.putLong("last_fetch_timestamp", currentTimeMillis)
                editor.apply()
            }
        }
    }
  }
}

/** Parses the answer into the DataHandler and keeps it for an offline start, if the session is still the stored one. */
private fun fetchSampleData(appEnv: HomeViewModel, json: JSONObject, dataHandler: DataHandler, listener: HomeLoadListener, session: ActivitySession) {
    // For a stale session this returns without calling the listener.
    if (!SessionStore.isCurrentSession(appEnv.application, session)) return
    val parsed = HomeConfigurationParser.parseHomeConfiguration(dataHandler, json)
    if (parsed) {
        SessionStore.runIfCurrentSession(appEnv.application, session, DispatchTask3(dataHandler, session, json, 7))
    }
    // Reports the parse result either way, so a false parse gives onRefreshed(false).
    listener.onRefreshed(parsed)
}

private fun refreshAccess(appEnv: HomeViewModel, listener: HomeLoadListener, session: ActivitySession) {
    if (SessionStore.isCurrentSession(appEnv.application, session)) listener.onErrorStatus(403)
}

/**
 * Covers any status outside 2xx other than 403, for example 500 gives onErrorStatus(500).
 */
private fun handleHttpError(appEnv: HomeViewModel, session: ActivitySession, listener: HomeLoadListener, responseCode: Int) {
    if (SessionStore.isCurrentSession(appEnv.application, session)) listener.onErrorStatus(responseCode)
}

private fun handleSampleNotFound(appEnv: HomeViewModel, session: ActivitySession, listener: HomeLoadListener) {
    if (SessionStore.isCurrentSession(appEnv.application, session)) listener.onRefreshed(false)
}

/**
 * Reports the same onRefreshed(false) as a failed parse, so the listener cannot tell these cases
 * apart.
 */
private fun handleFetchFailure(appEnv: HomeViewModel, session: ActivitySession, listener: HomeLoadListener) {
    if (SessionStore.isCurrentSession(appEnv.application, session)) listener.onRefreshed(false)
}
