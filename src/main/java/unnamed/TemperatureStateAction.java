package unnamed;

import com.beltetec.ioliving.ui.TemperatureActivityCompose;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Closes one of the temperature screen's dialogs, chosen by kind: 0 the device's details; 1 the
 * expired registration, which signs the phone out; 2 the location prompt, whose dismissal turns
 * to manual input.
 */
public final class TemperatureStateAction implements Function0 {
    public final TemperatureActivityCompose activity;
    public final MutableState state;
    public final byte kind;

    public TemperatureStateAction(TemperatureActivityCompose activity, MutableState state, byte kind) {
        this.activity = activity;
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                state.setValue(Boolean.FALSE);
                break;
            case 1:
                UiPayload payload = (UiPayload) state.getValue();
                PreferenceMigrator.migrate(activity, activity.getSharedPreferences("settings", 0), activity.dataHandler,
                        (ActivitySession) payload.content);
                state.setValue(null);
                break;
            default:
                state.setValue(Boolean.FALSE);
                activity.selectDevice(0L);
                break;
        }
        return Unit.INSTANCE;
    }
}
