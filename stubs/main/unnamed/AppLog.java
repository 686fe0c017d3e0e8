// Stand-in for a renamed holder of outlined log calls; hands on to android.util.Log.
package unnamed;

import android.util.Log;

public final class AppLog {
    public static void error(String message) {
        Log.e("AppLog", message);
    }

    public static void invalidState(String message) {
        Log.e("AppLog", message);
    }

    public static void report(String message) {
        Log.e("AppLog", message);
    }

    public static void reportError(String message) {
        Log.e("AppLog", message);
    }
}
