package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Steps of a counter state, by kind: 3 switches the QR camera between its back (1) and front (0)
 * lens, which restarts the scanner effect.
 */
public final class ProgressAction implements Function0 {
    public final i53 counter;
    public final byte kind;

    public ProgressAction(i53 counter, byte kind) {
        this.counter = counter;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 3:
                this.counter.h(this.counter.g() == 1 ? 0 : 1);
                break;
            default:
                throw new IllegalStateException("Unknown counter action " + this.kind);
        }
        return Unit.INSTANCE;
    }
}
