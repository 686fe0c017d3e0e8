/*
 * Passes each newly created activity to ActivityRegistrar.register from the activity-created
 * lifecycle callback.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;

public final class ActivityCreatedObserver extends LifecycleCallbacks {
   @Override
   public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
      activity.getClass();
      int flags = ActivityEvents.FLAGS;
      ActivityRegistrar.register(activity);
   }
}
