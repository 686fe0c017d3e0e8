package unnamed;

import kotlin.jvm.functions.Function1;

/** View factories of embedded Android views, by kind: 28 gives the QR guide's camera preview, made once. */
public final class UnthrottledSubjectSubscription implements Function1 {
    public final Object view;
    public final byte kind;

    public UnthrottledSubjectSubscription(Object view, byte kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object context) {
        switch (this.kind) {
            case 28:
                return this.view;
            default:
                throw new IllegalStateException("Unknown view factory " + this.kind);
        }
    }
}
