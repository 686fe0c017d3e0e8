/*
 * Thin static wrappers that report whether the device is in power-save mode and render a locale as
 * a language tag.
 */
package unnamed;

import android.os.PowerManager;

import java.util.Locale;

public abstract class PowerUtils {
    public static boolean isPowerSaveModeOn(PowerManager powerManager) {
        return powerManager.isPowerSaveMode();
    }

    public static String languageTagOf(Locale locale) {
        return locale.toLanguageTag();
    }
}
