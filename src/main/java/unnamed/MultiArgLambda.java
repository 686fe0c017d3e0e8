/*
 * Rebuilds the recovery dialog's call from the arguments captured at its last composition; invoke
 * forwards them unchanged to BluetoothDialogs.showBluetoothDialog with the composer it is given.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Kind 4: composes the Bluetooth recovery dialog again with its arguments when it is invalidated. */
public final class MultiArgLambda implements Function2 {
    public final RecoveryState state;
    public final String deviceName;
    public final Function1 onRecover;
    public final Function0 onOpenSettings;
    /**
     * The changed bits from the composition that captured these arguments; invoke sets their
     * lowest bit before passing them on.
     */
    public final int changed;
    public final byte kind;

    public MultiArgLambda(RecoveryState state, String deviceName, Function1 onRecover, Function0 onOpenSettings, int changed, byte kind) {
        this.state = state;
        this.deviceName = deviceName;
        this.onRecover = onRecover;
        this.onOpenSettings = onOpenSettings;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object changedArg) {
        // The second argument is not read; the captured changed value is used instead.
        BluetoothDialogs.showBluetoothDialog(state, deviceName, onRecover, onOpenSettings, (Composer) composer,
                RecomposeFlags.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
