package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The confirm button of the dialog for a device that is still bonded or connected: where the app
 * can drop the link itself (as a companion device) it recovers the device, else it opens the
 * Bluetooth settings.
 */
public final class BlockedDialogConfirm implements Function0 {
    public final boolean companionDevice;
    public final Function1 onRecover;
    public final RecoveryState state;
    public final Function0 onOpenSettings;

    public BlockedDialogConfirm(boolean companionDevice, Function1 onRecover, RecoveryState state, Function0 onOpenSettings) {
        this.companionDevice = companionDevice;
        this.onRecover = onRecover;
        this.state = state;
        this.onOpenSettings = onOpenSettings;
    }

    @Override
    public final Object invoke() {
        if (companionDevice) {
            onRecover.invoke(((RecoveringState) state).address);
        } else {
            onOpenSettings.invoke();
        }
        return Unit.INSTANCE;
    }
}
