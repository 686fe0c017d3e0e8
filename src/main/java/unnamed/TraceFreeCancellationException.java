/*
 * A CancellationException that records no stack trace: fillInStackTrace installs StackTraces.EMPTY
 * instead of capturing frames.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class TraceFreeCancellationException extends CancellationException {
    @Override
    public final Throwable fillInStackTrace() {
        setStackTrace(StackTraces.EMPTY);
        return this;
    }

    public TraceFreeCancellationException(String message) {
        super(message);
    }
}
