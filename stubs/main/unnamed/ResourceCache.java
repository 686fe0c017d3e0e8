package unnamed;

import android.util.TypedValue;

/** Stand-in for androidx.core's ResourcesCompat per-thread TypedValue (renamed: ResourceCache.TEMP_VALUE), read by the inlined colorResource. */
public final class ResourceCache {
    public static final ThreadLocal<TypedValue> TEMP_VALUE = new ThreadLocal<>();

    private ResourceCache() {
    }
}
