/*
 * A zero-argument function that calls perform on its ActionTarget and returns Unit; every mode
 * value, zero or not, ends in the same perform call.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ModeDispatchAction implements Function0 {

    public final byte mode;
    public final ActionTarget target;

    public ModeDispatchAction(ActionTarget target, byte mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        byte mode = this.mode;
        Unit unit = Unit.INSTANCE;
        ActionTarget receiver = this.target;
        switch (mode) {
            case 0:
                receiver.perform();
                return unit;
            default:
                receiver.perform();
                return unit;
        }
    }
}
