package unnamed;

import android.os.Handler;
import android.os.Looper;

/** Runs a task on the main thread, after what it is doing now. */
public final class MainHandler {
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    private MainHandler() {
    }

    public static void post(Runnable task) {
        HANDLER.post(task);
    }

    public static void post(kotlin.jvm.functions.Function0 task) {
        HANDLER.post(task::invoke);
    }
}
