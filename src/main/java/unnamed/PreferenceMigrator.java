package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.util.Log;
import android.widget.Toast;

import androidx.core.location.LocationManagerCompat;

import com.beltetec.ioliving.ui.SplashScreenActivityCompose;

/** The screens' shared helpers: toasts, the network checks and signing out a session that expired. */
public final class PreferenceMigrator {
    private PreferenceMigrator() {
    }

    public static void showToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    /** Whether location is on; Bluetooth LE scans find nothing without it before Android 12. */
    public static boolean isLocationEnabled(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return manager != null && LocationManagerCompat.isLocationEnabled(manager);
    }

    /** True when the active network reaches the internet; tag names the screen in the log. */
    public static boolean isNetworkAvailable(Context context, String tag) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities capabilities = manager == null ? null : manager.getNetworkCapabilities(manager.getActiveNetwork());
        boolean available = capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        if (!available) {
            Log.w(tag, "No network");
        }
        return available;
    }

    /** Whether the app may use mobile data now: Data Saver holds its data back unless it is exempt. */
    public static boolean allowsMobileData(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return manager == null || manager.getRestrictBackgroundStatus() != ConnectivityManager.RESTRICT_BACKGROUND_STATUS_ENABLED;
    }

    /**
     * The server refused the session: its token is dropped (only if it is still the stored one) and
     * the app starts over at registration.
     */
    public static void migrate(Activity activity, SharedPreferences preferences, DataHandler dataHandler, ActivitySession session) {
        synchronized (SessionStore.lock) {
            if (SessionStore.isCurrentSession(activity, session)) {
                preferences.edit().putString("authtoken", "").commit();
            }
        }
        Intent intent = new Intent(activity, SplashScreenActivityCompose.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        activity.finish();
    }
}
