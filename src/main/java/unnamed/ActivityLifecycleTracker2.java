/*
 * Tracks which activity is in front through the application's lifecycle callbacks; only resume and
 * destroy are acted on.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.beltetec.ioliving.App;

import java.lang.ref.WeakReference;

/** Keeps App.currentActivityRef on the activity in front, which the update routing acts on. */
public final class ActivityLifecycleTracker2 implements Application.ActivityLifecycleCallbacks {
    public final App app;

    public ActivityLifecycleTracker2(App app) {
        this.app = app;
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        // Each resume replaces the reference; it is weak, so holding it does not keep a finished
        // activity in memory.
        app.currentActivityRef = new WeakReference(activity);
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        WeakReference current = app.currentActivityRef;
        // The reference is cleared only when the destroyed activity is the one held: after A
        // resumes, then B, A's destruction leaves it on B.
        if (current != null && current.get() == activity) {
            app.currentActivityRef = null;
        }
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public final void onActivityStarted(Activity activity) {
    }

    @Override
    public final void onActivityPaused(Activity activity) {
    }

    @Override
    public final void onActivityStopped(Activity activity) {
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
