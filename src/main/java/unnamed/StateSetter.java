package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** The chart chip's image success handler (kind 2): the image has loaded, so the chip takes its status colour. */
public final class StateSetter implements Function1 {
    public final MutableState loaded;
    public final byte kind;

    public StateSetter(MutableState loaded, byte kind) {
        this.loaded = loaded;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object state) {
        this.loaded.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
