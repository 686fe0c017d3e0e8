package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Kind 1: keeps the height of the temperature screen's input box (an IntSize's low half) as it is measured. */
public final class lf0 implements Function1 {
    public final i53 height;
    public final byte kind;

    public lf0(i53 height, byte kind) {
        this.height = height;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object size) {
        height.h((int) ((Long) size & 0xFFFFFFFFL));
        return Unit.INSTANCE;
    }
}
