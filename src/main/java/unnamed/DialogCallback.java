/*
 * Runs when the dialog is confirmed: it passes the session held in the dialog's payload to
 * PreferenceMigrator.migrate, then clears the dialog state.
 */
package unnamed;

import com.beltetec.ioliving.ui.TemperatureSamplesActivityCompose;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Kind 6: the temperature history's dialog of an expired registration is confirmed: the session it names is signed out. */
public final class DialogCallback implements Function0 {
    public final TemperatureSamplesActivityCompose activity;
    public final MutableState dialogState;
    public final byte kind;

    public DialogCallback(TemperatureSamplesActivityCompose activity, MutableState dialogState, byte kind) {
        this.activity = activity;
        this.dialogState = dialogState;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // The state must hold a UiPayload whose content is an ActivitySession, or the cast fails.
        UiPayload payload = (UiPayload) dialogState.getValue();
        PreferenceMigrator.migrate(activity, activity.getSharedPreferences("settings", 0), DataHandler.Companion.getInstance(activity),
                (ActivitySession) payload.content);
        // Cleared only after migrate, so the payload is still in the state while it runs.
        dialogState.setValue(null);
        return Unit.INSTANCE;
    }
}
