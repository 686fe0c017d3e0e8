/*
 * A click callback on the cleanliness screen. Both paths first set the shared state to false. Kind
 * 1 then opens the system location settings, and every other kind calls the activity's
 * continueAfterDialog.
 */
package unnamed;

import android.content.Intent;

import com.beltetec.ioliving.ui.CleanlinessActivityCompose;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CleanlinessClickHandler implements Function0 {
    public final byte kind;
    public final CleanlinessActivityCompose activity;
    public final MutableState state;

    public CleanlinessClickHandler(CleanlinessActivityCompose activity, MutableState state, byte kind) {
        this.kind = kind;
        this.activity = activity;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        byte kind = this.kind;
        Unit unit = Unit.INSTANCE;
        MutableState state = this.state;
        CleanlinessActivityCompose activity = this.activity;
        switch (kind) {
            case 1: {
                int defaultInt = CleanlinessActivityCompose.stability;
                Boolean value = Boolean.FALSE;
                state.setValue(value);
                // Both flags are set before the settings screen starts, so they are already in
                // place when control returns to the activity.
                activity.openedLocationSettings = true;
                activity.awaitingLocationResult = true;
                // This intent action opens the system screen for location source settings.
                Intent intent = new Intent("android.settings.LOCATION_SOURCE_SETTINGS");
                activity.startActivity(intent);
                break;
            }
            case 0:
            default: {
                // Kind 0 and any unknown kind take this path. The state is cleared before
                // continueAfterDialog runs.
                int defaultInt = CleanlinessActivityCompose.stability;
                Boolean value = Boolean.FALSE;
                state.setValue(value);
                activity.continueAfterDialog();
                break;
            }
        }
        // Unit is returned because Function0 must produce a value.
        return unit;
    }
}
