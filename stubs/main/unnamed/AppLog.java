// Stand-in for a renamed holder of outlined log calls; hands on to android.util.Log.
package unnamed;

import android.util.Log;

public final class AppLog {
    // The spaced arrangements' files give this name to their alignment function (kind 2: to the
    // start); it is kept as a plain value, nothing is aligned here.
    public final byte kind;

    public AppLog(byte kind) {
        this.kind = kind;
    }

    public static void error(String message) {
        Log.e("AppLog", message);
    }

    public static void invalidState(String message) {
        Log.e("AppLog", message);
    }

    /** A when over a sealed type met a case it doesn't list. */
    public static void unexpectedState() {
        Log.e("AppLog", "unexpected state");
    }

    public static void report(String message) {
        Log.e("AppLog", message);
    }

    public static void reportError(String message) {
        Log.e("AppLog", message);
    }
}
