package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The Bluetooth recovery dialogs' dismiss request (kinds 9 and 10): ignored, the dialog stays until
 * the recovery moves on or the user picks its button.
 */
public final class TaggedAction implements Function0 {
    public final byte kind;

    public TaggedAction(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
