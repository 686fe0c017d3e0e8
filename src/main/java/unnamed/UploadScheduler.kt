package unnamed

import android.content.Context
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.beltetec.ioliving.sync.LoggerSyncWorker
import com.beltetec.ioliving.sync.MeasurementSyncWorker

/**
 * Sends what waits for upload in the database once the phone is online: the logger readings
 * (LoggerSyncWorker) and the temperature samples (MeasurementSyncWorker). A run already queued or running gets one more run after it, so that
 * rows queued meanwhile go too.
 */
object UploadScheduler {
    @JvmStatic
    fun schedule(context: Context) {
        val online = Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()
        val workManager = WorkManager.getInstance(context)
        workManager.enqueueUniqueWork(
            "logger_upload",
            ExistingWorkPolicy.APPEND_OR_REPLACE,
            OneTimeWorkRequest.Builder(LoggerSyncWorker::class.java).setConstraints(online).build(),
        )
        workManager.enqueueUniqueWork(
            "measurement_upload",
            ExistingWorkPolicy.APPEND_OR_REPLACE,
            OneTimeWorkRequest.Builder(MeasurementSyncWorker::class.java).setConstraints(online).build(),
        )
    }
}
