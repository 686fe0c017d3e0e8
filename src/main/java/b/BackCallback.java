/*
 * Closes the login screen on back, whatever kind holds.
 */
package b;

import androidx.activity.OnBackPressedCallback;

import com.beltetec.ioliving.ui.LoginActivityCompose;

/** Back on the login screen (kind 2) closes it. */
public final class BackCallback extends OnBackPressedCallback {
    public final int kind;
    public final LoginActivityCompose activity;

    public BackCallback(int kind, LoginActivityCompose activity) {
        // true makes the callback enabled from creation, so it takes back presses as soon as it is
        // added to a dispatcher.
        super(true);
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void handleOnBackPressed() {
        activity.finish();
    }
}
