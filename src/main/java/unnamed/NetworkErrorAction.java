package unnamed;

import android.webkit.ValueCallback;
import android.webkit.WebResourceError;

import com.beltetec.ioliving.ui.TaskActivityCompose;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The tasks page's callbacks: kind 1 takes the page's file chooser (answered with a camera capture),
 * kind 0 records a load error of the page.
 */
public final class NetworkErrorAction implements Function1 {
    public final TaskActivityCompose activity;
    public final byte kind;

    public NetworkErrorAction(TaskActivityCompose activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        if (kind == 1) {
            // A chooser still open gets its answer (none) before the new one takes its place.
            ValueCallback pending = activity.filePathCallback;
            if (pending != null) {
                pending.onReceiveValue(null);
            }
            activity.filePathCallback = (ValueCallback) value;
            activity.launchCamera();
            return Boolean.TRUE;
        }
        WebResourceError error = (WebResourceError) value;
        String description = error == null || error.getDescription() == null ? null : error.getDescription().toString();
        ErrorReporter.logError(activity, 3005, LogSource.NETWORK, null, "tasks page: " + description, null, 40);
        return Unit.INSTANCE;
    }
}
