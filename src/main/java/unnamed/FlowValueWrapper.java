/*
 * Adapts a MutableState so it can serve as a collectible source and a value provider. collect and
 * getValue are passed on to the state, and fuse returns this wrapper when the requested buffering
 * already matches.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class FlowValueWrapper implements ObservableState, Source, ValueProvider {
    public final MutableState delegate;

    public FlowValueWrapper(MutableState mutableStateHolder) {
        this.delegate = mutableStateHolder;
    }

    @Override
    public final Source fuse(CoroutineContext coroutineContextHolder, int i, OverflowPolicy overflowPolicy) {
        // Returns this wrapper only for DROP_OLDEST with a capacity of 0, 1 or -2. Any other
        // capacity or policy goes through ArrayUtils.fuse.
        return (((i < 0 || i >= 2) && i != -2) || overflowPolicy != OverflowPolicy.DROP_OLDEST) ? ArrayUtils.fuse(this, coroutineContextHolder, i, overflowPolicy) : this;
    }

    @Override
    public final Object collect(ValueCollector valueCollector, ContinuationHandle continuation) {
        this.delegate.collect(valueCollector, continuation);
        // Always reports suspension, whatever the delegate's collect returned.
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }

    @Override
    public final Object getValue() {
        return this.delegate.getValue();
    }
}
