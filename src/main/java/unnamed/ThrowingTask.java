/*
 * Background task that runs its action and then always ends by throwing. Normal completion throws
 * an AbortSignal; otherwise whatever the action threw is rethrown unchanged, checked exceptions
 * included.
 */
package unnamed;

public final class ThrowingTask extends BackgroundTask {

    public final StoppableAction action;

    public ThrowingTask(StoppableAction action) {
        this.action = action;
    }

    @Override
    public final void execute() {
        try {
            this.action.perform();
            // The AbortSignal also passes through the catch below and is rethrown as is.
            throw new AbortSignal();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /* Rethrows any throwable without declaring it */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
