/*
 * Helpers that hand a task runnable to an executor, with a completer tracking the outcome, and
 * that chain a measurement element onto a modifier.
 */
package unnamed;

import java.util.concurrent.Executor;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public abstract class TaskLauncher {
    public static final TaskResult launch(TaskResult task, String tag, Executor executor, Function0 callback) {
        Unit unit = Unit.INSTANCE;
        // getClass() makes a null executor fail at once with a NullPointerException.
        executor.getClass();
        Navigation listenable = new Navigation(TaskResult.IN_PROGRESS);
        ResultCompleter state = new ResultCompleter();
        state.cancellation = new PendingSignal();
        CompleterFuture handler = new CompleterFuture(state);
        state.future = handler;
        state.tag = DescriptorBuilder.class;
        try {
            // If execute throws, for example because the executor rejects the runnable, the
            // completer future fails with that exception instead of the error escaping.
            executor.execute(new TaskRunnable(task, tag, callback, listenable, state));
            state.tag = unit;
        } catch (Exception e) {
            handler.fail(e);
        }
        return new TaskResult((byte) 5, false);
    }

    public static final Modifier mapMeasure(Modifier modifier2, IntrinsicSizeMeasurer measurer) {
        return modifier2.then(new MeasureElement(measurer));
    }
}
