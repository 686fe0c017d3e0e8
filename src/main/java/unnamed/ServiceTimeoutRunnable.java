package unnamed;

import com.beltetec.ioliving.catcherComms.UartService;
import com.beltetec.ioliving.ui.CleanlinessActivityCompose;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * A step the cleanliness screen posts for one Lumitester connection (kind 1: a while after its
 * services were found). It runs only if the screen is still on that connection: the same session,
 * address and bound UartService.
 */
public final class ServiceTimeoutRunnable implements Runnable {
    public final CleanlinessActivityCompose activity;
    public final long sessionId;
    public final String address;
    public final UartService service;
    public final Function0 step;
    public final byte kind;

    public ServiceTimeoutRunnable(CleanlinessActivityCompose activity, long sessionId, String address, UartService service, Function0 step, byte kind) {
        this.activity = activity;
        this.sessionId = sessionId;
        this.address = address;
        this.service = service;
        this.step = step;
        this.kind = kind;
    }

    @Override
    public final void run() {
        activity.pendingTasks.remove(this);
        if (activity.sessionId == sessionId && Intrinsics.areEqual(activity.deviceAddress, address) && activity.uartService == service) {
            step.invoke();
        }
    }
}
