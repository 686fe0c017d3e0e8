package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Recomposes a composable with the arguments it was called with, by kind: 21 is the QR guide's camera
 * permission dialog. */
public final class RestartLambda implements Function2 {
    public final byte kind;
    public final int changed;
    public final Object first;
    public final Object second;

    public RestartLambda(byte kind, int changed, Object first, Object second) {
        this.kind = kind;
        this.changed = changed;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object composer, Object ignored) {
        switch (this.kind) {
            case 21:
                ho6.c((Function0) this.first, (Composer) composer, this.changed | 1);
                break;
            default:
                throw new IllegalStateException("Unknown restart " + this.kind);
        }
        return Unit.INSTANCE;
    }
}
