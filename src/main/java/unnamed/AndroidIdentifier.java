package unnamed;

import android.content.Context;
import android.provider.Settings;

/** The phone's Android identifier (Settings.Secure.ANDROID_ID, 16 hex digits) as the app id it registers with. */
public final class AndroidIdentifier {
    private AndroidIdentifier() {
    }

    /** Null when the phone gives no identifier or one that isn't hex. */
    public static Long getAndroidId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (id == null || id.isEmpty()) {
            return null;
        }
        try {
            return Long.parseUnsignedLong(id, 16);
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
