package unnamed;

import com.beltetec.ioliving.ui.SelectionActivityCompose;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A button of the home screen's no-internet dialog: the dialog closes, then its action runs (kind 0
 * try again, 1 Wi-Fi settings); kind 2 goes on offline, with the data stored on the phone.
 */
public final class OfflineAction implements Function0 {
    public final SelectionActivityCompose activity;
    public final Function0 action;
    public final byte kind;

    public OfflineAction(SelectionActivityCompose activity, Function0 action, byte kind) {
        this.activity = activity;
        this.action = action;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        activity.setHomeError(null);
        if (kind == 2) {
            activity.setOfflineMode(true);
            activity.setHomeLoading(false);
        }
        action.invoke();
        return Unit.INSTANCE;
    }
}
