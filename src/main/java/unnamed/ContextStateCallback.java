package unnamed;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Results that switch a screen's state, by kind: 14 is the QR guide's camera permission answer,
 * which turns the camera on, or shows that the permission is needed.
 */
public final class ContextStateCallback implements Function1 {
    public final Context context;
    public final MutableState first;
    public final MutableState second;
    public final byte kind;

    public ContextStateCallback(Context context, MutableState first, MutableState second, byte kind) {
        this.context = context;
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object result) {
        switch (this.kind) {
            case 14:
                if ((Boolean) result) {
                    this.first.setValue(Boolean.TRUE);
                } else {
                    this.second.setValue(Boolean.TRUE);
                }
                break;
            default:
                throw new IllegalStateException("Unknown result callback " + this.kind);
        }
        return Unit.INSTANCE;
    }
}
