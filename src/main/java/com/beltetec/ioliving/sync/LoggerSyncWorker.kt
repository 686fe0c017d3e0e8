/*
 * Loads the saved session and stops with failure if its token is blank. Otherwise it gives the
 * session to a history sync task and calls refresh on the IO dispatcher over and over. The loop
 * ends when a result settles the run or the worker is stopped. Complete returns success, Stopped
 * returns retry and LoggerNotFound returns failure.
 */
package com.beltetec.ioliving.sync

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.HistorySyncTask
import unnamed.RefreshResult
import unnamed.SessionStore

class LoggerSyncWorker(
    context: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(context, workerParams) {

    override suspend fun doWork(): Result {
        val task = HistorySyncTask(applicationContext)
        val session = SessionStore.loadSession(applicationContext)

        // Without a token the session is fetched again and this run fails
        if (session.token.isBlank()) {
            SessionStore.fetchSession(applicationContext, false, false, session)
            return Result.failure()
        }

        task.applySession(session)
        // The callback re-applies the same session object captured here, so any change must reach
        // the task through that object.
        task.observeSession(session) { task.applySession(session) }

        while (!isStopped) {
            val result = withContext(Dispatchers.IO) { task.refresh() }
            when (result) {
                RefreshResult.Complete -> return Result.success()
                // LoggerFound is not terminal, so the loop calls refresh again.
                RefreshResult.LoggerFound -> {}
                RefreshResult.Stopped -> return Result.retry()
                RefreshResult.LoggerNotFound -> return Result.failure()
            }
        }
        // The loop only exits here when the worker has been stopped between refreshes, so the work
        // is scheduled again.
        return Result.retry()
    }

}
