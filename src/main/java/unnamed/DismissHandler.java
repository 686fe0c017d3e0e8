package unnamed;

import com.beltetec.ioliving.ui.TaskActivityCompose;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The tasks screen's closing actions: kind 0 confirms the dialog of an expired registration (the
 * session is signed out), kind 1 leaves the screen.
 */
public final class DismissHandler implements Function0 {
    public final TaskActivityCompose activity;
    public final MutableState state;
    public final byte kind;

    public DismissHandler(TaskActivityCompose activity, MutableState state, byte kind) {
        this.activity = activity;
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (kind == 0) {
            UiPayload payload = (UiPayload) state.getValue();
            PreferenceMigrator.migrate(activity, activity.getSharedPreferences("settings", 0), activity.dataHandler, (ActivitySession) payload.content);
            state.setValue(null);
        } else {
            activity.finish();
        }
        return Unit.INSTANCE;
    }
}
