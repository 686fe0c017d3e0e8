/*
 * Exposes DEFAULT_FLAGS, which the static initializer sets to 0 on every platform; on API 30 and
 * above it also queries SdkExtensions for four extension versions.
 */
package unnamed;

import android.os.Build;
import android.os.ext.SdkExtensions;

public abstract class SdkCompatFlags {
    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
        int n = Build.VERSION.SDK_INT;
        // Extension versions are queried but their results are not kept.
        if (n >= 30) {
            SdkExtensions.getExtensionVersion(30);
        }
        if (n >= 30) {
            SdkExtensions.getExtensionVersion(31);
        }
        if (n >= 30) {
            SdkExtensions.getExtensionVersion(33);
        }
        if (n >= 30) {
            SdkExtensions.getExtensionVersion(1000000);
        }
    }
}
