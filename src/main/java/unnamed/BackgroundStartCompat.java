/*
 * Static helpers that set flags on Android option objects and send a broadcast: activity options
 * let a pending intent start an activity from the background, and broadcast options share the
 * sender's identity.
 */
package unnamed;

import android.app.ActivityOptions;
import android.app.BroadcastOptions;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public abstract class BackgroundStartCompat {

    public BackgroundStartCompat() {
    }

    public static ActivityOptions allowBackgroundActivityStart(ActivityOptions options) {
        // 1: background activity start allowed
        return options.setPendingIntentBackgroundActivityStartMode(1);
    }

    public static BroadcastOptions allowShareIdentity(BroadcastOptions options) {
        return options.setShareIdentityEnabled(true);
    }

    public static void sendBroadcastWithOptions(Context context, Intent intent, Bundle options) {
        // A null permission string means receivers need no permission; the options bundle goes
        // with the broadcast.
        context.sendBroadcast(intent, (String) null, options);
    }
}
