package unnamed;

import com.beltetec.ioliving.instant.R;
import com.beltetec.ioliving.ui.BlastChillingActivityCompose;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

/**
 * The blast chilling list's answer to one fetch of the events. It is applied only while the
 * screen is still in the resume it was asked in; onSessionReady runs either way, so that a hot-sync
 * loop waiting for the refresh goes on.
 */
public final class ResumeCallback implements HeaderSource {
    public final BlastChillingActivityCompose activity;
    public final long sessionId;
    public final Function0 onSessionReady;
    public final boolean showLoading;

    public ResumeCallback(BlastChillingActivityCompose activity, long sessionId, Function0 onSessionReady, boolean showLoading) {
        this.activity = activity;
        this.sessionId = sessionId;
        this.onSessionReady = onSessionReady;
        this.showLoading = showLoading;
    }

    @Override
    public void onSuccess(ArrayList records) {
        if (activity.sessionTracker.isCurrent(sessionId)) {
            activity.eventsState.setValue(records);
            activity.pendingState.setValue(null);
            activity.loadingState.setValue(Boolean.FALSE);
            activity.hasShownLoading = true;
            // Events may name devices whose conversion is not known yet.
            activity.fetchMissingDeviceDetails();
        }
        onSessionReady.invoke();
    }

    @Override
    public void onFailure(int code, String message) {
        if (activity.sessionTracker.isCurrent(sessionId)) {
            activity.loadingState.setValue(Boolean.FALSE);
            // An expired session is handed to the session store; anything else shows the
            // connection error over the events kept from before.
            if (code == 403) {
                SessionStore.publishSession(activity, activity.activitySession);
            } else {
                activity.pendingState.setValue(activity.getString(R.string.www_connection_error));
            }
        }
        onSessionReady.invoke();
    }
}
