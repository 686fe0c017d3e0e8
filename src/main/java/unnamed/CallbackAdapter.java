package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The chart screen's small remembered lambdas: kind 19 the progress dialog's dismiss request, which
 * is ignored so that the dialog stays while the upload runs; kind 20 the comment's saved state,
 * empty at first.
 */
public final class CallbackAdapter implements Function0 {
    public final byte kind;

    public CallbackAdapter(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        if (kind == 19) {
            return Unit.INSTANCE;
        }
        return StateUtils.createCompleted("");
    }
}
