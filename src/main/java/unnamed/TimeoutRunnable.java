package unnamed;

import com.beltetec.ioliving.instant.R;
import com.beltetec.ioliving.ui.SplashScreenActivityCompose;

/**
 * Splash screen timers, by kind. 7 waits for a network: it looks once a second, and when one comes
 * the action buttons return; after 15 looks it gives up and shows that there is no network.
 */
public final class TimeoutRunnable implements Runnable {
    static final int NETWORK_CHECKS = 15;

    private final SplashScreenActivityCompose activity;
    private final IntHolder checks;
    private final byte kind;

    public TimeoutRunnable(SplashScreenActivityCompose activity, IntHolder checks, byte kind) {
        this.activity = activity;
        this.checks = checks;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 7:
                if (activity.isNetworkAvailable()) {
                    activity.cancelPendingTimeout();
                    activity.setErrorMessage("");
                    activity.setShowActions(true);
                    activity.setLoading(false);
                } else if (++checks.value < NETWORK_CHECKS) {
                    activity.mainHandler.postDelayed(this, 1000L);
                } else {
                    activity.pendingTimeout = null;
                    activity.setLoading(false);
                    activity.setErrorMessage(activity.getString(R.string.error_no_network));
                }
                break;
            default:
                throw new IllegalStateException("Unknown splash timer " + kind);
        }
    }
}
