package unnamed

/**
 * What one HistorySyncTask.refresh() step did with the logger readings waiting for upload:
 * LoggerFound sent one and more may wait, Complete found none left, Stopped failed in a way a later
 * run may fix, LoggerNotFound lost the session.
 */
enum class RefreshResult {
    Complete,
    LoggerFound,
    Stopped,
    LoggerNotFound,
}
