/*
 * Wraps a channel-like delegate in a job, so the pair can be awaited, selected on and cancelled as
 * one unit. Sending, receiving and iteration go to the delegate unchanged, while cancellation and
 * failure go through the job base. cancelInternal closes or cancels the delegate before it cancels
 * the job, and a normal completion closes the delegate with no cause. registerHandler installs one
 * close handler in a slot on the delegate, using atomic compare-and-swap.
 */
package unnamed;

import java.util.concurrent.CancellationException;

import sun.misc.Unsafe;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

public final class DeferredAdapter extends DeferredBase implements Awaitable, Selector {
    /**
     * Receives every forwarded channel call and holds the close-handler slot that registerHandler
     * updates.
     */
    public final ScaleCallback delegate;

    public DeferredAdapter(Arguments parent, ScaleCallback delegate) {
        super(parent, true);
        this.delegate = delegate;
    }

    @Override
    public Object send(Continuation continuation, Object element) {
        return this.delegate.send(continuation, element);
    }

    @Override
    public Object trySend(Object element) {
        return this.delegate.trySend(element);
    }

    @Override
    public FlowState iterator() {
        ScaleCallback delegate = this.delegate;
        delegate.getClass();
        return new FlowState(delegate);
    }

    @Override
    public void cancel(CancellationException cancellationException) {
        // Returns early when the job is already cancelled, so no exception is built and
        // cancelInternal is not reached again.
        if (isCancelled()) {
            return;
        }
        // A null argument is replaced with a new cancellation exception that carries this job's
        // default message and the job itself.
        cancelInternal(cancellationException == null ? new JobCancellation(cancellationMessage(), null, this) : cancellationException);
    }

    @Override
    public Object receive(Continuation continuation) {
        return this.delegate.receive(continuation);
    }

    @Override
    public CompletionHandler completionHandler() {
        return this.delegate.completionHandler();
    }

    @Override
    public Object tryReceive() {
        return this.delegate.tryReceive();
    }

    @Override
    public void handleException(Throwable cause, boolean handled) {
        // Nothing is reported if the delegate accepts the cause as its close reason or the caller
        // marks it handled; otherwise the failure is logged under the owner.
        if (this.delegate.closeOrCancel(cause, false) || handled) {
            return;
        }
        ErrorLog.report(this.owner, cause);
    }

    @Override
    public Object receiveCatching(Receiver receiver) {
        ScaleCallback delegate = this.delegate;
        delegate.getClass();
        return ScaleCallback.receiveCatchingImpl(delegate, receiver);
    }

    @Override
    public void onCompleted(Object value) {
        Unit unit = (Unit) value;
        // Closing with a null cause ends the delegate normally rather than with a failure.
        this.delegate.close(null);
    }

    public void registerHandler(Handler handler) {
        ScaleCallback delegate = this.delegate;
        delegate.getClass();
        long offset = ScaleCallback.closeHandlerOffset;
        Unsafe unsafe;
        // Install the handler while no handler or close marker is present yet.
        do {
            unsafe = UnsafeAccess.unsafe;
            if (unsafe.compareAndSwapObject(delegate, ScaleCallback.closeHandlerOffset, null, handler)) {
                return;
            }
        } while (unsafe.getObjectVolatile(delegate, offset) == null);
        Object current;
        while (true) {
            // A pending marker means the delegate closed before any handler arrived, so the marker
            // is swapped for the registered marker and the handler runs at once with the close
            // cause.
            current = UnsafeAccess.unsafe.getObjectVolatile(delegate, offset);
            Sentinel2 pending = Sentinels.pending;
            if (current != pending) {
                break;
            }
            Sentinel2 registered = Sentinels.registered;
            Unsafe retryUnsafe;
            do {
                retryUnsafe = UnsafeAccess.unsafe;
                if (retryUnsafe.compareAndSwapObject(delegate, ScaleCallback.closeHandlerOffset, pending, registered)) {
                    handler.invoke(delegate.closeCause());
                    return;
                }
            } while (retryUnsafe.getObjectVolatile(delegate, offset) == pending);
        }
        // A registered marker means a handler already ran for this close; any other value is an
        // installed handler. Either way, a second registration is reported as an illegal state.
        if (current == Sentinels.registered) {
            AppLog.illegalState("Another handler was already registered and successfully invoked");
            return;
        }
        Throwables.illegalState(current, "Another handler is already registered: ");
    }

    @Override
    public void cancelInternal(Throwable cause) {
        CancellationException cancellationException = (CancellationException) cause;
        // The delegate is closed with the cancellation cause, the true flag marking it as a
        // cancel, before the job's own cancellation runs.
        this.delegate.closeOrCancel(cancellationException, true);
        cancelJob(cancellationException);
    }
}
