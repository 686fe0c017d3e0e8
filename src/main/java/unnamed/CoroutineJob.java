package unnamed;

import java.util.concurrent.CancellationException;
import kotlin.jvm.functions.Function1;

/**
 * A job contract covering start, cancellation, joining, completion handlers and state queries.
 */
public interface CoroutineJob extends CoroutineElement {
    AnimationBounds getChildren();

    Object join(ContinuationImpl continuation);

    Cancelable invokeOnCompletion(Function1 handler);

    void cancel(CancellationException cause);

    SelectClause selectJoin(ContinuationRef child);

    Cancelable invokeOnCompletionHandler(boolean onCancelling, boolean invokeImmediately, CompletionHandler handler);

    CancellationException getCancellationException();

    boolean start();

    boolean isCancelled();

    boolean isActive();
}
