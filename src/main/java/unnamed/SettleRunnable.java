package unnamed;

import com.beltetec.ioliving.instant.R;
import com.beltetec.ioliving.ui.SplashScreenActivityCompose;

/**
 * Ends a failed registration on the splash screen's UI thread: the error for its status code (2:
 * the code was refused, otherwise the request failed), and the retry and action buttons back.
 */
public final class SettleRunnable implements Runnable {
    private final int statusCode;
    private final SplashScreenActivityCompose activity;

    public SettleRunnable(int statusCode, SplashScreenActivityCompose activity) {
        this.statusCode = statusCode;
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.setLoading(false);
        activity.setErrorMessage(activity.getString(statusCode == 2 ? R.string.registration_error_refused : R.string.registration_error_failed, statusCode));
        activity.setShowRetry(true);
        activity.setShowActions(true);
    }
}
