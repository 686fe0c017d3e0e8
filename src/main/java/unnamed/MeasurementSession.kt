package unnamed

import android.content.Context
import android.util.Log
import com.beltetec.ioliving.data.AppDatabase
import java.net.URL
import java.util.concurrent.CancellationException
import javax.net.ssl.HttpsURLConnection
import org.json.JSONObject

/**
 * Uploads the temperature samples queued in measurement, oldest first, one per uploadNext(), to
 * sync_instant_v2.php. Each sample is claimed before it is sent and marked by what the server
 * answers: sync_state 3 uploaded, 2 refused (last_sync_error "code=N"), 4 unknown category, or 0
 * with the reason when a later try may succeed. The history rows take these states from the queue.
 */
class MeasurementSession(
    @JvmField val context: Context,
    @JvmField val database: AppDatabase,
    @JvmField val mapper: MeasurementMapper,
    @JvmField val connector: ConnectionFactory,
    @JvmField val deviceRecordDao: TemperatureDao,
    @JvmField val deviceDao: DeviceDao,
) {

    /**
     * Samples that a stopped upload left claimed wait again, so that this run can send them.
     */
    fun prepare() {
        deviceDao.resetSyncing("interrupted")
    }

    /** Runs the action only while the session is still the stored one; null otherwise. */
    fun withAccount(session: ActivitySession, action: () -> Any?): Any? =
        SessionStore.runIfValidSession(context, session, action)

    suspend fun uploadNext(): MeasurementResult {
        val current = SessionStore.loadSession(context)
        val token = current.token
        // Without a token nothing can be sent: the session is refreshed instead.
        if (token.isBlank()) {
            SessionStore.fetchSession(context, true, false, current, database = database)
            return MeasurementResult.Fatal
        }
        val pending = deviceDao.getPending() ?: return MeasurementResult.Complete
        // Only the run that claims the sample sends it.
        if (withAccount(current) { deviceDao.claim(pending.uid) } != 1) {
            return MeasurementResult.Pending
        }
        val code = try {
            uploadMeasurement(token, pending)
        } catch (e: CancellationException) {
            withAccount(current) { deviceDao.setSyncState(pending.uid, 0, null) }
            throw e
        } catch (e: Exception) {
            Log.w("MeasurementSyncRepo", "Measurement upload failed before a definitive response", e)
            val reason = e.javaClass.simpleName
            withAccount(current) { deviceDao.setSyncState(pending.uid, 0, reason) }
            return MeasurementResult.Error(reason)
        }
        when {
            code == 0 -> {
                withAccount(current) { deviceDao.setSyncState(pending.uid, 3, null) }
                return MeasurementResult.Active
            }
            code == 1 -> {
                withAccount(current) { deviceDao.setSyncState(pending.uid, 4, "code=1") }
                return MeasurementResult.Progress(code)
            }
            code == 403 -> {
                // Forbidden: the session is refreshed before anything else is sent.
                withAccount(current) { deviceDao.setSyncState(pending.uid, 0, "code=403") }
                SessionStore.fetchSession(context, true, false, current, database = database)
                return MeasurementResult.Fatal
            }
            // Timeouts, throttling, a lost login and server errors may pass later.
            code == 401 || code == 408 || code == 429 || code in 500..599 -> {
                val reason = "code=$code"
                withAccount(current) { deviceDao.setSyncState(pending.uid, 0, reason) }
                return MeasurementResult.Error(reason)
            }
            else -> {
                withAccount(current) { deviceDao.setSyncState(pending.uid, 2, "code=$code") }
                return MeasurementResult.Progress(code)
            }
        }
    }

    /**
     * Sends one sample. Returns the reply's "error" (0 taken, 1 unknown category) for a 2xx reply,
     * otherwise the HTTP status.
     */
    fun uploadMeasurement(token: String, pending: TemperatureRecord): Int {
        val connection = connector.open(URL("https://www.sync-server.example/api/consumer/sync_instant_v2.php")) as HttpsURLConnection
        try {
            connection.readTimeout = 15000
            connection.connectTimeout = 10000
            connection.doOutput = true
            connection.requestMethod = "POST"
            connection.setRequestProperty("Content-Type", "application/json")
            connection.setRequestProperty("Accept", "application/json")
            connection.setRequestProperty("permanent-token", token)
            connection.outputStream.use { it.write(mapper.toRequest(pending).toString().toByteArray()) }
            val code = connection.responseCode
            if (code !in 200..299) {
                return code
            }
            val reply = JSONObject(connection.inputStream.bufferedReader().use { it.readText() })
            return reply.optInt("error", 0)
        } finally {
            connection.disconnect()
        }
    }
}
