/*
 * Bridges an Android OutcomeReceiver to a Kotlin continuation: the inherited atomic flag lets only
 * the first of onResult or onError resume it, and later callbacks are dropped.
 */
package unnamed;

import android.os.OutcomeReceiver;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;

public final class ContinuationOutcomeReceiver extends AtomicBoolean implements OutcomeReceiver {
    @Override
    public void onResult(Object obj) {
        if (compareAndSet(false, true)) {
            // The raw result is passed on as the success value, while errors are wrapped with
            // createFailure.
            this.continuation.resumeWith(obj);
        }
    }

    @Override
    public void onError(Throwable th) {
        if (compareAndSet(false, true)) {
            this.continuation.resumeWith(ResultKt.createFailure(th));
        }
    }

    public ContinuationOutcomeReceiver(Continuation continuation) {
        super(false);
        this.continuation = continuation;
    }

    public final String toString() {
        return "ContinuationOutcomeReceiver(outcomeReceived = " + get() + ")";
    }

    public final Continuation continuation;
}
