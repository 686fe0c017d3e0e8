package unnamed;

import com.beltetec.ioliving.ui.WeightActivityCompose;

/** The weighing screen's answers to the reference-data fetch, run on its UI thread. */
public final class ActivityRunnable implements Runnable {
    public final WeightActivityCompose activity;
    public final byte kind;

    public ActivityRunnable(WeightActivityCompose activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0) {
            // 403: the registration is gone; the store tells every screen of this session.
            SessionStore.publishSession(activity, activity.activitySession);
        } else {
            activity.refreshState();
        }
    }
}
