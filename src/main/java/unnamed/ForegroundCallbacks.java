/*
 * Per-activity callbacks that count activities after they resume and start, sending ON_RESUME or
 * ON_START to the shared ForegroundTracker's registry only for the first one.
 */
package unnamed;

import android.app.Activity;
import android.os.Handler;

public final class ForegroundCallbacks extends ActivityCallbacksAdapter {
    final ForegroundTracker owner;

    public ForegroundCallbacks(ForegroundTracker owner) {
        this.owner = owner;
    }

    @Override
    public void onActivityPostResumed(Activity activity) {
        activity.getClass();

        int newCount = this.owner.resumedCount + 1;
        this.owner.resumedCount = newCount;
        // A first resume either ends the paused state or, if the owner is not paused yet, cancels
        // the pending delayedStopTask, so a quick pause and resume sends no events.
        if (newCount == 1) {
            if (this.owner.isPaused) {
                this.owner.lifecycleRegistry.handleLifecycleEvent(Descriptor.ON_RESUME);
                this.owner.isPaused = false;
            } else {
                Handler handler = this.owner.handler;
                handler.getClass();
                handler.removeCallbacks(this.owner.delayedStopTask);
            }
        }
    }

    @Override
    public void onActivityPostStarted(Activity activity) {
        activity.getClass();

        int newCount = this.owner.startedCount + 1;
        this.owner.startedCount = newCount;
        // ON_START is sent only if an earlier ON_STOP set wasStopped.
        if (newCount == 1 && this.owner.wasStopped) {
            this.owner.lifecycleRegistry.handleLifecycleEvent(Descriptor.ON_START);
            this.owner.wasStopped = false;
        }
    }
}
