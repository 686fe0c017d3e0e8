package unnamed;

import android.os.Handler;
import android.os.Looper;

import kotlin.jvm.functions.Function0;

/**
 * The logger screen's scan window: start() arms callback to run once the window has passed;
 * moving generation on (stopping the scan) turns every armed run into a no-op.
 */
public final class MarkerView {
    /** How long one scan runs before it is stopped and started again. */
    public static final long WINDOW_MILLIS = 30_000L;
    public long generation;
    public final Function0 callback;
    public final Function0 onCancel;
    public final Function0 onStop;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public MarkerView(Function0 callback, Function0 onCancel, Function0 onStop) {
        this.callback = callback;
        this.onCancel = onCancel;
        this.onStop = onStop;
    }

    public final void start() {
        handler.postDelayed(new CallbackRunnable(new CountedCallbackTask(this, generation), (byte) 6), WINDOW_MILLIS);
    }
}
