package unnamed;

import android.content.Context;

import com.beltetec.ioliving.data.AppDatabase;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.Dispatchers;

/**
 * The loggers' rows for the signed-in company (logger_snapshot, logger_upload), kept under the
 * session's owner. Database work runs on the IO dispatcher.
 */
public final class Repository {
    public final Context context;
    public final LoggerDao dao;

    public Repository(Context context) {
        this.context = context;
        this.dao = AppDatabase.getInstance(context).getLoggerDao();
    }

    /** The rows' owner, as the upload worker (HistorySyncTask) reads them: the session's token. */
    public static String ownerKey(ActivitySession session) {
        return session.getUserId();
    }

    /** Moves the readings the old screens kept in preferences into logger_upload (once: their ids repeat). */
    public final void load(ActivitySession session) {
        Function0 migration = new DispatchTask3(context.getSharedPreferences("LocalUserRepository", 0), this, session, (byte) 14);
        Dispatchers.getIO().dispatch(EmptyCoroutineContext.INSTANCE, migration::invoke);
    }

    /**
     * Runs task for the session while it is the current one and gives its result; null when it is
     * not. Room refuses the main thread, so the task runs on IO while the caller waits.
     */
    public final Object update(ActivitySession session, Function0 task) {
        FutureTask<Object> run = new FutureTask<>(() -> SessionStore.runIfValidSession(context, session, task));
        Dispatchers.getIO().dispatch(EmptyCoroutineContext.INSTANCE, run);
        try {
            return run.get();
        } catch (InterruptedException | ExecutionException e) {
            throw new IllegalStateException(e);
        }
    }
}
