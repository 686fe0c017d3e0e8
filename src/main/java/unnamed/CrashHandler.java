package unnamed;

import android.content.Context;

/**
 * The default handler App installs once: the uncaught exception becomes an error report in the
 * store, then the handler that was there before takes over (and ends the process).
 */
public final class CrashHandler implements Thread.UncaughtExceptionHandler {
    public final Context context;
    public final Thread.UncaughtExceptionHandler previous;

    public CrashHandler(Context context, Thread.UncaughtExceptionHandler previous) {
        this.context = context;
        this.previous = previous;
    }

    @Override
    public final void uncaughtException(Thread thread, Throwable error) {
        try {
            // Keyed by the throwing frame, like logError's keys, and committed at once because
            // the process ends right after.
            StackTraceElement[] trace = error.getStackTrace();
            String eventKey = trace.length > 0 ? trace[0].getClassName() + "." + trace[0].getMethodName() + ":" + trace[0].getLineNumber() : "unknown";
            ErrorReporter.saveError(context, 6000, LogSource.APP, null, error.toString(), eventKey, true);
        } catch (Throwable ignored) {
            // Recording must never hide the crash from the previous handler.
        }
        if (previous != null) {
            previous.uncaughtException(thread, error);
        }
    }
}
