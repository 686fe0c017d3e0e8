/*
 * Continuation frame for LoggerSyncWorker.doWork that keeps the worker, a saved sync task, the
 * last result and the state label. On resumption, invokeSuspend stores the result, sets the sign
 * bit of mLabel, and calls doWork again with this frame.
 */
package unnamed;

import com.beltetec.ioliving.sync.LoggerSyncWorker;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SyncWorkerContinuation extends ContinuationImpl {
    public final LoggerSyncWorker mWorker;
    public HistorySyncTask mSyncState;
    public Object mResult;
    public int mLabel;

    public SyncWorkerContinuation(LoggerSyncWorker loggerSyncWorker, Continuation continuation) {
        super(continuation);
        this.mWorker = loggerSyncWorker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.mResult = obj;
        this.mLabel |= Integer.MIN_VALUE;
        return this.mWorker.doWork(this);
    }
}
