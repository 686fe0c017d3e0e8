/*
 * Builds a measurement session from the shared app database, its temperature and device DAOs, a
 * mapper and a connection factory. It prepares the session once, then uploads one step per call on
 * the IO dispatcher until it gets a terminal result. Preparation has to finish before the first
 * upload.
 */
package com.beltetec.ioliving.sync

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.beltetec.ioliving.data.AppDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.ConnectionFactory
import unnamed.MeasurementMapper
import unnamed.MeasurementResult
import unnamed.MeasurementSession

class MeasurementSyncWorker(
    context: Context,
    workerParams: WorkerParameters,
) : CoroutineWorker(context, workerParams) {

    override suspend fun doWork(): Result {
        val context = applicationContext
        val db = AppDatabase.getInstance(context)
        val session =
            MeasurementSession(context, db, MeasurementMapper(context), ConnectionFactory(), db.temperatureDao, db.deviceDao)

        withContext(Dispatchers.IO) { session.prepare() }

        while (!isStopped) {
            // Active, Pending and Progress keep the loop going. Error asks WorkManager to retry
            // later, while Fatal fails the work permanently.
            when (withContext(Dispatchers.IO) { session.uploadNext() }) {
                MeasurementResult.Complete -> return Result.success()
                MeasurementResult.Active,
                MeasurementResult.Pending,
                is MeasurementResult.Progress -> {}
                is MeasurementResult.Error -> return Result.retry()
                MeasurementResult.Fatal -> return Result.failure()
            }
        }
        // This is only reached when the worker is stopped between uploads.
        return Result.retry()
    }
}
