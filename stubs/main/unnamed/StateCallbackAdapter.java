package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Stand-in for Coil's onState handler made from AsyncImage's onSuccess (renamed: StateCallbackAdapter,
 * an R8-merged lambda): it keeps the handler, which the image stand-in calls once its image has loaded.
 */
public final class StateCallbackAdapter {
    public final Function1 onSuccess;
    public final byte kind;

    public StateCallbackAdapter(Function1 onSuccess, byte kind) {
        this.onSuccess = onSuccess;
        this.kind = kind;
    }
}
