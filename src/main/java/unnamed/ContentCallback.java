package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** The default of an optional action (kind 15): does nothing. */
public final class ContentCallback implements Function0 {
    public final byte kind;

    public ContentCallback(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return Unit.INSTANCE;
    }
}
