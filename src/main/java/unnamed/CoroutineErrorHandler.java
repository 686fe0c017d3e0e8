/*
 * Coroutine exception handler that attaches the scope and parent context to each exception. It
 * then forwards the exception to the handler found in the parent context under the same key, or
 * rethrows it when the parent has none.
 */
package unnamed;

public final class CoroutineErrorHandler extends ContextElementBase implements ExceptionHandlerElement {
    public final CoroutineScopeRef scope;
    public final ParentContextHolder parentContext;

    public CoroutineErrorHandler(CoroutineScopeRef scope, ParentContextHolder parentContext) {
        super(HandlerKeys.KEY);
        this.scope = scope;
        this.parentContext = parentContext;
    }

    @Override
    public final void handleException(ExecutionContext context, Throwable exception) throws Throwable {
        ParentContextHolder holder = this.parentContext;
        // The record is attached before delegation, so the exception carries it whether it is
        // forwarded or rethrown.
        ErrorReporting.attach(exception, new NodeState(this.scope, holder, (byte) 17));
        // Pass on to the parent's handler, or rethrow when there is none
        ExceptionHandlerElement handler = (ExceptionHandlerElement) holder.context.get(HandlerKeys.KEY);
        if (handler == null) {
            throw exception;
        }
        handler.handleException(context, exception);
    }
}
