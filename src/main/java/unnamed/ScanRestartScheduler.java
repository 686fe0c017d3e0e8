package unnamed;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Restarts the temperature screen's ETI scan after a failed one: a restart is posted only while the
 * screen wants a scan (requestSupplier gives a ScanRequest) and runs only if it still wants the same
 * one then. release cancels the restarts pending.
 */
public final class ScanRestartScheduler {
    public final DelayedPoster poster;
    public final Function1 canceller;
    public final Function0 requestSupplier;
    public final Function0 restart;
    public final ArrayList<Runnable> pending = new ArrayList<>();

    public ScanRestartScheduler(DelayedPoster poster, Function1 canceller, Function0 requestSupplier, Function0 restart, byte kind) {
        this.poster = poster;
        this.canceller = canceller;
        this.requestSupplier = requestSupplier;
        this.restart = restart;
    }

    public final void schedule(long delayMs) {
        Object request = requestSupplier.invoke();
        if (request == null) {
            return;
        }
        Runnable step = new Runnable() {
            @Override
            public void run() {
                pending.remove(this);
                if (request.equals(requestSupplier.invoke())) {
                    restart.invoke();
                }
            }
        };
        pending.add(step);
        poster.postDelayed(delayMs, step);
    }

    public final void release() {
        for (Runnable step : pending) {
            canceller.invoke(step);
        }
        pending.clear();
    }
}
