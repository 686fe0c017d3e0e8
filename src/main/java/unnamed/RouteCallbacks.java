/*
 * Registered as an application-wide lifecycle listener, it acts only when an activity resumes,
 * handing that activity and the shared update policy manager to the app's routing. All other
 * lifecycle callbacks do nothing.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.beltetec.ioliving.App;

/** Routes each activity that comes to the front through App.routeActivity with the update policy. */
public final class RouteCallbacks implements Application.ActivityLifecycleCallbacks {
    public final App app;
    public final UpdatePolicyManager coordinator;

    public RouteCallbacks(App app, UpdatePolicyManager coordinator) {
        this.app = app;
        this.coordinator = coordinator;
    }

    /**
     * A resume happens again each time the user returns to an activity, so one activity can be
     * routed many times.
     */
    @Override
    public final void onActivityResumed(Activity activity) {
        app.routeActivity(activity, coordinator);
    }

    /**
     * The interface requires the following callbacks, and they are left empty.
     */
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

    @Override
    public final void onActivityDestroyed(Activity activity) {
    }
}
