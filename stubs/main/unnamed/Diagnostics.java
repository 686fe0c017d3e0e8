// Stand-in for a renamed holder of outlined warning logs; hands on to android.util.Log.
package unnamed;

import android.util.Log;

public final class Diagnostics {
    public static void report(String message) {
        Log.w("Diagnostics", message);
    }
}
