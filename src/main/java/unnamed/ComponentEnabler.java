/*
 * Turns an app component on or off through the package manager. It skips the write when the
 * current state already matches, and logs the outcome. Any exception is caught and logged only at
 * debug level, so callers never see a failure.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.util.Log;

public abstract class ComponentEnabler {

    public static final String TAG = LogFacade.tagFor("PackageManagerHelper");

    public static void setComponentEnabled(Context context, Class<?> cls, boolean enabled) {
        try {
            int componentEnabledSetting = context.getPackageManager().getComponentEnabledSetting(new ComponentName(context, cls.getName()));
            // The write is skipped when the requested flag equals "setting is 1". For example,
            // enabling at setting 1 skips, disabling at setting 0 or 2 skips, and enabling at
            // setting 0 writes 1.
            if (enabled == (componentEnabledSetting != 0 && componentEnabledSetting == 1)) {
                LogFacade.get().debug(TAG, "Skipping component enablement for " + cls.getName());
                return;
            }
            context.getPackageManager().setComponentEnabledSetting(new ComponentName(context, cls.getName()), enabled ? 1 : 2, 1);
            LogFacade logger = LogFacade.get();
            StringBuilder message = new StringBuilder();
            message.append(cls.getName());
            message.append(" ");
            message.append(enabled ? "enabled" : "disabled");
            logger.debug(TAG, message.toString());
        } catch (Exception e) {
            LogFacade logger = LogFacade.get();
            String failure = new StringBuilder(cls.getName()).append("could not be ").append(enabled ? "enabled" : "disabled").toString();
            // The failure is written only when the facade's level is 3 or lower.
            if (logger.level <= 3) {
                Log.d(TAG, failure, e);
            }
        }
    }
}
