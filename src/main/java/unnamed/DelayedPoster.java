package unnamed;

import com.beltetec.ioliving.ui.TemperatureActivityCompose;

/**
 * Posts a delayed step of the temperature screen: kind 0 on its timeout handler (scan steps), any
 * other kind on its main-thread handler, which survives the timeout cleanup (the closing steps).
 * The posted Runnable is returned so that it can be removed again.
 */
public final class DelayedPoster {
    public final TemperatureActivityCompose activity;
    public final byte kind;

    public DelayedPoster(TemperatureActivityCompose activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    public final Runnable postDelayed(long delayMs, Runnable task) {
        (kind == 0 ? activity.timeoutHandler : activity.mainThreadHandler).postDelayed(task, delayMs);
        return task;
    }
}
