package g8;

import com.beltetec.ioliving.instant.R;
import com.beltetec.ioliving.ui.LoginActivityCompose;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The login screen's answer from the server (kind 0: the form's login, 1: the stored session). With
 * no error the selection screen opens, now or, when the screen is in the background, as it comes
 * back; an error is shown on the form.
 */
public final class SessionCallback implements Function1 {
    public final LoginActivityCompose activity;
    public final int kind;

    public SessionCallback(LoginActivityCompose activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object error) {
        LoginActivityCompose activity = this.activity;
        activity.loadingState.setValue(false);
        if (error == null) {
            activity.errorState.setValue(null);
            activity.navigateOnResume = true;
            if (activity.getLifecycle().getCurrentState().isAtLeast(androidx.lifecycle.Lifecycle.State.RESUMED)) {
                activity.openSelectionScreen();
            }
        } else {
            int code = (Integer) error;
            activity.errorState.setValue(activity.getString(code == 2 ? R.string.login_error_refused : R.string.login_error_failed));
        }
        return Unit.INSTANCE;
    }
}
