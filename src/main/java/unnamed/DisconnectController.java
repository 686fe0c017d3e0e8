package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Closes the temperature screen: once finished is set no scan starts again; an ETI probe still
 * connected is asked to disconnect and the screen closes when it reports so, or after the timeout
 * task, whichever comes first (finishDisconnect runs the closing task once).
 */
public final class DisconnectController {
    public final DelayedPoster scheduler;
    public final Function1 errorCallback;
    public final Function0 finishTask;
    public boolean finished;
    public boolean destroyed;
    public boolean disconnected;
    public Object timeoutTask;
    public SensorDevice device;

    public DisconnectController(DelayedPoster scheduler, Function1 errorCallback, Function0 finishTask) {
        this.scheduler = scheduler;
        this.errorCallback = errorCallback;
        this.finishTask = finishTask;
    }

    public final void finishDisconnect() {
        if (disconnected) {
            return;
        }
        disconnected = true;
        if (timeoutTask != null) {
            errorCallback.invoke(timeoutTask);
            timeoutTask = null;
        }
        device = null;
        if (!destroyed) {
            finishTask.invoke();
        }
    }
}
