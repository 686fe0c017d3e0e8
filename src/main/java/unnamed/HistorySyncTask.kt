package unnamed

import android.content.Context
import com.beltetec.ioliving.data.AppDatabase
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * The logger readings that wait in logger_upload for the signed-in session, sent one step at a
 * time by refresh() (HistoryRefreshCoroutine2.sync): a reading is claimed, sent by the client and
 * marked with the stage it reached. One step runs at a time in the whole app.
 */
class HistorySyncTask(context: Context) {
    @JvmField
    val context: Context = context.applicationContext

    @JvmField
    val database: AppDatabase = AppDatabase.getInstance(context)

    @JvmField
    val client = UploadClient(this.context)

    private var observer: (() -> Unit)? = null

    /** Readings of the session's owner that a stopped step left claimed wait again. */
    fun applySession(session: ActivitySession) {
        withCurrentSession(session) { database.loggerDao.releaseUploads(session.userId) }
    }

    /** onChange runs before each step, under the step's lock. */
    fun observeSession(session: ActivitySession, onChange: () -> Unit) {
        observer = onChange
    }

    suspend fun refresh(): RefreshResult {
        observer?.let { onChange -> mutex.withLock { onChange() } }
        return HistoryRefreshCoroutine2.sync(this)
    }

    /** Runs the block only while the session is still the stored one; null otherwise. */
    @Suppress("UNCHECKED_CAST")
    fun <T> withCurrentSession(session: ActivitySession, block: () -> T): T? =
        SessionStore.runIfValidSession(context, session, block) as T?

    /** Claims the session owner's oldest waiting reading; null when none waits. */
    fun nextBatch(session: ActivitySession): SyncResponse? {
        val dao = database.loggerDao
        val next = dao.nextUpload(session.userId) ?: return null
        if (dao.claimUpload(next.id, next.owner) != 1) {
            return null
        }
        return dao.getUpload(next.id)
    }

    /**
     * Records the step: the stage reached, and the state the reading waits in (0 to be sent again,
     * 3 given up), with the status the server answered.
     */
    fun applyResult(batch: SyncResponse, stage: Int, retryMode: Int, result: UploadResult) {
        database.loggerDao.updateUpload(
            SyncResponse(
                batch.id, batch.owner, batch.address, batch.payload, batch.newest, batch.started, batch.stopped,
                batch.rssi, batch.accepted, batch.comment, batch.personId, batch.createdAt, stage, retryMode,
                batch.attempts, result.statusCode,
            ),
        )
    }

    companion object {
        @JvmField
        val mutex = Mutex()
    }
}
