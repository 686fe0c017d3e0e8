package unnamed;

import java.util.Locale;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

public abstract class MacAddressUtils {
    /**
     * Six uppercase hex pairs separated by colons. Lowercase or hyphenated input fails, which is
     * why input is uppercased first.
     */
    public static final Regex MAC_PATTERN = new Regex("^([0-9A-F]{2}:){5}[0-9A-F]{2}$");

    /**
     * NONE unless either capability flag is set. SDK 36 needs hasNative for COMPANION_DEVICE, from
     * 37 either flag suffices, and below 36 the result is always SETTINGS.
     */
    public static AccessType resolveAccessType(int sdkInt, boolean hasNative, boolean hasApi) {
        if (hasNative || hasApi) {
            AccessType result;
            if (sdkInt >= 36) {
                if (hasNative) {
                    result = AccessType.COMPANION_DEVICE;
                } else if (sdkInt >= 37) {
                    result = AccessType.COMPANION_DEVICE;
                } else {
                    result = AccessType.SETTINGS;
                }
            } else {
                result = AccessType.SETTINGS;
            }
            return result;
        }
        return AccessType.NONE;
    }

    /**
     * Example: " aa:bb:cc:dd:ee:ff " becomes "AA:BB:CC:DD:EE:FF". Locale.US keeps locale-specific
     * case rules from changing letters.
     */
    public static String normalizeMacAddress(String address) {
        // Step 1: Remove all leading and trailing whitespace characters from the input string
        CharSequence trimmed = StringsKt.trim(address);
        String withoutWhitespace = trimmed.toString();

        // Step 2: Convert the string to uppercase using the United States locale for consistent output
        Locale usLocale = Locale.US;
        String uppercased = withoutWhitespace.toUpperCase(usLocale);

        // Step 3: Check if the uppercase string matches the expected MAC address format; return it if valid, otherwise return null
        if (MAC_PATTERN.matches(uppercased)) {
            return uppercased;
        } else {
            return null;
        }
    }
}
