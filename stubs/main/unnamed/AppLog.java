// Stand-in for a renamed holder of outlined log calls; hands on to android.util.Log.
package unnamed;

import android.util.Log;

public final class AppLog {
    public static void error(String message) {
        Log.e("AppLog", message);
    }
}
