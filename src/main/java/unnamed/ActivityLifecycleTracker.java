/*
 * Activity callbacks that count activities down as they pause and stop, and send lifecycle events
 * to the shared ForegroundTracker's registry. Before each activity is created, a
 * ForegroundCallbacks is attached to it to count the same activities up. All counters and flags
 * live on the owner.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;

public final class ActivityLifecycleTracker extends ActivityCallbacksAdapter {
    final ForegroundTracker owner;

    public ActivityLifecycleTracker(ForegroundTracker owner) {
        this.owner = owner;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        activity.getClass();
    }

    @Override
    public void onActivityPaused(Activity activity) {
        activity.getClass();

        int newCount = this.owner.resumedCount - 1;
        this.owner.resumedCount = newCount;
        if (newCount == 0) {
            Handler handler = this.owner.handler;
            handler.getClass();
            // When the last resumed activity pauses, delayedStopTask runs 700 ms later unless a
            // new first resume cancels it first.
            handler.postDelayed(this.owner.delayedStopTask, 700L);
        }
    }

    @Override
    public void onActivityPreCreated(Activity activity, Bundle savedInstanceState) {
        activity.getClass();
        activity.registerActivityLifecycleCallbacks(new ForegroundCallbacks(this.owner));
    }

    @Override
    public void onActivityStopped(Activity activity) {
        activity.getClass();
        int newCount = this.owner.startedCount - 1;
        this.owner.startedCount = newCount;
        // ON_STOP is sent only when no activity is started and the owner is already marked paused;
        // wasStopped then lets the next first start send ON_START.
        if (newCount == 0 && this.owner.isPaused) {
            this.owner.lifecycleRegistry.handleLifecycleEvent(Descriptor.ON_STOP);
            this.owner.wasStopped = true;
        }
    }
}
