/*
 * Fires the state's callback at most once per generation. The task acts only while
 * state.generation still equals the value it was created with, and raising the generation before
 * the call leaves every other task holding that value inert.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CountedCallbackTask implements Function0 {
    public final MarkerView state;
    public final long expected;

    public CountedCallbackTask(final MarkerView state, final long expected) {
        this.state = state;
        this.expected = expected;
    }

    @Override
    public final Object invoke() {
        final MarkerView state = this.state;
        // Only the task created for the current generation fires the callback.
        if (state.generation == this.expected) {
            ++state.generation;
            state.callback.invoke();
        }
        return Unit.INSTANCE;
    }
}
